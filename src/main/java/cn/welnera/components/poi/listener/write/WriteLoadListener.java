package cn.welnera.components.poi.listener.write;

import java.util.List;
import java.util.Map;

/**
 * 写入加载监听器
 */
@FunctionalInterface
public interface WriteLoadListener {
    /**
     * 应用
     *
     * @param page → 分页
     * @return 当前页面的数据
     */
    List<Map<String, Object>> apply(Integer page);
}
