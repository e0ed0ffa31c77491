/*
 * Reader for a date column with the given index and name, whose read listener turns a cell into a
 * Date via ReadUtil.getDate.
 */
package cn.welnera.components.poi.read.impl;

import cn.welnera.components.poi.common.ReadUtil;
import cn.welnera.components.poi.read.CellReader;

import java.util.Date;

public class DateCellReader extends CellReader<Date> {
	private static final long serialVersionUID = 1L;

	public DateCellReader(int index, String name) {
		this.setName(name);
		this.setIndex(index);
		this.setReadListener((cell) -> {
			return ReadUtil.getDate(cell);
		});
	}
}
