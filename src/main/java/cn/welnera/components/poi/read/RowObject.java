/*
 * Holds a row index that is fixed at construction and a growing list of cell objects.
 */
package cn.welnera.components.poi.read;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 表格行对象
 */
public class RowObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int rowIndex;
	private final List<CellObject<?>> cellObjects = new ArrayList<>();

	public RowObject(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	/**
	 * 行索引
	 */
	public int getRowIndex() {
		return rowIndex;
	}

	/**
	 * 行内的单元对象
	 */
	public List<CellObject<?>> getCellObjects() {
		// The field itself is returned, not a copy, so anything a caller adds changes this row
		// directly.
		return cellObjects;
	}
}
