/*
 * A collectible released by a hidden block. When block.scene.player.a(this) holds and the player
 * is not dead, it calls collect(), plays the item sound if one is loaded and adds 350 to the
 * scene's score, all at most once per diamond.
 */
package com.dalnera.level;

import com.dalnera.entity.item.FlyingSprite;

// Diamond released from a hidden block; collected once on contact with the player.
final class HiddenBlockDiamond extends FlyingSprite {
    /**
     * Reaches the scene, its player and its resources through this block; it is set once in the
     * constructor.
     */
    final HiddenBlock block;
    boolean collected = false;

    HiddenBlockDiamond(HiddenBlock block, float x, float y, org.andengine.opengl.c.c.c texture,
            org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo);
        this.block = block;
    }

    @Override
    public final void onPlayerHit() {
        // collected limits the award to one 350-point score and sound, since onPlayerHit keeps running
        // after collect().
        if (!this.collected && block.scene.player.a(this) && !block.scene.player.dead) {
            collect();
            this.collected = true;
            // A null itemSound skips only the sound: collection and the score still happen.
            if (block.scene.resourcesManager.itemSound != null) {
                block.scene.resourcesManager.itemSound.e();
            }
            block.scene.addScore(350);
        }
    }
}
