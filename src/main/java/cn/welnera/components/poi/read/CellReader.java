/*
 * Serializable description of one column to import: its index, a name, and a function that
 * converts the raw cell value to T. RowValue.setCell applies the function and records any
 * exception it throws as a read failure for that cell.
 */
package cn.welnera.components.poi.read;

import java.io.Serializable;
import java.util.function.Function;

/**
 * 表格列读取器
 */
public class CellReader<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private int index;
	private String name;
	private Function<Object, T> readListener;// 单元格值转换

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Function<Object, T> getReadListener() {
		return readListener;
	}

	public void setReadListener(Function<Object, T> readListener) {
		this.readListener = readListener;
	}
}
