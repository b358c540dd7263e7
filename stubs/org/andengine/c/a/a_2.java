package org.andengine.c.a;

/** Engine stand-in: alpha modifier. */
public class a_2 extends h {
    final float from, to;

    public a_2(float duration, float from, float to) {
        super(duration, null);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void b(org.andengine.c.a_2 entity, float share) {
        entity.alpha = from + (to - from) * share;
    }
}
