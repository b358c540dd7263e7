/*
 * Only c() acts; a(), b() and a(int) do nothing. Each c() call spawns one SpawnedEnemy beside the
 * spawner and then calls spawner.d(0).
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class SpawnerTriggerCallback implements org.andengine.c.e.a_2.a_3 { final SpawnerEnemy spawner; SpawnerTriggerCallback(SpawnerEnemy spawner) { this.spawner = spawner; }
    @Override public void a() {}
    @Override public void b() {}
    @Override public void a(int frameIndex) {}
    @Override public void c() {
        // The sound needs !a(camera), the scene's spawner-sound switch and a loaded sound; the
        // spawn happens either way.
        if (!spawner.a(spawner.scene.camera) && spawner.scene.spawnerSoundsEnabled && spawner.scene.resourcesManager.spawnerSound != null) {
            spawner.scene.resourcesManager.spawnerSound.e();
        }
        // x is z() minus half of B() minus a quarter of the region's b(): 300 - 64/2 - 48/4 = 256.
        SpawnedEnemy spawn = new SpawnedEnemy(this, spawner.z() - spawner.B() / 2.0f - spawner.scene.resourcesManager.spawnedEnemyRegion.b() / 4.0f, spawner.A(), spawner.scene.resourcesManager.spawnedEnemyRegion, spawner.scene.vbom, spawner.scene.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.enemyFixtureDef, spawner.scene.camera);
        spawn.g(0.7f);
        spawner.scene.c(spawn);
        spawner.d(0);
    }
}
