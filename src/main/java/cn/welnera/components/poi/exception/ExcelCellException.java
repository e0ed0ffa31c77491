/*
 * Adds a column index to the row index kept by ExcelRowException. It can be built from a POI cell
 * or from raw indexes.
 */
package cn.welnera.components.poi.exception;

import org.apache.poi.ss.usermodel.Cell;

/**
 * 异常扩展
 */
public class ExcelCellException extends ExcelRowException {
	private static final long serialVersionUID = -4695596792277438038L;

	private int cellIndex;

	public ExcelCellException(Cell cell, String message) {
		this(cell, message, null);
	}

	public ExcelCellException(Cell cell, String message, Throwable cause) {
		super(cell.getRow(), message, cause);
		// Row and column both come from the cell, so a null cell throws NullPointerException.
		this.cellIndex = cell.getColumnIndex();
	}

	/**
	 * Argument order is the column index first, then the row index.
	 */
	public ExcelCellException(int cell, int row, String message) {
		this(cell, row, message, null);
	}

	public ExcelCellException(int cell, int row, String message, Throwable cause) {
		super(row, message, cause);
		this.cellIndex = cell;
	}

	public int getCellIndex() {
		return cellIndex;
	}
}
