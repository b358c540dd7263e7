/*
 * A player's shot. It is a kinematic body given a fixed sideways velocity when it is built, and it
 * is registered with the physics world. GameScene.fire creates it and keeps it in playerBullets.
 * Each update compares it with the camera and may call destroy.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.manager.GameContext;

/** The player's shot: it flies sideways until it hits something or leaves the camera. */
public final class BossBullet extends org.andengine.c.e.e {
    public final Body body;

    public BossBullet(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
                      org.andengine.d.a.a.e physicsWorld, int direction) {
        super(x, y, region, vbom);
        this.body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), BodyDef.BodyType.KinematicBody,
                org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, true, (short) 16, (short) 0));
        // A kinematic body is not moved by gravity or by collisions. Its velocity therefore stays
        // at 12 times direction, where direction is +1 or -1, until destroy.
        this.body.setLinearVelocity(12.0F * direction, 0.0F);
        physicsWorld.a(this, this.body);
    }

    /** Spent: the body goes inactive and the sprite goes. */
    public void destroy() {
        // An inactive Box2D body takes no part in the simulation or in collisions.
        this.body.setActive(false);
        ae();
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        if (a(GameContext.getInstance().camera)) destroy();
    }
}
