/*
 * Pins Permission's rules. parse maps only known identifiers such as view and manage to constants.
 * eq needs an exact match, while has finds the identity inside a comma-joined list and rejects
 * null. parts puts a resource and a colon in front. toString joins distinct known identities and
 * drops duplicates and unknown ones.
 */
package cn.welnera.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class PermissionTest {

    @Test
    public void parsesComparesAndJoinsIdentities() {
        assertEquals(Permission.MANAGE, Permission.parse("manage"));
        assertNull(Permission.parse("edit"));
        assertTrue(Permission.VIEW.eq("view"));
        assertFalse(Permission.VIEW.eq("view,manage"));
        assertTrue(Permission.VIEW.has("view,manage"));
        assertFalse(Permission.MANAGE.has("view"));
        assertFalse(Permission.MANAGE.has(null));
        assertEquals("user:view", Permission.VIEW.parts("user"));

        // Compared as sets because this test does not fix the order of the joined text.
        assertEquals(new HashSet<>(Arrays.asList("view", "manage")),
                new HashSet<>(Arrays.asList(Permission.toString(Arrays.asList(Permission.VIEW, "manage")).split(","))));
        assertEquals("view", Permission.toString(Permission.VIEW, Permission.VIEW));
        assertEquals("view", Permission.toString(Arrays.asList("view", "edit")));
    }
}
