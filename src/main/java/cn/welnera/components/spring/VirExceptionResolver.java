/*
 * Spring MVC exception resolver that answers JSON or AJAX requests with a model holding
 * success=false, an error code and a message, and hands every other request to
 * SimpleMappingExceptionResolver's view mapping. Messages can be overridden per exception type
 * through exceptionMessage. View mappings added with addExceptionMappings collect in a local
 * Properties object that is handed to the parent in afterPropertiesSet, so they need to be added
 * before that runs. Each exception is logged first unless isPrintError is switched off.
 */
package cn.welnera.components.spring;

import cn.hutool.core.util.StrUtil;
import cn.welnera.exception.ExceptionUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.SimpleMappingExceptionResolver;

/**
 * @see org.springframework.web.servlet.handler.SimpleMappingExceptionResolver
 */
public class VirExceptionResolver extends SimpleMappingExceptionResolver implements InitializingBean {

    protected final Logger logger = LoggerFactory.getLogger(VirExceptionResolver.class);

    /**
     * Searched in HashMap order, so when an exception matches two registered types, such as a
     * subclass and its parent, which message wins is not fixed.
     */
    private Map<Class<? extends Exception>, String> exceptionMessage = new HashMap<>();
    /**
     * Keyed by fully qualified class name, the form SimpleMappingExceptionResolver expects for its
     * exception mappings.
     */
    private Properties exceptionMappings = new Properties();
    private boolean isPrintError = true;

    @Override
    public ModelAndView resolveException(
            HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        if (isPrintError) {
            logger.error(ex.getMessage(), ex);
        }

        if (isJsonRequest(request)) {
            // No view name is set here; the model carries only the three error entries.
            ModelAndView modelAndView = new ModelAndView();
            modelAndView.addObject("success", false);
            modelAndView.addObject("code", getErrCode(ex));
            modelAndView.addObject("message", getErrMessage(ex));

            return modelAndView;
        }

        return super.resolveException(request, response, handler, ex);
    }

    public Map<Class<? extends Exception>, String> getExceptionMessage() {
        return exceptionMessage;
    }

    public void addExceptionMessage(Class<? extends Exception> exception, String message) {
        this.exceptionMessage.put(exception, message);
    }

    public void addExceptionMappings(Class<? extends Exception> exception, String view) {
        this.exceptionMappings.put(exception.getName(), view);
    }

    public boolean isPrintError() {
        return isPrintError;
    }

    public void setPrintError(boolean printError) {
        isPrintError = printError;
    }

    /**
     * Three tests in order: the URI ends in ".json", the Content-Type is an application type other
     * than form-urlencoded, or X-Requested-With is XMLHttpRequest.
     */
    private boolean isJsonRequest(HttpServletRequest request) {

        if (StrUtil.endWith(request.getRequestURI(), ".json")) {
            return true;
        }

        String contentType = request.getHeader("Content-Type");
        // For example, application/json matches, while application/x-www-form-urlencoded and
        // multipart/form-data do not.
        if (StrUtil.startWith(contentType, "application")
                && !StrUtil.startWith(contentType, "application/x-www-form-urlencoded")) {
            return true;
        }

        if (StrUtil.equals(request.getHeader("x-requested-with"), "XMLHttpRequest")) {
            return true;
        }

        return false;
    }

    private String getErrCode(Exception ex) {
        return ExceptionUtil.getCode(ex);
    }

    private String getErrMessage(Exception ex) {
        if (ex != null) {
            for (Map.Entry<Class<? extends Exception>, String> entry : exceptionMessage.entrySet()) {
                Class<? extends Exception> clazz = entry.getKey();
                // isAssignableFrom lets a registered parent type cover all its subclasses.
                if (clazz.isAssignableFrom(ex.getClass())) {
                    return entry.getValue();
                }
            }
            return ExceptionUtil.getMessage(ex);
        }

        // Fallback text used when the exception is null.
        return "未知错误";
    }

    @Override
    public void afterPropertiesSet() {
        // Hands the collected view mappings to the parent resolver.
        setExceptionMappings(exceptionMappings);
    }
}
