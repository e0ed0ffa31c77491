/*
 * Checks how VirExceptionResolver chooses a response. A request counts as JSON when its path ends
 * in .json, its Content-Type is application/json, or it has the x-requested-with header. A JSON
 * request gets a model with success false, a code and a message. A plain page request or form post
 * gets the view mapped to the exception class.
 */
package cn.welnera.components.spring;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.ModelAndView;

import cn.welnera.exception.APIExceptionInter;

public class VirExceptionResolverTest {

    /**
     * Supplies its own code, E01, which the resolver reports instead of a class name.
     */
    static class ApiException extends RuntimeException implements APIExceptionInter {
        private static final long serialVersionUID = 1L;

        ApiException() {
            super("接口错误");
        }

        @Override
        public String getCode() {
            return "E01";
        }
    }

    /**
     * A single resolver shared by the test method and configured before any request is resolved.
     */
    private final VirExceptionResolver resolver = new VirExceptionResolver();

    private ModelAndView resolve(MockHttpServletRequest request, Exception ex) {
        return resolver.resolveException(request, new MockHttpServletResponse(), null, ex);
    }

    private static void assertJson(ModelAndView view, String code, String message) {
        Map<String, Object> model = view.getModel();
        assertEquals(false, model.get("success"));
        assertEquals(code, model.get("code"));
        assertEquals(message, model.get("message"));
    }

    @Test
    public void answersJsonRequestsWithModelAndPagesWithView() {
        // A registered message replaces the exception's own text. The NumberFormatException below
        // picks it up through its superclass IllegalArgumentException.
        resolver.addExceptionMessage(IllegalArgumentException.class, "参数错误");
        resolver.addExceptionMappings(IllegalStateException.class, "error/state");
        // Called by hand, as a container would call it once the add calls are done.
        resolver.afterPropertiesSet();

        MockHttpServletRequest json = new MockHttpServletRequest("GET", "/user/list.json");
        assertJson(resolve(json, new ApiException()), "E01", "接口错误");

        MockHttpServletRequest content = new MockHttpServletRequest("POST", "/user/save");
        content.addHeader("Content-Type", "application/json");
        // Without a code of its own, the code falls back to the exception's simple class name.
        assertJson(resolve(content, new NumberFormatException("x")), "NumberFormatException", "参数错误");

        MockHttpServletRequest ajax = new MockHttpServletRequest("GET", "/user/list");
        ajax.addHeader("x-requested-with", "XMLHttpRequest");
        // With no registered message, the exception's own message is reported.
        assertJson(resolve(ajax, new IllegalStateException("状态错误")), "IllegalStateException", "状态错误");

        ModelAndView page = resolve(new MockHttpServletRequest("GET", "/user/list"), new IllegalStateException("状态错误"));
        assertEquals("error/state", page.getViewName());

        MockHttpServletRequest form = new MockHttpServletRequest("POST", "/user/save");
        form.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // A urlencoded form post is not treated as JSON, so it gets the mapped view like a plain
        // page request.
        assertEquals("error/state", resolve(form, new IllegalStateException("状态错误")).getViewName());
    }
}
