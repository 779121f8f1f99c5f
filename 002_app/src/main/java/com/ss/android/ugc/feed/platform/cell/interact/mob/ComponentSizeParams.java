/*
 * Carries a component key with its width and height, serialized under the names in the
 * SerializedName annotations; the key and height are fixed at construction, while the width can be
 * changed through setWidth.
 */
package com.ss.android.ugc.feed.platform.cell.interact.mob;

import app.ui.SerializedName;

public final class ComponentSizeParams {

    public static final int $stable = 8;

    @SerializedName("component_key")
    public final String componentKey;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public final int height;

    public ComponentSizeParams(String componentKey, int width, int height) {
        this.componentKey = componentKey;
        this.width = width;
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
