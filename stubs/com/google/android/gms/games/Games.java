package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Achievements and leaderboards stand-in: keeps what a connected client sends. */
public final class Games {
    public static final class Achievements {
        public static final List<String> unlocked = new ArrayList<>();

        public static void unlock(GoogleApiClient client, String id) {
            // Kept in memory here; the library sends unlocks to the games service.
            if (client.isConnected()) unlocked.add(id);
        }
    }

    public static final class Leaderboards {
        public static final Map<String, Long> scores = new HashMap<>();

        public static void submitScore(GoogleApiClient client, String id, long score) {
            if (client.isConnected()) scores.put(id, score);
        }
    }
}
