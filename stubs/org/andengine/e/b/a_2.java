package org.andengine.e.b;

/** Engine stand-in: a touch event at a point of the scene; action 0 down, 1 up, 2 move. */
public class a_2 {
    final int action;
    public final float x, y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int d() { return action; }
    public boolean e() { return action == 0; }
    public boolean f() { return action == 1; }
}
