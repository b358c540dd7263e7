/*
 * A power-up sprite that gets a dynamic physics body at its spawn point, moving right at 3 units a
 * second. On every update it asks the current GameScene whether the player has picked it up and,
 * if so, sets the player's powerLevel to 1.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.PhysicsEntity;
import com.dalnera.manager.GameContext;

/** A mushroom that leaves its block on a body and moves right; taken, it sets power level 1. */
final class MushroomProjectile extends org.andengine.c.e.e {
    /**
     * This is read from GameContext when the object is built, so it must be created while a
     * GameScene is current. Under any other scene type the cast throws.
     */
    private final GameScene scene = (GameScene) GameContext.getInstance().currentScene;

    MushroomProjectile(PhysicsEntity block, float x, float y, org.andengine.opengl.c.c.b region,
                       org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, region, vbom);
        Body body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), BodyDef.BodyType.DynamicBody, fixtureDef);
        body.setLinearVelocity(3.0F, 0.0F);
        physicsWorld.a(this, body);
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        // This runs on every update for which pickedUp is true; assigning 1 again leaves the same
        // value.
        if (this.scene.pickedUp(this)) this.scene.player.powerLevel = 1;
    }
}
