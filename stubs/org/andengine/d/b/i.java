package org.andengine.d.b;

import java.util.ArrayList;

/** Engine stand-in: a list of map properties, in file order. */
public class i<T> extends ArrayList<T> {
}
