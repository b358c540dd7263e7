package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** A boss's minion: an enemy like the spawner's. */
final class BossMinion extends SpawnedEnemy {
    BossMinion(BossVibrationCallback callback, float x, float y, org.andengine.opengl.c.c.c region,
               org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
               FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
        // The scene comes from callback.boss.scene, so the callback must hold a boss whose scene
        // is already set.
        super(callback.boss.scene, x, y, region, vbom, physicsWorld, bodyType, fixtureDef);
    }
}
