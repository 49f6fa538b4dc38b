/*
 * Stand-in for the ERP platform's entity property: it knows the entity that holds it.
 */
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {

    IDataEntityType getParent();
}
