/*
 * Callback with one method that receives a CompetitionMessage2 as its layout data.
 */
package app.ui;

public interface LayoutCallback2 {
    void onLayout(CompetitionMessage2 data);
}
