/*
 * Plain data holder for a match card; only title can be changed after construction.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class MatchCardModel {
    public String title;
    public final long id;
    public final String subtitle;
    public final ImageModel image;
    public final String actionUrl;
    public final String badgeText;
    public final String iconUrl;
    public final Integer rank;
    public final Long timestamp;

    /**
     * The last argument is a bitmask: each set bit nulls one optional argument, 1 for title, 4 for
     * subtitle and so on up to 256 for timestamp, while id has no bit. For example 65 sets bits 1
     * and 64, so title and iconUrl become null whatever was passed.
     */
    public MatchCardModel(String str, long j, String str2, ImageModel imageModel, String str3, String str4, String str5, Integer num, Long l, int i) {
        String title = (i & 1) != 0 ? null : str;
        str2 = (i & 4) != 0 ? null : str2;
        imageModel = (i & 8) != 0 ? null : imageModel;
        str3 = (i & 16) != 0 ? null : str3;
        str4 = (i & 32) != 0 ? null : str4;
        str5 = (i & 64) != 0 ? null : str5;
        num = (i & 128) != 0 ? null : num;
        l = (i & 256) != 0 ? null : l;
        this.title = title;
        this.id = j;
        this.subtitle = str2;
        this.image = imageModel;
        this.actionUrl = str3;
        this.badgeText = str4;
        this.iconUrl = str5;
        this.rank = num;
        this.timestamp = l;
    }
}
