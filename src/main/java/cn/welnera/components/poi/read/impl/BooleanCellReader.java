/*
 * Reader for a boolean column with the given index and name, whose read listener converts a cell
 * through ReadUtil.getBoolean.
 */
package cn.welnera.components.poi.read.impl;

import cn.welnera.components.poi.common.ReadUtil;
import cn.welnera.components.poi.read.CellReader;

public class BooleanCellReader extends CellReader<Boolean> {
	private static final long serialVersionUID = 1L;

	public BooleanCellReader(int index, String name) {
		this.setName(name);
		this.setIndex(index);
		this.setReadListener((cell) -> {
			return ReadUtil.getBoolean(cell);
		});
	}
}
