package org.andengine.c.a;

/** Engine stand-in: delay modifier; it only waits. */
public class c extends h {
    public c(float duration, h.a_2 listener) {
        super(duration, listener);
    }
}
