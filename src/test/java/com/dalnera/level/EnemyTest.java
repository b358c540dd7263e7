/*
 * Tests enemies and bosses through the Play harness: what the spawner puts out, bullet kills, boss
 * fights that save bullets, unlock the next world and post achievements, the last boss ending the
 * game, and the contact rules of GameScene.resolveBossState. Tests move time with run(seconds),
 * act with tap, fire and walkTo, and check fields on the scene and in the "levels" preferences.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalnera.entity.Player;
import com.google.android.gms.games.Games;

import org.junit.Test;

public class EnemyTest extends Play {
    private boolean enemyOut(GameScene scene) {
        // Only the scene's direct children are searched, and any SpawnedEnemy counts.
        return scene.children.stream().anyMatch(child -> child instanceof SpawnedEnemy);
    }

    /** Fires every second and a half until the boss falls. */
    private void defeatBoss(GameScene scene) {
        // At most 20 shots, 20 * 1.5 = 30 seconds of game time; after that the assertion fails if
        // the boss still stands.
        for (int shot = 0; shot < 20 && !scene.bossKilled; shot++) {
            fire();
            run(1.5);
        }
        assertTrue(scene.bossKilled);
    }

    @Test
    public void theSpawnerSpawnsEnemiesAndABulletKillsOne() {
        // Five saved bullets, so the single shot later leaves 4.
        levels().edit().putInt("bullets", 5).commit();
        GameScene scene = play(1);
        walkTo(scene, 1500, false);
        // Up to 400 frames of 16 ms, 6.4 s in all, which spans more than two 3-second spawner
        // cycles.
        for (int frame = 0; frame < 400 && !enemyOut(scene); frame++) run(0.016);
        assertTrue(enemyOut(scene));
        assertTrue(context.spawnerSound.plays > 0);
        fire();
        run(2);
        // One shot, one kill: SpawnedEnemy's update destroys the bullet and removes the enemy.
        assertEquals(1, scene.enemiesKilled);
        assertEquals(4, scene.bulletCount);
    }

    @Test
    public void bulletsDefeatABossWhoseHitsSpawnMinionsAndTheNextWorldOpens() {
        records(0, 19);
        levels().edit().putInt("bullets", 20).commit();
        GameScene scene = play(20);
        defeatBoss(scene);
        assertEquals(2, context.bossShootSound.plays);
        assertTrue(levels().getBoolean("world_unlocked1", false));
        assertTrue(Games.Achievements.unlocked.contains("achievement_2nd_boss_killed"));
        // What is left of bulletCount is written back to the "bullets" preference.
        assertEquals(scene.bulletCount, levels().getInt("bullets", 0));

        // The results button sits 160 below the 352 centre of the 704-high view, at 192.
        tap(600, 192);
        LevelSelectScene select = (LevelSelectScene) shown();
        // 1120, 370 turns to the next page; world 2's button, index 1, must no longer carry the
        // locked value 2.
        tap(1120, 370);
        assertNotEquals(2, select.worldButtons[1].aM);
    }

    @Test
    public void theEighthBossEndsTheGameWithTheResults() {
        records(3, 19);
        levels().edit().putBoolean("world_unlocked3", true).putInt("bullets", 20).commit();
        levelSelect();
        // Three page turns reach world index 3, 1080, 120 opens its dialog and 500, 250 is its
        // play button. With 19 records the dialog starts 3 * 20 + min(19, 19) + 1 = 80.
        for (int page = 0; page < 3; page++) tap(1120, 370);
        tap(1080, 120);
        tap(500, 250);
        // 0.5 s covers the loading scene's 0.1 s timer.
        run(0.5);
        GameScene scene = (GameScene) shown();
        assertEquals(80, scene.levelId);
        defeatBoss(scene);
        assertTrue(showsText(scene, "Level 80\nScore " + scene.score));
        assertTrue(Games.Achievements.unlocked.contains("achievement_game_finished"));
    }

    @Test
    public void aTouchCostsAPowerLevelThenALifeAndOnlyWhenItBegins() {
        GameScene scene = play(1);
        Player player = scene.player;
        org.andengine.c.e.e enemy = new org.andengine.c.e.e(player.z(), player.A(), context.spawnedEnemyRegion, context.vbo);
        player.powerLevel = 1;
        // A touch that begins (previous flag false) at powerLevel 1 returns 2, drops the power to
        // 0 and leaves the lives alone.
        assertEquals(2, GameScene.resolveBossState(scene, player, enemy, false, true));
        assertEquals(0, player.powerLevel);
        // Previous flag true: the touch goes on, returns 3 and costs nothing, so lives stay at 3.
        assertEquals(3, GameScene.resolveBossState(scene, player, enemy, true, true));
        assertEquals(3, player.lives);
        // A touch that begins at power 0 returns 2 again and costs a life, 3 to 2.
        assertEquals(2, GameScene.resolveBossState(scene, player, enemy, false, true));
        assertEquals(2, player.lives);
        enemy.b(player.z() + 200);
        // After enemy.b(player.z() + 200) the result is 1, the value SpawnedEnemy maps to
        // playerContact false, so the next touch counts as new.
        assertEquals(1, GameScene.resolveBossState(scene, player, enemy, true, true));

        enemy.b(player.z());
        // On the last life a touch that begins ends the run and shows the level select.
        player.lives = 1;
        GameScene.resolveBossState(scene, player, enemy, false, true);
        assertTrue(shown() instanceof LevelSelectScene);
    }
}
