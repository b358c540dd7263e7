package org.andengine.opengl.c.c;

/** Engine stand-in: a texture region, only a size and a tile count. */
public class c {
    final float w, h;
    public final int tiles;

    public c(float w, float h) {
        this(w, h, 1);
    }

    c(float w, float h, int tiles) {
        this.w = w;
        this.h = h;
        this.tiles = tiles;
    }

    public float b() { return w; }
    public float c() { return h; }
}
