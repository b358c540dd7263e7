package org.andengine.g.g.a;

/** Engine stand-in: an ease, here the plain linear one. */
public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    /** The eased share of the time that has passed. */
    public float a(float share) {
        return share;
    }
}
