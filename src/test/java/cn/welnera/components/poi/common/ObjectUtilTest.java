/*
 * Checks how ObjectUtil turns imported rows into beans and how it reads and writes properties by
 * name. In the import case, the load listener adds an extra named value to each row. forEach fills
 * a User from each row's cell objects by name and passes each bean along with an error, which is
 * null when every cell read. A bad age leaves that field null and reports an ExcelCellException
 * for its column. The read and write helpers work on maps and on beans, and an unknown property or
 * a null target reads as null.
 */
package cn.welnera.components.poi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

import cn.welnera.components.poi.SimpleExcelImport;
import cn.welnera.components.poi.exception.ExcelCellException;
import cn.welnera.components.poi.read.SimpleCellObject;
import cn.welnera.components.poi.read.impl.IntegerCellReader;
import cn.welnera.components.poi.read.impl.StringCellReader;

public class ObjectUtilTest {

	/**
	 * Public, with getters and setters, so that ObjectUtil can build it from User.class and fill
	 * name, age and source by property name.
	 */
	public static class User {
		private String name;
		private Integer age;
		private String source;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Integer getAge() {
			return age;
		}

		public void setAge(Integer age) {
			this.age = age;
		}

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}
	}

	@Test
	public void importedRowsBecomeBeans() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// No header row is written and no start row is set below, and both rows are read as data.
		try (XSSFWorkbook workbook = new XSSFWorkbook()) {
			Sheet sheet = workbook.createSheet();
			Row row = sheet.createRow(0);
			row.createCell(0).setCellValue("张三");
			row.createCell(1).setCellValue(18);
			row = sheet.createRow(1);
			row.createCell(0).setCellValue("李四");
			row.createCell(1).setCellValue("abc");
			workbook.write(out);
		}

		List<User> users = new ArrayList<>();
		List<Exception> errors = new ArrayList<>();
		SimpleExcelImport imported = new SimpleExcelImport();
		imported.addFeild(new StringCellReader(0, "name"));
		imported.addFeild(new IntegerCellReader(1, "age"));
		// Adds source to each row, so it reaches the bean even though no column holds it; List.add
		// returns true, and that true keeps the row.
		imported.setLoadListener(row -> row.getCellObjects().add(SimpleCellObject.createObject("source", "excel")));
		imported.setCompleteListener(rows -> ObjectUtil.forEach(rows, User.class, (user, error) -> {
			users.add(user);
			errors.add(error);
		}));
		imported.imported(new ByteArrayInputStream(out.toByteArray()), 0);

		assertEquals(2, users.size());
		assertEquals("张三", users.get(0).getName());
		assertEquals(Integer.valueOf(18), users.get(0).getAge());
		assertEquals("excel", users.get(0).getSource());
		assertNull(errors.get(0));
		assertEquals("李四", users.get(1).getName());
		// age stays null because its cell held text, while the other fields of that row are still
		// set.
		assertNull(users.get(1).getAge());
		assertEquals("excel", users.get(1).getSource());
		// Column 1 is the age cell that failed.
		assertEquals(1, ((ExcelCellException) errors.get(1)).getCellIndex());
	}

	@Test
	public void readsAndWritesMapsAndBeans() {
		Map<String, Object> map = new HashMap<>();
		ObjectUtil.write(map, "name", "张三");
		assertEquals("张三", ObjectUtil.read(map, "name"));

		User user = new User();
		ObjectUtil.write(user, "age", 18);
		assertEquals(18, ObjectUtil.read(user, "age"));
		assertNull(ObjectUtil.read(user, "missing"));
		assertNull(ObjectUtil.read(null, "name"));
	}
}
