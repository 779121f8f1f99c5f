/*
 * Immutable holder for four JSON-mapped text styling strings. The no-argument constructor leaves
 * all four null; the four-argument one takes them as textAlign, color, fontWeight, fontStyle,
 * which differs from the field order.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.util.wallet;

import app.ui.JsonName;

public final class CSSProperties {
    @JsonName("color")
    public final String color;
    @JsonName("fontStyle")
    public final String fontStyle;
    @JsonName("fontWeight")
    public final String fontWeight;
    @JsonName("textAlign")
    public final String textAlign;

    public CSSProperties() {
        this(null, null, null, null);
    }

    public CSSProperties(String textAlign, String color, String fontWeight, String fontStyle) {
        this.textAlign = textAlign;
        this.color = color;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
    }
}
