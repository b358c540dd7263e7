/*
 * Base for the level's blocks. It is a tiled sprite created together with a static Box2D body at
 * the sprite's position. Every update calls onPlayerContact, which is empty here and is overridden
 * by subclasses that test the player themselves. animateHit plays the reaction to a hit, and
 * tileIndex and blockType choose the tiles.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.p;

/** A block of the level: a tiled sprite on a static body, asked each frame whether the player touches it. */
public class PhysicsEntity extends org.andengine.c.e.f {
    public final Body body;
    /** The tile shown once a hit's bump is over. */
    public int tileIndex;
    /** The block's set of three tiles. */
    public int blockType;

    public PhysicsEntity(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
                         org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, region, vbom);
        // A static body is never moved by the simulation, so the block stays where the map placed
        // it.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), BodyDef.BodyType.StaticBody, fixtureDef);
    }

    /** Called each frame. */
    public void onPlayerContact() {
    }

    /** Bumps the block up and back, then shows tileIndex; a broken block is hidden. */
    public void animateHit(boolean broken) {
        if (broken) {
            b(false);
            return;
        }
        float y = A();
        a(new p(new l(0.1F, y, y + 16.0F, null), new l(0.1F, y + 16.0F, y, null)));
        // The lambda reads tileIndex when the timer fires, not when animateHit is called, so a
        // value set just after the call still takes effect.
        a(new org.andengine.b.b.b.b(0.2F, timer -> this.aM = this.tileIndex));
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        // Runs on every update with no condition of its own. Any gating, such as HiddenBlock's, is
        // left to the override.
        onPlayerContact();
    }
}
