/*
 * Declares read access to payment configuration: the API host, an activity delay timestamp, nested
 * error mappings, a white list, string-keyed switches and links, and several on/off flags.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IapSettings {
    long getActivityDelayTimestamp();

    String getApiHost();

    Map<String, Map<String, Map<String, Integer>>> getChannelErrorMapping();

    Set<String> getBizTrackWhiteList();

    Map<String, Boolean> getExternalPaymentCountrySwitch();

    Map<String, String> getFeedbackLinkMapping();

    Map<String, List<String>> getIapFeatKeyMapping();

    Map<String, Map<String, String>> getRedirectionUrls();

    boolean isErrorHandlingRefactored();

    boolean isGoogleAutoReconnectEnabled();

    boolean isPaymentRestoreEnabled();

    boolean isWalletRefactorEnabled();
}
