/*
 * Static helpers that read text and styles from POI rows and turn raw cell values into typed
 * objects. Each typed reader first passes the value through getString(Object), so null and the
 * empty string both become null before Hutool conversion. The row readers tolerate a null row or
 * an absent cell by returning null.
 */
package cn.welnera.components.poi.common;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.BooleanUtil;

import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;

/**
 * 读取工具
 */
public class ReadUtil {

	/**
	 * 读取模板行单元格的文本
	 * 
	 * @param row 行
	 * @param index 列索引
	 * 
	 * @return 单元格文本，单元格不存在时为null
	 */
	public static String getString(Row row, int index) {
		Cell cell = getCell(row, index);
		return cell == null ? null : cell.toString();
	}

	/**
	 * 读取模板行单元格的样式
	 * 
	 * @param row 行
	 * @param index 列索引
	 * 
	 * @return 单元格样式，单元格不存在时为null
	 */
	public static CellStyle getCellStyle(Row row, int index) {
		Cell cell = getCell(row, index);
		return cell == null ? null : cell.getCellStyle();
	}

	/**
	 * 读取字符串，空值为null
	 */
	public static String getString(Object value) {
		// Only an exact empty String counts as empty; a blank value such as " " is passed on
		// unchanged.
		return value == null || "".equals(value) ? null : value.toString();
	}

	/**
	 * 读取整数，无法转换时抛出异常
	 */
	public static Integer getInteger(Object value) {
		return Convert.convert(Integer.class, getString(value));
	}

	/**
	 * 读取浮点数，无法转换时抛出异常
	 */
	public static Float getFloat(Object value) {
		return Convert.convert(Float.class, getString(value));
	}

	/**
	 * 读取日期，无法转换时抛出异常
	 */
	public static Date getDate(Object value) {
		return Convert.convert(Date.class, getString(value));
	}

	/**
	 * 读取布尔值，无法转换时抛出异常
	 */
	public static Boolean getBoolean(Object value) {
		String str = getString(value);
		if (str == null) {
			return null;
		}
		Boolean bool = BooleanUtil.toBooleanObject(str);
		// toBooleanObject reports unrecognised text as null, so that case is raised as an
		// exception here instead of being returned.
		if (bool == null) {
			throw new IllegalArgumentException("无法转换为布尔值：" + str);
		}
		return bool;
	}

	private static Cell getCell(Row row, int index) {
		// POI returns null for a cell that was never created, which covers the absent-cell case.
		return row == null ? null : row.getCell(index);
	}
}
