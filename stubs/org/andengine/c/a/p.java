package org.andengine.c.a;

/** Engine stand-in: sequence modifier; runs its modifiers one after another. */
public class p extends h {
    final h[] modifiers;
    int current;

    public p(h... modifiers) {
        super(0, null);
        this.modifiers = modifiers;
    }

    @Override
    public boolean a(org.andengine.c.a_2 entity, float seconds) {
        // Leftover frame time is lost here, unlike AndEngine's sequence.
        if (modifiers[current].a(entity, seconds)) current++;
        return current == modifiers.length;
    }

    @Override
    void reset() {
        for (h modifier : modifiers) modifier.reset();
        current = 0;
    }
}
