/*
 * Serialized record of the gesture names forbidden for one sticker type, read from the JSON keys
 * type and ges.
 */
package com.ss.android.ugc.feed.platform.cell.component.stickermanager.gesturesafe;

import app.ui.SerializedName;

import java.util.ArrayList;

public final class ForbidGestureInfo {
    public static final int $stable = 8;
    @SerializedName("ges")
    public final ArrayList<String> forbidGesture;
    @SerializedName("type")
    public final int stickerType;

    public ForbidGestureInfo(int stickerType, ArrayList<String> forbidGesture) {
        this.stickerType = stickerType;
        this.forbidGesture = forbidGesture;
    }
}
