package cn.welnera.components.poi.listener.write;

import java.util.Map;

/**
 * 写格式化监听器
 */
@FunctionalInterface
public interface WriteFormatListener {
    /**
     * 应用
     *
     * @param row → 行数据
     * @return 单元格文本
     */
    String apply(Map<String, Object> row);
}
