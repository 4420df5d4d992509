// Stand-in for Google Play Games' Leaderboards: logs submitted scores and builds the leaderboard intent.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Leaderboards {
    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        if (client.isConnected()) {
            Log.i("Games", leaderboardId + ": " + score);
        }
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }
}
