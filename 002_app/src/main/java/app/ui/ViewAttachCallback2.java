/*
 * Single callback that receives an ActivityHost on attach.
 */
package app.ui;

public interface ViewAttachCallback2 {

    void onAttach(ActivityHost host);

}
