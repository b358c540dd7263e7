package org.andengine.opengl.d;

/** Engine stand-in: the vertex buffer object manager; nothing to manage without GL. */
public class e {
}
