/*
 * Checks the TextUtils helpers. templet replaces each {{key}}, including repeated keys, with the
 * map value, and blanks a missing key or every key when the map is null. isNumber accepts signed
 * and decimal text. test needs the whole string to match, so trailing characters or null input
 * fail.
 */
package cn.welnera.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TextUtilsTest {

    @Test
    public void fillsTempletsAndTestsText() {
        Map<String, Object> param = new HashMap<>();
        param.put("name", "张三");
        param.put("money", "$5");
        assertEquals("张三 has $5, 张三!", TextUtils.templet("{{name}} has {{money}}, {{name}}!", param));
        assertEquals("Hi !", TextUtils.templet("Hi {{missing}}!", param));
        assertEquals("Hi !", TextUtils.templet("Hi {{name}}!", null));

        assertTrue(TextUtils.isNumber("-12"));
        assertTrue(TextUtils.isNumber("3.5"));
        assertFalse(TextUtils.isNumber("1a"));
        assertTrue(TextUtils.test("a+b", "aab"));
        assertFalse(TextUtils.test("a+b", "aabc"));
        assertFalse(TextUtils.test("a+b", null));

        // Expects the lowercase hex MD5 of "abc"; an empty input gives null instead of a digest,
        // and valueOf turns null into null rather than the text "null".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", TextUtils.md5("abc"));
        assertNull(TextUtils.md5(""));
        assertEquals("1", TextUtils.valueOf(1));
        assertNull(TextUtils.valueOf(null));
    }
}
