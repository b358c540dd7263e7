/*
 * Runs one boss fight inside GameScene. Each updateBehavior call stores the player-contact flag
 * from GameScene.resolveBossState and then tests every player bullet for a hit. onBossDefeated
 * writes a world flag to the "levels" preferences and unlocks Play Games achievements while the
 * API client is connected. It then scores the level and shows either ResultsScreen, for boss 8, or
 * the scene's level-complete window. onBossHit starts a b(...) sequence with a
 * BossVibrationCallback, which reads this object's scene field.
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.dalnera.entity.BossConfig;
import com.dalnera.entity.enemy.BossBase;
import com.dalnera.manager.GameContext;
import com.dalnera.ui.ResultsScreen;
import com.tppstudio.jungleadventure.R;

final class BossEnemy extends BossBase {
    /**
     * Set from the mode that resolveBossState returns and passed back into the next call, so each
     * call sees the previous update's contact state.
     */
    boolean playerContact = false;
    /**
     * Picks the boss achievement in onBossDefeated (1 to 8); the value 8 also selects the
     * ResultsScreen path.
     */
    final int bossNumber;
    final GameScene scene;

    /**
     * Every method here reads the first argument, scene; the later gameScene argument goes only to
     * BossBase.
     */
    BossEnemy(final GameScene scene, final float x, final float y,
              final org.andengine.opengl.c.c.c textureRegion,
              final org.andengine.opengl.d.e vbom, final org.andengine.d.a.a.e physicsWorld,
              final BodyDef.BodyType bodyType, final FixtureDef fixtureDef,
              final org.andengine.b.a.a_2 camera, final int hitPoints,
              final BossConfig config, final GameScene gameScene, final int bossNumber) {
        super(x, y, textureRegion, vbom, physicsWorld, bodyType, fixtureDef, camera, hitPoints, config,
                gameScene);
        this.scene = scene;
        this.bossNumber = bossNumber;
    }

    @Override
    public final void updateBehavior() {
        int mode = GameScene.resolveBossState(scene, scene.player, this, playerContact, true);
        // Modes 2 and 3 both set contact and mode 1 clears it; any other value leaves the flag
        // unchanged.
        switch (mode) {
            case 1:
                playerContact = false;
                break;
            case 2:
                playerContact = true;
                break;
            case 3:
                playerContact = true;
                break;
            default:
        }

        // A bullet scores only while the boss is not dying, the bullet's body is active and
        // a(bullet) is true; takeHit runs before that bullet is destroyed.
        for(int i = 0; i < this.scene.playerBullets.size(); ++i) {
            if (!this.dying && this.scene.playerBullets.get(i).body.isActive() && this.a(this.scene.playerBullets.get(i))) {
                this.takeHit();
                this.scene.playerBullets.get(i).destroy();
            }
        }

    }

    @Override
    public final void onBossDefeated() {
        this.scene.bossKilled = true;
        SharedPreferences preferences = GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Integer division groups levelIds in blocks of 21. levelId 0 to 20 gives world 1, and
        // levelId 25 gives 25 / 21 + 1 = 2, so the key written is world_unlocked2.
        int world = this.scene.levelId / 21 + 1;
        preferences.edit().putBoolean("world_unlocked" + world, true).commit();
        // World n maps to the achievement for world n + 1; world 4 or above leaves the id at 0.
        int worldAchievementId = 0;
        if (world == 1) {
            worldAchievementId = R.string.achievement_world_2_unlocked;
        } else if (world == 2) {
            worldAchievementId = R.string.achievement_world_3_unlocked;
        } else if (world == 3) {
            worldAchievementId = R.string.achievement_world_4_unlocked;
        }

        int bossAchievementId = 0;
        switch (this.bossNumber) {
        case 1:
            bossAchievementId = R.string.achievement_1st_boss_killed;
            break;
        case 2:
            bossAchievementId = R.string.achievement_2nd_boss_killed;
            break;
        case 3:
            bossAchievementId = R.string.achievement_3rd_boss_killed;
            break;
        case 4:
            bossAchievementId = R.string.achievement_4th_boss_killed;
            break;
        case 5:
            bossAchievementId = R.string.achievement_5th_boss_killed;
            break;
        case 6:
            bossAchievementId = R.string.achievement_6th_boss_killed;
            break;
        case 7:
            bossAchievementId = R.string.achievement_7th_boss_killed;
            break;
        case 8:
            bossAchievementId = R.string.achievement_8th_boss_killed;
        }

        // Achievements are sent only while the client is connected; an id of 0 (world above 3, or
        // bossNumber outside 1 to 8) is skipped.
        if (GameContext.getInstance().apiClient.isConnected()) {
            if (worldAchievementId != 0) {
                Games.Achievements.unlock(GameContext.getInstance().apiClient, GameContext.getInstance().activity.getString(worldAchievementId));
            }
            if (bossAchievementId != 0) {
                Games.Achievements.unlock(GameContext.getInstance().apiClient, GameContext.getInstance().activity.getString(bossAchievementId));
            }
        }

        // Both branches below add 7000 points, call freeze on the player, call f on the music and
        // e on the completion sound when they are present, and set finished.
        this.scene.levelCompleted = true;
        if (this.bossNumber == 8) {
            ResultsScreen resultsScreen = new ResultsScreen(this.scene.vbom);
            if (GameContext.getInstance().apiClient.isConnected()) {
                Games.Achievements.unlock(GameContext.getInstance().apiClient, GameContext.getInstance().activity.getString(R.string.achievement_game_finished));
            }

            this.scene.addScore(7000);
            this.scene.player.freeze();
            if (this.scene.levelMusic != null) {
                this.scene.levelMusic.f();
            }

            if (this.scene.resourcesManager.levelCompleteSound != null) {
                this.scene.resourcesManager.levelCompleteSound.e();
            }

            this.scene.player.finished = true;
            // The lives bonus is added directly to score before the display call, so the shown
            // total includes it; 3 lives add 1500.
            this.scene.score += 500 * this.scene.player.lives;
            resultsScreen.display(this.scene, this.scene.camera, this.scene.levelId, this.scene.score, this.scene.timeLeft, this.scene.coinCount, this.scene.diamondCount, this.scene.bricksDestroyed, this.scene.enemiesKilled);
            preferences.edit().putInt("bullets", this.scene.bulletCount).commit();
            this.c(true);
        } else {
            this.scene.addScore(7000);
            this.scene.player.freeze();
            if (this.scene.levelMusic != null) {
                this.scene.levelMusic.f();
            }

            if (this.scene.resourcesManager.levelCompleteSound != null) {
                this.scene.resourcesManager.levelCompleteSound.e();
            }

            this.scene.player.finished = true;
            this.scene.score += 500 * this.scene.player.lives;
            // For any bossNumber except 8, progress is saved, leaderboards synced and an
            // interstitial requested before the window gets the same totals ResultsScreen would.
            GameContext.getInstance().activity.saveProgress();
            GameContext.getInstance().activity.syncLeaderboards();
            GameContext.getInstance().activity.showInterstitialAd();
            this.scene.levelCompleteWindow.display(this.scene, this.scene.camera, this.scene.levelId, this.scene.score, this.scene.timeLeft, this.scene.coinCount, this.scene.diamondCount, this.scene.bricksDestroyed, this.scene.enemiesKilled);
            preferences.edit().putInt("bullets", this.scene.bulletCount).commit();
            this.c(true);
        }

    }

    @Override
    public final void onBossHit() {
        this.attacking = false;
        // Clears attacking, then passes b eight values (two zeros, then six of 150) and a callback
        // whose a(int) spawns a minion at index 6.
        this.b(new long[]{0L, 0L, 150L, 150L, 150L, 150L, 150L, 150L}, new BossVibrationCallback(this));
    }
}
