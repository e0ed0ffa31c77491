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
     * @param colHeader → 列头数据
     * @return 实际列名
     */
    String apply(Map<String, Object> colHeader);
}
