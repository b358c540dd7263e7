package org.andengine.c.a;

/** Engine stand-in: a modifier that changes an entity over a time, in seconds. */
public abstract class h implements org.andengine.g.g.g {
    /** Listener: a(item) started, a(modifier, item) finished. */
    public interface a_2 {
        void a(Object item);

        void a(org.andengine.g.g.g modifier, Object item);
    }

    final float duration;
    final a_2 listener;
    float elapsed;

    protected h(float duration, a_2 listener) {
        this.duration = duration;
        this.listener = listener;
    }

    /** Runs the time on the entity; true once finished. */
    public boolean a(org.andengine.c.a_2 entity, float seconds) {
        if (elapsed == 0 && listener != null) listener.a(entity);
        elapsed = Math.min(duration, elapsed + seconds);
        b(entity, duration == 0 ? 1 : elapsed / duration);
        if (elapsed < duration) return false;
        if (listener != null) listener.a(this, entity);
        return true;
    }

    /** Applies the share of the time that has passed. */
    protected void b(org.andengine.c.a_2 entity, float share) {
    }

    void reset() {
        elapsed = 0;
    }
}
