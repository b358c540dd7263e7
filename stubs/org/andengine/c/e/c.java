package org.andengine.c.e;

/** Engine stand-in: a button; tile 0 normal, 1 pressed, 2 disabled. */
public class c extends f {
    public boolean flipped;

    public c(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
    }

    public void d(boolean flipped) {
        this.flipped = flipped;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
        // Release shows tile 0 and any other action tile 1; AndEngine's ButtonSprite also calls
        // its click listener on release.
        if (aM != 2) aM = event.f() ? 0 : 1;
        return true;
    }
}
