/*
 * The first screen. onLoad adds a background and one button at the screen centre, 600, 352. When
 * event.f() holds on the button, the scene is passed to GameContext.releaseScene and the level
 * select is loaded on sceneHost through ProgressStore.
 */
package com.dalnera.scene;

import android.view.KeyEvent;

import com.dalnera.manager.ProgressStore;

/** The menu: one button that opens the level select. */
public final class MenuScene extends BaseScene {
    @Override
    public void onLoad() {
        c(new org.andengine.c.e.e(600.0F, 352.0F, this.context.settingsTexture, this.vbo));
        org.andengine.c.e.c playButton = new org.andengine.c.e.c(600.0F, 352.0F, this.context.playTexture, this.vbo) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                if (event.f()) {
                    MenuScene.this.context.releaseScene(MenuScene.this);
                    ProgressStore.get().loadLevelSelectScene(MenuScene.this.sceneHost);
                }
                return true;
            }
        };
        c(playButton);
        a((org.andengine.c.c.d) playButton);
    }

    @Override
    public int getSceneType() {
        return ProgressStore.SceneType.MENU;
    }

    @Override
    public void onUnload() {
        // Unloading the menu finishes the activity, which ends the app.
        this.activity.finish();
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false, reporting the key as not handled by this scene.
        return false;
    }
}
