package org.andengine.g.g;

/** Engine stand-in: a modifier. */
public interface g {
}
