/*
 * Base of the AR and AP business bill field keys; ArBusBillModel declares the AR ones. It holds
 * no keys of its own.
 */
package kd.fi.arapcommon.consts;

public class ArApBusModel {
}
