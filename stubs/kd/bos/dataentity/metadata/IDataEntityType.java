/*
 * Stand-in for the ERP platform's entity type: a bill, or a sub-entity such as "entry", known by
 * its name.
 */
package kd.bos.dataentity.metadata;

public interface IDataEntityType {

    String getName();
}
