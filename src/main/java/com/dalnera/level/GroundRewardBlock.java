/*
 * A one-shot block that gives a reward when the player strikes it. onPlayerContactGround tests the
 * player's position, velocity and state, then reads the a field of the map object's first
 * property. "coin" pays a coin and 50 points with a popup, while "star", "diamond", "mush" and
 * "baloon" each spawn their own object. The block's used flag and the scene's shared canHitBlock
 * flag both stop a repeat.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.GroundEnemy;
import com.dalnera.entity.item.CoinPopup;
import com.dalnera.entity.item.FlyingSprite;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class GroundRewardBlock extends GroundEnemy {
    final GameScene scene;
    final org.andengine.d.b.d mapObject;
    /**
     * Set on the first accepted hit and never cleared, so each block rewards once.
     */
    private boolean used = false;

    GroundRewardBlock(final GameScene scene, final float x, final float y,
                      final org.andengine.opengl.c.c.c textureRegion,
                      final org.andengine.opengl.d.e vbom, final org.andengine.d.a.a.e physicsWorld,
                      final FixtureDef fixtureDef, final org.andengine.d.b.d mapObject) {
        super(x, y, textureRegion, vbom, physicsWorld, fixtureDef);
        this.scene = scene;
        this.mapObject = mapObject;
    }

    @Override
    public final void onPlayerContactGround() {
        // Every test must pass: !a(camera), the scene allows hits, the block is unused,
        // player.a(this), vertical velocity zero or more, player A() less than the block's A(), a
        // z() gap under half of B(), and a live player. With B() 64, the z() values must differ by
        // less than 32.
        if (!this.a(this.scene.camera) && this.scene.canHitBlock && !this.used && this.scene.player.a(this) && this.scene.player.body.getLinearVelocity().y >= 0.0F && this.scene.player.A() < this.A() && Math.abs(this.scene.player.z() - this.z()) < this.B() / 2.0F && !this.scene.player.dead) {
            this.used = true;
            // canHitBlock lives on the scene, so clearing it also makes RewardBlock guards fail
            // until it is set true again.
            this.scene.canHitBlock = false;
            org.andengine.d.b.i<org.andengine.d.b.g> properties = this.mapObject.e;
            // With no properties nothing spawns and only animateHit runs.
            if (properties.size() != 0) {
                if (properties.get(0).a.equals("coin")) {
                    this.scene.coinCount++;
                    this.scene.updateCoinText();
                    if (this.scene.resourcesManager.blockHitSound != null) {
                        this.scene.resourcesManager.blockHitSound.e();
                    }

                    // The coin sound comes from a 0.1 timer, so it lands after the block-hit sound
                    // just played.
                    this.a(new org.andengine.b.b.b.b(0.1F, new org.andengine.b.b.b.a_2() {
                        @Override
                        public final void a(final org.andengine.b.b.b.b timerHandler) {
                            if (GroundRewardBlock.this.scene.resourcesManager.coinSound != null) {
                                GroundRewardBlock.this.scene.resourcesManager.coinSound.e();
                            }

                        }
                    }));
                    float popupX = this.z();
                    // A() plus half of D() plus 20 plus half the coin region's c(): A() 200, D()
                    // 64 and c() 32 give 200 + 32 + 20 + 16 = 268.
                    float popupY = this.A() + this.D() / 2.0F + 20.0F + this.scene.resourcesManager.coinRegion.c() / 2.0F;
                    CoinPopup popup = new CoinPopup(popupX, popupY,
                            this.scene.resourcesManager.coinRegion, this.scene.vbom);
                    this.scene.c(popup);
                    this.scene.addScore(50);
                } else {
                    // Every non-coin key, including one that matches no branch below, plays the
                    // block-hit sound.
                    if (this.scene.resourcesManager.blockHitSound != null) {
                        this.scene.resourcesManager.blockHitSound.e();
                    }

                    if (properties.get(0).a.equals("star")) {
                        if (this.scene.resourcesManager.itemSound != null) {
                            this.scene.resourcesManager.itemSound.e();
                        }

                        float starX = this.z() + 1.0F;
                        float starY = this.A() + 11.0F;
                        StarProjectile star = new StarProjectile(this, starX, starY,
                                this.scene.resourcesManager.starRegion, this.scene.vbom);
                        this.scene.itemLayer.c(star);
                    } else if (properties.get(0).a.equals("diamond")) {
                        if (this.scene.resourcesManager.itemSound != null) {
                            this.scene.resourcesManager.itemSound.e();
                        }

                        float diamondX = this.z() + 1.0F;
                        float diamondY = this.A() + this.D() / 2.0F + 20.0F;
                        FlyingSprite diamond = new FlyingSprite(diamondX, diamondY,
                                this.scene.resourcesManager.diamondRegion, this.scene.vbom) {
                            // Lets the diamond pay its 350 points once however often onPlayerHit
                            // runs.
                            boolean collected = false;

                            @Override
                            public final void onPlayerHit() {
                                if (!this.collected && GroundRewardBlock.this.scene.player.a(this) && !GroundRewardBlock.this.scene.player.dead) {
                                    this.collect();
                                    this.collected = true;
                                    if (GroundRewardBlock.this.scene.resourcesManager.itemSound != null) {
                                        GroundRewardBlock.this.scene.resourcesManager.itemSound.e();
                                    }

                                    GroundRewardBlock.this.scene.addScore(350);
                                }

                            }
                        };
                        this.scene.c(diamond);
                    } else if (properties.get(0).a.equals("mush")) {
                        if (this.scene.resourcesManager.mushroomSound != null) {
                            this.scene.resourcesManager.mushroomSound.e();
                        }

                        // powerLevel 0 spawns the physics MushroomProjectile on the scene, calls
                        // b(0) on it and then scene.P(). Any other level spawns
                        // BigMushroomProjectile on the item layer.
                        if (this.scene.player.powerLevel == 0) {
                            float mushroomX = this.z();
                            float mushroomY = this.A() + 10.0F;
                            FixtureDef mushroomFixture = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short) 4, (short) 129);
                            MushroomProjectile mushroom = new MushroomProjectile(this, mushroomX, mushroomY,
                                    this.scene.resourcesManager.mushroomRegion, this.scene.vbom, this.scene.physicsWorld,
                                    mushroomFixture);
                            mushroom.b(0);
                            this.scene.c(mushroom);
                            this.scene.P();
                        } else {
                            float powerUpX = this.z();
                            float powerUpY = 11.0F + this.A();
                            BigMushroomProjectile powerUp = new BigMushroomProjectile(this, powerUpX, powerUpY,
                                    this.scene.resourcesManager.powerUpRegion, this.scene.vbom);
                            this.scene.itemLayer.c(powerUp);
                        }
                    } else if (properties.get(0).a.equals("baloon")) {
                        float balloonX = this.z();
                        // The balloon starts at height 800, and an l modifier over 2.0 runs from
                        // that A() to the block's A() plus 160 with BalloonMoveCallback. Two o
                        // modifiers, 0.95 to 1.05 and back, run in a p sequence wrapped in i.
                        org.andengine.c.e.e balloon = new org.andengine.c.e.e(balloonX, 800.0F,
                                this.scene.resourcesManager.balloonRegion, this.scene.vbom);
                        balloon.J();
                        if (this.scene.resourcesManager.balloonSound != null) {
                            this.scene.resourcesManager.balloonSound.e();
                        }

                        float fromY = balloon.A();
                        float toY = this.A() + 160.0F;
                        BalloonMoveCallback moveCallback = new BalloonMoveCallback(
                                this, balloon);
                        balloon.a(new l(2.0F, fromY, toY, moveCallback));
                        org.andengine.c.a.h[] modifiers = new org.andengine.c.a.h[]{
                                new o(1.0F, 0.95F, 1.05F),
                                new o(1.0F, 1.05F, 0.95F),};
                        p sequence = new p(modifiers);
                        balloon.a(new org.andengine.c.a.i(sequence));
                        this.scene.c(balloon);
                    }
                }
            }

            // Runs for every accepted hit, whatever the property or its absence.
            this.animateHit();
        }

    }
}
