/*
 * Scene descriptor whose four fields carry the serialized names scene, version, desc and
 * layout_id. Only the layout map can change after construction, and setLayoutId replaces it as a
 * whole.
 */
package com.bytedance.android.livesdk.comp.api.linkcore.model;

import app.ui.SerializedName;

import java.util.Map;

public final class Scene {

    @SerializedName("scene")
    public final int scene;

    @SerializedName("version")
    public final int version;

    @SerializedName("desc")
    public final String desc;

    public Scene(int scene, int version, String desc, Map<String, String> layoutId) {
        this.scene = scene;
        this.version = version;
        this.desc = desc;
        this.layoutId = layoutId;
    }

    /**
     * Declared after the constructor but set there as well. It is not final, so setLayoutId can
     * swap it, and the map reference is stored as given.
     */
    @SerializedName("layout_id")
    public Map<String, String> layoutId;

    /**
     * Replaces the whole reference, so later changes to the old map no longer show up here; null
     * is stored as it is.
     */
    public final void setLayoutId(Map<String, String> layoutId) {
        this.layoutId = layoutId;
    }

}
