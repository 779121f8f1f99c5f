/*
 * Immutable media query parameters. Each set bit in the constructor's defaultsMask replaces one
 * argument with its default, in parameter order, from bit 1 for keyword to bit 512 for
 * includeHidden. The defaults are null for references, -1 for the second bounds, DESC for
 * sortOrder and false for the flags. Mask 99 (1+2+32+64) nulls keyword, ids, bucketId and columns
 * and keeps every other argument.
 */
package app.ui;

import java.util.List;

/**
 * Query parameters for MediaQuery.queryVideos / MediaQuery.queryImages.
 */
public final class MediaQuery2 {
    public final String keyword;
    public final List<String> ids;
    public final long startSeconds;
    public final long endSeconds;
    public final String sortOrder;
    public final String bucketId;
    public final String[] columns;
    public final boolean includeVideos;
    public final boolean includeImages;
    public final boolean includeHidden;

    public MediaQuery2(String keyword, List<String> ids, long startSeconds, long endSeconds, String sortOrder, String bucketId,
            String[] columns, boolean includeVideos, boolean includeImages, boolean includeHidden, int defaultsMask) {
        String str = (defaultsMask & 1) != 0 ? null : keyword;
        List<String> list = (defaultsMask & 2) != 0 ? null : ids;
        // -1 marks an unset bound, so a caller that passes 0 with bit 4 set gets -1, not 0.
        long j = (defaultsMask & 4) != 0 ? -1 : startSeconds;
        long j2 = (defaultsMask & 8) != 0 ? -1 : endSeconds;
        String str2 = (defaultsMask & 16) != 0 ? "DESC" : sortOrder;
        String str3 = (defaultsMask & 32) != 0 ? null : bucketId;
        String[] strArr = (defaultsMask & 64) != 0 ? null : columns;
        boolean z = (defaultsMask & 128) != 0 ? false : includeVideos;
        boolean z2 = (defaultsMask & 256) != 0 ? false : includeImages;
        boolean z3 = (defaultsMask & 512) != 0 ? false : includeHidden;
        this.keyword = str;
        this.ids = list;
        this.startSeconds = j;
        this.endSeconds = j2;
        this.sortOrder = str2;
        this.bucketId = str3;
        this.columns = strArr;
        this.includeVideos = z;
        this.includeImages = z2;
        this.includeHidden = z3;
    }
}
