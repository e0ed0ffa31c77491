/*
 * Pins how values are formatted for written cells. The base TypeTpl accepts null and formats a
 * value as its text, or as an empty string for null. BooleanTypeTpl and DateTypeTpl accept only
 * their own type, giving 是/否 or a yyyy-MM-dd HH:mm date, and format anything else as empty.
 */
package cn.welnera.components.poi.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.hutool.core.date.DateUtil;
import cn.welnera.components.poi.write.impl.BooleanTypeTpl;
import cn.welnera.components.poi.write.impl.DateTypeTpl;

public class TypeTplTest {

	@Test
	public void checksAndFormatsValues() {
		TypeTpl tpl = new TypeTpl();
		assertTrue(tpl.can("key", null));
		assertEquals("12", tpl.format(12));
		assertEquals("", tpl.format(null));

		TypeTpl bool = new BooleanTypeTpl();
		assertTrue(bool.can("key", false));
		assertFalse(bool.can("key", "true"));
		assertEquals("是", bool.format(true));
		assertEquals("否", bool.format(false));
		assertEquals("", bool.format("true"));

		TypeTpl date = new DateTypeTpl();
		assertTrue(date.can("key", DateUtil.date()));
		assertFalse(date.can("key", "2024-01-02"));
		assertEquals("2024-01-02 03:04", date.format(DateUtil.parseDateTime("2024-01-02 03:04:05")));
		assertEquals("", date.format("2024-01-02"));
	}
}
