/*
 * Checks PageInfoTable against the page and limit parameters. Page 3 with limit 20 gives offset (3
 * - 1) * 20 = 40. A non-numeric page falls back to page 1 and limit 10, which gives offset 0.
 */
package cn.welnera.components.page;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PageInfoTableTest {

	@Test
	public void readsPageAndLimitWithDefaults() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("page", "3");
		request.setParameter("limit", "20");
		PageInfoTable page = new PageInfoTable(request);
		assertEquals(20, page.getLimit());
		assertEquals(40, page.getOffset());

		request = new MockHttpServletRequest();
		request.setParameter("page", "abc");
		page = new PageInfoTable(request);
		assertEquals(10, page.getLimit());
		assertEquals(0, page.getOffset());
	}
}
