/*
 * Runs SimpleExcelImport on a workbook built in memory. One cell reader per column turns cells
 * into typed CellObjects. The load listener can drop rows, and the complete listener receives the
 * rows that were kept. A cell that fails to convert stays in its row, marked unread with a
 * ReadExcelException that carries its position and raw value, while the other cells in that row
 * still read. A ready listener that returns false stops the import before any row is delivered.
 */
package cn.welnera.components.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

import cn.hutool.core.date.DateUtil;
import cn.welnera.components.poi.exception.ReadExcelException;
import cn.welnera.components.poi.read.CellObject;
import cn.welnera.components.poi.read.RowValue;
import cn.welnera.components.poi.read.impl.BooleanCellReader;
import cn.welnera.components.poi.read.impl.DateCellReader;
import cn.welnera.components.poi.read.impl.FloatCellReader;
import cn.welnera.components.poi.read.impl.IntegerCellReader;
import cn.welnera.components.poi.read.impl.StringCellReader;

public class SimpleExcelImportTest {

    /**
     * Only the complete listener fills this list, so it shows exactly the rows the import kept.
     */
    private final List<RowValue> rows = new ArrayList<>();

    /**
     * 表头一行，然后三行数据：正常（分数为公式）、年龄为abc、名称为drop
     */
    private static byte[] xlsx() throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("名称");
            CellStyle dateStyle = workbook.createCellStyle();
            dateStyle.setDataFormat(workbook.createDataFormat().getFormat("yyyy-mm-dd hh:mm:ss"));
            String[] names = {"张三", "李四", "drop"};
            for (int i = 0; i < names.length; i++) {
                Row row = sheet.createRow(i + 1);
                row.createCell(0).setCellValue(names[i]);
                // Only the second data row, sheet row 2, gets text in the integer column, which
                // causes the read error checked below.
                if (i == 1) {
                    row.createCell(1).setCellValue("abc");
                } else {
                    row.createCell(1).setCellValue(18);
                }
                // The first data row's score is the formula 3/2, so the float reader sees its
                // cached result of 1.5; the other rows store 1.5 directly.
                if (i == 0) {
                    row.createCell(2).setCellFormula("3/2");
                } else {
                    row.createCell(2).setCellValue(1.5);
                }
                row.createCell(3).setCellValue(DateUtil.parseDateTime("2024-01-02 03:04:05"));
                // Excel stores dates as numbers, so the cell gets a date format on top of the
                // numeric value.
                row.getCell(3).setCellStyle(dateStyle);
                row.createCell(4).setCellValue(true);
            }
            // Evaluating before writing stores each formula's cached result in the file, so the
            // reader gets 1.5 without evaluating anything.
            workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();
            workbook.write(out);
            return out.toByteArray();
        }
    }

    private SimpleExcelImport importer() {
        SimpleExcelImport imported = new SimpleExcelImport();
        imported.addFeild(new StringCellReader(0, "name"));
        imported.addFeild(new IntegerCellReader(1, "age"));
        imported.addFeild(new FloatCellReader(2, "score"));
        imported.addFeild(new DateCellReader(3, "time"));
        imported.addFeild(new BooleanCellReader(4, "enabled"));
        // Row 0 is the header, so reading starts at row 1.
        imported.setStartRow(1);
        // Returning false drops the row; cell 0 is the name column, so the drop row never reaches
        // the complete listener.
        imported.setLoadListener(row -> !"drop".equals(row.getCellObjects().get(0).getObject()));
        imported.setCompleteListener(rows::addAll);
        return imported;
    }

    @Test
    public void importsTypedValuesAndReadErrors() throws Exception {
        importer().imported(new ByteArrayInputStream(xlsx()), 0);

        // Three data rows minus the dropped one leave two.
        assertEquals(2, rows.size());
        List<CellObject<?>> cells = rows.get(0).getCellObjects();
        assertEquals("张三", cells.get(0).getObject());
        // The readers box their values, so 18 compares as an Integer and 1.5 as a Float.
        assertEquals(18, cells.get(1).getObject());
        assertEquals(1.5f, cells.get(2).getObject());
        assertEquals(DateUtil.parseDateTime("2024-01-02 03:04:05"), cells.get(3).getObject());
        assertEquals(true, cells.get(4).getObject());
        assertEquals("age", cells.get(1).getName());

        CellObject<?> bad = rows.get(1).getCellObjects().get(1);
        assertFalse(bad.isRead());
        ReadExcelException exception = (ReadExcelException) bad.getException();
        // Row index 2 is the 李四 row, counting the header as row 0, and cell index 1 is the age
        // column.
        assertEquals(2, exception.getRowIndex());
        assertEquals(1, exception.getCellIndex());
        assertEquals("abc", exception.getObject());
        // The score cell after the failed age cell still reads, so one bad cell does not stop the
        // rest of its row.
        assertTrue(rows.get(1).getCellObjects().get(2).isRead());
    }

    @Test
    public void refusesSheetWhenNotReady() throws Exception {
        SimpleExcelImport imported = importer();
        // Refuses the sheet, so the import throws the message checked below before it delivers any
        // row.
        imported.setReadyListener(sheet -> false);
        try {
            imported.imported(new ByteArrayInputStream(xlsx()), 0);
            fail();
        } catch (Exception e) {
            assertEquals("Excel未准备", e.getMessage());
        }
        assertTrue(rows.isEmpty());
    }
}
