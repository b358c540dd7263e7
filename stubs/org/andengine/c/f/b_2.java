package org.andengine.c.f;

/** Engine stand-in: a text; it keeps the string it shows. */
public class b_2 extends org.andengine.c.a_2 {
    public CharSequence text;

    public b_2(float x, float y, org.andengine.opengl.b.a font, CharSequence text, org.andengine.opengl.d.e vbo) {
        super(x, y, 0, 0);
        this.text = text;
    }

    public void a(CharSequence text) {
        // Any length is kept here; AndEngine's Text throws past the character count it was built
        // for.
        this.text = text;
    }
}
