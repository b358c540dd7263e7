/*
 * An enemy sprite bound to a physics body. Each update it reverses its horizontal velocity when
 * its box overlaps an "enemy_obstacle" body ahead of it, and lets GameScene.resolveBossState
 * settle contact with the player. It also removes itself on the first active player bullet for
 * which a(bullet) holds. playerContact carries the contact state from one update to the next, so
 * resolveBossState can tell a new touch from a continuing one.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.BossBullet;

/** An enemy that walks left, turns at "enemy_obstacle" bodies, hurts the player it touches and dies to a bullet. */
class SpawnedEnemy extends org.andengine.c.e.e {
    final GameScene scene;
    final Body body;
    /**
     * True while the last resolveBossState call returned anything but 1; it is passed back in on
     * the next update.
     */
    boolean playerContact;

    SpawnedEnemy(SpawnerTriggerCallback trigger, float x, float y, org.andengine.opengl.c.c.c region,
                 org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
                 FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
        // The spawner's path: the scene comes from the trigger's spawner.
        this(trigger.spawner.scene, x, y, region, vbom, physicsWorld, bodyType, fixtureDef);
    }

    SpawnedEnemy(GameScene scene, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
                 org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef) {
        super(x, y, region, vbom);
        this.scene = scene;
        this.body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), bodyType, fixtureDef);
        // It starts moving left at 2 units a second; the obstacle query in the update only flips
        // the sign.
        this.body.setLinearVelocity(-2.0F, 0.0F);
        physicsWorld.a(this, this.body);
    }

    @Override
    protected void i(float seconds) {
        super.i(seconds);
        final float velocity = this.body.getLinearVelocity().x, x = this.body.getPosition().x, y = this.body.getPosition().y;
        // Half extents of the query box. For example, with B() = 64 and I() = 1 the half width is
        // 64 * 1 / 64 = 1, so the box is 2 units wide around the body's centre.
        final float halfWidth = B() * I() / 64.0F, halfHeight = D() * I() / 64.0F;
        this.scene.physicsWorld.world.QueryAABB(fixture -> {
            Body other = fixture.getBody();
            // The product keeps only obstacles on the side it is moving toward. Moving left at -2
            // with an obstacle 1 unit to the left gives (-1) * (-2) = 2 > 0, so it turns. An
            // obstacle behind it gives a negative product and is ignored, which stops it flipping
            // back while it still overlaps the obstacle it just turned at.
            if ("enemy_obstacle".equals(other.getUserData()) && (other.getPosition().x - x) * velocity > 0) {
                // velocity was read before the query, so several matching fixtures in one query
                // all set the same reversed value instead of toggling it back and forth.
                this.body.setLinearVelocity(-velocity, 0.0F);
            }
            // Returning true lets Box2D go on reporting every fixture in the box.
            return true;
        }, x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        this.playerContact = GameScene.resolveBossState(this.scene, this.scene.player, this, this.playerContact, true) != 1;
        // Only active bullet bodies count. On the first match the bullet is destroyed,
        // enemiesKilled goes up and this enemy is removed. The return ends the update, so a
        // removed enemy checks no further bullets.
        for (BossBullet bullet : this.scene.playerBullets) {
            if (bullet.body.isActive() && a(bullet)) {
                bullet.destroy();
                this.scene.enemiesKilled++;
                this.scene.removeEntity(this, false);
                return;
            }
        }
    }
}
