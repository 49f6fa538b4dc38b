/*
 * Stand-in for the ERP platform's string helpers: the emptiness checks that the project calls.
 */
package kd.bos.util;

public class StringUtils {

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
