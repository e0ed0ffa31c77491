/*
 * Builds a PageParam from the request's page and limit parameters, which default to 1 and 10. The
 * constructor is private, so instances come only from the static factory.
 */
package cn.welnera.components.page0;

import cn.welnera.common.RequestUtil;

import javax.servlet.http.HttpServletRequest;

public class PageParamLayui extends PageParam {
	private static final long serialVersionUID = 1L;

	private PageParamLayui(HttpServletRequest request) {
		this.setPageNum(RequestUtil.getValueInt(request, "page", 1));
		this.setPageSize(RequestUtil.getValueInt(request, "limit", 10));

	}

	public static PageParamLayui of(HttpServletRequest request) {
		return new PageParamLayui(request);
	}
}
