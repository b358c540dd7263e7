/*
 * The abstract base of every scene. At construction it copies the activity, the engine and vbo
 * from the current GameContext, so a scene must be built after GameContext.load(). engine and
 * sceneHost are the same object. Subclasses supply the hooks that ProgressStore and key handling
 * call.
 */
package com.dalnera.scene;

import android.view.KeyEvent;

import com.dalnera.GameActivity;
import com.dalnera.manager.GameContext;

/** The scene base: what every scene reaches, and the calls the scene loader and the back key make. */
public abstract class BaseScene extends org.andengine.c.c.e {
    public final GameContext context = GameContext.getInstance();
    public final GameActivity activity = context.activity;
    public final org.andengine.b.c engine = context.engine;
    public final org.andengine.b.c sceneHost = context.engine;
    public final org.andengine.opengl.d.e vbo = context.vbo;

    public abstract void onLoad();

    public abstract int getSceneType();

    public abstract void onUnload();

    public abstract void onPause();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
