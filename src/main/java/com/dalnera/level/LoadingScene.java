/*
 * Shows a loading screen made of a 1200 by 704 background and a loading text centred at x 600.
 * updateBackgroundScroll moves the background to a position chosen by which block of 20 holds the
 * current level.
 */
package com.dalnera.level;

import android.view.KeyEvent;

import com.dalnera.manager.ProgressStore;
import com.dalnera.scene.BaseScene;
import com.tppstudio.jungleadventure.R;

import org.andengine.c.f.b_2;

public final class LoadingScene extends BaseScene {
    org.andengine.c.e.e background;

    @Override
    public final void onLoad() {
        this.background = new org.andengine.c.e.e(600.0F, 352.0F, 1200.0F, 704.0F, this.context.loadingBgTexture, this.vbo) {
            @Override
            protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
                super.b(pGLState, pCamera);
                pGLState.c();
            }
        };
        c(this.background);
        c(new b_2(600.0F, 600.0F, this.context.loadingFont, this.activity.getString(R.string.loading), this.vbo));
    }

    @Override
    public final int getSceneType() {
        return ProgressStore.SceneType.LOADING;
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    // Moves the background to the section that belongs to the current level's world.
    public final void updateBackgroundScroll() {
        int level = this.context.currentLevel;
        // Positions step by 1250 per world: levels 1–20 give 2475, 21–40 give 1225, 41–60 give
        // -25, and any other level, including above 60, gives -1275.
        if (level <= 20) {
            this.background.b(2475.0F);
        } else if ((level > 20) && (level <= 40)) {
            this.background.b(1225.0F);
        } else if ((level > 40) && (level <= 60)) {
            this.background.b(-25.0F);
        } else
            this.background.b(-1275.0F);
    }
}
