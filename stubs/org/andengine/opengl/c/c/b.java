package org.andengine.opengl.c.c;

/** Engine stand-in: a tiled texture region; its size is one tile's. */
public class b extends c {
    public b(float w, float h, int tiles) {
        super(w, h, tiles);
    }
}
