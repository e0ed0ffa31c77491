package cn.welnera.components.poi.common;

import cn.hutool.core.util.ReflectUtil;
import cn.welnera.components.poi.read.CellObject;
import cn.welnera.components.poi.read.RowObject;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * 反射工具
 */
@SuppressWarnings("unchecked")
public class ObjectUtil {

	/**
	 * 写入数据
	 * 
	 * @param obj 数据实体
	 * @param name 属性名
	 * @param value 属性值
	 */
	public static void write(Object obj, String name, Object value) {
		try {
			// Maps take the name as a key, and a null object is skipped.
			if (obj instanceof Map<?, ?>) {
				((Map<String,Object>) obj).put(name, value);
			} else if (obj != null) {
				PropertyDescriptor pd = new PropertyDescriptor(name, obj.getClass());
				Method wM = pd.getWriteMethod();// 获得写方法
				// A property without a setter leaves wM null, so the call fails and lands in the
				// catch.
				wM.invoke(obj, new Object[] { value });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取数据
	 * 
	 * @param obj 数据实体
	 * @param name 属性名
	 * 
	 * @return 属性值
	 */
	public static Object read(Object obj, String name) {
		try {
			if (obj instanceof Map<?, ?>) {
				return ((Map<String,Object>) obj).get(name);
			} else if (obj == null) {
				return null;
			} else {
				PropertyDescriptor pd = new PropertyDescriptor(name, obj.getClass());
				Method rM = pd.getReadMethod();// 获得读方法
				// A property with no getter reads as null instead of failing.
				if (rM == null) {
					return null;
				}
				return rM.invoke(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 写入数据
	 * 
	 * @param obj 数据实体
	 * @param cell 表格单元
	 */
	public static void write(Object obj, CellObject<?> cell) {
		write(obj, cell.getName(), cell.getObject());
	}

	/**
	 * 行列表循环，最外侧进行了try，内侧不需要处理异常了，放心写代码
	 * 
	 * @param list 最终数据
	 * @param clazz 数据对象类型
	 * @param action 遍历时执行动作
	 */
	public static <T> void forEach(List<? extends RowObject> list, Class<T> clazz, BiConsumer<T, Exception> action) {
		// Each row gets a new instance and every row reaches the action, with a null exception
		// when all its cells read.
		list.stream().map(row -> {
			final ObjectWrapper<T> wrapper = new ObjectWrapper<>(clazz);
			try {
				row.getCellObjects().forEach(cell -> {
					if (cell.isRead()) {
						wrapper.setValue(cell.getName(), cell.getObject());
					} else {
						wrapper.setException(cell.getException());
						// This only leaves the current lambda call, so later cells are still
						// copied and the last failed cell's exception is the one kept.
						return;
					}
				});
			} catch (Exception e) {
				wrapper.setException(e);
			}
			return wrapper;
		}).forEach(wrapper -> action.accept(wrapper.getObject(), wrapper.getException()));
	}

	private static class ObjectWrapper<T> {
		private final Class<T> clazz;
		private T object;
		private Exception exception;

		public ObjectWrapper(Class<T> clazz) {
			super();
			this.clazz = clazz;
			this.object = ReflectUtil.newInstanceIfPossible(clazz);
		}

		public T getObject() {
			return object;
		}

		public void setValue(String name, Object value) {
			try {
				// Missing setters and setter failures are ignored, so one bad value does not stop
				// the row.
				PropertyDescriptor pd = new PropertyDescriptor(name, clazz);
				Method wM = pd.getWriteMethod();
				if (wM != null) {
					wM.invoke(this.object, new Object[] { value });
				}
			} catch (Exception e) {
			}
		}

		public Exception getException() {
			return exception;
		}

		public void setException(Exception exception) {
			this.exception = exception;
		}
	}
}
