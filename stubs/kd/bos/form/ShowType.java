/*
 * Stand-in for the ERP platform's ways of showing a form.
 */
package kd.bos.form;

public enum ShowType {
    Modal
}
