/*
 * Adds one text at 1050, 660 reading "Stars: " and the stars field of ProgressStore.total over all
 * saved records. It is computed once in the constructor, so later records do not change it.
 */
package com.dalnera.ui;

import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressStore;

import org.andengine.c.f.b_2;

/** A panel on a layer of a scene that shows the stars won across the saved records. */
public final class OverlayPanel {
    public final b_2 starsText;

    public OverlayPanel(org.andengine.opengl.d.e vbo, org.andengine.c.c.e scene, org.andengine.c.a_2 layer) {
        GameContext context = GameContext.getInstance();
        this.starsText = new b_2(1050.0F, 660.0F, context.font,
                "Stars: " + ProgressStore.get().total(context.activity, 1), vbo);
        layer.c(this.starsText);
    }
}
