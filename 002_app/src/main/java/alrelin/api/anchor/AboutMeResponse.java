/*
 * Returns, inside a data object, an old-version flag, the AboutMe entry, conflict info, a merge
 * type and benefits info; every object field is null until assigned.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AboutMeResponse {
    @SerializedName("data") public ResponseData data;

    public static final class ResponseData {
        @SerializedName("old_version") public boolean oldVersion;
        @SerializedName("about_me") public AboutMe aboutMe;
        @SerializedName("conflict_info") public IntroConflictInfo conflictInfo;
        @SerializedName("merge_type") public int mergeType;
        @SerializedName("benefits_info") public BenefitsInfo benefitsInfo;
    }
}
