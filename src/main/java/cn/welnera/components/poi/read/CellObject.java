/*
 * Holds the outcome of reading one spreadsheet cell: its column index and name, its RowObject, and
 * either the converted value or the ExcelException raised. A cell counts as read exactly when no
 * exception is set, and toString prints whichever of the two applies.
 */
package cn.welnera.components.poi.read;

import cn.welnera.components.poi.exception.ExcelException;

import java.io.Serializable;

/**
 * 表格单元对象
 */
public class CellObject<D> implements Serializable {
	private static final long serialVersionUID = 859873355904426990L;

	private int index;
	private String name;
	private final RowObject rowObject;
	private D object;// 对象值
	private ExcelException exception;// 异常消息

	/**
	 * Only subclasses and classes in this package can create instances; the owning row is fixed
	 * for the cell's lifetime.
	 */
	protected CellObject(RowObject rowObject) {
		this.rowObject = rowObject;
	}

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

	public RowObject getRowObject() {
		return rowObject;
	}

	public boolean isRead() {
		return this.exception == null;
	}

	/**
	 * 行索引
	 */
	public int getRowIndex() {
		// Delegates to the owning row; SimpleCellObject, which has no row, overrides this.
		return this.rowObject.getRowIndex();
	}

	/**
	 * 对应属性值
	 */
	public D getObject() {
		return object;
	}

	protected void setObject(D value) {
		this.object = value;
	}

	/**
	 * 读取异常说明信息
	 */
	public ExcelException getException() {
		return exception;
	}

	public void setException(ExcelException exception) {
		this.exception = exception;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CellObject[");
		if (this.isRead()) {
			builder.append("Object=").append(this.object);
		} else {
			builder.append("Exception=").append(this.exception.getMessage());
		}
		builder.append("]");
		return builder.toString();
	}

}
