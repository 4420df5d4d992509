/*
 * Holds the one log tag that the shown ad callbacks log under.
 */
package com.game.ads2;

final class LogTags {
    static final String TAG = "AdSdk";
}
