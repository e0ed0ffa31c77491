/*
 * String helpers built on Commons Lang StringUtils: templet fills {{key}} placeholders from a map,
 * test and isNumber match whole strings against a regex, and md5 hashes non-empty text to hex.
 */
package cn.welnera.common;

import cn.hutool.crypto.digest.DigestUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class TextUtils extends StringUtils {

    /**
     * Lookarounds leave only the text between the braces in the match, and the lazy quantifier
     * stops at the first closing pair, so "{{a}}{{b}}" yields "a" then "b".
     */
    private static final String REGEX = "(?<=(\\{\\{))([\\S\\s]*?)(?=(\\}\\}))";
    /**
     * "-12" and "3.5" match, but ".5" does not.
     */
    private static final String IS_NUMBER = "(^-?\\d*$)|(^-?\\d+\\.\\d+$)";

    /**
     * 将字符串中的{{key}}占位符替换为param中对应的值
     */
    public static String templet(String str, Map<String, Object> param) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        Pattern pattern = Pattern.compile(REGEX, Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            // Quoting keeps braces, dollar signs and backslashes literal, and every copy of a key
            // is replaced at once.
            str = str.replaceAll(Pattern.quote("{{" + matcher.group() + "}}"), Matcher.quoteReplacement(getValue(param, matcher.group())));
        }
        return str;
    }

    public static boolean isNumber(String expr) {
        return TextUtils.test(IS_NUMBER, expr);
    }

    /**
     * 返回obj对象的字符串
     * @param obj Object对象
     * @return 字符串
     */
    public static String valueOf(Object obj) {
        return obj != null ? obj.toString() : null;
    }

    public static String md5(String str) {
        if(TextUtils.isEmpty(str)){
            return null;
        }
        return DigestUtil.md5Hex(str);
    }

    public static boolean test(String regex, String str) {
        if (TextUtils.isAnyEmpty(regex, str)) {
            return false;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // matches() needs the whole string to fit the pattern.
        return matcher.matches();
    }


    private static String getValue(Map<String, Object> param, String key) {
        // A null map or a missing or null value gives "".
        return param != null ? TextUtils.defaultString(TextUtils.valueOf(param.get(key)), "") : "";
    }

}
