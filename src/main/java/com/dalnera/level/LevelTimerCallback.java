/*
 * A timer callback that runs a level's countdown. Each tick it reads the scene's paused flag and
 * timeLeft, updates timerLabel, starts the one-time hurry warning and ends the level once no time
 * remains. It shares timeLeft with GameScene and keeps only the warned flag itself, so each new
 * callback can warn once.
 */
package com.dalnera.level;

import com.tppstudio.jungleadventure.R;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

// Counts the level time down and warns the player once when it runs low.
final class LevelTimerCallback implements org.andengine.b.b.b.a_2 {
    final GameScene scene;
    /**
     * False until the hurry branch first runs; nothing here resets it, so later passes through 50
     * on the same callback bring no second warning.
     */
    boolean warned;

    LevelTimerCallback(GameScene scene) {
        this.scene = scene;
        this.warned = false;
    }

    @Override
    public final void a(org.andengine.b.b.b.b timer) {
        // Returning before the decrement freezes the countdown while paused.
        if (scene.paused) {
            return;
        }
        // For example, with timeLeft 1 the label shows 1 and the decrement makes 0. On the next
        // tick the else branch ends the level, and the decrement at the end still runs after
        // endLevel, so whatever value endLevel leaves is one lower after this tick.
        if (scene.timeLeft > 0) {
            // The hurry warning runs once, the first time 50 or less remains; its label starts
            // fading after 2 s and fades over 5 s.
            if (scene.timeLeft <= 50 && !this.warned) {
                scene.timerLabel.a(new org.andengine.c.a.i(new p(new o(0.9F, 1.0F, 1.1F), new o(0.9F, 1.1F, 1.0F))));

                this.warned = true;
                final b_2 hurryLabel = new b_2(600.0F, 450.0F, scene.context.font,
                        scene.context.activity.getString(R.string.hurry_up), scene.vbo);

                scene.hudLayer.c(hurryLabel);
                // sfxHurry may be null; the label is still shown, just without sound.
                if (scene.context.sfxHurry != null) {
                    scene.context.sfxHurry.e();
                }

                // hurryLabel is final so that the anonymous listener can still reach it when the
                // 2-second delay ends.
                scene.a(new org.andengine.c.a.c(2.0F, new org.andengine.c.a.h.a_2() {
                    @Override
                    public final void a(Object item) {
                    }

                    @Override
                    public final void a(org.andengine.g.g.g modifier, Object item) {
                        hurryLabel.a(new org.andengine.c.a.a_2(5.0F, 1.0F, 0.0F));
                    }
                }));
            }

            // Shows the value before this tick's decrement.
            scene.timerLabel.a(scene.context.activity.getString(R.string.time) + "\n" + scene.timeLeft);
        } else {
            // Ends the level once the count is no longer above 0.
            scene.endLevel(true, true);
        }
        scene.timeLeft--;
    }
}
