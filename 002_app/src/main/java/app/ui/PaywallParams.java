/*
 * Serializable paywall settings: panel type, popup flag, subscription types and a tracking-data
 * map.
 */
package app.ui;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PaywallParams implements Serializable {
    public final String panelType;
    public final boolean ifUsePopup;
    public final List<String> subscriptionType;
    public final Map<String, Object> iapTrackingData;

    public PaywallParams(String panelType, boolean ifUsePopup, List<String> subscriptionType, Map<String, ? extends Object> iapTrackingData) {
        this.panelType = panelType;
        this.ifUsePopup = ifUsePopup;
        this.subscriptionType = subscriptionType;
        // The unchecked cast keeps the caller's map reference, so later changes to that map show
        // through here.
        this.iapTrackingData = (Map<String, Object>) iapTrackingData;
    }

    public final PaywallParams copy(String panelType, boolean ifUsePopup, List<String> subscriptionType, Map<String, ? extends Object> iapTrackingData) {
        // Every field must be passed in; nothing is carried over from this instance.
        return new PaywallParams(panelType, ifUsePopup, subscriptionType, iapTrackingData);
    }
}
