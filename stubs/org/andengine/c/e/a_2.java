package org.andengine.c.e;

/** Engine stand-in: an animated sprite; frame i shows tile i modulo the tile count. */
public class a_2 extends f {
    /** Animation listener: a() started, a(frame) frame changed, b() looped, c() finished. */
    public interface a_3 {
        void a();

        void a(int frame);

        void b();

        void c();
    }

    private long[] durations;
    private a_3 listener;
    private boolean loop;
    private int frame;
    private float elapsedMs;

    public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
    }

    /** Plays the frames once. */
    public void b(long[] durations, a_3 listener) {
        start(durations, listener, false);
    }

    /** Plays the frames in a loop. */
    public void a(long[] durations, a_3 listener) {
        start(durations, listener, true);
    }

    /** Stops the animation on a tile. */
    public void d(int tile) {
        durations = null;
        aM = tile;
    }

    private void start(long[] durations, a_3 listener, boolean loop) {
        this.durations = durations;
        this.listener = listener;
        this.loop = loop;
        frame = 0;
        elapsedMs = 0;
        aM = 0;
        if (listener != null) {
            listener.a();
            listener.a(0);
        }
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        elapsedMs += seconds * 1000;
        while (durations != null && elapsedMs >= durations[frame]) {
            elapsedMs -= durations[frame];
            a_3 current = listener;
            if (++frame == durations.length) {
                if (!loop) {
                    durations = null;
                    if (current != null) current.c();
                    return;
                }
                frame = 0;
                if (current != null) current.b();
            }
            aM = frame % ac();
            if (current != null) current.a(frame);
        }
    }
}
