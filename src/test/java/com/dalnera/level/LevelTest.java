/*
 * Play tests on level 1 through the Play harness: coin blocks, ground reward blocks, the hidden
 * block, the countdown, finishing a level, bricks and item pick-ups. Each test walks the player to
 * a pixel x with walkTo, bumps blocks with jump, steps time with run, and checks counters on the
 * GameScene and the saved "levels" preferences.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.physics.box2d.Body;
import com.dalnera.entity.PhysicsEntity;
import com.google.android.gms.games.Games;

import org.junit.Test;

import java.util.Collections;

public class LevelTest extends Play {
    @Test
    public void aCoinBlockPaysWhileItsWindowIsOpenThenOneLastCoin() {
        GameScene scene = play(1);
        walkTo(scene, 320, false);
        PhysicsEntity block = scene.blockGrid[13][9];
        // jump returns more than 0 when a bump happens and 0 when none does, as the checks on
        // used-up blocks show.
        assertTrue(jump(block) > 0);
        assertEquals(1, scene.coinCount);
        jump(block);
        assertEquals(2, scene.coinCount);
        // Two coins make 100 points, 50 each.
        assertEquals(100, scene.score);
        // Three seconds close the block's paying window. The next bump still pays one last coin,
        // after which the block shows aM 1 and further bumps give nothing.
        run(3);
        jump(block);
        assertEquals(3, scene.coinCount);
        assertEquals(1, block.aM);
        assertEquals(0, jump(block), 0.01);
        assertEquals(3, scene.coinCount);
    }

    @Test
    public void aGroundRewardBlockPaysOnceAndAnEmptyOneIsUsedUpWithNothing() {
        GameScene scene = play(1);
        walkTo(scene, 1152, false);
        // Two jumps on the spot at 1152; the single coin shows the block paid only once.
        jump(scene.player);
        jump(scene.player);
        assertEquals(1, scene.coinCount);

        walkTo(scene, 1280, false);
        org.andengine.c.a_2 empty = scene.children.stream().filter(child -> child instanceof GroundRewardBlock
                && child.z() == 1280).findFirst().get();
        // Non-enemy children are counted before the bumps so the later count shows the empty block
        // added nothing. Spawned enemies are left out because they can appear while the test runs.
        long items = scene.children.stream().filter(child -> !(child instanceof SpawnedEnemy)).count();
        assertTrue(jump(empty) > 0);
        assertEquals(0, jump(empty), 0.01);
        assertEquals(1, scene.coinCount);
        assertEquals(items, scene.children.stream().filter(child -> !(child instanceof SpawnedEnemy)).count());
        // Nothing reached the item layer either.
        assertEquals(0, scene.itemLayer.children.size());
    }

    @Test
    public void aHiddenBlockTurnsSolidReleasesItsCoinAndSendsItsAchievementOnce() {
        GameScene scene = play(1);
        HiddenBlock hidden = (HiddenBlock) scene.children.stream().filter(child -> child instanceof HiddenBlock).findFirst().get();
        // Before it is found the hidden block is neither visible nor has an active body.
        assertFalse(hidden.visible || hidden.body.isActive());
        walkTo(scene, 1408, false);
        jump(scene.player);
        assertTrue(hidden.visible && hidden.body.isActive());
        // The same block is registered in the grid at both [13][43] and [14][44].
        assertTrue(scene.blockGrid[13][43] == hidden && scene.blockGrid[14][44] == hidden);
        assertEquals(1, scene.coinCount);
        assertEquals(1, scene.hiddenBlocksFound);

        // Key code 4 is Android's KEYCODE_BACK, which leads to the level select; there, 300, 590
        // is level 1, since tiles sit 150 apart from x 300.
        activity.onKeyDown(4, null);
        tap(300, 590);
        run(0.5);
        scene = (GameScene) shown();
        walkTo(scene, 1408, false);
        jump(scene.player);
        // In the new scene hiddenBlocksFound is again 1, and the achievement appears only once in
        // unlocked.
        assertEquals(1, scene.hiddenBlocksFound);
        assertEquals(1, Collections.frequency(Games.Achievements.unlocked, "achievement_first_hidden_block_found"));
    }

    @Test
    public void theTimerWarnsAt50AndAtZeroTheLevelIsLost() {
        GameScene scene = play(1);
        run(2);
        // The label shows the value from before the tick's decrement, so after a tick it reads
        // timeLeft + 1.
        assertTrue(scene.timerLabel.text.toString().endsWith("\n" + (scene.timeLeft + 1)));
        // Setting 50 makes the next tick meet timeLeft <= 50 while warned is still false.
        scene.timeLeft = 50;
        run(1);
        assertTrue(showsText(scene.hudLayer, "Hurry up!"));
        assertEquals(1, context.sfxHurry.plays);
        // Ten more ticks leave sfxHurry at one play, because warned stays true.
        run(10);
        assertEquals(1, context.sfxHurry.plays);

        // At 0 the else branch calls endLevel(true, true). With lives left it costs one, 3 to 2,
        // and the countdown starts again above 290.
        scene.timeLeft = 0;
        run(1);
        assertEquals(2, scene.player.lives);
        assertTrue(scene.timeLeft > 290);
        // With one life left the same path shows the level select.
        scene.player.lives = 1;
        scene.timeLeft = 0;
        run(1);
        assertTrue(shown() instanceof LevelSelectScene);
    }

    @Test
    public void aFinishedLevelSavesItsRecordWhichOpensTheNextLevelWithAStamp() {
        levels().edit().putInt("bullets", 40).commit();
        GameScene scene = play(1);
        walkTo(scene, 2450, true);
        assertTrue(scene.levelCompleted);
        // The level 1 record is saved in points0 as "score,3", the format ProgressStore.total
        // splits.
        assertEquals(scene.score + ",3", levels().getString("points0", ""));
        assertEquals(1, activity.interstitialAd.shows);
        assertTrue(showsText(scene, "Level 1\nScore " + scene.score));

        // The results button. Back on the level select a plain f child appears, and 450, 590, the
        // second tile, now starts level 2.
        tap(600, 192);
        LevelSelectScene select = (LevelSelectScene) shown();
        assertTrue(select.levelLayer.children.stream().anyMatch(child -> child.getClass() == org.andengine.c.e.f.class));
        tap(450, 590);
        run(0.5);
        assertEquals(2, ((GameScene) shown()).levelId);
    }

    @Test
    public void aPlainBrickBumpsWhenSmallAndBreaksWithPower() {
        GameScene scene = play(1);
        walkTo(scene, 960, false);
        PhysicsEntity brick = scene.blockGrid[13][29];
        // At powerLevel 0 the brick only bumps: it stays in the scene and bricksDestroyed stays 0.
        assertTrue(jump(brick) > 0);
        assertTrue(scene.children.contains(brick));
        assertEquals(0, scene.bricksDestroyed);

        scene.player.powerLevel = 1;
        // At powerLevel 1 the bump breaks the brick: one brick destroyed, 10 points, and both the
        // sprite and its body at 30, 8 are gone. The enemy_obstacle bodies that SpawnedEnemy turns
        // at remain.
        jump(scene.player);
        assertEquals(1, scene.bricksDestroyed);
        assertEquals(10, scene.score);
        assertFalse(scene.children.contains(brick));
        Array<Body> bodies = new Array<>();
        scene.physicsWorld.world.getBodies(bodies);
        assertFalse(bodies.select(body -> body.getPosition().epsilonEquals(30, 8)).iterator().hasNext());
        assertTrue(bodies.select(body -> "enemy_obstacle".equals(body.getUserData())).iterator().hasNext());
    }

    @Test
    public void itemsGiveBulletsPointsPowerAndALife() {
        GameScene scene = play(1);
        walkTo(scene, 448, false);
        jump(scene.player);
        scene.player.body.setTransform(14, 10, 0); // up on the block, where the star rose
        run(0.3);
        // One StarProjectile gives exactly five bullets.
        assertEquals(5, scene.bulletCount);

        walkTo(scene, 576, false);
        jump(scene.player);
        scene.player.body.setTransform(18, 10, 0);
        run(0.3);
        // One diamond gives 350 points, the amount HiddenBlockDiamond adds.
        assertEquals(350, scene.score);
        assertEquals(1, scene.diamondCount);

        walkTo(scene, 704, false);
        jump(scene.player);
        walkTo(scene, 1100, false);
        // The mushroom moves right at 3 units a second, so the player walks on to 1100 to meet it
        // and ends at powerLevel 1.
        assertEquals(1, scene.player.powerLevel);

        walkTo(scene, 832, false);
        jump(scene.player);
        run(2);
        // The item from the last block gives a life within 2 s: lives go from 3 to 4.
        assertEquals(4, scene.player.lives);
    }
}
