/*
 * Writes rows into an .xlsx workbook through the streaming SXSSF API, either on a fresh sheet with
 * a generated header row or on a template sheet. In the template case, the header row supplies the
 * column names and a placeholder data row supplies the column keys and styles. Data arrives page
 * by page from the load listener as lists of maps. Each map becomes one row, and each column
 * template picks its value from the map by key, through an optional format listener. The ready
 * listener can veto the export before any data row is written, and the complete listener receives
 * the finished workbook while it is still open.
 */
package cn.welnera.components.poi;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;
import cn.welnera.common.CloseableUtil;
import cn.welnera.components.poi.common.ReadUtil;
import cn.welnera.components.poi.listener.write.WriteCompleteListener;
import cn.welnera.components.poi.listener.write.WriteFormatListener;
import cn.welnera.components.poi.listener.write.WriteLoadListener;
import cn.welnera.components.poi.listener.write.WriteReadyListener;
import cn.welnera.components.poi.write.CellTpl;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings(value = {"unused"})
public class SimpleExcelExported {
    private static final Logger logger = LoggerFactory.getLogger(SimpleExcelExported.class);

    // Per-key converters that format consults before its default conversion; keys match those of
    // tplMap.
    private final Map<String, WriteFormatListener> fmtMap = new HashMap<>();
    // Column templates keyed by the map key that fills the column. Being a HashMap, cells are
    // visited in no fixed key order, but each lands at its template's column index.
    private final Map<String, CellTpl> tplMap = new HashMap<>();

    private WriteCompleteListener completeListener;
    private WriteReadyListener readyListener;
    private WriteLoadListener loadListener;

    private File tplFile;

    /**
     * 模板表格/表格
     */
    private int tplIndex = 0;

    /**
     * 样式
     */
    private CellStyle rowStyle;

    /**
     * 数据index
     */
    private int rowDataIndex;

    /**
     * 表头index
     */
    private int rowHeadIndex;

    /**
     * 导出表格，模板文件存在时使用模板
     *
     * @throws Exception 导出失败
     */
    public void exported() throws Exception {
        // The template is used only when the file is set, exists and is a regular file. Otherwise
        // a blank sheet is built, and tplMap must already hold columns added through addTpl or
        // writeHead fails.
        if (tplFile != null && tplFile.exists() && tplFile.isFile()) {
            exported0(tplFile);
        } else {
            exported0();
        }
    }

    public void addTpl(String key, CellTpl value) {
        tplMap.put(key, value);
    }

    public void addTpl(String key, String name, int index) {
        tplMap.put(key, new CellTpl(name, index));
    }

    public void addTpl(String key, String name, int index, CellStyle cellStyle) {
        tplMap.put(key, new CellTpl(name, index, cellStyle));
    }

    public void addFormat(String key, WriteFormatListener value) {
        fmtMap.put(key, value);
    }

    public File getTplFile() {
        return tplFile;
    }

    public void setTplpath(File tplFile) {
        this.tplFile = tplFile;
    }

    public int getTplIndex() {
        return tplIndex;
    }

    public void setTplIndex(int tplIndex) {
        this.tplIndex = tplIndex;
    }

    public CellStyle getRowStyle() {
        return rowStyle;
    }

    public void setRowStyle(CellStyle rowStyle) {
        this.rowStyle = rowStyle;
    }

    public int getRowDataIndex() {
        return rowDataIndex;
    }

    // writeData advances this field itself, so after an export it points one past the last written
    // row, and a second export on the same instance continues below it.
    public void setRowDataIndex(int rowDataIndex) {
        this.rowDataIndex = rowDataIndex;
    }

    public int getRowHeadIndex() {
        return rowHeadIndex;
    }

    public void setRowHeadIndex(int rowHeadIndex) {
        this.rowHeadIndex = rowHeadIndex;
    }

    public WriteLoadListener getLoadListener() {
        return loadListener;
    }

    public void setLoadListener(WriteLoadListener writeListener) {
        this.loadListener = writeListener;
    }

    public WriteReadyListener getReadyListener() {
        return readyListener;
    }

