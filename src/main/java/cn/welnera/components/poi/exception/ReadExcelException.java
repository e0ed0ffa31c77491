/*
 * Cell-level read failure that also carries an arbitrary object, returned unchanged by getObject,
 * next to the row and column indexes inherited from ExcelCellException.
 */
package cn.welnera.components.poi.exception;

import org.apache.poi.ss.usermodel.Cell;

/**
 * 异常扩展
 */
public class ReadExcelException extends ExcelCellException {
	private static final long serialVersionUID = -8860082257323255143L;

	private Object object;

	public ReadExcelException(Object object, Cell cell, String message) {
		this(object, cell, message, null);
	}

	public ReadExcelException(Object object, Cell cell, String message, Throwable cause) {
		super(cell, message, cause);
		this.object = object;
	}

	public ReadExcelException(Object object, int cell, int row, String message) {
		this(object, cell, row, message, null);
	}

	/**
	 * Uses the same column-then-row argument order as ExcelCellException; the object is only
	 * stored, so it may be null.
	 */
	public ReadExcelException(Object object, int cell, int row, String message, Throwable cause) {
		super(cell, row, message, cause);
		this.object = object;
	}

	public Object getObject() {
		return object;
	}
}
