package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/** Engine stand-in: physics factory, in pixels. */
public final class d {
    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category,
                               short mask) {
        FixtureDef fixture = new FixtureDef();
        fixture.density = density;
        fixture.restitution = elasticity;
        fixture.friction = friction;
        fixture.isSensor = sensor;
        fixture.filter.categoryBits = category;
        fixture.filter.maskBits = mask;
        return fixture;
    }

    /** A box body centred at x, y, that does not turn. */
    public static Body a(e physicsWorld, float x, float y, float w, float h, BodyDef.BodyType type,
                         FixtureDef fixture) {
        BodyDef def = new BodyDef();
        def.type = type;
        // Set on every body here; AndEngine's createBoxBody leaves rotation free.
        def.fixedRotation = true;
        def.position.set(x / e.PIXELS_PER_METRE, y / e.PIXELS_PER_METRE);
        Body body = physicsWorld.world.createBody(def);
        PolygonShape box = new PolygonShape();
        box.setAsBox(w / 2 / e.PIXELS_PER_METRE, h / 2 / e.PIXELS_PER_METRE);
        fixture.shape = box;
        body.createFixture(fixture);
        box.dispose();
        return body;
    }
}
