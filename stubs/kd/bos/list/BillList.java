/*
 * Stand-in for the ERP platform's bill list control: the key of its focused row and its current
 * selected row, as the host sets them.
 */
package kd.bos.list;

import kd.bos.entity.datamodel.ListSelectedRow;

public class BillList {

    private Object focusRowPkId;

    private ListSelectedRow currentSelectedRowInfo;

    public Object getFocusRowPkId() {
        return focusRowPkId;
    }

    public void setFocusRowPkId(Object focusRowPkId) {
        this.focusRowPkId = focusRowPkId;
    }

    public ListSelectedRow getCurrentSelectedRowInfo() {
        return currentSelectedRowInfo;
    }

    public void setCurrentSelectedRowInfo(ListSelectedRow currentSelectedRowInfo) {
        this.currentSelectedRowInfo = currentSelectedRowInfo;
    }
}
