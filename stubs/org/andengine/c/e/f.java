package org.andengine.c.e;

/** Engine stand-in: a tiled sprite; aM is the tile it shows. */
public class f extends e {
    public f(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
    }
}
