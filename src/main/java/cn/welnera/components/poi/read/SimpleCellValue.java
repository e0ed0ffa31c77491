package cn.welnera.components.poi.read;

/**
 * 简单的 POI 单元格值
 * 无需使用索引
 */
public class SimpleCellValue extends CellValue {

    private static final long serialVersionUID = -3374894760545838983L;

    @Override
    public Integer getIndex() {
        // This is always -1, so no column index is used; the value is identified by its name
        // alone.
        return -1;
    }

    /**
     * 生成简单的 Cell 值对象
     *
     * @param name name
     * @param value value
     * @return Cell value
     */
    public static SimpleCellValue of(String name, Object value) {
        SimpleCellValue object = new SimpleCellValue();
        object.setName(name);
        object.setValue(value);
        return object;
    }
}
