/*
 * Holds two immutable tuning values read by BossBase: speed scales the charge velocity, and pause
 * is the period given to the timer that sets attacking.
 */
package com.dalnera.entity;

/** A boss's movement: every pause seconds it charges at the player at speed metres a second. */
public final class BossConfig {
    public final float speed, pause;

    public BossConfig(float speed, float pause) {
        this.speed = speed;
        this.pause = pause;
    }
}
