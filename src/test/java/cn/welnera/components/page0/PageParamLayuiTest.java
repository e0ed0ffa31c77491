package cn.welnera.components.page0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Checks that PageParamLayui.of copies the page and limit request parameters into pageNum and
 * pageSize, and that a request with neither parameter yields page 1 and size 10.
 */
public class PageParamLayuiTest {

	@Test
	public void readsPageAndLimitWithDefaults() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("page", "3");
		request.setParameter("limit", "20");
		PageParamLayui page = PageParamLayui.of(request);
		assertEquals(3, page.getPageNum());
		assertEquals(20, page.getPageSize());

		page = PageParamLayui.of(new MockHttpServletRequest());
		assertEquals(1, page.getPageNum());
		assertEquals(10, page.getPageSize());
	}
}
