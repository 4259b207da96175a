/*
 * A single callback, fired by ProtocolDialog when its close button is pressed or the dialog is
 * cancelled.
 */
package huawei.income.protocol;

public interface ICloseDlgListener {
    void onCloseDlg();
}
