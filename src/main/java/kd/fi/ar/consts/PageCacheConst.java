/*
 * Holds one string key, which other code reads and writes through the constant name.
 */
package kd.fi.ar.consts;

public class PageCacheConst {

    /** 是否强控确认坏账保存 */
    public static final String IS_CONFIRM_WOFF_SAVE = "is_confirm_woff_save";

}
