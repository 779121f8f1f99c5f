/*
 * Mutable template data for one standard: a UI map, two boolean switches and a custom drawable.
 * Its fields are public and also have setters, so any holder can change it after it is read.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.debug;

import app.ui.SerializedName;

import java.util.Map;

public final class StdStandardTemplateData {
    public static final int $stable = 8;
    @SerializedName("customDrawable")
    public CustomDrawable customDrawable;
    @SerializedName("enableInterruptionEvent")
    public boolean enableInterruptionEvent;
    @SerializedName("enableVOInterceptor")
    public boolean enableVOInterceptor;
    /**
     * The values are untyped, so readers must check or cast each entry themselves.
     */
    @SerializedName("standardUI")
    public Map<String, ? extends Object> standardUI;

    public StdStandardTemplateData(Map<String, ? extends Object> standardUI, boolean enableVOInterceptor, boolean enableInterruptionEvent, CustomDrawable customDrawable) {
        this.standardUI = standardUI;
        this.enableVOInterceptor = enableVOInterceptor;
        this.enableInterruptionEvent = enableInterruptionEvent;
        this.customDrawable = customDrawable;
    }

    public final void setCustomDrawable(CustomDrawable customDrawable) {
        this.customDrawable = customDrawable;
    }

    public final void setEnableInterruptionEvent(boolean enableInterruptionEvent) {
        this.enableInterruptionEvent = enableInterruptionEvent;
    }

    public final void setEnableVOInterceptor(boolean enableVOInterceptor) {
        this.enableVOInterceptor = enableVOInterceptor;
    }

    public final void setStandardUI(Map<String, ? extends Object> standardUI) {
        this.standardUI = standardUI;
    }

    public StdStandardTemplateData() {
        // By default standardUI is null, not empty, so code that reads it must handle null. Both
        // switches are off, and the drawable is built as disabled with the colour string
        // "#FFFFFFFF".
        this(null, false, false, new CustomDrawable(false, "#FFFFFFFF"));
    }
}
