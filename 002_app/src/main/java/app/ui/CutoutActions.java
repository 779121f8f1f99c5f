/*
 * Contract for a cutout component: report results to a listener, cancel, or save.
 */
package app.ui;

public interface CutoutActions extends ApiComponent {
    void setResultListener(SmartTrimResultListener listener);

    void cancel();

    void save();
}
