package org.andengine.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Engine stand-in: shows one scene, steps it on the main Looper at a fixed frame time and hands it
 * the touches of its view, mapped to the camera (y up, origin bottom left). Nothing is drawn.
 */
public class c implements Runnable {
    public static final long FRAME_MS = 16;
    public final org.andengine.b.a.b camera;
    public final View view;
    public org.andengine.c.c.e scene;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public c(Context context, org.andengine.b.a.b camera) {
        this.camera = camera;
        this.view = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                float x = camera.x + event.getX() / getWidth() * camera.w;
                float y = camera.y + (1 - event.getY() / getHeight()) * camera.h;
                return scene != null && scene.b(new org.andengine.e.b.a_2(event.getActionMasked(), x, y));
            }
        };
        handler.post(this);
    }

    /** Shows a scene. */
    public void a(org.andengine.c.c.e scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        // A fixed 16 ms step on the main Looper here; AndEngine's Engine steps on its own update
        // thread by measured time.
        if (scene != null) scene.h(FRAME_MS / 1000F);
        handler.postDelayed(this, FRAME_MS);
    }
}
