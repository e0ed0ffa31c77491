package cn.welnera.common;

import javax.servlet.http.HttpServletRequest;

public class RequestUtil {

    /**
     * 获取整数请求参数
     *
     * @param request      请求
     * @param name         参数名
     * @param defaultValue 参数不存在或不是整数时的默认值
     * @return 参数值
     */
    public static int getValueInt(HttpServletRequest request, String name, int defaultValue) {
        String value = request.getParameter(name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

}
