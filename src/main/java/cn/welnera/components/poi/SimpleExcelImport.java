/*
 * Reads an .xlsx sheet row by row into RowValue objects, taking one value per registered
 * CellReader from that reader's column. The public entry points open the workbook, pick the sheet
 * by index and close everything afterwards. imported0 clamps the row range to the sheet, asks the
 * ready listener for permission, converts each cell by its type and lets the load listener filter
 * each row. The kept rows go to the complete listener once, at the end.
 */
package cn.welnera.components.poi;

import cn.hutool.core.date.format.FastDateFormat;
import cn.welnera.common.CloseableUtil;
import cn.welnera.components.poi.listener.read.ReadCompleteListener;
import cn.welnera.components.poi.listener.read.ReadLoadListener;
import cn.welnera.components.poi.listener.read.ReadReadyListener;
import cn.welnera.components.poi.read.CellReader;
import cn.welnera.components.poi.read.RowValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings(value = {"unused"})
public class SimpleExcelImport {
    private static final Logger logger = LoggerFactory.getLogger(SimpleExcelImport.class);
    // Pattern that turns date-formatted numeric cells into text.
    private static final FastDateFormat FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    /**
     * 开始读取行
     */
    private int startRow = 0;

    /**
     * 结束读取行
     */
    private int endRow = Integer.MAX_VALUE;

    // Columns to read, in registration order; each reader's index is the zero-based column number.
    private List<CellReader> fields = new ArrayList<>();

    private ReadCompleteListener completeListener;
    private ReadReadyListener readyListener;
    private ReadLoadListener loadListener;

    // Opens the file as an XSSF workbook, so only the .xlsx format is read; the workbook and the
    // stream are both closed even when reading fails.
    public void imported(String filePath, int sheetAt) throws Exception {
        FileInputStream inputStream = new FileInputStream(filePath);
        XSSFWorkbook xssfWorkbook = new XSSFWorkbook(inputStream);
        try {
            XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(sheetAt);
            if (xssfSheet != null) {
                imported0(xssfSheet);
            }
        } finally {
            CloseableUtil.close(xssfWorkbook);
            CloseableUtil.close(inputStream);
        }
    }

    public void imported(File file, int sheetAt) throws Exception {
        FileInputStream inputStream = new FileInputStream(file);
        XSSFWorkbook xssfWorkbook = new XSSFWorkbook(inputStream);
        try {
            XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(sheetAt);
            if (xssfSheet != null) {
                imported0(xssfSheet);
            }
        } finally {
            CloseableUtil.close(xssfWorkbook);
            CloseableUtil.close(inputStream);
        }
    }

    // The caller's stream is closed here as well, along with the workbook.
    public void imported(InputStream inputStream, int sheetAt) throws Exception {
        XSSFWorkbook xssfWorkbook = new XSSFWorkbook(inputStream);
        try {
            XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(sheetAt);
            if (xssfSheet != null) {
                imported0(xssfSheet);
            }
        } finally {
            CloseableUtil.close(xssfWorkbook);
            CloseableUtil.close(inputStream);
        }
    }

    private void imported0(XSSFSheet xssfSheet) throws Exception {

        // Bounds are inclusive and clamped to the sheet, e.g. with startRow 1, the default endRow
        // and rows 0 to 10 present, rows 1 to 10 are read.
        int end = Math.min(endRow, xssfSheet.getLastRowNum());
        int start = Math.max(startRow, xssfSheet.getFirstRowNum());

        // A false answer from the ready listener aborts the import before any row is read.
        if (readyListener != null && !readyListener.apply(xssfSheet)) {
            throw new Exception("Excel未准备");
        }

        // 读取后的数据
        List<RowValue> rows = new ArrayList<>();

        logger.debug("开始导入数据...");
        // 按行读取表格内容
        for (int index = start; index <= end; index++) {
            XSSFRow xssfRow = xssfSheet.getRow(index);
            // Rows that were never created are skipped, so results can have gaps; each RowValue
            // keeps its sheet row index. After reading, a null load listener keeps the row, while
            // a listener returning false drops it.
            if (xssfRow != null) {
                RowValue rowObject = new RowValue(index);
                logger.debug("正在读取{}行...", index);
                // 按列读取各字段的值
                for (CellReader cellReader : fields) {
                    XSSFCell xssfCell = xssfRow.getCell(cellReader.getIndex());
                    // A missing cell leaves that field unset rather than setting it to null or an
                    // empty string.
                    if (xssfCell == null) continue;
                    try {
                        // Formulas are typed by their cached result, so the last computed value is
                        // read without re-evaluation.
                        CellType type = xssfCell.getCellType() == CellType.FORMULA ? xssfCell.getCachedFormulaResultType() : xssfCell.getCellType();
                        // Error cells give null, blank cells an empty string and booleans a
                        // Boolean. Date-formatted numbers give formatted text, and other numbers
                        // give String.valueOf of the double, e.g. 12 becomes 12.0. Any other type
                        // leaves the field unset.
                        if (type != null && type == CellType.ERROR) {
                            rowObject.setCell(cellReader, null);
                        } else if (type != null && type == CellType.BLANK) {
                            rowObject.setCell(cellReader, "");
                        } else if (type != null && type == CellType.STRING) {
                            rowObject.setCell(cellReader, xssfCell.getStringCellValue());
                        } else if (type != null && type == CellType.BOOLEAN) {
                            rowObject.setCell(cellReader, xssfCell.getBooleanCellValue());
                        } else if (type != null && type == CellType.NUMERIC && DateUtil.isCellDateFormatted(xssfCell)) {
                            rowObject.setCell(cellReader, format(xssfCell.getDateCellValue()));
                        } else if (type != null && type == CellType.NUMERIC) {
                            rowObject.setCell(cellReader, String.valueOf(xssfCell.getNumericCellValue()));
                        }
                    } catch (Exception e) {
                        // A failing cell is logged and skipped, so the rest of the row and the
                        // sheet are still read.
                        logger.error(e.getMessage(), e);
                    }
                }

                // 读取后
                if (loadListener == null || loadListener.apply(rowObject)) rows.add(rowObject);
            }
        }

        logger.debug("一共导入了{}条数据!", rows.size());
        logger.debug("导入完成!");

        // The complete listener receives every kept row in one list after the whole range is read;
        // with none set the rows are dropped.
        if (completeListener != null) {
            completeListener.accept(rows);
        }
    }


    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public ReadLoadListener getLoadListener() {
        return loadListener;
    }

    public void setLoadListener(ReadLoadListener readListener) {
        this.loadListener = readListener;
    }

    public ReadCompleteListener getCompleteListener() {
        return completeListener;
    }

    public void setCompleteListener(ReadCompleteListener readCompleteListener) {
        this.completeListener = readCompleteListener;
    }

    public ReadReadyListener getReadyListener() {
        return readyListener;
    }

    public void setReadyListener(ReadReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    // Readers are appended without a duplicate check, so the same column can be read twice.
    public boolean addFeild(CellReader readCell) {
        return this.fields.add(readCell);
    }

    // A null date stays null instead of becoming text.
    private static String format(Date date) {
        return date == null ? null : FORMAT.format(date);
    }
}
