/*
 * Stand-in for the ERP platform's resource manager. No translations are held here: the given text
 * is the result, formatted with the arguments when there are any.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String description, String resourceId, String systemType, Object... args) {
        return args.length == 0 ? description : String.format(description, args);
    }
}
