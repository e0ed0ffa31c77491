package cn.welnera.components.poi.listener.write;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * 写完成监听器
 */
@FunctionalInterface
public interface WriteCompleteListener {
    /**
     * 应用
     */
    void accept(Workbook workbook);
}
