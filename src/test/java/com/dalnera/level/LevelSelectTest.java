/*
 * Tests the level select through the Play harness: page turns, locked worlds and levels, stamps
 * and the star total from saved records, and starting levels either directly or through the world
 * dialog. Both ways end in a LoadingScene and then a GameScene.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;

import org.andengine.c.a_2;
import org.andengine.c.e.f;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LevelSelectTest extends Play {
    private static List<Integer> stamps(LevelSelectScene select) {
        List<Integer> tiles = new ArrayList<>();
        for (a_2 child : select.levelLayer.children) {
            // The exact class match leaves out subclasses of f, so only plain f children are
            // collected.
            if (child.getClass() == f.class) tiles.add(child.aM);
        }
        return tiles;
    }

    @Test
    public void pagesLocksStampsAndAnOpenLevelThroughTheLoadingScreen() {
        // Two records for world 1: stars 3 and 1 give the "Stars: 4" total, and the stamps are
        // expected as [2, 0].
        levels().edit().putString("points0", "100,3;200,1").commit();
        LevelSelectScene select = levelSelect();
        assertEquals(List.of(2, 0), stamps(select));
        assertTrue(showsText(select, "Stars: 4"));
        assertTrue(Games.Achievements.unlocked.contains("achievement_world_1_unlocked"));

        tap(900, 590); // level 5: locked, past the one open after the records
        assertTrue(shown() == select);
        tap(1120, 370);
        assertEquals(1, select.page);
        // On page 1, levelLayer.z() is -1 * 1200 = -1200.
        assertEquals(-1200, select.levelLayer.z(), 0.01);
        assertEquals(2, select.worldButtons[1].aM); // world 2 has no world_unlocked1
        tap(300, 590);
        assertTrue(shown() == select);
        tap(80, 370);
        assertEquals(0, select.page);

        // Level 3 is open because there are two records: 0 * 20 + 2 + 1 = 3. Level tiles sit 150
        // apart from x 300, so 600 is the third.
        press(600, 590); // level 3, open
        assertTrue(shown() instanceof LoadingScene);
        assertFalse(context.music.k());
        // Time enough for the 0.1 s loading timer to swap in the GameScene.
        run(0.5);
        assertEquals(3, ((GameScene) shown()).levelId);
    }

    @Test
    public void theLoadingScreenShowsTheSectionOfTheLevelsWorld() {
        levels().edit().putBoolean("world_unlocked2", true).commit();
        levelSelect();
        // Two page turns reach world index 2, which world_unlocked2 opens; its first level is 2 *
        // 20 + 1 = 41.
        tap(1120, 370);
        tap(1120, 370);
        press(300, 590);
        assertEquals(41, context.currentLevel);
        assertEquals(-25, ((LoadingScene) shown()).background.z(), 0.01);
    }

    @Test
    public void theWorldDialogStartsTheNextOpenLevelButNotInALockedWorld() {
        // With these records the dialog's next open level is 4, that is 0 * 20 + 3 + 1.
        records(0, 3);
        LevelSelectScene select = levelSelect();
        // On page 1 the dialog is for world index 1, which has no unlock flag, so play does
        // nothing and the level select stays shown; 700, 250 then closes the dialog.
        tap(1120, 370);
        tap(1080, 120);
        assertNotNull(select.childScene);
        tap(500, 250);
        assertTrue(shown() == select);
        tap(700, 250);
        assertNull(select.childScene);

        // Back on page 0 the dialog is for world 0, which is always open.
        tap(80, 370);
        tap(1080, 120);
        tap(500, 250);
        run(0.5);
        assertEquals(4, ((GameScene) shown()).levelId);
    }
}
