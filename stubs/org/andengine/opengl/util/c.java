package org.andengine.opengl.util;

/** Engine stand-in: the GL state; there is no GL here. */
public class c {
    public void c() {
    }
}
