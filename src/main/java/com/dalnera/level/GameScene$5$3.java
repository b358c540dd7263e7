package com.dalnera.level;

import com.dalnera.objects.items.FlyingSprite;

// Diamond released from a hidden block; collected once on contact with the player.
final class GameScene$5$3 extends FlyingSprite {
    final GameScene$5 block;
    boolean done = false;

    GameScene$5$3(GameScene$5 block, float x, float y, org.andengine.opengl.c.c.c texture,
            org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo);
        this.block = block;
    }

    @Override
    public final void update() {
        // done limits the award to one 350-point score and sound, since update keeps running after
        // b().
        if (!this.done && block.scene.player.a(this) && !block.scene.player.dead) {
            b();
            this.done = true;
            if (block.scene.context.sfxPickup != null) {
                block.scene.context.sfxPickup.e();
            }
            block.scene.addScore(350);
        }
    }
}
