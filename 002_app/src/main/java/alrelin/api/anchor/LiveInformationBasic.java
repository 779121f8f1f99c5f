/*
 * Pairs a LiveInformationAnchor with a LiveInformationTag, both starting null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveInformationBasic {

    @SerializedName("live_information_anchor")
    public LiveInformationAnchor liveInformationAnchor;

    @SerializedName("live_information_tag")
    public LiveInformationTag liveInformationTag;
}
