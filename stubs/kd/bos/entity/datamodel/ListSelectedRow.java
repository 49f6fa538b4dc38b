/*
 * Stand-in for the ERP platform's selected list row: the key of the entry it shows.
 */
package kd.bos.entity.datamodel;

public class ListSelectedRow {

    private Object entryPrimaryKeyValue;

    public Object getEntryPrimaryKeyValue() {
        return entryPrimaryKeyValue;
    }

    public void setEntryPrimaryKeyValue(Object entryPrimaryKeyValue) {
        this.entryPrimaryKeyValue = entryPrimaryKeyValue;
    }
}
