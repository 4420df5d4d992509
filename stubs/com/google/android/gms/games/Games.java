// Stand-in for Google Play Games' Games: the leaderboards entry point.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final Leaderboards Leaderboards = new Leaderboards();
}
