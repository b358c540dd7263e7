package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

/** Engine stand-in: a scene, with its touch areas and an optional modal child scene. */
public class e extends org.andengine.c.a_2 {
    /** When set, a touch that went down on an area goes on to that area until it is lifted. */
    public boolean aL;
    final List<d> touchAreas = new ArrayList<>();
    public e childScene;
    private d bound;

    public void a(d area) {
        touchAreas.add(area);
    }

    /** Shows a child scene above this one; it takes the touches until it is cleared. */
    public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        // The modal flags are ignored here: the child takes every touch and this scene keeps
        // updating, whereas AndEngine's setChildScene lets them pass touches on or pause this
        // scene.
        childScene = child;
        child.parent = this;
    }

    public void ab() {
        childScene = null;
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        if (childScene != null) childScene.h(seconds);
    }

    /** Hands a touch at a point of the scene to the topmost area under it; true when handled. */
    public boolean b(org.andengine.e.b.a_2 event) {
        if (childScene != null) return childScene.b(event);
        if (aL && bound != null && event.d() != 0) {
            d area = bound;
            if (event.f()) bound = null;
            return touch(area, event);
        }
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            d area = touchAreas.get(i);
            if (area.b(event.x, event.y) && touch(area, event)) {
                if (event.e()) bound = area;
                return true;
            }
        }
        return false;
    }

    private static boolean touch(d area, org.andengine.e.b.a_2 event) {
        org.andengine.c.a_2 entity = (org.andengine.c.a_2) area;
        return area.a(event, event.x - entity.ag() + entity.B() / 2, event.y - entity.ah() + entity.D() / 2);
    }
}
