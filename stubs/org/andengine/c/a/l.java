package org.andengine.c.a;

/** Engine stand-in: move y modifier. */
public class l extends h {
    final float from, to;

    public l(float duration, float from, float to, h.a_2 listener) {
        super(duration, listener);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void b(org.andengine.c.a_2 entity, float share) {
        entity.a(entity.z(), from + (to - from) * share);
    }
}
