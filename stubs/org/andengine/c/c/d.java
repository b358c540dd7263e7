package org.andengine.c.c;

/** Engine stand-in: a touch area of a scene. */
public interface d {
    /** Whether the point of the scene lies on the area. */
    boolean b(float sceneX, float sceneY);

    /** Touched, at a point relative to the area's bottom left corner; true when handled. */
    boolean a(org.andengine.e.b.a_2 event, float localX, float localY);
}
