package org.andengine.c.a;

/** Engine stand-in: loop modifier; runs its modifier again and again. */
public class i extends h {
    final h modifier;

    public i(h modifier) {
        super(Float.POSITIVE_INFINITY, null);
        this.modifier = modifier;
    }

    @Override
    public boolean a(org.andengine.c.a_2 entity, float seconds) {
        if (modifier.a(entity, seconds)) modifier.reset();
        return false;
    }
}
