/*
 * Reveals one hidden block. GameScene creates it with its body inactive and its sprite hidden. The
 * per-frame hook then tests whether the player has struck it from below. On the first strike it
 * enters the block into the scene's grid, shows it, and releases the content named by the map
 * object's first property: coin, star, diamond, mush or baloon. It then counts the find, makes its
 * body solid, and may unlock an achievement. It shares canHitBlock and the counters with GameScene
 * and with the other blocks.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.dalnera.manager.GameContext;
import com.dalnera.entity.GroundEnemy;
import com.dalnera.entity.item.CoinPopup;
import com.tppstudio.jungleadventure.R;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

// Hidden block: when the player hits it from below it turns solid and releases its content.
final class HiddenBlock extends GroundEnemy {
    final GameScene scene;
    final int gridRow;
    final int gridColumn;
    final org.andengine.d.b.d mapObject;
    /**
     * Set once and never cleared, so each block fires at most once per level load.
     */
    private boolean triggered = false;

    HiddenBlock(GameScene scene, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, int gridRow, int gridColumn,
            org.andengine.d.b.d mapObject) {
        super(x, y, texture, vbo, physicsWorld, fixtureDef);
        this.scene = scene;
        this.gridRow = gridRow;
        this.gridColumn = gridColumn;
        this.mapObject = mapObject;
    }

    /**
     * Called every frame through GroundEnemy, and the guard below makes almost every call return
     * at once. For example, a player whose z() is 10 away from the block's passes the side test,
     * while one 20 away fails it.
     */
    @Override
    public final void onPlayerContactGround() {
        // Fires only while the scene allows a hidden-block hit, once per block, for a live player
        // who overlaps it and is not moving down. The player's computed lower point must also lie
        // more than 32 below this block's position, and the horizontal offset must be at most 16.
        if (!a(scene.camera) && scene.canHitBlock && !this.triggered && scene.player.a(this)
                && scene.player.body.getLinearVelocity().y >= 0.0F
                && scene.player.A() - scene.player.D() / 2.0F + scene.player.D() / 3.0F * scene.player.I() < A() - 32.0F
                && Math.abs(scene.player.z() - z()) <= 16.0F && !scene.player.dead) {
            // Both flags are cleared first so later frames skip this block, and no other hidden
            // block fires until the scene sets canHitBlock again.
            this.triggered = true;
            scene.canHitBlock = false;

            // When the scene is frozen, the grid writes and updateBlock are skipped, but the block
            // is still revealed and its content released.
            if (!scene.frozen) {
                // The block claims a 2x2 grid footprint, so gridRow+1 and gridColumn+1 must be valid indexes.
                scene.blockGrid[this.gridRow][this.gridColumn] = this;
                scene.blockGrid[this.gridRow][this.gridColumn + 1] = this;
                scene.blockGrid[this.gridRow + 1][this.gridColumn] = this;
                scene.blockGrid[this.gridRow + 1][this.gridColumn + 1] = this;
                scene.updateBlock(this, true);
            }

            this.aF = false;
            this.aM = ac() - 1;
            b(true);

            // An empty content list releases nothing, but the block still counts as found and
            // still becomes solid.
            org.andengine.d.b.i<org.andengine.d.b.g> properties = this.mapObject.e;

            if (properties.size() != 0) {
                // Only the first content entry decides what is released.
                if (properties.get(0).a.equals("coin")) {
                    // A coin block counts one coin, refreshes the label, plays the hit sound now
                    // and the coin sound later, and adds a popup.
                    scene.coinCount++;
                    scene.updateCoinText();
                    if (scene.resourcesManager.blockHitSound != null) {
                        scene.resourcesManager.blockHitSound.e();
                    }

                    // The coin sound is played 0.1 s later through a timer.
                    a(new org.andengine.b.b.b.b(0.1F, new CoinSoundCallback(this)));
                    CoinPopup popup = new CoinPopup(z(), A() + D() / 2.0F + 20.0F + scene.resourcesManager.coinRegion.c() / 2.0F,
                            scene.resourcesManager.coinRegion, scene.vbom);

                    scene.c(popup);
                    // A fixed 50 points for each coin block; for example, a score of 200 becomes
                    // 250.
                    scene.addScore(50);
                } else {
                    // Every non-coin entry plays the block-hit sound, even a name that matches
                    // nothing; such a name releases nothing else.
                    if (scene.resourcesManager.blockHitSound != null) {
                        scene.resourcesManager.blockHitSound.e();
                    }
                    if (properties.get(0).a.equals("star")) {
                        if (scene.resourcesManager.itemSound != null) {
                            scene.resourcesManager.itemSound.e();
                        }
                        StarProjectile star = new StarProjectile(this, z(), A() + 11.0F, scene.resourcesManager.starRegion,
                                scene.vbom);
                        // Stars and mushrooms go on scene.itemLayer, while diamonds and balloons
                        // are added to the scene itself.
                        scene.itemLayer.c(star);
                    } else if (properties.get(0).a.equals("diamond")) {
                        if (scene.resourcesManager.itemSound != null) {
                            scene.resourcesManager.itemSound.e();
                        }
                        HiddenBlockDiamond diamond = new HiddenBlockDiamond(this, z() + 1.0F, A() + D() / 2.0F + 20.0F,
                                scene.resourcesManager.diamondRegion, scene.vbom);
                        scene.c(diamond);
                    } else if (properties.get(0).a.equals("mush")) {
                        if (scene.resourcesManager.mushroomSound != null) {
                            scene.resourcesManager.mushroomSound.e();
                        }
                        // A physics-driven mushroom appears only at power level 0; otherwise a
                        // sprite with no physics body is used.
                        if (scene.player.powerLevel == 0) {
                            FixtureDef mushroomFixture = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short) 4, (short) 129);
                            // Only this level-0 mushroom gets its own fixture and a body in
                            // scene.physicsWorld. The other branch uses BigMushroomProjectile,
                            // which sets powerLevel to 2 when taken.
                            MushroomProjectile mushroom = new MushroomProjectile(this, z(), A() + 10.0F, scene.resourcesManager.mushroomRegion,
                                    scene.vbom, scene.physicsWorld, mushroomFixture);
                            scene.itemLayer.c(mushroom);
                        } else {
                            BigMushroomProjectile powerUp = new BigMushroomProjectile(this, z(), A() + 11.0F,
                                    scene.resourcesManager.powerUpRegion, scene.vbom);
                            scene.itemLayer.c(powerUp);
                        }
                    } else if (properties.get(0).a.equals("baloon")) {
                        // The balloon starts at y 800 and moves over 2 s to 160 above the block,
                        // while wobbling in alternating 1 s steps.
                        org.andengine.c.e.e balloon = new org.andengine.c.e.e(z(), 800.0F, scene.resourcesManager.balloonRegion,
                                scene.vbom);

                        balloon.J();

                        if (scene.resourcesManager.balloonSound != null) {
                            scene.resourcesManager.balloonSound.e();
                        }
                        // BalloonMoveCallback is attached to this move and binds the scene that is
                        // current at the hit.
                        l move = new l(2.0F, balloon.A(), A() + 160.0F, new BalloonMoveCallback(this, balloon));
                        balloon.a(move);

                        org.andengine.c.a.h[] wobble = {new o(1.0F, 0.95F, 1.05F), new o(1.0F, 1.05F, 0.95F)};
                        p sequence = new p(wobble);
                        balloon.a(new org.andengine.c.a.i(sequence));

                        scene.c(balloon);
                    }
                }
            }

            // Counted for every reveal, with or without content, before the body turns solid.
            scene.hiddenBlocksFound++;
            // The body is activated only after the content is spawned, so the block turns solid
            // once it has been hit.
            body.setActive(true);

            // The preference flag makes the unlock a one-time call; while offline it is tried
            // again on later finds.
            if (!scene.prefs.getBoolean("hiddenFound", false) && scene.context.apiClient.isConnected()) {
                // The unlock uses the context's client, which is the same client checked just
                // above.
                Games.Achievements.unlock(GameContext.getInstance().apiClient,
                        GameContext.getInstance().activity.getString(R.string.achievement_first_hidden_block_found));

                // commit stores the flag synchronously, so the next find already reads true.
                scene.prefs.edit().putBoolean("hiddenFound", true).commit();
            }

            if (scene.frozen) {
                a();
            }
        }
    }
}
