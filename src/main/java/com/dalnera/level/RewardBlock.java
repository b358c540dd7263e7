/*
 * Handles a player hitting a block, keyed by the a field of the map object's second property. A
 * "coin" block pays one coin per hit while coinWindowOpen is true, then one last coin, and each
 * hit schedules a CoinReturnCallback. Other keys spawn their object and mark the block depleted.
 * Blocks with fewer than two properties break for a powered player, leaving an enemy_obstacle body
 * when the grid cell at gridRow - 2 is empty, and otherwise only play the hit sound and animation.
 * Each accepted hit clears the scene's canHitBlock.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.PhysicsEntity;
import com.dalnera.entity.item.CoinPopup;
import com.dalnera.entity.item.FlyingSprite;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class RewardBlock extends PhysicsEntity {
    final org.andengine.d.b.d mapObject;
    /**
     * gridRow and gridColumn index scene.blockGrid; a break reads the cell at gridRow - 2 in the
     * same column.
     */
    final int gridRow;
    final int gridColumn;
    /**
     * Once true the contact guard rejects every later hit.
     */
    private boolean depleted = false;
    /**
     * While true each coin hit pays a coin; when false, the next coin hit pays the final coin, if
     * not yet given, and depletes the block.
     */
    boolean coinWindowOpen = true;
    private boolean lastCoinGiven = false;
    /**
     * A() captured at construction. The guard needs A() to equal it exactly, so hits are ignored
     * while A() differs from that value.
     */
    private float startY;
    final GameScene scene;

    RewardBlock(final GameScene scene, final float x, final float y,
                final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vbom,
                final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef,
                final org.andengine.d.b.d mapObject, final int gridRow, final int gridColumn) {
        super(x, y, textureRegion, vbom, physicsWorld, fixtureDef);
        this.startY = this.A();
        this.scene = scene;
        this.mapObject = mapObject;
        this.gridRow = gridRow;
        this.gridColumn = gridColumn;
    }

    @Override
    public final void onPlayerContact() {
        // The grouped clause passes when powerLevel is zero or above, the block is not depleted
        // and A() equals startY. The remaining tests match GroundRewardBlock's: !a(camera), scene
        // hits allowed, player.a(this), non-negative vertical velocity, player A() below the
        // block's, z() gap under half of B(), live player.
        if (!this.a(this.scene.camera) && this.scene.canHitBlock && (this.scene.player.powerLevel > 0 && !this.depleted
                && this.A() == this.startY || this.scene.player.powerLevel == 0 && !this.depleted
                && this.A() == this.startY) && this.scene.player.a(this)
                && this.scene.player.body.getLinearVelocity().y >= 0.0F
                && this.scene.player.A() < this.A() && Math.abs(this.scene.player.z()
                        - this.z()) < this.B() / 2.0F && !this.scene.player.dead) {
            org.andengine.d.b.i<org.andengine.d.b.g> properties = this.mapObject.e;
            // Clearing the scene-wide flag makes every block's guard fail until it is set true
            // again.
            this.scene.canHitBlock = false;
            // A powered hit on a block with exactly one property depletes it; that block then
            // takes the break branch below.
            if (this.scene.player.powerLevel > 0 && properties.size() == 1) {
                this.depleted = true;
            }

            // The key comes from index 1, so a block needs at least two properties to give a
            // reward.
            if (properties.size() > 1) {
                if (properties.get(1).a.equals("coin")) {
                    if (this.coinWindowOpen) {
                        if (this.scene.resourcesManager.blockHitSound != null) {
                            this.scene.resourcesManager.blockHitSound.e();
                        }

                        this.scene.coinCount++;
                        this.scene.updateCoinText();
                        // The coin sound runs from a 0.1 timer so it follows the block-hit sound.
                        this.a(new org.andengine.b.b.b.b(0.1F,
                                new org.andengine.b.b.b.a_2() {
                                    @Override
                                    public final void a(
                                            final org.andengine.b.b.b.b timerHandler) {
                                        if (RewardBlock.this.scene.resourcesManager.coinSound != null) {
                                            RewardBlock.this.scene.resourcesManager.coinSound.e();
                                        }

                                    }
                                }));
                        float popupX = this.z();
                        // With A() 200, D() 64 and coin c() 32, the popup y is 200 + 32 + 20 + 16
                        // = 268.
                        float popupY = this.A() + this.D() / 2.0F + 20.0F
                                + this.scene.resourcesManager.coinRegion.c() / 2.0F;
                        final CoinPopup popup = new CoinPopup(popupX, popupY, this.scene.resourcesManager.coinRegion,
                                this.scene.vbom);
                        this.scene.c(popup);
                        this.scene.addScore(50);
                    } else {
                        // (blockType + 1) * 3 - 2 equals blockType * 3 + 1, the tile the non-coin
                        // branch sets below; blockType 2 gives 7 either way.
                        this.tileIndex = (this.blockType + 1) * 3 - 2;
                        this.depleted = true;
                        if (!this.lastCoinGiven) {
                            this.scene.coinCount++;
                            this.scene.updateCoinText();
                            if (this.scene.resourcesManager.blockHitSound != null) {
                                this.scene.resourcesManager.blockHitSound.e();
                            }

                            this.a(new org.andengine.b.b.b.b(0.1F,
                                    new org.andengine.b.b.b.a_2() {
                                        @Override
                                        public final void a(
                                                final org.andengine.b.b.b.b timerHandler) {
                                            if (RewardBlock.this.scene.resourcesManager.coinSound != null) {
                                                RewardBlock.this.scene.resourcesManager.coinSound
                                                        .e();
                                            }

                                        }
                                    }));
                            float popupX = this.z();
                            float popupY = this.A() + this.D() / 2.0F + 20.0F
                                    + this.scene.resourcesManager.coinRegion.c() / 2.0F;
                            CoinPopup popup = new CoinPopup(popupX, popupY,
                                    this.scene.resourcesManager.coinRegion, this.scene.vbom);
                            this.scene.c(popup);
                            this.scene.addScore(50);
                            // With depleted also set, the guard turns away every later hit.
                            this.lastCoinGiven = true;
                        }
                    }
                } else {
                    // Non-coin keys, even unknown ones, play this sound; an unknown key spawns
                    // nothing but still depletes the block below.
                    if (this.scene.resourcesManager.blockHitSound != null) {
                        this.scene.resourcesManager.blockHitSound.e();
                    }

                    if (properties.get(1).a.equals("star")) {
                        if (this.scene.resourcesManager.itemSound != null) {
                            this.scene.resourcesManager.itemSound.e();
                        }

                        float starX = this.z() + 1.0F;
                        float starY = this.A() + 11.0F;
                        StarProjectile star = new StarProjectile(this, starX, starY,
                                this.scene.resourcesManager.starRegion, this.scene.vbom);
                        this.scene.itemLayer.c(star);
                    } else if (properties.get(1).a.equals("diamond")) {
                        if (this.scene.resourcesManager.itemSound != null) {
                            this.scene.resourcesManager.itemSound.e();
                        }

                        float diamondX = this.z() + 1.0F;
                        float diamondY = this.A() + this.D() / 2.0F + 20.0F;
                        FlyingSprite diamond = new FlyingSprite(diamondX, diamondY,
                                this.scene.resourcesManager.diamondRegion, this.scene.vbom) {
                            // Lets the diamond pay 350 points once however often onPlayerHit runs.
                            boolean collected = false;

                            @Override
                            public final void onPlayerHit() {
                                if (!this.collected && RewardBlock.this.scene.player.a(this) && !RewardBlock.this.scene.player.dead) {
                                    this.collect();
                                    this.collected = true;
                                    if (RewardBlock.this.scene.resourcesManager.itemSound != null) {
                                        RewardBlock.this.scene.resourcesManager.itemSound.e();
                                    }

                                    RewardBlock.this.scene.addScore(350);
                                }

                            }
                        };
                        this.scene.c(diamond);
                    } else if (properties.get(1).a.equals("mush")) {
                        if (this.scene.resourcesManager.mushroomSound != null) {
                            this.scene.resourcesManager.mushroomSound.e();
                        }

                        // Both mushroom kinds go to the item layer here: MushroomProjectile at
                        // powerLevel 0, BigMushroomProjectile otherwise.
                        if (this.scene.player.powerLevel == 0) {
                            float mushroomX = this.z();
                            float mushroomY = this.A() + 10.0F;
                            FixtureDef mushroomFixture = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short) 4,
                                            (short) 129);
                            MushroomProjectile mushroom = new MushroomProjectile(this, mushroomX, mushroomY,
                                    this.scene.resourcesManager.mushroomRegion, this.scene.vbom, this.scene.physicsWorld,
                                    mushroomFixture);
                            this.scene.itemLayer.c(mushroom);
                        } else {
                            float powerUpX = this.z();
                            float powerUpY = 11.0F + this.A();
                            BigMushroomProjectile powerUp = new BigMushroomProjectile(
                                    this, powerUpX, powerUpY, this.scene.resourcesManager.powerUpRegion, this.scene.vbom);
                            this.scene.itemLayer.c(powerUp);
                        }
                    } else if (properties.get(1).a.equals("baloon")) {
                        float balloonX = this.z();
                        org.andengine.c.e.e balloon = new org.andengine.c.e.e(balloonX, 800.0F,
                                this.scene.resourcesManager.balloonRegion, this.scene.vbom);
                        balloon.J();
                        if (this.scene.resourcesManager.balloonSound != null) {
                            this.scene.resourcesManager.balloonSound.e();
                        }

                        float fromY = balloon.A();
                        // The balloon starts at 800, and an l modifier over 2.0 moves from its A()
                        // to the block's A() plus 160 with BalloonMoveCallback. Two o modifiers,
                        // 0.95 to 1.05 and back, run in a p sequence wrapped in i.
                        float toY = this.A() + 160.0F;
                        BalloonMoveCallback moveCallback = new BalloonMoveCallback(
                                this, balloon);
                        balloon.a(new l(2.0F, fromY, toY, moveCallback));
                        org.andengine.c.a.h[] modifiers = new org.andengine.c.a.h[] {
                                new o(1.0F, 0.95F, 1.05F),
                                new o(1.0F, 1.05F, 0.95F),};
                        p sequence = new p(modifiers);
                        balloon.a(new org.andengine.c.a.i(sequence));
                        this.scene.c(balloon);
                    }
                }
            }

            // Sets the block's state after the reward. Each coin hit calls animateHit(false) and
            // schedules CoinReturnCallback after 3.0, including the hit that paid the last coin;
            // any other key depletes the block and sets its tile.
            if (properties.size() > 1) {
                if (properties.get(1).a.equals("coin")) {
                    this.animateHit(false);
                    CoinReturnCallback coinReturnCallback = new CoinReturnCallback(this);
                    this.a(new org.andengine.b.b.b.b(3.0F, coinReturnCallback));
                } else {
                    this.depleted = true;
                    this.animateHit(false);
                    this.tileIndex = this.blockType * 3 + 1;
                }
            } else if (this.scene.player.powerLevel > 0) {
                // Breaking adds 1 to bricksDestroyed and 10 points before the block is removed
                // from the scene.
                this.scene.bricksDestroyed++;
                this.scene.addScore(10);
                this.animateHit(true);
                if (this.scene.resourcesManager.brickBreakSound != null) {
                    this.scene.resourcesManager.brickBreakSound.e();
                }

                GameScene.spawnStompEffect(this.scene, this.z(), this.A(), this.blockType);
                this.scene.removeEntity(this, false);
                // gridRow > 1 keeps gridRow - 2 a valid index. With gridRow 5 the cell in row 3 is
                // checked; if it is null, a 64 by 32 static body tagged enemy_obstacle is built at
                // z() and A() + B()/2 + 16.
                if (this.gridRow > 1 && this.scene.blockGrid[this.gridRow - 2][this.gridColumn] == null) {
                    Body obstacle = org.andengine.d.a.a.d.a(this.scene.physicsWorld,
                            this.z(),
                            this.A() + this.B() / 2.0F + 16.0F, 64.0F, 32.0F,
                            BodyDef.BodyType.StaticBody, GameScene.obstacleFixtureDef);
                    obstacle.setUserData("enemy_obstacle");
                }
            } else {
                // Unpowered player, no reward: depleted stays false, so the block can be hit
                // again.
                if (this.scene.resourcesManager.blockHitSound != null) {
                    this.scene.resourcesManager.blockHitSound.e();
                }

                this.animateHit(false);
            }
        }

    }
}
