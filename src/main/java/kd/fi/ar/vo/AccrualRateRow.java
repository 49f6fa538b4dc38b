/*
 * Holds one aging band of an accrual rate table: a day range, an open-ended flag, a rate, an end
 * year and a sequence. Rows are built from a base-data "entry" collection or through the public
 * constructors, and getTranslatedSection turns a band into a localized label in days or years.
 */
package kd.fi.ar.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;

public class AccrualRateRow implements Serializable {
    /**
     * The public constructors store the given seq minus one, setSeq stores it as given, and the
     * entry-row constructor leaves it at 0.
     */
    private int seq;

    private String section;

    private boolean daymore;

    private int startdays;

    private int enddays;

    private BigDecimal accrualrate;

    private int endyear;

    /**
     * Maps each row of the "entry" collection, in collection order, to one band; these bands get
     * no rate (null) and keep seq 0.
     */
    public static List<AccrualRateRow> createFromAgeBaseData(DynamicObject dynamicObject) {
        DynamicObjectCollection rows = dynamicObject.getDynamicObjectCollection("entry");
        return rows.stream().map(AccrualRateRow::new).collect(Collectors.toList());
    }

    private AccrualRateRow(DynamicObject entryRow) {
        this.section = entryRow.getString("e_section");
        this.daymore = entryRow.getBoolean("e_isdaymore");
        this.startdays = entryRow.getInt("e_startday");
        this.enddays = entryRow.getInt("e_endday");
        this.endyear = entryRow.getInt("e_endyear");
    }

    public AccrualRateRow(int seq, String section, boolean daymore, int startdays, int enddays, BigDecimal accrualrate, int endyear) {
        // Shifts a one-based sequence to zero-based, e.g. 1 becomes 0.
        this.seq = seq - 1;
        this.section = section;
        this.daymore = daymore;
        this.startdays = startdays;
        this.enddays = enddays;
        this.accrualrate = accrualrate;
        this.endyear = endyear;
    }

    public AccrualRateRow(BigDecimal accrualrate) {
        this.accrualrate = accrualrate;
    }

    public AccrualRateRow(int seq, BigDecimal accrualrate) {
        this.seq = seq - 1;
        this.accrualrate = accrualrate;
    }


    public AccrualRateRow() {
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setDaymore(boolean daymore) {
        this.daymore = daymore;
    }

    public void setStartdays(int startdays) {
        this.startdays = startdays;
    }

    public void setEnddays(int enddays) {
        this.enddays = enddays;
    }

    public void setAccrualrate(BigDecimal accrualrate) {
        this.accrualrate = accrualrate;
    }

    public String getSection() {
        return this.section;
    }

    /**
     * A groupbasis of "0" gives day labels, and any other value gives year labels. In year mode
     * startdays is divided by daysofyear with integer division, so 800 over 365 shows as 2. An
     * open-ended band starting at 0 gives an empty string.
     */
    public String getTranslatedSection(String groupbasis, Integer daysofyear) {

        if (groupbasis.equals("0")) {
            if (isDaymore()) {
                if (startdays != 0) {
                    return ResManager.loadKDString("%s天以上", "AccrualAgingEdit_5", "fi-ar-formplugin", startdays);
                } else {
                    return "";
                }
            } else {
                return String.format(ResManager
                        .loadKDString("%1$s到%2$s天", "AccrualAgingEdit_6", "fi-ar-formplugin"), startdays, enddays);
            }
        } else {
            if (isDaymore()) {
                if (startdays != 0) {
                    return ResManager.loadKDString("%s年以上", "AccrualAgingEdit_8", "fi-ar-formplugin", startdays / daysofyear);
                } else {
                    return "";
                }
            } else {
                // Only the start year is derived from days; the end year is the stored endyear.
                // E.g. startdays 365, daysofyear 365 and endyear 2 give the "1 to 2 years" label.
                return String.format(
                        ResManager
                                .loadKDString("%1$s到%2$s年", "AccrualAgingEdit_3", "fi-ar-formplugin")
                        , startdays / daysofyear, endyear);
            }
        }
    }

    public boolean isDaymore() {
        return this.daymore;
    }

    public int getStartdays() {
        return this.startdays;
    }

    public int getEnddays() {
        return this.enddays;
    }

    public BigDecimal getAccrualrate() {
        return this.accrualrate;
    }

    public int getSeq() {
        return this.seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getEndyear() {
        return endyear;
    }

    public void setEndyear(int endyear) {
        this.endyear = endyear;
    }
}
