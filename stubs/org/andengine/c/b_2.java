package org.andengine.c;

/** Engine stand-in: what every entity is; collision tests take it. */
public interface b_2 {
}
