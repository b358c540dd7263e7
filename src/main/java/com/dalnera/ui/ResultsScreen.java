/*
 * A results window built on demand. display() centres a window on the current camera, places a
 * multi-line text with the level's figures 60 above the centre, and puts a button 160 below the
 * centre. That button calls scene.endLevel(false, false) when event.f() holds.
 */
package com.dalnera.ui;

import com.dalnera.level.GameScene;
import com.dalnera.manager.GameContext;

import org.andengine.c.f.b_2;

/** A window over the scene with a level's figures and a button back to the level select on that level's page. */
public final class ResultsScreen {
    private final org.andengine.opengl.d.e vbom;
    public b_2 figures;

    public ResultsScreen(org.andengine.opengl.d.e vbom) {
        this.vbom = vbom;
    }

    public void display(final GameScene scene, org.andengine.b.a.b camera, int level, int score, int time,
                        int coins, int diamonds, int bricks, int enemies) {
        GameContext context = GameContext.getInstance();
        // The centre of the current view. For example, camera x 3000, width 1200, y 0 and height
        // 704 give 3600, 352. Every piece is placed relative to this point, so the window follows
        // a scrolled camera.
        float x = camera.x + camera.w / 2, y = camera.y + camera.h / 2;
        scene.c(new org.andengine.c.e.e(x, y, context.windowRegion, this.vbom));
        // Kept in a field so the text can be reached after display; the tests match its "Level
        // N\nScore S" start.
        this.figures = new b_2(x, y + 60.0F, context.font, "Level " + level + "\nScore " + score + "\nTime " + time
                + "\nCoins " + coins + "\nDiamonds " + diamonds + "\nBricks " + bricks + "\nEnemies " + enemies,
                this.vbom);
        scene.c(this.figures);
        org.andengine.c.e.c next = new org.andengine.c.e.c(x, y - 160.0F, context.playTexture, this.vbom) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                if (event.f()) scene.endLevel(false, false);
                return true;
            }
        };
        scene.c(next);
        scene.a((org.andengine.c.c.d) next);
    }
}
