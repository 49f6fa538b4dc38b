/*
 * Builds an aging scheme with three bands and checks the labels AccrualRateRow gives them in days
 * ("0") and in years ("1"): a closed band, an open-ended band and an all-zero band.
 */
package kd.fi.ar.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class AccrualRateRowTest {

    /**
     * Adds one band row to the scheme's entry collection; its section text is the start and end
     * days joined by a dash.
     */
    private static void band(DynamicObject ageBase, boolean dayMore, int startDay, int endDay, int endYear) {
        DynamicObject row = new DynamicObject(() -> "entry");
        row.set("e_section", startDay + "-" + endDay);
        row.set("e_isdaymore", dayMore);
        row.set("e_startday", startDay);
        row.set("e_endday", endDay);
        row.set("e_endyear", endYear);
        ageBase.getDynamicObjectCollection("entry").add(row);
    }

    @Test
    void bandsFromBaseDataAreLabelledInDaysOrYears() {
        DynamicObject ageBase = BusinessDataServiceHelper.newDynamicObject("ar_agingscheme");
        band(ageBase, false, 365, 730, 2);
        band(ageBase, true, 800, 0, 0);
        band(ageBase, true, 0, 0, 0);
        List<AccrualRateRow> rows = AccrualRateRow.createFromAgeBaseData(ageBase);

        assertEquals(3, rows.size());
        assertEquals("365-730", rows.get(0).getSection());
        assertEquals("365到730天", rows.get(0).getTranslatedSection("0", 365));
        assertEquals("1到2年", rows.get(0).getTranslatedSection("1", 365));
        assertEquals("800天以上", rows.get(1).getTranslatedSection("0", 365));
        // The expected 2 years matches 800 days divided by 365, rounded down.
        assertEquals("2年以上", rows.get(1).getTranslatedSection("1", 365));
        // A band with no days and no years is expected to give an empty label in both modes.
        assertEquals("", rows.get(2).getTranslatedSection("0", 365));
        assertEquals("", rows.get(2).getTranslatedSection("1", 365));
    }
}
