/*
 * Stand-in for the ERP platform's form view, which the host hands in.
 */
package kd.bos.form;

public interface IFormView {

    void showForm(FormShowParameter parameter);
}
