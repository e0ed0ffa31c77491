/*
 * Extends ExcelException with the index of the failing row, taken either from a POI row's
 * getRowNum or from a caller-supplied int.
 */
package cn.welnera.components.poi.exception;

import org.apache.poi.ss.usermodel.Row;

/**
 * 异常扩展
 */
public class ExcelRowException extends ExcelException {
	private static final long serialVersionUID = -4695596792277438038L;

	private int rowIndex;

	public ExcelRowException(Row row, String message) {
		this(row, message, null);
	}

	public ExcelRowException(Row row, String message, Throwable cause) {
		super(message, cause);
		// This dereferences the row, so a null row throws NullPointerException.
		this.rowIndex = row.getRowNum();
	}

	public ExcelRowException(int row, String message) {
		this(row, message, null);
	}

	public ExcelRowException(int row, String message, Throwable cause) {
		super(message, cause);
		this.rowIndex = row;
	}

	public int getRowIndex() {
		return rowIndex;
	}
}
