package org.andengine.b.b.b;

/** Engine stand-in: timer callback. */
public interface a_2 {
    void a(b timer);
}
