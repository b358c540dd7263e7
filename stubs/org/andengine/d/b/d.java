package org.andengine.d.b;

/** Engine stand-in: an object of a map: its type, centre (y up), size and properties. */
public class d {
    public String type;
    public float x, y, w, h;
    public final i<g> e = new i<>();
}
