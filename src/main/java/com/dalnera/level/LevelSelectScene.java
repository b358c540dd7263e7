/*
 * Builds the level-select screen: a back button, a play button and a layer holding one column of
 * level buttons per world, each world 1200 units to the right of the previous one with up to 20
 * buttons in a 4-by-5 grid. The level count comes from a string resource, and each world's
 * progress comes from the "levels" preferences as a semicolon-separated record list whose length
 * decides which buttons are open and which carry a stamp. Arrow buttons shift the layer by one
 * world width and keep the page index that the play button passes to WorldDialogScene. Tapping an
 * open level releases this scene and asks ProgressStore to load the game scene for that level
 * number, while back loads the menu scene.
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.games.Games;
import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressStore;
import com.dalnera.scene.BaseScene;
import com.dalnera.ui.OverlayPanel;
import com.tppstudio.jungleadventure.R;

import org.andengine.c.f.b_2;

public final class LevelSelectScene extends BaseScene {
    private org.andengine.c.a_2 rootLayer;
    public org.andengine.c.a_2 levelLayer;
    /**
     * Index of the world being shown; the arrows change it by one and the end of onLoad sets it
     * from startPage or pendingWorld.
     */
    int page;
    private org.andengine.c.e.e background;
    /**
     * Starts true and is set to false by every arrow tap.
     */
    boolean scrolling = true;
    /**
     * One entry per world, holding that world's grid button at row 0, column 0, which is level
     * j*20+1.
     */
    public org.andengine.c.e.c[] worldButtons;
    /**
     * Billing preferences, read here only for the "world_unlocked"+j flags as a second source
     * besides the "levels" preferences.
     */
    public SharedPreferences prefs;
    private OverlayPanel overlay;
    org.andengine.a.b.a_2 menuMusic;

    @Override
    public final void onLoad() {
        // The ad is shown only when the resource string is exactly "true".
        if (this.context.activity.getString(R.string.show_ad_in_level_scelect_scene).equals("true")) {
            this.context.activity.adHelper.show(this.context.activity.adView);
        }

        this.prefs = this.context.activity.getSharedPreferences("in_app_billing_prefs", 0);
        // Reset here, then overwritten after all worlds are built, once the start page is known.
        this.page = 0;
        this.context.levelSelectActive = true;
        this.rootLayer = new org.andengine.c.a_2();
        this.overlay = new OverlayPanel(this.vbo, this, this.rootLayer);
        // The handler calls super and then returns true whatever super returned.
        this.background = new org.andengine.c.e.e(400.0F, 240.0F, this.context.settingsTexture, this.vbo) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                return true;
            }
        };
        c(this.background);

        this.levelLayer = new org.andengine.c.a_2();

        org.andengine.c.e.c backButton = new org.andengine.c.e.c(120.0F, 120.0F, this.context.backTexture, this.vbo) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                // When f() is true the menu resources are unloaded and currentScene is cleared
                // before this scene is released, then the menu scene is loaded; otherwise a click
                // plays on e() if the sound exists.
                if (event.f()) {
                    GameContext.getInstance().unloadMenuResources();
                    LevelSelectScene.this.context.currentScene = null;
                    LevelSelectScene.this.context.releaseScene(LevelSelectScene.this);
                    ProgressStore.get().loadMenuScene(LevelSelectScene.this.sceneHost);
                } else if (event.e() && LevelSelectScene.this.context.sfxClick != null) {
                    LevelSelectScene.this.context.sfxClick.e();
                }
                return true;
            }
        };
        this.rootLayer.c(backButton);
        a((org.andengine.c.c.d) backButton);

        org.andengine.c.e.c playButton = new org.andengine.c.e.c(1080.0F, 120.0F, this.context.playTexture, this.vbo) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                if (event.f()) {
                    // The current page is passed in, so the dialog belongs to the world that is
                    // shown.
                    WorldDialogScene dialog = new WorldDialogScene(LevelSelectScene.this.engine,
                            LevelSelectScene.this.context, LevelSelectScene.this.vbo, LevelSelectScene.this,
                            LevelSelectScene.this.sceneHost, false, LevelSelectScene.this.page, null, false);

                    LevelSelectScene.this.a(dialog, false, true, true);
                } else if (event.e() && LevelSelectScene.this.context.sfxClick != null) {
                    LevelSelectScene.this.context.sfxClick.e();
                }
                return true;
            }
        };
        this.rootLayer.c(playButton);
        a((org.andengine.c.c.d) playButton);
        SharedPreferences levelPrefs = GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        boolean unlockAllLevels = false;

        int maxLevels = Integer.parseInt(this.context.activity.getString(R.string.show_levels_count));
        // Ceiling division by 20 levels per world, e.g. 45 levels gives 45/20 = 2 plus 1 for the
        // remainder 5, so 3 worlds; the last world then gets only 5 buttons because maxLevels
        // counts down.
        int numWorlds = maxLevels / 20;
        int startPage = 0;
        if (maxLevels % 20 > 0) numWorlds++;
        this.worldButtons = new org.andengine.c.e.c[numWorlds];

        if (this.context.activity.getString(R.string.unlock_all_levels).equals("true")) {
            unlockAllLevels = true;
        }

        for (int j = 0; j < numWorlds; j++) {
            // A left arrow is built only from the second world on and a right arrow only before
            // the last world, so the first world has no left arrow and the last has no right
            // arrow.
            if (j > 0) {
                final org.andengine.c.e.c left = new org.andengine.c.e.c(j * 1200 + 80, 370.0F,
                        this.context.arrowTexture, this.vbo) {
                    @Override
                    public final boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                        super.a(event, localX, localY);
                        if (event.f()) {
                            LevelSelectScene.this.page = LevelSelectScene.this.page - 1;
                            LevelSelectScene.this.scrolling = false;
                            // The modifier runs from levelLayer's z() to z()+1200, one world's
                            // spacing, matching the j*1200 offsets used for every world.
                            LevelSelectScene.this.levelLayer.a(new org.andengine.c.a.k(
                                    LevelSelectScene.this.levelLayer.z(), LevelSelectScene.this.levelLayer.z() + 1200.0F,
                                    org.andengine.g.g.a.e.a()));
                        } else if (event.e() && LevelSelectScene.this.context.sfxClick != null) {
                            LevelSelectScene.this.context.sfxClick.e();
                        }
                        return true;
                    }
                };
                this.levelLayer.c(left);
                a((org.andengine.c.c.d) left);
            }

            if (j < numWorlds - 1) {
                final org.andengine.c.e.c right = new org.andengine.c.e.c(j * 1200 + 1120, 370.0F,
                        this.context.arrowTexture, this.vbo) {
                    @Override
                    public final boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                        super.a(event, localX, localY);
                        if (event.f()) {
                            LevelSelectScene.this.page = LevelSelectScene.this.page + 1;
                            LevelSelectScene.this.scrolling = false;
                            LevelSelectScene.this.levelLayer.a(new org.andengine.c.a.k(
                                    LevelSelectScene.this.levelLayer.z(), LevelSelectScene.this.levelLayer.z() - 1200.0F,
                                    org.andengine.g.g.a.e.a()));
                        } else if (event.e() && LevelSelectScene.this.context.sfxClick != null) {
                            LevelSelectScene.this.context.sfxClick.e();
                        }
                        return true;
                    }
                };
                right.d(true);
                this.levelLayer.c(right);
                a((org.andengine.c.c.d) right);
            }

            // Shows the world's level range, e.g. j = 1 gives "21 - 40".
            b_2 rangeLabel = new b_2(j * 1200 + 385, 640.0F, this.context.font, j * 20 + 1 + " - " + (j * 20 + 20), this.vbo);

            rangeLabel.g(0.75F);
            String levelKey = "points" + j;
            // The default is empty, and "".split(";") yields one empty element, so a world with no
            // records has records.length 1 and records[0] equal to "".
            String recordList = levelPrefs.getString(levelKey, "");

            String[] records = recordList.split(";");

            // Skipped when a world was requested; for each non-last world with at least 20
            // records, startPage becomes the next world, e.g. worlds 0 and 1 both full give
            // startPage 2.
            if ((j != numWorlds - 1) && (this.context.pendingWorld < 0)) {
                if (records.length >= 20) {
                    startPage = j + 1;
                }
            }

            // Level number is j*20 + (j2+1) + i*5, e.g. world 1, row 2, column 3 gives 20+4+10 =
            // 34, at x = 1200+300+450 and y = 590-300.
            for (int i = 0; i < 4; i++) {
                for (int j2 = 0; j2 < 5; j2++) {
                    // maxLevels drops by one per button built, so once the configured count is
                    // used up the remaining grid cells get no button.
                    if (maxLevels > 0) {
                        final int world = j;
                        final int column = j2;
                        final int row = i;
                        org.andengine.c.e.c levelButton = new org.andengine.c.e.c(j * 1200 + 300 + j2 * 150, 590 - i * 150,
                                this.context.levelButtonTexture, this.vbo) {
                            // Set by a down event and read on the up event.
                            boolean pressed;

                            @Override
                            public final boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                                super.a(event, localX, localY);

                                // A down only arms the button; an up starts the level only if
                                // armed. Any other action returns false.
                                switch (event.d()) {
                                    case MotionEvent.ACTION_DOWN:
                                        if (LevelSelectScene.this.context.sfxClick != null) {
                                            LevelSelectScene.this.context.sfxClick.e();
                                        }

                                        this.pressed = true;
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        if (this.pressed) {
                                            if (LevelSelectScene.this.menuMusic != null) {
                                                LevelSelectScene.this.menuMusic.f();
                                            }
                                            LevelSelectScene.this.context.currentScene = null;
                                            LevelSelectScene.this.context.releaseScene(LevelSelectScene.this);
                                            // The same level number is stored in currentLevel and
                                            // passed to loadGameScene.
                                            LevelSelectScene.this.context.currentLevel = world * 20 + (column + 1) + row * 5;
                                            ProgressStore.get().loadGameScene(LevelSelectScene.this.sceneHost,
                                                    world * 20 + (column + 1) + row * 5);
                                        }

                                        break;
                                    default:
                                        return false;
                                }

                                return true;
                            }
                        };
                        if ((i == 0) && (j2 == 0)) {
                            this.worldButtons[j] = levelButton;
                        }
                        this.levelLayer.c(levelButton);

                        // Locked when earlier levels are unfinished or the world has not been unlocked.
                        if ((j * 20 + (j2 + 1) + i * 5 != j * 20 + 1 && records.length == 1 && records[0].equals("")
                                && !unlockAllLevels && j * 20 + (j2 + 1) + i * 5 > 0)
                                || (records.length + j * 20 + 1 < j * 20 + (j2 + 1) + i * 5 && !unlockAllLevels
                                        && j * 20 + (j2 + 1) + i * 5 > 0)
                                || (j != 0 && !levelPrefs.getBoolean("world_unlocked" + j, false)
                                        && !this.prefs.getBoolean("world_unlocked" + j, false) && !unlockAllLevels)) {
                            // A button is locked when its world has no records and it is not the
                            // world's first level, when it lies more than one past the recorded
                            // count (with 3 records in world 1, levels up to 24 stay open and 25
                            // is locked), or when a world after the first lacks the unlock flag in
                            // both preference sets; unlockAllLevels overrides all three. Locked
                            // buttons get aM 2, skip the a(...) call that open buttons receive,
                            // and get no label or stamp.
                            levelButton.aM = 2;
                        } else {
                            a((org.andengine.c.c.d) levelButton);

                            // Levels whose number modulo 20 is 0 or 10, such as 10, 20 and 30,
                            // show the lock icon texture in place of a number label.
                            if (((j * 20 + (j2 + 1) + i * 5) % 20 == 0) || ((j * 20 + (j2 + 1) + i * 5) % 20 == 10)) {
                                org.andengine.c.e.e icon = new org.andengine.c.e.e(levelButton.z(), levelButton.A(),
                                        this.context.lockIconTexture, this.vbo);

                                this.levelLayer.c(icon);
                            } else {
                                b_2 numberLabel = new b_2(levelButton.z(), levelButton.A() - 5.0F, this.context.font,
                                        String.valueOf(j * 20 + (j2 + 1) + i * 5), this.vbo);

                                numberLabel.g(0.75F);
                                this.levelLayer.c(numberLabel);
                            }

                            // A stamp is added only for levels within the recorded count; record
                            // i*5+j2 is comma-separated, and its second field "1", "2" or "3"
                            // selects aM 0, 1 or 2, any other value leaving aM unchanged.
                            if (records.length + j * 20 >= j * 20 + (j2 + 1) + i * 5 && !records[0].equals("")) {
                                org.andengine.c.e.f stamp = new org.andengine.c.e.f(levelButton.z(), levelButton.A() - 50.0F,
                                        this.context.stampTexture, this.vbo);

                                String[] recordFields = records[(i * 5 + j2)].split(",");

                                if (recordFields[1].equals("1"))
                                    stamp.aM = 0;
                                else if (recordFields[1].equals("2"))
                                    stamp.aM = 1;
                                else if (recordFields[1].equals("3")) {
                                    stamp.aM = 2;
                                }

                                this.levelLayer.c(stamp);
                            }
                        }
                        maxLevels--;
                    }
                }
            }
        }

        // With no pending world the layer is offset by startPage*1200 from its z() value, e.g.
        // 2400 for startPage 2; otherwise it is offset by the pending world.
        if (this.context.pendingWorld < 0) {
            this.levelLayer.b(this.levelLayer.z() - startPage * 1200);
            this.page = startPage;
        } else if (this.context.pendingWorld >= 0) {
            this.levelLayer.b(this.levelLayer.z() - this.context.pendingWorld * 1200);

            this.page = this.context.pendingWorld;
        }

        // Reset so that the next load opens on the page given by progress unless a world is
        // requested again.
        this.context.pendingWorld = -1;
        this.rootLayer.c(this.levelLayer);
        c(this.rootLayer);
        this.aL = true;
        this.menuMusic = GameContext.getInstance().music;

        // l() and e() are called only when k() returns false.
        if ((this.menuMusic != null) && (!this.menuMusic.k())) {
            this.menuMusic.l();
            this.menuMusic.e();
        }
        // The achievement is sent on every load, but only while the API client exists and is
        // connected.
        if ((GameContext.getInstance().apiClient != null) && (GameContext.getInstance().apiClient.isConnected())) {
            Games.Achievements.unlock(GameContext.getInstance().apiClient,
                    GameContext.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
        }

        // Set last; the back and level handlers clear it again before releasing the scene.
        this.context.currentScene = this;
    }

    @Override
    public final int getSceneType() {
        return ProgressStore.SceneType.LEVEL_SELECT;
    }

    @Override
    public final void onUnload() {
        // Takes the same path as the back button, click then unload and load the menu scene, but
        // without clearing currentScene or releasing the scene.
        if (this.context.sfxClick != null) {
            this.context.sfxClick.e();
        }

        GameContext.getInstance().unloadMenuResources();
        ProgressStore.get().loadMenuScene(this.sceneHost);
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key.
        return false;
    }
}
