/*
 * One aging group of the aging report, known by its key.
 */
package kd.fi.arapcommon.report.acctage;

public class AcctageGroup {

    private final String key;

    public AcctageGroup(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
