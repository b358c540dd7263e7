package org.andengine.c.e;

/** Engine stand-in: a sprite, an entity the size of its texture region, and a touch area. */
public class e extends org.andengine.c.a_2 implements org.andengine.c.c.d {
    public final org.andengine.opengl.c.c.c region;

    public e(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
        this(x, y, region.b(), region.c(), region, vbo);
    }

    public e(float x, float y, float w, float h, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
        super(x, y, w, h);
        this.region = region;
    }

    @Override
    public int ac() {
        return region.tiles;
    }

    /** Called before the sprite is drawn: nothing draws here. */
    protected void b(org.andengine.opengl.util.c glState, org.andengine.b.a.b camera) {
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
        return false;
    }
}
