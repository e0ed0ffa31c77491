/*
 * Immutable description of one template column to write: header text, column index and an optional
 * cell style.
 */
package cn.welnera.components.poi.write;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * 模板列
 */
public class CellTpl {
	/**
	 * 表头文本
	 */
	private final String name;

	/**
	 * 列索引
	 */
	private final int index;

	/**
	 * 单元格样式，可为空
	 */
	private final CellStyle style;

	public CellTpl(String name, int index) {
		// The two-argument form leaves the style null.
		this(name, index, null);
	}

	public CellTpl(String name, int index, CellStyle style) {
		this.name = name;
		this.index = index;
		this.style = style;
	}

	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}

	public CellStyle getStyle() {
		return style;
	}
}
