/*
 * Converts the request's page and limit parameters, which default to 1 and 10, into the limit and
 * row offset of PageInfo.
 */
package cn.welnera.components.page;

import cn.welnera.common.RequestUtil;

import javax.servlet.http.HttpServletRequest;

public class PageInfoTable extends PageInfo {
	private static final long serialVersionUID = 1L;

	public PageInfoTable(HttpServletRequest request) {
		int page = RequestUtil.getValueInt(request, "page", 1);
		int limit = RequestUtil.getValueInt(request, "limit", 10);
		this.setLimit(limit);
		// Offset skips the earlier pages: for example, page 3 with limit 10 gives offset 20.
		this.setOffset((page - 1) * limit);
	}
}
