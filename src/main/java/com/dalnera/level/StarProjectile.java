/*
 * An item sprite that gets a 0.5-second modifier from y to y + 48 when created. On every update it
 * asks the current GameScene whether it was picked up and, if so, calls take(), which adds five to
 * bulletCount.
 */
package com.dalnera.level;

import com.dalnera.entity.PhysicsEntity;
import com.dalnera.manager.GameContext;

/** A star that rises out of a block; the player who takes it gets five bullets. */
class StarProjectile extends org.andengine.c.e.e {
    /**
     * Read at construction, so a GameScene must be the current scene when this is created.
     */
    final GameScene scene = (GameScene) GameContext.getInstance().currentScene;

    StarProjectile(PhysicsEntity block, float x, float y, org.andengine.opengl.c.c.c region,
                   org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
        a(new org.andengine.c.a.l(0.5F, y, y + 48.0F, null));
    }

    /** What taking it gives. */
    void take() {
        // take() has no once-only guard of its own: it adds again on every update for which
        // pickedUp returns true.
        this.scene.bulletCount += 5;
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        if (this.scene.pickedUp(this)) take();
    }
}
