/*
 * Named value with no owning row or sheet position; its column index and row index both report -1.
 */
package cn.welnera.components.poi.read;

/**
 * 表格单元对象
 */
public class SimpleCellObject<D> extends CellObject<D> {
	private static final long serialVersionUID = -3374894760545838983L;

	protected SimpleCellObject() {
		super(null);
	}

	@Override
	public int getIndex() {
		return -1;
	}

	@Override
	public int getRowIndex() {
		return -1;
	}

	public static <D> SimpleCellObject<D> createObject(String name, D object) {
		// setObject is protected, so this factory is how callers outside the package fill one.
		final SimpleCellObject<D> cellObject = new SimpleCellObject<>();
		cellObject.setName(name);
		cellObject.setObject(object);
		return cellObject;
	}

}
