/*
 * A singleton that switches the engine between scenes and totals the saved records. Every switch
 * goes through show, which sets the camera x to 0, calls onLoad and then calls host.a(scene).
 * loadGameScene first puts up a LoadingScene and swaps in a GameScene from a 0.1-second timer.
 */
package com.dalnera.manager;

import android.content.Context;

import com.dalnera.level.GameScene;
import com.dalnera.level.LevelSelectScene;
import com.dalnera.level.LoadingScene;
import com.dalnera.scene.BaseScene;
import com.dalnera.scene.MenuScene;

/** Loads the scenes, and reads the saved records of the "levels" preferences. */
public final class ProgressStore {
    public static final class SceneType {
        /**
         * These are the values BaseScene.getSceneType returns; MenuScene returns MENU.
         */
        public static final int MENU = 0, LEVEL_SELECT = 1, LOADING = 2, GAME = 3;
    }

    private static final ProgressStore INSTANCE = new ProgressStore();

    public static ProgressStore get() {
        return INSTANCE;
    }

    public void loadMenuScene(org.andengine.b.c host) {
        show(host, new MenuScene());
    }

    public void loadLevelSelectScene(org.andengine.b.c host) {
        show(host, new LevelSelectScene());
    }

    /** Shows the loading screen for the level, then the level. */
    public void loadGameScene(final org.andengine.b.c host, final int level) {
        LoadingScene loading = new LoadingScene();
        show(host, loading);
        loading.updateBackgroundScroll();
        // level is not passed on: GameScene is built with no arguments, so callers set
        // context.currentLevel before this call.
        loading.a(new org.andengine.b.b.b.b(0.1F, timer -> show(host, new GameScene())));
    }

    private void show(org.andengine.b.c host, BaseScene scene) {
        // Every scene starts with the camera at x 0, whatever the previous scene scrolled to, and
        // this happens before onLoad places anything.
        GameContext.getInstance().camera.x = 0;
        scene.onLoad();
        host.a(scene);
    }

    /** The sum of one field (0 score, 1 stars) over every saved record. */
    public int total(Context context, int field) {
        int sum = 0;
        for (java.util.Map.Entry<String, ?> entry
                : context.getSharedPreferences("levels", Context.MODE_PRIVATE).getAll().entrySet()) {
            if (!entry.getKey().startsWith("points")) continue;
            for (String record : entry.getValue().toString().split(";")) {
                if (!record.isEmpty()) sum += Integer.parseInt(record.split(",")[field]);
            }
        }
        return sum;
    }
}
