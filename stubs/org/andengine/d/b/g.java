package org.andengine.d.b;

/** Engine stand-in: a property of a map object; a is its name, b its value. */
public class g {
    public final String a, b;

    public g(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
