/*
 * Abstract serializable pair of a column name and a raw value; subclasses supply the column index
 * through getIndex, which may return null because it is boxed.
 */
package cn.welnera.components.poi.read;

import java.io.Serializable;

/**
 * POI 单元格值
 */
public abstract class CellValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private Object value;

    /**
     * 列索引
     */
    public abstract Integer getIndex();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
