/*
 * Sets up the game screen and then serves the running level. On creation it loads the shared
 * GameContext, connects the API client, creates the banner and interstitial ads, places the
 * engine's view under a bottom-centred banner, and asks ProgressStore for the menu scene. After
 * that, the back key is passed to whatever scene the engine shows. GameScene calls saveProgress,
 * syncLeaderboards and showInterstitialAd, in that order, once the player reaches the finish.
 * Level records are kept in the private "levels" preferences, as one semicolon-separated string
 * for each group of 20 levels.
 */
package com.dalnera;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnera.level.GameScene;
import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressStore;
import com.dalnera.scene.BaseScene;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.tppstudio.jungleadventure.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game's activity: starts the engine stand-in, fills GameContext, signs in and shows the menu. */
public class GameActivity extends Activity {
    /** Shows the ad banner. */
    public static final class AdHelper {
        public void show(View adView) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    public final AdHelper adHelper = new AdHelper();
    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GameContext.load must come first, because the engine whose view is added below and the
        // client set on the next line both live on the context it returns.
        GameContext context = GameContext.load(this);
        context.apiClient = new GoogleApiClient();
        context.apiClient.connect();
        this.adView = new AdView(this);
        this.interstitialAd = new InterstitialAd(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(context.engine.view);
        // The banner is added after the engine view, so FrameLayout draws it on top, anchored at
        // the bottom centre.
        root.addView(this.adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // The menu scene is requested last, once the content view is in place.
        ProgressStore.get().loadMenuScene(context.engine);
    }

    /** The back key goes to the shown scene: its onKeyDown, and where that declines, its onUnload. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cast expects every shown scene to be a BaseScene. GameScene's onKeyDown always
        // returns false, so inside a level the back key always reaches onUnload.
        BaseScene scene = (BaseScene) GameContext.getInstance().engine.scene;
        if (keyCode == KeyEvent.KEYCODE_BACK && !scene.onKeyDown(keyCode, event)) {
            scene.onUnload();
            // Returning true marks the key as consumed, so the activity's default back handling
            // does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Writes the finished level's record, "score,stars", at its place in its world's records. */
    public void saveProgress() {
        GameScene scene = (GameScene) GameContext.getInstance().currentScene;
        SharedPreferences preferences = getSharedPreferences("levels", MODE_PRIVATE);
        // Twenty levels share one key: levels 1 to 20 go under points0 and levels 21 to 40 under
        // points1. For example, level 27 gives (27 - 1) / 20 = 1, so the key is points1.
        String key = "points" + (scene.levelId - 1) / 20;
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList that can grow
        // when a record is appended.
        List<String> records = new ArrayList<>(Arrays.asList(preferences.getString(key, "").split(";")));
        records.remove("");
        // More than 200 seconds left gives 3 stars, 101 to 200 gives 2, and anything else gives 1.
        // For example, 150 seconds left gives 2.
        int stars = scene.timeLeft > 200 ? 3 : scene.timeLeft > 100 ? 2 : 1;
        String record = scene.score + "," + stars;
        // Level 27 lands at index (27 - 1) % 20 = 6. An existing entry at that index is
        // overwritten; otherwise the record is appended at the end of the list.
        int index = (scene.levelId - 1) % 20;
        if (index < records.size()) {
            records.set(index, record);
        } else {
            records.add(record);
        }
        // commit writes the preferences synchronously before returning.
        preferences.edit().putString(key, String.join(";", records)).commit();
    }

    /** Sends the score of all saved records to the leaderboard. */
    public void syncLeaderboards() {
        GameContext context = GameContext.getInstance();
        // Nothing is submitted while the client is not connected.
        if (context.apiClient.isConnected()) {
            Games.Leaderboards.submitScore(context.apiClient, getString(R.string.leaderboard_score),
                    ProgressStore.get().total(this, 0));
        }
    }

    public void showInterstitialAd() {
        this.interstitialAd.show();
    }
}
