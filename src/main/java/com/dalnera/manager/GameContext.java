/*
 * A process-wide singleton that every scene reaches through getInstance(). load() replaces it with
 * a new context bound to the activity, a 1200 x 704 camera and an engine on that camera. The
 * fields hold shared resources of fixed sizes, with several names pointing at one object, plus the
 * state scenes hand to each other: currentScene, currentLevel and pendingWorld. Any code that
 * reads them, including every BaseScene constructor, must run after load().
 */
package com.dalnera.manager;

import com.dalnera.GameActivity;
import com.dalnera.scene.BaseScene;
import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.a.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.c;

/**
 * The one holder of what the scenes share: the activity, the engine, the camera, fonts, texture
 * regions (sizes only: nothing is drawn), sounds, music and the game's state between scenes.
 */
public final class GameContext {
    /**
     * Null until load() runs, so getInstance() returns null before then.
     */
    private static GameContext instance;

    public GameActivity activity;
    public org.andengine.b.c engine;
    public org.andengine.b.a.a_2 camera;
    public final org.andengine.opengl.d.e vbo = new org.andengine.opengl.d.e();
    /**
     * Each alias here and in the next two declarations is the same object as the field it is set
     * from. loadingFont is font, loadingBgTexture is settingsTexture and playTexture is
     * backTexture, so the menu's play button and the dialogs' back button share one texture.
     */
    public final org.andengine.opengl.b.a font = new org.andengine.opengl.b.a(), loadingFont = font;
    public final c settingsTexture = new c(1200, 704), loadingBgTexture = settingsTexture,
            lockIconTexture = new c(60, 60), groundRegion = new c(32, 32), blockRegion = new b(64, 64, 6),
            coinRegion = new c(32, 32), starRegion = new c(48, 48), diamondRegion = new c(40, 40),
            powerUpRegion = new c(48, 48), spawnedEnemyRegion = new c(64, 64), bossProjectileRegion = new c(48, 48),
            playerRegion = new c(64, 96), bulletRegion = new c(24, 16), finishRegion = new c(64, 192),
            spawnerRegion = new b(64, 64, 4), bossRegion = new b(160, 192, 8), debrisRegion = new b(24, 24, 2),
            windowRegion = new c(700, 500);
    public final c backTexture = new b(120, 120, 3), playTexture = backTexture, arrowTexture = new b(80, 80, 3),
            levelButtonTexture = new b(100, 100, 3), stampTexture = new b(90, 30, 3), controlTexture = new b(120, 120, 3);
    public final b mushroomRegion = new b(48, 48, 1), balloonRegion = new b(48, 64, 1);
    public final a_2 music = new a_2(), levelMusic = new a_2(), sfxClick = new a_2(), sfxHurry = new a_2(),
            blockHitSound = new a_2(), coinSound = new a_2(), itemSound = new a_2(), mushroomSound = new a_2(),
            balloonSound = new a_2(), brickBreakSound = new a_2(), spawnerSound = new a_2(), bossAttackSound = new a_2(),
            bossShootSound = new a_2(), levelCompleteSound = new a_2();
    public GoogleApiClient apiClient;
    public int currentLevel;
    /**
     * Starts at -1, outside the world numbers 0 and up that WorldDialogScene uses.
     */
    public int pendingWorld = -1;
    public boolean levelSelectActive;
    /**
     * WorldDialogScene sets this to null before loading a level. MushroomProjectile and
     * StarProjectile cast it to GameScene when they are built.
     */
    public BaseScene currentScene;

    public static GameContext getInstance() {
        return instance;
    }

    /** Starts a new context for the activity: its engine stand-in shows the 1200 x 704 camera. */
    public static GameContext load(GameActivity activity) {
        // Replaces any earlier context outright. Scenes built before keep the old one in their
        // context field.
        instance = new GameContext();
        instance.activity = activity;
        instance.camera = new org.andengine.b.a.a_2(0, 0, 1200, 704);
        instance.engine = new org.andengine.b.c(activity, instance.camera);
        return instance;
    }

    public void releaseScene(BaseScene scene) {
        // Only forwards to scene.af(); no field here changes.
        scene.af();
    }

    public void unloadMenuResources() {
        levelSelectActive = false;
    }
}
