/*
 * Serialized rule set holding global forbidden gesture names, a CoverLimitInfo and
 * per-sticker-type ForbidGestureInfo entries. Its fields are bound to JSON keys by SerializedName
 * and never change after construction.
 */
package com.ss.android.ugc.feed.platform.cell.component.stickermanager.gesturesafe;

import app.ui.SerializedName;

import java.util.ArrayList;

public final class FeedStickerSafeRuleInfo {
    public static final int $stable = 8;
    @SerializedName("cover_limit_info")
    public final CoverLimitInfo coverLimitInfo;
    @SerializedName("forbid_ges")
    public final ArrayList<ForbidGestureInfo> forbidGestureList;
    @SerializedName("global_forbid_ges")
    public final ArrayList<String> globalForbidGesture;

    /**
     * The no-argument constructor leaves all three fields null, so readers must handle each one
     * being absent.
     */
    public FeedStickerSafeRuleInfo() {
        this(null, null, null);
    }

    /**
     * The parameter order here, global gestures first, differs from the field declaration order;
     * callers must match this signature.
     */
    public FeedStickerSafeRuleInfo(ArrayList<String> globalForbidGesture, CoverLimitInfo coverLimitInfo, ArrayList<ForbidGestureInfo> forbidGestureList) {
        this.globalForbidGesture = globalForbidGesture;
        this.coverLimitInfo = coverLimitInfo;
        this.forbidGestureList = forbidGestureList;
    }
}
