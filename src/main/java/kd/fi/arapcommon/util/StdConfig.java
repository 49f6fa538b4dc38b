/*
 * Reads configuration items, which are given as system properties.
 */
package kd.fi.arapcommon.util;

public class StdConfig {

    /**
     * 获取配置项
     * @param key 配置项标识
     * @return 配置值，未配置时为null
     */
    public static String get(String key) {
        return System.getProperty(key);
    }
}
