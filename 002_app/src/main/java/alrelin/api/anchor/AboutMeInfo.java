/*
 * Holds a card id, an avatar url, a business key, a generation timestamp, a list of
 * LiveCenterAboutMeCandidate entries and a UsedAboutMe object.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AboutMeInfo {
    @SerializedName("card_id") public String cardId = "";
    @SerializedName("avatar_url") public String avatarUrl = "";
    @SerializedName("business_key") public String businessKey = "";
    @SerializedName("generate_timestamp_sec") public long generateTimestampSec;
    /**
     * candidates starts empty, while usedAboutMe stays null until assigned.
     */
    @SerializedName("candidates") public List<LiveCenterAboutMeCandidate> candidates = new java.util.ArrayList<LiveCenterAboutMeCandidate>();
    @SerializedName("used_about_me") public UsedAboutMe usedAboutMe;
}
