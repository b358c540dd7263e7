/*
 * A StarProjectile whose take replaces the star's effect. HiddenBlock releases it from a "mush"
 * block when the player's powerLevel is above 0. Taking it sets powerLevel to 2 outright rather
 * than adding to it.
 */
package com.dalnera.level;

import com.dalnera.entity.PhysicsEntity;

/** The power-up that rises out of a block like a star for a player with power; taken, it sets power level 2. */
final class BigMushroomProjectile extends StarProjectile {
    BigMushroomProjectile(PhysicsEntity block, float x, float y, org.andengine.opengl.c.c.c region,
                          org.andengine.opengl.d.e vbom) {
        super(block, x, y, region, vbom);
    }

    @Override
    void take() {
        this.scene.player.powerLevel = 2;
    }
}