    public void setReadyListener(WriteReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public WriteCompleteListener getCompleteListener() {
        return completeListener;
    }

    public void setCompleteListener(WriteCompleteListener writeCompleteListener) {
        this.completeListener = writeCompleteListener;
    }

    // A registered format listener for the key wins and receives the whole row map. Otherwise a
    // Date uses hutool's yyyy-MM-dd HH:mm:ss form, null or an absent key gives an empty string,
    // and anything else uses String.valueOf, e.g. Integer 42 becomes 42.
    private String format(String key, Map<String, Object> map) {
        WriteFormatListener fmt = fmtMap.get(key);
        if (fmt != null) {
            return fmt.apply(map);
        }

        Object val = map.get(key);
        if (val instanceof Date) {
            return DateUtil.formatDateTime((Date) val);
        }

        return val == null ? "" : String.valueOf(val);
    }

    private void exported0() throws Exception {
        SXSSFWorkbook sxssfWorkbook = new SXSSFWorkbook();
        try {
            logger.debug("新建表格进行导出");
            SXSSFSheet sheet = sxssfWorkbook.createSheet("Sheet");
            writeHead(sheet); // 写表头
            writeData(sheet); // 导出数据

            logger.debug("导出完成!");

            // The listener gets the workbook before the finally block closes it, so it must write
            // the workbook out during the callback.
            if (completeListener != null) {
                completeListener.accept(sxssfWorkbook);
            }
        } finally {
            CloseableUtil.close(sxssfWorkbook);
        }
    }

    private void exported0(File tplFile) throws Exception {
        FileInputStream inputStream = new FileInputStream(tplFile);
        XSSFWorkbook xssfWorkbook = new XSSFWorkbook(inputStream);
        SXSSFWorkbook sxssfWorkbook = new SXSSFWorkbook(xssfWorkbook); // 默认100
        try {
            logger.debug("使用模板进行导出：" + tplFile);
            // Template rows are read from the underlying XSSF sheet, while new rows go through the
            // streaming sheet at the same index.
            readTpl(sxssfWorkbook.getXSSFWorkbook().getSheetAt(tplIndex)); // 读取表头标题 & 模板
            writeData(sxssfWorkbook.getSheetAt(tplIndex)); // 导出数据

            logger.debug("导出完成!");
            if (completeListener != null) {
                completeListener.accept(sxssfWorkbook);
            }

        } finally {
            // Closed in reverse order of opening: the streaming wrapper, then the XSSF workbook it
            // wraps, then the file stream.
            CloseableUtil.close(sxssfWorkbook);
            CloseableUtil.close(xssfWorkbook);
            CloseableUtil.close(inputStream);
        }
    }

    private void writeData(Sheet sheet) throws Exception {
        // A load listener is required; without one this throws NullPointerException before the
        // ready check runs.
        Objects.requireNonNull(loadListener, "读取监听为空");

        if (readyListener != null && !readyListener.apply(sheet)) {
            throw new Exception("Excel未准备");
        }

        // Page counter handed to the load listener, starting at 0.
        int index = 0;
        List<Map<String, Object>> datas = null;

        logger.debug("开始导出数据...");
        // Pages are requested as 0, 1, 2 and so on, and the loop ends at the first null or empty
        // list; after the increment, index - 1 is the page just loaded.
        while (!isEmpty(datas = loadListener.apply(index++))) {
            logger.debug("本次将导出{}/{}条数据...", index - 1, datas.size());

            for (Map<String, Object> map : datas) {
                // Each map takes the next row, and the post-increment keeps rowDataIndex on the
                // next free row.
                Row row = sheet.createRow(rowDataIndex++); // 创建行
                for (Map.Entry<String, CellTpl> entry : tplMap.entrySet()) {
                    CellTpl value = entry.getValue();
                    Cell cell = createCell(value, row);
                    // Every value is written as a string cell, so numbers and dates end up as text
                    // in the sheet.
                    cell.setCellType(CellType.STRING);
                    cell.setCellStyle(value.getStyle());
                    cell.setCellValue(format(entry.getKey(), map));
                }
            }
        }
    }

    private Sheet readTpl(Sheet sheet) throws Exception {
        // Both rows must lie within the sheet's last row number, e.g. head 0 and data 1 need
        // getLastRowNum() of at least 1.
        Assert.isFalse(rowDataIndex > sheet.getLastRowNum(), "模板行不存在");
        Assert.isFalse(rowHeadIndex > sheet.getLastRowNum(), "表头行不存在");

        logger.debug("正在读取表头&模板...");

        // The placeholder row's style becomes rowStyle, and that row is removed once scanned so
        // data written from rowDataIndex takes its place.
        Row headRow = sheet.getRow(rowHeadIndex); // 获取表头行
        Row dataRow = sheet.getRow(rowDataIndex); // 获取数据行
        setRowStyle(dataRow.getRowStyle()); // 获取数据行的样式

        // getLastCellNum is one past the last cell index, so a placeholder row with cells in
        // columns A to D gives 4 and columns 0 to 3 are scanned.
        int maxCellNum = dataRow.getLastCellNum();
        for (int i = 0; i < maxCellNum; i++) {
            String key = ReadUtil.getString(dataRow, i);
            String name = ReadUtil.getString(headRow, i);
            CellStyle style = ReadUtil.getCellStyle(dataRow, i);
            // A column becomes a template only when its placeholder cell holds text. That text is
            // the map key, the header cell in the same column supplies the name, and the
            // placeholder cell's style is reused for data cells.
            if (StrUtil.isNotEmpty(key)) {
                addTpl(key, name, i, style);
            } else logger.info("当前单元格无效");
        }

        // 去掉占位行
        sheet.removeRow(dataRow);
        return sheet;
    }

    private Sheet writeHead(Sheet sheet) throws Exception {
        // Used only on the no-template path, so columns must have been registered through addTpl.
        // Each header cell gets its template's name and style at its column index.
        Assert.isFalse(tplMap.isEmpty(), "模板列不存在");

        logger.debug("正在写入表头...");
        Row headRow = sheet.createRow(rowHeadIndex);
        headRow.setRowStyle(rowStyle);

        for (CellTpl cellTpl : tplMap.values()) {
            Cell cell = createCell(cellTpl, headRow);
            cell.setCellType(CellType.STRING);
            cell.setCellValue(cellTpl.getName());
            cell.setCellStyle(cellTpl.getStyle());
        }
        return sheet;
    }

    private Cell createCell(CellTpl cellTpl, Row row) {
        // Returns the existing cell at the template's column or creates a blank one, so header and
        // data writes never receive null.
        return row.getCell(cellTpl.getIndex(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
    }

    // A null page and an empty page both end the load loop.
    private static boolean isEmpty(List<?> datas) {
        return datas == null || datas.isEmpty();
    }

}
