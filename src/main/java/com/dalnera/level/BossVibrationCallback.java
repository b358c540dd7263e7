/*
 * Reacts to the sequence that BossEnemy.onBossHit starts, reaching sounds, layers and physics
 * through the boss's scene. Only index 6 in a(int) creates a BossMinion, and c() hands the boss
 * two values of 160 with no listener.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Animation listener for the boss hit animation: plays the boss sounds and spawns a minion on frame 6.
 */
final class BossVibrationCallback implements org.andengine.c.e.a_2.a_3 {
    final BossEnemy boss;

    BossVibrationCallback(BossEnemy boss) {
        this.boss = boss;
    }

    @Override
    public void a() {
        if (boss.scene.resourcesManager.bossAttackSound != null) {
            boss.scene.resourcesManager.bossAttackSound.e();
        }
    }

    @Override
    public void b() {}

    @Override
    public void a(int frameIndex) {
        if (frameIndex == 6) {
            if (boss.scene.resourcesManager.bossShootSound != null) {
                boss.scene.resourcesManager.bossShootSound.e();
            }
            // The minion's x is z() minus half of B() and its y is A() minus 40: z() 400, B() 128
            // and A() 300 place it at (336, 260). It receives this callback, not the boss.
            final BossMinion minion = new BossMinion(this,
                    boss.z() - boss.B() / 2.0F,
                    boss.A() - 40.0f,
                    boss.scene.resourcesManager.bossProjectileRegion,
                    boss.scene.vbom,
                    boss.scene.physicsWorld,
                    BodyDef.BodyType.KinematicBody,
                    GameScene.enemyFixtureDef, boss.scene.camera);
            boss.scene.c(minion);
        }
    }

    @Override
    public void c() {
        final long[] durations = { 160L, 160L };
        // Unlike onBossHit, no listener is passed, so this second sequence triggers no further
        // sounds or spawns from here.
        boss.a(durations, null);
    }
}
