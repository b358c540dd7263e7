package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Engine stand-in: an entity of the scene tree. Its position is its centre, relative to its
 * parent, with y growing upward; nothing is drawn.
 */
public class a_2 implements b_2 {
    float x, y, w, h, scale = 1;
    public float alpha = 1;
    public boolean visible = true;
    /** Ignore update: while set, the entity and its children are not stepped. */
    public boolean aF;
    /** Current tile. */
    public int aM;
    int z;
    protected a_2 parent;
    public final List<a_2> children = new ArrayList<>();
    final List<org.andengine.c.a.h> modifiers = new ArrayList<>();
    final List<org.andengine.b.b.c> handlers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public float z() { return x; }
    public float A() { return y; }
    public float B() { return w; }
    public float D() { return h; }
    public float I() { return scale; }
    public int ac() { return 1; }
    public void b(float x) { this.x = x; }
    public void a(float x, float y) { this.x = x; this.y = y; }
    public void g(float scale) { this.scale = scale; }
    public void b(boolean visible) { this.visible = visible; }
    public void b(int z) { this.z = z; }
    public void c(boolean ignoreUpdate) { this.aF = ignoreUpdate; }
    public void a(org.andengine.c.a.h modifier) { modifiers.add(modifier); }
    public void a(org.andengine.b.b.c handler) { handlers.add(handler); }

    /** Sorts the children by z-index. */
    public void P() { children.sort(Comparator.comparingInt(child -> child.z)); }

    public void c(a_2 child) {
        // No check for an existing parent here, unlike AndEngine's attachChild, which throws; an
        // attached child ends up in both parents' lists.
        child.parent = this;
        children.add(child);
    }

    /** Detaches this entity from its parent. */
    public void ae() {
        if (parent != null) parent.children.remove(this);
        parent = null;
    }

    /** Detaches every child. */
    public void af() {
        // Children keep their parent link here, so ag and ah still add the old parent's position;
        // AndEngine's detachChildren clears it.
        children.clear();
    }

    /** Stops what runs on this entity: its modifiers and timers. */
    public void a() {
        modifiers.clear();
        handlers.clear();
    }

    /** Resets the entity: nothing runs on it, full alpha and scale. */
    public void J() {
        a();
        alpha = 1;
        scale = 1;
    }

    /** Centre x in the scene. */
    public float ag() { return parent == null ? x : parent.ag() + x; }
    /** Centre y in the scene. */
    public float ah() { return parent == null ? y : parent.ah() + y; }

    /** Whether the point of the scene lies on this entity. */
    public boolean b(float sceneX, float sceneY) {
        return Math.abs(sceneX - ag()) < w * scale / 2 && Math.abs(sceneY - ah()) < h * scale / 2;
    }

    /** Collides with: the two boxes overlap. */
    public boolean a(b_2 other) {
        a_2 o = (a_2) other;
        return Math.abs(ag() - o.ag()) < (w * scale + o.w * o.scale) / 2
                && Math.abs(ah() - o.ah()) < (h * scale + o.h * o.scale) / 2;
    }

    /** Culled: the entity lies wholly outside the camera's view. */
    public boolean a(org.andengine.b.a.b camera) {
        return Math.abs(ag() - camera.x - camera.w / 2) >= (w * scale + camera.w) / 2
                || Math.abs(ah() - camera.y - camera.h / 2) >= (h * scale + camera.h) / 2;
    }

    /** One frame of the tree: this entity's own work, then its children's. */
    public final void h(float seconds) {
        if (aF) return;
        i(seconds);
        for (a_2 child : new ArrayList<>(children)) child.h(seconds);
    }

    /** This entity's own work in a frame: timers and modifiers. */
    protected void i(float seconds) {
        for (org.andengine.b.b.c handler : new ArrayList<>(handlers)) handler.a(seconds);
        for (org.andengine.c.a.h modifier : new ArrayList<>(modifiers)) {
            if (modifier.a(this, seconds)) modifiers.remove(modifier);
        }
    }
}
