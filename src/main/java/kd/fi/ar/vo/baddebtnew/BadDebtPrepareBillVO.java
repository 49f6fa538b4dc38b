/*
 * Base of the bad-debt preparation value objects; BadDebtPrepareBillEntryVO adds the entry-level
 * data. It holds no data of its own.
 */
package kd.fi.ar.vo.baddebtnew;

public class BadDebtPrepareBillVO {
}
