/*
 * Builds an imported row one cell at a time: each raw value is converted by its column reader. A
 * conversion failure is stored on that cell, so it does not stop the rest of the row.
 */
package cn.welnera.components.poi.read;

import cn.welnera.components.poi.exception.ReadExcelException;

/**
 * 导入的表格行
 */
public class RowValue extends RowObject {
	private static final long serialVersionUID = 1L;

	public RowValue(int rowIndex) {
		super(rowIndex);
	}

	/**
	 * 按读取器转换单元格的值，转换失败时记录读取异常
	 * 
	 * @param cellReader 列读取器
	 * @param value 单元格的值
	 */
	public void setCell(CellReader<?> cellReader, Object value) {
		CellObject<Object> cellObject = new CellObject<>(this);
		cellObject.setIndex(cellReader.getIndex());
		cellObject.setName(cellReader.getName());
		try {
			cellObject.setObject(cellReader.getReadListener().apply(value));
		} catch (Exception e) {
			// The wrapped exception carries the raw value, the column and row index, and the
			// reader's message.
			cellObject.setException(new ReadExcelException(value, cellReader.getIndex(), getRowIndex(),
					cellReader.getName() + "读取失败：" + e.getMessage(), e));
		}
		// The cell is added whether or not conversion succeeded, in call order rather than by
		// column index.
		getCellObjects().add(cellObject);
	}
}
