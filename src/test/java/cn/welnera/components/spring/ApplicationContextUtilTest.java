/*
 * Checks that ApplicationContextUtil.inject and init reach a bean passed alone, inside a list or
 * as a map value. Each bean receives the context through ApplicationContextAware and gets
 * afterPropertiesSet exactly once. A list element that implements neither interface is passed over
 * without error.
 */
package cn.welnera.components.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.GenericApplicationContext;

public class ApplicationContextUtilTest {

    /**
     * Records the context it is given and counts initialisations, so a repeated call would show up
     * as an inits value of 2.
     */
    static class Bean implements ApplicationContextAware, InitializingBean {
        ApplicationContext context;
        int inits;

        @Override
        public void setApplicationContext(ApplicationContext applicationContext) {
            this.context = applicationContext;
        }

        @Override
        public void afterPropertiesSet() {
            inits++;
        }
    }

    @Test
    public void injectsAndInitsBeansListsAndMaps() throws Exception {
        // A context that has not been refreshed is enough, because it is only compared by
        // identity.
        ApplicationContext context = new GenericApplicationContext();
        Bean alone = new Bean();
        Bean inList = new Bean();
        Bean inMap = new Bean();

        ApplicationContextUtil.inject(alone, context);
        // The plain string in the list checks that elements without these interfaces do not cause
        // failures.
        ApplicationContextUtil.inject(Arrays.asList(inList, "not a bean"), context);
        ApplicationContextUtil.inject(Collections.singletonMap("bean", inMap), context);
        ApplicationContextUtil.init(alone);
        ApplicationContextUtil.init(Arrays.asList(inList, "not a bean"));
        ApplicationContextUtil.init(Collections.singletonMap("bean", inMap));

        for (Bean bean : Arrays.asList(alone, inList, inMap)) {
            assertSame(context, bean.context);
            assertEquals(1, bean.inits);
        }
    }
}
