package org.andengine.c.a;

/** Engine stand-in: scale modifier. */
public class o extends h {
    final float from, to;

    public o(float duration, float from, float to) {
        super(duration, null);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void b(org.andengine.c.a_2 entity, float share) {
        entity.g(from + (to - from) * share);
    }
}
