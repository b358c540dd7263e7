/*
 * Shared base for bosses. It creates a body of the caller's type, registers it with the physics
 * world, and starts a timer of config.pause seconds whose callback sets attacking. Each update
 * sets the horizontal velocity toward the player while attacking and not dying, or 0 otherwise,
 * and then calls updateBehavior. takeHit lowers hitPoints and drives the onBossHit and
 * onBossDefeated hooks that subclasses define.
 */
package com.dalnera.entity.enemy;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.BossConfig;
import com.dalnera.level.GameScene;

/** A boss: hit points, a charge at the player now and then, and what a hit and the defeat do. */
public abstract class BossBase extends org.andengine.c.e.a_2 {
    public final Body body;
    public int hitPoints;
    public boolean dying, attacking;
    protected final BossConfig config;
    protected final GameScene gameScene;

    public BossBase(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
                    org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef,
                    org.andengine.b.a.a_2 camera, int hitPoints, BossConfig config, GameScene gameScene) {
        super(x, y, region, vbom);
        this.body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), bodyType, fixtureDef);
        physicsWorld.a(this, this.body);
        this.hitPoints = hitPoints;
        this.config = config;
        this.gameScene = gameScene;
        a(new long[] {160L, 160L}, null);
        // attacking is only ever set to true here; this class never clears it.
        a(new org.andengine.b.b.b.b(config.pause, true, timer -> this.attacking = true));
    }

    /** Each hit calls onBossHit; the last also starts the death and calls onBossDefeated. */
    public void takeHit() {
        this.hitPoints--;
        onBossHit();
        // Any call that leaves hitPoints at 0 or below runs the defeat; for example, the third of
        // 3 hits. takeHit does not check dying itself.
        if (this.hitPoints <= 0) {
            this.dying = true;
            onBossDefeated();
        }
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        boolean charging = this.attacking && !this.dying;
        // Math.signum gives -1, 0 or 1 from the difference between the player's and the boss's
        // z(), so a charge runs at exactly config.speed (3 for GameScene's bosses). The vertical
        // velocity is always set to 0.
        this.body.setLinearVelocity(charging ? Math.signum(this.gameScene.player.z() - z()) * this.config.speed : 0.0F, 0.0F);
        updateBehavior();
    }

    /** Called each frame. */
    public abstract void updateBehavior();

    public abstract void onBossHit();

    public abstract void onBossDefeated();
}
