package org.andengine.b.b.b;

/** Engine stand-in: a timer that calls back once its seconds have passed, and again each time if it repeats. */
public class b implements org.andengine.b.b.c {
    final float seconds;
    final boolean repeat;
    final a_2 callback;
    float elapsed;
    boolean done;

    public b(float seconds, a_2 callback) {
        this(seconds, false, callback);
    }

    public b(float seconds, boolean repeat, a_2 callback) {
        this.seconds = seconds;
        this.repeat = repeat;
        this.callback = callback;
    }

    @Override
    public void a(float time) {
        if (done) return;
        elapsed += time;
        // At most once a frame here; AndEngine's TimerHandler fires for each period passed.
        if (elapsed >= seconds) {
            elapsed -= seconds;
            done = !repeat;
            callback.a(this);
        }
    }
}
