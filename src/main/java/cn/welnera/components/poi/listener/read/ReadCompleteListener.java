package cn.welnera.components.poi.listener.read;

import cn.welnera.components.poi.read.RowValue;

import java.util.List;

/**
 * 完成读取监听器
 */
@FunctionalInterface
public interface ReadCompleteListener {
    /**
     * 应用
     */
    void accept(List<RowValue> rows);
}
