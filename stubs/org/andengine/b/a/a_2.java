package org.andengine.b.a;

/** Engine stand-in: the game's camera, kept between x 0 and a right bound. */
public class a_2 extends b {
    public float boundRight;

    public a_2(float x, float y, float w, float h) {
        super(x, y, w, h);
        boundRight = w;
    }

    /** Centres the view on an x, within the bounds. */
    public void c(float centerX) {
        x = Math.max(0, Math.min(boundRight - w, centerX - w / 2));
    }
}
