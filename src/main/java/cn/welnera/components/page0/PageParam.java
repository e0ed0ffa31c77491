/*
 * Holds a page number and a page size as plain serializable state; nothing here checks or clamps
 * either value, so callers must supply any range limits.
 */
package cn.welnera.components.page0;

import java.io.Serializable;

public class PageParam implements Serializable {
	private static final long serialVersionUID = 1L;

	private int pageNum;
	private int pageSize;

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
