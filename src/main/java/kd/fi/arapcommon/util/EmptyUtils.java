/*
 * Emptiness checks for any object: null, an empty array, collection, map or string is empty, and
 * any other object is not.
 */
package kd.fi.arapcommon.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    /**
     * 判断对象是否为空
     * @param obj 对象
     * @return null、空数组、空集合、空Map或空字符串时为true
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }

    /**
     * 判断对象是否非空
     * @param obj 对象
     * @return isEmpty的反面
     */
    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
