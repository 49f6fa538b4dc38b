/*
 * Stand-in for the ERP platform's collection of entity rows, such as the entries of a bill.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
