package org.cocos2dx.game;

import com.game.ads2.AdSettings;

/**
 * The game's ad settings. Its ids come from the online "id" param.
 */
public final class SdkListener extends AdSettings {
}
