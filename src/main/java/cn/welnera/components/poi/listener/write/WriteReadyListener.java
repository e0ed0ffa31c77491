package cn.welnera.components.poi.listener.write;

import org.apache.poi.ss.usermodel.Sheet;

/**
 * 写入准备监听器
 */
@FunctionalInterface
public interface WriteReadyListener {
    /**
     * 应用
     *
     * @return true → 启动写入，false → 拒绝写入
     */
    boolean apply(Sheet sheet);
}
