/*
 * Sign-in response whose nested data class declares no fields, so it carries nothing beyond being
 * set or null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveVideoClipCampaignTaskSignInResponse {

    public static final class Data {
    }

    @_02u2("data")
    public Data data;
}
