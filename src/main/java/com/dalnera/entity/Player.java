/*
 * The controllable character, created as a dynamic body at the level's start. The HUD sets
 * direction and calls jump. Every update recomputes onGround from the vertical velocity, records
 * facing for GameScene.fire, and reapplies the horizontal speed. The dead and finished flags and
 * freeze stop control at the level's end.
 */
package com.dalnera.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

/** The player: a sprite taller than its body, so that its head reaches into a block that the body bumps. */
public final class Player extends org.andengine.c.e.e {
    /**
     * SPEED is the horizontal velocity for each unit of direction. JUMP is the vertical velocity a
     * jump sets. Against GameScene's gravity of 30, a jump peaks after about 21 / 30 = 0.7
     * seconds.
     */
    static final float SPEED = 8.0F, JUMP = 21.0F;
    public final Body body;
    public boolean dead, finished, onGround;
    /**
     * powerLevel absorbs hits before lives do. GameScene.resolveBossState lowers powerLevel first
     * and takes a life only once it is 0.
     */
    public int powerLevel, lives = 3;
    /** -1 left, 0 still, 1 right, as the controls hold it; facing is the last way it went. */
    public int direction, facing = 1;
    /**
     * Vertical velocity from the previous update, so that a frame which was still rising cannot
     * count as a landing.
     */
    private float lastVelocityY;

    public Player(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
                  org.andengine.d.a.a.e physicsWorld) {
        super(x, y, region, vbom);
        this.body = org.andengine.d.a.a.d.a(physicsWorld, x, y, 48.0F, 64.0F, BodyDef.BodyType.DynamicBody,
                org.andengine.d.a.a.d.a(1.0F, 0.0F, 0.0F, false, (short) 2, (short) 1));
        physicsWorld.a(this, this.body);
    }

    public void jump() {
        if (this.onGround && !this.dead && !this.finished) {
            // Only the vertical component is replaced, so the run speed is kept. The onGround test
            // stops a second jump in mid-air.
            this.body.setLinearVelocity(this.body.getLinearVelocity().x, JUMP);
        }
    }

    /** Stops the player where it is. */
    public void freeze() {
        this.direction = 0;
        this.body.setLinearVelocity(0.0F, 0.0F);
        // A static body is no longer moved by gravity or collisions, and nothing in Player turns
        // it dynamic again.
        this.body.setType(BodyDef.BodyType.StaticBody);
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        Vector2 velocity = this.body.getLinearVelocity();
        // Landed: still now, and not rising the frame before (a bump on a block's bottom rises first).
        this.onGround = Math.abs(velocity.y) < 0.01F && this.lastVelocityY <= 0.01F;
        // Saved only after the test above, so each test compares with the frame before. At a
        // jump's apex, a near-zero speed follows a positive one and is not taken as landing.
        this.lastVelocityY = velocity.y;
        if (this.direction != 0) this.facing = this.direction;
        // The horizontal speed is set outright on every frame, so releasing an arrow (direction 0)
        // stops the player at once. The vertical speed is kept for gravity and jumps. After death
        // or finish the body is left alone.
        if (!this.dead && !this.finished) this.body.setLinearVelocity(this.direction * SPEED, velocity.y);
    }
}
