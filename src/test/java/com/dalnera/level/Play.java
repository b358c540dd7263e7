/*
 * Drives the game through its real touch path inside Robolectric. touch turns a camera point into
 * view pixels and dispatches it on the engine's view. run advances the main Looper, so the
 * engine's posted frames execute. The other helpers only combine these two, from press and tap up
 * to play and walkTo, and all of them need start to have set activity and context first. Results
 * are read back through shown, the scene the engine holds.
 */
package com.dalnera.level;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dalnera.GameActivity;
import com.dalnera.manager.GameContext;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the game and plays it as a user would: touches on the engine's view, at screen points of the 1200 x 704 camera. */
@RunWith(RobolectricTestRunner.class)
public abstract class Play {
    GameActivity activity;
    GameContext context;

    @Before
    public void start() {
        // The list is static, so earlier tests' unlocks would carry over.
        Games.Achievements.unlocked.clear();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        context = GameContext.getInstance();
    }

    SharedPreferences levels() {
        return activity.getSharedPreferences("levels", 0);
    }

    /** Records for a world's first levels, each "score,stars". */
    void records(int world, int count) {
        // records(2, 3) stores "100,2;100,2;100,2" under points2; commit writes it before the game
        // reads it.
        levels().edit().putString("points" + world, String.join(";", java.util.Collections.nCopies(count, "100,2"))).commit();
    }

    void run(double seconds) {
        // The engine's frames run only while the Looper is idled: 0.6 s runs about 37 of its 16 ms
        // frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void touch(int action, float x, float y) {
        View view = context.engine.view;
        // View y runs downward and camera y upward, hence the flip; the engine's view undoes it,
        // so y 80 comes back as camera.y + 80 on a 704-high camera.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x / 1200 * view.getWidth(), (1 - y / 704) * view.getHeight(), 0));
    }

    /** Touches down and up, and lets one frame run. */
    void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        run(0.02);
    }

    void tap(float x, float y) {
        press(x, y);
        run(0.6);
    }

    /** Whether a text under the entity shows these words. */
    static boolean showsText(org.andengine.c.a_2 entity, String words) {
        if (entity instanceof org.andengine.c.f.b_2 && ((org.andengine.c.f.b_2) entity).text.toString().contains(words)) return true;
        return entity.children.stream().anyMatch(child -> showsText(child, words));
    }

    Object shown() {
        return context.engine.scene;
    }

    LevelSelectScene levelSelect() {
        tap(600, 352);
        return (LevelSelectScene) shown();
    }

    /** From the menu through the level select's pages to a level's button, and on into the level. */
    GameScene play(int level) {
        levelSelect();
        // Twenty levels a page: level 45 takes two next-page taps.
        for (int page = 0; page < (level - 1) / 20; page++) tap(1120, 370);
        int index = (level - 1) % 20;
        // Five columns, 150 apart from the top left: level 27, index 6, is tapped at 450, 440.
        tap(300 + index % 5 * 150, 590 - index / 5 * 150);
        run(0.5);
        return (GameScene) shown();
    }

    /** Holds the arrow that leads to x until the player stands there, firing now and then if asked. */
    void walkTo(GameScene scene, float x, boolean firing) {
        float hud = scene.player.z() < x ? 250 : 100;
        touch(MotionEvent.ACTION_DOWN, hud, 80);
        // At most 1000 frames, 16 s, so a blocked player cannot hang the test; one shot every 20
        // frames.
        for (int frame = 0; frame < 1000 && Math.abs(scene.player.z() - x) > 6; frame++) {
            if (firing && frame % 20 == 0) fire();
            run(0.016);
        }
        touch(MotionEvent.ACTION_UP, hud, 80);
        run(0.3);
    }

    /** Jumps and lands; answers how high the entity rose meanwhile. */
    float jump(org.andengine.c.a_2 watched) {
        float start = watched.A(), highest = start;
        press(950, 80);
        for (int frame = 0; frame < 90; frame++) {
            run(0.016);
            highest = Math.max(highest, watched.A());
        }
        return highest - start;
    }

    void fire() {
        press(1100, 80);
    }
}
