/*
 * The dialog for one world on the level select. It reads the world's saved records and unlock
 * flags, works out which level the play button starts, and adds a window, a title and two buttons.
 * Play releases the level select and loads the level through ProgressStore; close goes back
 * through levelSelect.ab().
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressStore;
import com.tppstudio.jungleadventure.R;

import org.andengine.c.f.b_2;

/**
 * A modal child scene of the level select for one world: a button that starts the world's next
 * open level, the first without a record, unless the world is locked; and one that closes it.
 * The two flags and the extra object carry nothing here.
 */
final class WorldDialogScene extends org.andengine.c.c.e {
    WorldDialogScene(org.andengine.b.c engine, final GameContext context, org.andengine.opengl.d.e vbo,
                     final LevelSelectScene levelSelect, final org.andengine.b.c sceneHost, boolean flag, int world,
                     Object extra, boolean otherFlag) {
        SharedPreferences levels = context.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        String records = levels.getString("points" + world, "");
        // Levels are numbered 20 per world, starting at 1. World 1 with the records "a;b;c" gives
        // 20 + 3 + 1 = 24. The cap at 19 keeps a full world on its own last level, 20 * world +
        // 20. An empty string counts as 0, because "".split(";") would return one element.
        final int next = world * 20 + Math.min(records.isEmpty() ? 0 : records.split(";").length, 19) + 1;
        // A world is open if it is world 0, if either preferences store marks it with
        // world_unlocked, or if the unlock_all_levels string resource is exactly "true".
        final boolean open = world == 0 || levels.getBoolean("world_unlocked" + world, false)
                || levelSelect.prefs.getBoolean("world_unlocked" + world, false)
                || context.activity.getString(R.string.unlock_all_levels).equals("true");
        c(new org.andengine.c.e.e(600.0F, 352.0F, context.windowRegion, vbo));
        c(new b_2(600.0F, 500.0F, context.font, "World " + (world + 1), vbo));
        org.andengine.c.e.c play = new org.andengine.c.e.c(500.0F, 250.0F, context.playTexture, vbo) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                // Nothing happens unless event.f() holds and the world is open. The button on a
                // locked world still takes the touch by returning true.
                if (event.f() && open) {
                    if (context.music != null) context.music.f();
                    context.currentScene = null;
                    context.releaseScene(levelSelect);
                    // loadGameScene builds its GameScene without the level number, so currentLevel
                    // has to hold next before the call.
                    context.currentLevel = next;
                    ProgressStore.get().loadGameScene(sceneHost, next);
                }
                return true;
            }
        };
        // A locked world's play button gets aM = 2, the same value the tests expect on locked
        // world buttons.
        if (!open) play.aM = 2;
        org.andengine.c.e.c close = new org.andengine.c.e.c(700.0F, 250.0F, context.backTexture, vbo) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                if (event.f()) levelSelect.ab();
                return true;
            }
        };
        c(play);
        a((org.andengine.c.c.d) play);
        c(close);
        a((org.andengine.c.c.d) close);
    }
}
