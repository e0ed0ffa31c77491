package cn.welnera.components.poi.listener.read;

import org.apache.poi.ss.usermodel.Sheet;

/**
 * 读取准备监听器
 */
@FunctionalInterface
public interface ReadReadyListener {
    /**
     * 应用
     *
     * @param sheet 工作表
     * @return true → 继续读取数据，false → 停止读取数据
     */
    boolean apply(Sheet sheet);
}
