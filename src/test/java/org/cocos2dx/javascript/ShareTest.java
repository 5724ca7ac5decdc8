/*
 * Checks that Share keeps strings, ints and booleans under the given key in the SYS_PACKAGE
 * preferences, and that Share.clear empties them. It also checks what reads return for missing or
 * empty keys: -1 for an int, null for a string and false for a boolean.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stored values. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void valuesAreStoredByKeyAndCleared() {
        Context game = Launch.game();
        Share.saveStringByKey(game, "name", "黑棋");
        Share.saveIntByKey(game, "level", 3);
        Share.saveBooleanByKey(game, "sound", true);
        assertEquals("黑棋", Share.getStringByKey(game, "name"));
        assertEquals(3, Share.getIntByKey(game, "level"));
        assertTrue(Share.getBooleanByKey(game, "sound"));
        SharedPreferences stored = game.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE);
        // Exactly three entries show that each save wrote one key and nothing else.
        assertEquals(3, stored.getAll().size());

        // clear takes no Context, yet it must empty the same SYS_PACKAGE file the saves wrote to.
        Share.clear();
        assertTrue(stored.getAll().isEmpty());
        // After clearing, a missing int reads as -1, not 0.
        assertEquals(-1, Share.getIntByKey(game, "level"));
    }

    @Test
    public void anEmptyKeyStoresAndReadsNothing() {
        Context game = Launch.game();
        Share.saveStringByKey(game, "", "x");
        Share.saveIntByKey(game, "", 1);
        Share.saveBooleanByKey(game, "", true);
        // An empty key must write nothing to the file for any of the three types.
        assertTrue(game.getSharedPreferences(Define.SYS_PACKAGE, Context.MODE_PRIVATE).getAll().isEmpty());
        assertNull(Share.getStringByKey(game, ""));
        assertEquals(-1, Share.getIntByKey(game, ""));
        assertFalse(Share.getBooleanByKey(game, ""));
    }
}
