/*
 * Narrows PhysicsEntity's per-frame hook to one override point. onPlayerContact is final and
 * forwards to onPlayerContactGround, which subclasses such as HiddenBlock override with their own
 * tests.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** A single-use block of the level, asked each frame whether the player touches it. */
public class GroundEnemy extends PhysicsEntity {
    public GroundEnemy(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
                       org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, region, vbom, physicsWorld, fixtureDef);
    }

    @Override
    public final void onPlayerContact() {
        onPlayerContactGround();
    }

    /** Called each frame. */
    public void onPlayerContactGround() {
    }

    public void animateHit() {
        // Always passes false, so this path bumps the block and sets its tile and never takes the
        // broken branch.
        animateHit(false);
    }
}
