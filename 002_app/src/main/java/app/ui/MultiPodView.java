/*
 * Operations a multi-pod view exposes: styling, callback and listener wiring, tracking parameters
 * and subscriptions, and access to the views it hides or centres.
 */
package app.ui;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface MultiPodView {

    void setStyle(StyleSpec style);

    /**
     * Takes the binder and the visibility callback together, so both are supplied in one call.
     */
    void bindCallbacks(PodBinder binder, PodVisibilityCallback visibilityCallback);

    void setActionListener(PodActionListener listener);

    void setEnterFrom(String enterFrom);

    void setUFRExternalParams(Map<String, String> params);

    void setUFRSubscription(DisposableBag subscription);

    List<View> getMultiHideViewList();

    List<View> getMultiCenterViewList();

    void setCenterVisible(boolean visible);
}
