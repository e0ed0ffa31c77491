package cn.welnera.components.poi.write;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
@FunctionalInterface
public interface TypeFormat {
    /**
     * 格式化值
     *
     * @param value 值
     * @return java.lang.String
     * @noinspection All
     */
    String format(Object value);
}
