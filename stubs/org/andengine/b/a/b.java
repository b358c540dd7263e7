package org.andengine.b.a;

/** Engine stand-in: a camera, a w x h view whose bottom left corner is at x, y. */
public class b {
    public float x, y;
    public final float w, h;

    public b(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
