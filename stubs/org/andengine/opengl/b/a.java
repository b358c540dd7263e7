package org.andengine.opengl.b;

/** Engine stand-in: a font, a plain object. */
public class a {
}
