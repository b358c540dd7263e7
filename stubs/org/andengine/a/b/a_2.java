package org.andengine.a.b;

/** Engine stand-in: music or a sound, a play state with no sound file. */
public class a_2 {
    private boolean playing;
    public int plays;

    /** Plays. */
    public void e() {
        playing = true;
        plays++;
    }

    /** Pauses. */
    public void f() {
        playing = false;
    }

    public boolean k() {
        return playing;
    }

    /** Rewinds to the start: a play state has no position to move. */
    public void l() {
    }
}
