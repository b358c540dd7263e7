package com.dalnera.ui;

import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressStore;
import com.dalnera.scene.BaseScene;

import org.andengine.c.f.b_2;

/** A window over the scene with a level's figures and a button back to the level select on that level's page. */
public final class ResultsScreen {
    private final org.andengine.opengl.d.e vbom;
    public b_2 figures;

    public ResultsScreen(org.andengine.opengl.d.e vbom) {
        this.vbom = vbom;
    }

    public void display(final BaseScene scene, org.andengine.b.a.b camera, final int level, int score, int time,
                        int coins, int diamonds, int bricks, int enemies) {
        final GameContext context = GameContext.getInstance();
        float x = camera.x + camera.w / 2, y = camera.y + camera.h / 2;
        scene.c(new org.andengine.c.e.e(x, y, context.windowRegion, this.vbom));
        this.figures = new b_2(x, y + 60.0F, context.font, "Level " + level + "\nScore " + score + "\nTime " + time
                + "\nCoins " + coins + "\nDiamonds " + diamonds + "\nBricks " + bricks + "\nEnemies " + enemies,
                this.vbom);
        scene.c(this.figures);
        org.andengine.c.e.c next = new org.andengine.c.e.c(x, y - 160.0F, context.playTexture, this.vbom) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                if (event.f()) {
                    context.pendingWorld = (level - 1) / 20;
                    context.currentScene = null;
                    context.releaseScene(scene);
                    ProgressStore.get().loadLevelSelectScene(scene.sceneHost);
                }
                return true;
            }
        };
        scene.c(next);
        scene.a((org.andengine.c.c.d) next);
    }
}
