package cn.welnera.components.poi.write;

import java.io.Serializable;

/**
 * 类型模版类
 */
public class TypeTpl implements Serializable {
	private static final long serialVersionUID = 7648370080557394975L;

	/**
	 * 表格列判断
	 * 
	 * @param key 表格键
	 * @param obj 格式化前的数值
	 * 
	 * @return 可以执行则true
	 */
	public boolean can(String key, Object obj) {
		// The base template accepts every column and value, and subclasses narrow this by type.
		return true;
	}

	/**
	 * 格式化对象
	 * 
	 * @param value 当前取得的值
	 * 
	 * @return 最终显示字符串
	 */
	public String format(Object value) {
		// Null prints as an empty string.
		return value == null ? "" : value.toString();
	}

}
