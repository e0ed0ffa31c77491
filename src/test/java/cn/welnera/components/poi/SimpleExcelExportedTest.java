/*
 * Runs SimpleExcelExported end to end. A load listener feeds pages of row maps, and the complete
 * listener writes the finished workbook into a byte buffer that the test reopens to check cells.
 * One case builds a new sheet from addTpl columns and a formatter. The other uses a template file
 * whose first row holds titles and whose next row holds map keys.
 */
package cn.welnera.components.poi;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cn.hutool.core.date.DateUtil;

public class SimpleExcelExportedTest {

    /**
     * Gives each test a fresh directory for the template file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects the workbook bytes written by the complete listener; JUnit creates a new test
     * instance per test, so the buffer starts empty each time.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * 两页数据，然后为空
     */
    private SimpleExcelExported exporter() {
        SimpleExcelExported exported = new SimpleExcelExported();
        // Page 0 yields row n0 dated 2024-01-01 with state true, and page 1 yields row n1 dated
        // 2024-01-02 with state false. Page 2 onward returns an empty list, and the exported data
        // ends there in both tests.
        exported.setLoadListener(page -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (page < 2) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", "n" + page);
                map.put("time", DateUtil.parseDateTime("2024-01-0" + (page + 1) + " 08:30:00"));
                map.put("state", page == 0);
                list.add(map);
            }
            return list;
        });
        // Wraps a write failure in an unchecked exception so that a failed write fails the test.
        exported.setCompleteListener(workbook -> {
            try {
                workbook.write(out);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return exported;
    }

    private Sheet written() throws Exception {
        // Reads back the first sheet of whatever the complete listener wrote.
        return new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheetAt(0);
    }

    @Test
    public void exportsToNewSheet() throws Exception {
        SimpleExcelExported exported = exporter();
        exported.addTpl("name", "名称", 0);
        exported.addTpl("time", "时间", 1);
        exported.addTpl("state", "状态", 2);
        // No row map contains memo, so its column comes out as empty strings.
        exported.addTpl("memo", "备注", 3);
        // The formatter replaces the boolean value: true becomes 是 and false becomes 否.
        exported.addFormat("state", map -> Boolean.TRUE.equals(map.get("state")) ? "是" : "否");
        // Data starts at row 1, which leaves row 0 for the titles, so two pages give a last row
        // index of 2.
        exported.setRowDataIndex(1);
        exported.exported();

        Sheet sheet = written();
        assertEquals(2, sheet.getLastRowNum());
        assertEquals("名称", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("状态", sheet.getRow(0).getCell(2).getStringCellValue());
        Row row = sheet.getRow(2);
        assertEquals("n1", row.getCell(0).getStringCellValue());
        // Dates are written as text in yyyy-MM-dd HH:mm:ss form.
        assertEquals("2024-01-02 08:30:00", row.getCell(1).getStringCellValue());
        assertEquals("否", row.getCell(2).getStringCellValue());
        assertEquals("", row.getCell(3).getStringCellValue());
        assertEquals("是", sheet.getRow(1).getCell(2).getStringCellValue());
    }

    @Test
    public void exportsThroughTemplate() throws Exception {
        File tpl = folder.newFile("tpl.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream stream = new FileOutputStream(tpl)) {
            Sheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("时间");
            sheet.getRow(0).createCell(1).setCellValue("名称");
            sheet.createRow(1).createCell(0).setCellValue("time");
            sheet.getRow(1).createCell(1).setCellValue("name");
            workbook.write(stream);
        }

        SimpleExcelExported exported = exporter();
        // With a template, the columns come from the file itself. Row 0 keeps its titles, and the
        // keys in row 1 (time, name) choose the map values. Data rows then overwrite from row 1
        // onward, which is why row 1 holds n0 rather than the keys.
        exported.setTplpath(tpl);
        exported.setRowHeadIndex(0);
        exported.setRowDataIndex(1);
        exported.exported();

        Sheet sheet = written();
        assertEquals(2, sheet.getLastRowNum());
        assertEquals("时间", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("名称", sheet.getRow(0).getCell(1).getStringCellValue());
        // Column order follows the template, with time first, unlike the addTpl order in the other
        // test.
        assertEquals("2024-01-01 08:30:00", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("n0", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("n1", sheet.getRow(2).getCell(1).getStringCellValue());
    }
}
