/*
 * Serializable bean holding two ints, limit and offset; both start at zero and the setters store
 * any value without checks.
 */
package cn.welnera.components.page;

import java.io.Serializable;

public class PageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int limit;
	private int offset;

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
