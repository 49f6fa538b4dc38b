/*
 * Stand-in for the sales side's invoicing-plan write-back service, a small working replacement
 * over the in-memory EntityStore. For each parameter map it finds the "entry" row srcEntryId of
 * bill srcBillId of entity bizBillEntity and adds deltaAmount to the row's "invoicedamount".
 */
package kd.bos.servicehelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class InvoicePlanAmountWriteBackService {

    /**
     * Answers {success: true}, or {success: false, msg} naming the rows it could not find, having
     * written nothing.
     */
    public Map<String, Object> writeBack(String op, List<Map<String, Object>> params) {
        Map<String, DynamicObject> bills = new LinkedHashMap<>();
        List<String> missing = new ArrayList<>();
        for (Map<String, Object> item : params) {
            String entityName = (String) item.get("bizBillEntity");
            Object billId = item.get("srcBillId");
            Object entryId = item.get("srcEntryId");
            String key = entityName + " " + billId;
            DynamicObject bill = bills.computeIfAbsent(key, k -> BusinessDataServiceHelper.loadSingle(billId, entityName));
            DynamicObject row = null;
            if (bill != null) {
                for (DynamicObject entry : bill.getDynamicObjectCollection("entry")) {
                    if (entryId != null && entry.getLong("id") == ((Number) entryId).longValue()) {
                        row = entry;
                    }
                }
            }
            if (row == null) {
                missing.add(key + " entry " + entryId);
            } else {
                row.set("invoicedamount", row.getBigDecimal("invoicedamount").add((BigDecimal) item.get("deltaAmount")));
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("success", missing.isEmpty());
        if (missing.isEmpty()) {
            SaveServiceHelper.save(bills.values().toArray(new DynamicObject[0]));
        } else {
            result.put("msg", "not found: " + missing);
        }
        return result;
    }
}
