package cn.welnera.components.poi.listener.read;

import cn.welnera.components.poi.read.RowValue;

/**
 * 行读取事件监听器
 */
@FunctionalInterface
public interface ReadLoadListener {
    /**
     * 应用
     *
     * @param row → 当前行
     * @return true → 保留数据进行导入，false → 放弃导入该行
     */
    boolean apply(RowValue row);
}
