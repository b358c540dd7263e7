/*
 * Both its effect and its removal are scheduled in the constructor with the same 0.5 seconds, so
 * the caller only has to add it to the scene.
 */
package com.dalnera.entity.item;

/** A coin that rises out of a block and goes. */
public class CoinPopup extends org.andengine.c.e.e {
    public CoinPopup(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
        a(new org.andengine.c.a.l(0.5F, y, y + 64.0F, null));
        a(new org.andengine.b.b.b.b(0.5F, timer -> ae()));
    }
}
