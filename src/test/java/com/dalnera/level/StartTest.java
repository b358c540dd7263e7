/*
 * Checks start-up: the menu shows first with the sign-in client connected, the level select then
 * has the banner visible and music playing, and Back returns to the menu.
 */
package com.dalnera.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.dalnera.scene.MenuScene;

import org.junit.Test;

public class StartTest extends Play {
    @Test
    public void startsToTheMenuWhoseButtonOpensTheLevelSelect() {
        assertTrue(shown() instanceof MenuScene);
        assertTrue(context.apiClient.isConnected());
        levelSelect();
        assertTrue(shown() instanceof LevelSelectScene);
        // The AdView stub starts GONE, so this proves the game showed it.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertTrue(context.music.k());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shown() instanceof MenuScene);
    }
}
