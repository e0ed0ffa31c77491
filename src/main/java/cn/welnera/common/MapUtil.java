package cn.welnera.common;

import java.util.Map;

public class MapUtil {

    /**
     * 获取字符串值
     *
     * @param map Map
     * @param key 键
     * @return 值的字符串，不存在时为null
     */
    public static String getString(Map<String, Object> map, String key) {
        return map == null ? null : TextUtils.valueOf(map.get(key));
    }

}
