/*
 * A sprite whose update calls onPlayerHit, which is empty here, so subclasses can test the player.
 * collect adds one to the current GameScene's diamondCount, then schedules a 0.5-second effect and
 * the sprite's removal.
 */
package com.dalnera.entity.item;

import com.dalnera.level.GameScene;
import com.dalnera.manager.GameContext;

/** A diamond over a block: asked each frame whether the player takes it; taken, it counts and flies off. */
public class FlyingSprite extends org.andengine.c.e.e {
    /**
     * Read once at construction, so a FlyingSprite must be created while a GameScene is the
     * context's currentScene. Its count then goes to that scene.
     */
    private final GameScene scene = (GameScene) GameContext.getInstance().currentScene;

    public FlyingSprite(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    /** Called each frame. */
    public void onPlayerHit() {
    }

    public void collect() {
        // collect has no guard of its own, so each call adds another diamond.
        this.scene.diamondCount++;
        a(new org.andengine.c.a.l(0.5F, A(), A() + 200.0F, null));
        a(new org.andengine.b.b.b.b(0.5F, timer -> ae()));
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        onPlayerHit();
    }
}
