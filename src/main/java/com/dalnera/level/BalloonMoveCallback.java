/*
 * Listener for the balloon released by a hidden block. Its two-argument a does the work described
 * above, and its one-argument a does nothing.
 */
package com.dalnera.level;

import com.dalnera.entity.PhysicsEntity;
import com.dalnera.manager.GameContext;

/** When the balloon has come down over its block, it gives the player a life and goes. */
final class BalloonMoveCallback implements org.andengine.c.a.h.a_2 {
    /**
     * Bound to whatever scene is current when the listener is built, which is the level where the
     * block was hit.
     */
    private final GameScene scene = (GameScene) GameContext.getInstance().currentScene;
    final org.andengine.c.e.e balloon;

    BalloonMoveCallback(PhysicsEntity block, org.andengine.c.e.e balloon) {
        this.balloon = balloon;
    }

    @Override
    public void a(Object item) {
    }

    @Override
    public void a(org.andengine.g.g.g modifier, Object item) {
        this.scene.player.lives++;
        // keepBody is false, but the balloon is a plain sprite rather than a PhysicsEntity, so no
        // Box2D body is destroyed.
        this.scene.removeEntity(this.balloon, false);
    }
}
