/*
 * Reader for a float column with the given index and name, whose read listener converts a cell
 * through ReadUtil.getFloat.
 */
package cn.welnera.components.poi.read.impl;

import cn.welnera.components.poi.common.ReadUtil;
import cn.welnera.components.poi.read.CellReader;

public class FloatCellReader extends CellReader<Float> {
	private static final long serialVersionUID = 1L;

	public FloatCellReader(int index, String name) {
		this.setName(name);
		this.setIndex(index);
		this.setReadListener((cell) -> {
			return ReadUtil.getFloat(cell);
		});
	}
}
