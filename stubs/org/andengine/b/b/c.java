package org.andengine.b.b;

/** Engine stand-in: an update handler, run each frame by the entity it is registered on. */
public interface c {
    void a(float seconds);
}
