/*
 * A timer listener bound to one HiddenBlock. It reaches the coin sound through the block's scene
 * and resource context, so both must be set when the timer fires.
 */
package com.dalnera.level;

// Plays the coin sound shortly after a coin block was hit.
final class CoinSoundCallback implements org.andengine.b.b.b.a_2 {
    final HiddenBlock block;

    CoinSoundCallback(HiddenBlock block) {
        this.block = block;
    }

    @Override
    public final void a(org.andengine.b.b.b.b timer) {
        // Runs 0.1 s after a coin hit; the sound is skipped when it is not loaded.
        if (block.scene.resourcesManager.coinSound != null) {
            // The sound is looked up at firing time, not when the hit happened.
            block.scene.resourcesManager.coinSound.e();
        }
    }
}
