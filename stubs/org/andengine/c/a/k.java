package org.andengine.c.a;

/** Engine stand-in: move x modifier, over half a second. */
public class k extends h {
    final float from, to;
    final org.andengine.g.g.a.e ease;

    public k(float from, float to, org.andengine.g.g.a.e ease) {
        super(0.5F, null);
        this.from = from;
        this.to = to;
        this.ease = ease;
    }

    @Override
    protected void b(org.andengine.c.a_2 entity, float share) {
        entity.b(from + (to - from) * ease.a(share));
    }
}
