/*
 * Write-side template that accepts only Boolean values and renders them as the Chinese words for
 * yes and no.
 */
package cn.welnera.components.poi.write.impl;

import cn.welnera.components.poi.write.TypeTpl;

public class BooleanTypeTpl extends TypeTpl {
	private static final long serialVersionUID = 3191361216169618116L;

	@Override
	public boolean can(String key, Object obj) {
		return obj instanceof Boolean;
	}

	@Override
	public String format(Object value) {
		if (value instanceof Boolean) {
			return Boolean.TRUE.equals(value) ? "是" : "否";
		}
		// Non-Boolean input, including null, renders as an empty string.
		return "";
	}
}
