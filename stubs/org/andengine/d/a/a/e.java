package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

import java.util.LinkedHashMap;
import java.util.Map;

/** Engine stand-in: the physics world, Box2D's World at 32 px a metre; it moves the entities tied to bodies. */
public class e implements org.andengine.b.b.c {
    public static final float PIXELS_PER_METRE = 32;
    public final World world;
    private final Map<org.andengine.c.a_2, Body> tied = new LinkedHashMap<>();

    public e(Vector2 gravity) {
        Box2D.init();
        world = new World(gravity, true);
    }

    /** Ties an entity to a body: each step puts the entity where the body is. */
    public void a(org.andengine.c.a_2 entity, Body body) {
        tied.put(entity, body);
    }

    /** Unties an entity and destroys its body. */
    public void b(org.andengine.c.a_2 entity) {
        Body body = tied.remove(entity);
        if (body != null) world.destroyBody(body);
    }

    @Override
    public void a(float seconds) {
        world.step(seconds, 8, 3);
        tied.forEach((entity, body) -> entity.a(body.getPosition().x * PIXELS_PER_METRE,
                body.getPosition().y * PIXELS_PER_METRE));
    }
}
