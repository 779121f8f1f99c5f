/*
 * One growth journey banner as four strings, content, schema, icon and frequency key, each
 * starting empty rather than null.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GrowthJourneyBannerItem {

    @SerializedKey("banner_content")
    public String bannerContent = "";

    @SerializedKey("banner_schema")
    public String bannerSchema = "";

    @SerializedKey("banner_icon")
    public String bannerIcon = "";

    @SerializedKey("banner_frequency_key")
    public String bannerFrequencyKey = "";

}
