/*
 * Runs one level from loading to its end. onLoad reads the level number and saved bullets and
 * builds the physics world. It reads boss.tmx for every tenth level and level.tmx otherwise, and
 * turns each map object into ground, blocks, enemies, the start or the finish. It then adds the
 * player, the HUD, and a LevelTimerCallback on a 1-second timer. Each update steps the physics,
 * follows the player, and at the finish freezes the player, hands saving, the leaderboard and the
 * ad to GameActivity, and shows ResultsScreen. Blocks, items and enemies reach back through public
 * fields and through addScore, removeEntity, pickedUp, endLevel and resolveBossState.
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.BossBullet;
import com.dalnera.entity.BossConfig;
import com.dalnera.entity.PhysicsEntity;
import com.dalnera.entity.Player;
import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressStore;
import com.dalnera.scene.BaseScene;
import com.dalnera.ui.ResultsScreen;

import org.andengine.c.f.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A level: its map's ground, blocks, hidden blocks, spawner, boss and finish, the player with the
 * HUD's controls (left, right, jump, fire), the figures, the countdown, and the level's end.
 */
public final class GameScene extends BaseScene {
    /**
     * Seconds on the clock at the start and after each lost life. saveProgress rates the time left
     * against 200 and 100.
     */
    static final int LEVEL_TIME = 300;
    public static final FixtureDef enemyFixtureDef = org.andengine.d.a.a.d.a(1.0F, 0.0F, 0.0F, false, (short) 8, (short) 0);
    public static final FixtureDef obstacleFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short) 128, (short) 4);
    static final FixtureDef groundFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short) 1, (short) -1);

    public GameContext resourcesManager;
    public org.andengine.opengl.d.e vbom;
    public org.andengine.b.a.a_2 camera;
    public org.andengine.d.a.a.e physicsWorld;
    public SharedPreferences prefs;
    public org.andengine.a.b.a_2 levelMusic;
    public Player player;
    public final List<BossBullet> playerBullets = new ArrayList<>();
    public org.andengine.c.a_2 hudLayer, itemLayer;
    public b_2 timerLabel, scoreText, coinText;
    /**
     * Indexed [row][column] in cells of 32 units. Only "block" objects fill it at load; hidden
     * blocks add themselves when hit.
     */
    public PhysicsEntity[][] blockGrid;
    public ResultsScreen levelCompleteWindow;
    public int levelId, score, coinCount, diamondCount, bricksDestroyed, enemiesKilled, bulletCount, timeLeft,
            hiddenBlocksFound;
    /**
     * canHitBlock lets at most one hidden block fire per landing. Each update with the player on
     * the ground sets it, and the block that fires clears it.
     */
    public boolean paused, canHitBlock, frozen, spawnerSoundsEnabled = true, levelCompleted, bossKilled;
    private org.andengine.c.e.e finish;
    private float startX, startY;

    @Override
    public void onLoad() {
        this.resourcesManager = this.context;
        this.vbom = this.vbo;
        this.camera = this.context.camera;
        this.levelId = this.context.currentLevel;
        this.prefs = this.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Bullets carry over between levels through the "bullets" preference.
        this.bulletCount = this.prefs.getInt("bullets", 0);
        this.timeLeft = LEVEL_TIME;
        // A gravity of -30 on y pulls bodies down. Against Player.JUMP at 21, a jump rises for
        // about 0.7 seconds.
        this.physicsWorld = new org.andengine.d.a.a.e(new Vector2(0.0F, -30.0F));
        this.itemLayer = new org.andengine.c.a_2();
        c(this.itemLayer);
        org.andengine.d.b.f map;
        try {
            // Levels 10, 20, 30 and so on use the boss map: level 20 gives 20 % 10 == 0, while
            // level 21 uses level.tmx. A missing or unreadable map aborts loading with
            // IllegalStateException.
            map = org.andengine.d.b.f.a(this.activity.getAssets().open(this.levelId % 10 == 0 ? "boss.tmx" : "level.tmx"));
        } catch (Exception e) {
            throw new IllegalStateException("level map", e);
        }
        this.camera.boundRight = map.w;
        // The grid size is the map's size in 32-unit cells, truncated. For example, a map 640 high
        // and 4000 wide gives 20 rows and 125 columns.
        this.blockGrid = new PhysicsEntity[(int) map.h / 32][(int) map.w / 32];
        for (org.andengine.d.b.d object : map.objects) {
            float x = object.x, y = object.y;
            // The cell comes from the object's position less half its size. For example, x 80 and
            // width 32 give column (80 - 16) / 32 = 2. With map height 640, y 100 and height 32,
            // the row is (640 - 100 - 16) / 32 = 16.
            int row = (int) (map.h - y - object.h / 2) / 32, column = (int) (x - object.w / 2) / 32;
            switch (object.type) {
                case "start":
                    this.startX = x;
                    this.startY = y;
                    break;
                case "ground":
                    c(new org.andengine.c.e.e(x, y, object.w, object.h, this.context.groundRegion, this.vbom));
                    // The ground's body is separate from its sprite and is not stored, so it stays
                    // in the world for the whole level.
                    org.andengine.d.a.a.d.a(this.physicsWorld, x, y, object.w, object.h, BodyDef.BodyType.StaticBody, groundFixtureDef);
                    break;
                case "block":
                    // Only "block" objects enter blockGrid at load. A cell outside the grid throws
                    // ArrayIndexOutOfBoundsException.
                    this.blockGrid[row][column] = new RewardBlock(this, x, y, this.context.blockRegion, this.vbom,
                            this.physicsWorld, groundFixtureDef, object, row, column);
                    c(this.blockGrid[row][column]);
                    break;
                case "groundblock":
                    c(new GroundRewardBlock(this, x, y, this.context.blockRegion, this.vbom, this.physicsWorld,
                            groundFixtureDef, object));
                    break;
                case "hidden":
                    // Unseen and not solid until it is hit from below.
                    HiddenBlock hidden = new HiddenBlock(this, x, y, this.context.blockRegion, this.vbom,
                            this.physicsWorld, groundFixtureDef, row, column, object);
                    hidden.body.setActive(false);
                    hidden.b(false);
                    c(hidden);
                    break;
                case "spawner":
                    c(new SpawnerEnemy(this, x, y));
                    break;
                case "obstacle":
                    org.andengine.d.a.a.d.a(this.physicsWorld, x, y, object.w, object.h, BodyDef.BodyType.StaticBody,
                            obstacleFixtureDef).setUserData("enemy_obstacle");
                    break;
                case "finish":
                    // Only the last "finish" object is kept. Without one, finish stays null and
                    // the level ends only through endLevel.
                    this.finish = new org.andengine.c.e.e(x, y, this.context.finishRegion, this.vbom);
                    c(this.finish);
                    break;
                case "boss":
                    // Every boss gets 3 hit points, speed 3 and a pause of 4 seconds. The last
                    // argument is levelId / 10, for example 1 for level 10 and 2 for level 20.
                    c(new BossEnemy(this, x, y, this.context.bossRegion, this.vbom, this.physicsWorld,
                            BodyDef.BodyType.KinematicBody, enemyFixtureDef, this.camera, 3, new BossConfig(3.0F, 4.0F),
                            this, this.levelId / 10));
                    break;
                default:
            }
        }
        // Created after the loop so that it uses the start object's position. Without a start
        // object, startX and startY stay 0.
        this.player = new Player(this.startX, this.startY, this.context.playerRegion, this.vbom, this.physicsWorld);
        c(this.player);

        this.hudLayer = new org.andengine.c.a_2();
        this.timerLabel = new b_2(600.0F, 650.0F, this.context.font, "", this.vbom);
        this.scoreText = new b_2(150.0F, 650.0F, this.context.font, "", this.vbom);
        this.coinText = new b_2(1050.0F, 650.0F, this.context.font, "", this.vbom);
        this.hudLayer.c(this.timerLabel);
        this.hudLayer.c(this.scoreText);
        this.hudLayer.c(this.coinText);
        // Both calls only write the first labels: "Score 0" and "Coins 0".
        addScore(0);
        updateCoinText();
        for (int control = 0; control < 4; control++) {
            addControl(control);
        }
        c(this.hudLayer);
        // A control keeps its touch until it is lifted, so a held arrow always gets its release.
        this.aL = true;

        this.levelCompleteWindow = new ResultsScreen(this.vbom);
        a(new org.andengine.b.b.b.b(1.0F, true, new LevelTimerCallback(this)));
        this.levelMusic = this.context.levelMusic;
        if (this.levelMusic != null) this.levelMusic.e();
        this.context.currentScene = this;
    }

    /** A HUD control: 0 left, 1 right (held), 2 jump, 3 fire. */
    private void addControl(final int control) {
        // Controls 0 and 1 sit at x 100 and 250, and controls 2 and 3 at 650 + 2 * 150 = 950 and
        // 1100.
        org.andengine.c.e.c button = new org.andengine.c.e.c(control < 2 ? 100.0F + control * 150.0F : 650.0F + control * 150.0F,
                80.0F, this.context.controlTexture, this.vbom) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                Player player = GameScene.this.player;
                if (control < 2) {
                    // control * 2 - 1 gives -1 for control 0 and +1 for control 1. When event.f()
                    // holds, direction goes back to 0, which stops the player on the next update.
                    player.direction = event.f() ? 0 : control * 2 - 1;
                } else if (event.e() && control == 2) {
                    player.jump();
                } else if (event.e()) {
                    fire();
                }
                return true;
            }
        };
        this.hudLayer.c(button);
        a((org.andengine.c.c.d) button);
    }

    /** Spends a bullet on a shot the way the player faces. */
    void fire() {
        // No shot is fired without bullets or once the player is dead or finished. With
        // bulletCount at 1, one shot goes out and the next call returns.
        if (this.bulletCount <= 0 || this.player.dead || this.player.finished) return;
        this.bulletCount--;
        // The shot starts 40 units from the player's z() on the side it faces, and facing also
        // sets its direction of travel.
        BossBullet bullet = new BossBullet(this.player.z() + this.player.facing * 40.0F, this.player.A(),
                this.context.bulletRegion, this.vbom, this.physicsWorld, this.player.facing);
        this.playerBullets.add(bullet);
        c(bullet);
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        // A level that the countdown has just ended leaves the camera to the level select.
        if (this.player.dead) return;
        // The level's end freezes the world and the countdown.
        if (this.player.finished) this.frozen = this.paused = true;
        // While frozen, physics is not stepped, so bodies stay where they are while the rest of
        // the update still runs.
        if (!this.frozen) this.physicsWorld.a(seconds);
        // Landing re-arms canHitBlock. After a hidden block fires, no other can fire until the
        // player is on the ground again.
        if (this.player.onGround) this.canHitBlock = true;
        this.camera.c(this.player.z());
        // The HUD layer is moved with the camera's x so the controls and labels stay in view.
        this.hudLayer.b(this.camera.x);
        // levelCompleted makes this block run once, even though the player stays on the finish
        // afterwards.
        if (!this.levelCompleted && this.finish != null && this.player.a(this.finish)) {
            this.levelCompleted = true;
            // The player is frozen and flagged before anything else, so score and timeLeft are
            // final when saveProgress reads them and when the results window receives them.
            this.player.freeze();
            this.player.finished = true;
            if (this.levelMusic != null) this.levelMusic.f();
            if (this.resourcesManager.levelCompleteSound != null) this.resourcesManager.levelCompleteSound.e();
            this.activity.saveProgress();
            this.activity.syncLeaderboards();
            this.activity.showInterstitialAd();
            this.levelCompleteWindow.display(this, this.camera, this.levelId, this.score, this.timeLeft, this.coinCount,
                    this.diamondCount, this.bricksDestroyed, this.enemiesKilled);
        }
    }

    public void addScore(int points) {
        this.score += points;
        // The label is rewritten on every call, even with 0 points, so it always shows the running
        // total.
        this.scoreText.a("Score " + this.score);
    }

    public void updateCoinText() {
        this.coinText.a("Coins " + this.coinCount);
    }

    /** Shows or hides a block of the grid. */
    public void updateBlock(PhysicsEntity block, boolean visible) {
        block.b(visible);
    }

    /** Takes an entity out of the level, with its body unless it is kept. */
    public void removeEntity(org.andengine.c.a_2 entity, boolean keepBody) {
        // With keepBody false, physicsWorld.b is called and, for a PhysicsEntity only, its body is
        // destroyed in the Box2D world. entity.ae() runs in both cases.
        if (!keepBody) {
            this.physicsWorld.b(entity);
            if (entity instanceof PhysicsEntity) this.physicsWorld.world.destroyBody(((PhysicsEntity) entity).body);
        }
        entity.ae();
    }

    /** Whether the player takes an item now; a taken item goes. */
    boolean pickedUp(org.andengine.c.a_2 item) {
        // A dead player takes nothing. A taken item is always removed through removeEntity(item,
        // false).
        if (this.player.dead || !this.player.a(item)) return false;
        removeEntity(item, false);
        return true;
    }

    /**
     * Ends the level, costing a life if asked. A lost level with lives left goes on from the start
     * with the time full again; otherwise the level select opens on the level's page.
     */
    public void endLevel(boolean lost, boolean loseLife) {
        // With lost and loseLife both true and 2 lives, lives drop to 1 and the player goes back
        // to the start. With 1 life, lives drop to 0 and the level ends.
        if (loseLife) this.player.lives--;
        if (lost && this.player.lives > 0) {
            this.timeLeft = LEVEL_TIME;
            // Only the clock and the player's position are reset; score, coins and the level's
            // objects stay as they are. setTransform receives startX and startY divided by 32.
            this.player.body.setTransform(this.startX / 32.0F, this.startY / 32.0F, 0.0F);
            return;
        }
        // Once dead is set, every later update returns early, so nothing moves while the level
        // select loads.
        this.player.dead = true;
        if (this.levelMusic != null) this.levelMusic.f();
        // Uses the same grouping as saveProgress: level 27 opens page (27 - 1) / 20 = 1.
        this.context.pendingWorld = (this.levelId - 1) / 20;
        this.context.currentScene = null;
        this.context.releaseScene(this);
        ProgressStore.get().loadLevelSelectScene(this.sceneHost);
    }

    /** Four pieces of a broken block that fall away. */
    public static void spawnStompEffect(GameScene scene, float x, float y, int blockType) {
        for (int piece = 0; piece < 4; piece++) {
            // Pieces start 16 units from the centre on each axis: piece 0 at (-16, -16), 1 at
            // (+16, -16), 2 at (-16, +16) and 3 at (+16, +16).
            final org.andengine.c.e.f debris = new org.andengine.c.e.f(x + (piece % 2 * 2 - 1) * 16.0F,
                    y + (piece / 2 * 2 - 1) * 16.0F, scene.resourcesManager.debrisRegion, scene.vbom);
            debris.aM = blockType;
            debris.a(new org.andengine.c.a.l(0.5F, debris.A(), debris.A() - 200.0F, null));
            debris.a(new org.andengine.b.b.b.b(0.5F, timer -> debris.ae()));
            scene.c(debris);
        }
    }

    /**
     * A touch between the player and a boss or an enemy: 1 when they don't touch, 2 when a touch
     * begins (which hurts the player, if asked: a power level, at 0 a life), 3 while it lasts.
     */
    public static int resolveBossState(GameScene scene, Player player, org.andengine.c.b_2 enemy, boolean contact,
                                       boolean hurts) {
        // A dead or finished player also gets 1, so nothing hurts the player after the level ends.
        if (player.dead || player.finished || !player.a(enemy)) return 1;
        // The caller passes contact as true for a touch it already knows about, so a lasting touch
        // hurts only once.
        if (contact) return 3;
        if (hurts) {
            // With power 1 and 2 lives, the first new touch drops power to 0, the next drops lives
            // to 1, and the one after drops lives to 0 and calls endLevel(true, false), since the
            // life is already spent.
            if (player.powerLevel > 0) {
                player.powerLevel--;
            } else if (--player.lives <= 0) {
                scene.endLevel(true, false);
            }
        }
        return 2;
    }

    @Override
    public int getSceneType() {
        return ProgressStore.SceneType.GAME;
    }

    /** The back key leaves the level for the level select. */
    @Override
    public void onUnload() {
        // lost is false, so the level ends without a restart even with lives left.
        endLevel(false, false);
    }

    @Override
    public void onPause() {
        this.paused = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Declining every key means GameActivity calls onUnload on back.
        return false;
    }
}
