/*
 * Static helpers that apply Spring lifecycle callbacks to objects by hand: inject passes the
 * context to ApplicationContextAware objects, and init calls afterPropertiesSet on
 * InitializingBean objects. Both recurse into Iterable elements and Map values, so nested
 * collections are handled at any depth; objects of any other type, including null, are ignored.
 */
package cn.welnera.components.spring;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ApplicationContextUtil {

    /**
     * 注入来自Spring的Context
     *
     * @param bean               目标对象
     * @param applicationContext spring ApplicationContext
     * @param <E>                E
     */
    public static <E> void inject(E bean, ApplicationContext applicationContext) throws BeansException {
        // The Aware check comes first, so a collection that itself implements
        // ApplicationContextAware gets the context but its elements are not visited.
        if (bean instanceof ApplicationContextAware) {
            ((ApplicationContextAware) bean).setApplicationContext(applicationContext);
        } else if (bean instanceof Iterable) {
            for (Object item : ((Iterable) bean)) {
                inject(item, applicationContext);
            }
        } else if (bean instanceof Map) {
            // Only map values are visited; keys never receive the context.
            for (Object item : ((Map) bean).values()) {
                inject(item, applicationContext);
            }
        }
    }

    /**
     * 初始化bean.
     * 如果bean 继承至 {@link InitializingBean}，调用该方法的afterPropertiesSet。
     *
     * @param bean               目标对象
     * @param <E>                E
     */
    public static <E> void init(E bean) throws Exception {
        // Same ordering as inject; an exception from afterPropertiesSet propagates and the
        // remaining elements are not initialised.
        if (bean instanceof InitializingBean) {
            ((InitializingBean) bean).afterPropertiesSet();
        } else if (bean instanceof Iterable) {
            for (Object item : ((Iterable) bean)) {
                init(item);
            }
        } else if (bean instanceof Map) {
            for (Object item : ((Map) bean).values()) {
                init(item);
            }
        }
    }
}
