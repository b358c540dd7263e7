/*
 * A timer listener that holds one RewardBlock and only sets its coinWindowOpen to false. The timer
 * it is given decides when that happens.
 */
package com.dalnera.level;

/** Closes a coin block's window: its next hit pays the last coin. */
final class CoinReturnCallback implements org.andengine.b.b.b.a_2 {
    final RewardBlock block;

    CoinReturnCallback(RewardBlock block) {
        this.block = block;
    }

    @Override
    public void a(org.andengine.b.b.b.b timer) {
        this.block.coinWindowOpen = false;
    }
}
