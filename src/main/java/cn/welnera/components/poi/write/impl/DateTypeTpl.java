/*
 * Write-side template that accepts only Date values and renders them through Hutool's DateUtil as
 * text precise to the minute.
 */
package cn.welnera.components.poi.write.impl;

import cn.hutool.core.date.DateUtil;
import cn.welnera.components.poi.write.TypeTpl;

import java.util.Date;

public class DateTypeTpl extends TypeTpl {
	private static final long serialVersionUID = 3191361216169618116L;

	@Override
	public boolean can(String key, Object obj) {
		return obj instanceof Date;
	}

	@Override
	public String format(Object value) {
		if (value instanceof Date) {
			// The pattern gives year-month-day followed by 24-hour time without seconds.
			return DateUtil.format((Date) value, "yyyy-MM-dd HH:mm");
		}
		return "";
	}
}
