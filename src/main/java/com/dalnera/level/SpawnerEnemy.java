/*
 * A spawner sprite built from the scene's spawnerRegion. A repeating 3-second timer calls b with
 * four 150 ms entries and a new SpawnerTriggerCallback, which is how a SpawnedEnemy comes out.
 */
package com.dalnera.level;

/** A spawner: every three seconds it plays its animation, whose end spawns an enemy. */
final class SpawnerEnemy extends org.andengine.c.e.a_2 {
    final GameScene scene;

    SpawnerEnemy(GameScene scene, float x, float y) {
        super(x, y, scene.resourcesManager.spawnerRegion, scene.vbom);
        this.scene = scene;
        a(new org.andengine.b.b.b.b(3.0F, true,
                timer -> b(new long[] {150L, 150L, 150L, 150L}, new SpawnerTriggerCallback(this))));
    }
}
