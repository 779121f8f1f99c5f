/*
 * Immutable style settings for a component: a position string, a margin, and nullable flags for
 * safe-area insets and dragging. Each field is tagged by _02u2 with a snake_case key, and the
 * no-arg constructor leaves all four null.
 */
package com.ss.android.ugc.aweme.slash.component;

import X._02u2;

public final class ComponentStyle {
    @_02u2("position")
    public final String position;
    @_02u2("margin")
    public final Margin margin;
    @_02u2("safe_area_insets_enable")
    public final Boolean safeAreaInsetsEnable;
    @_02u2("allow_drag")
    public final Boolean allowDrag;

    public ComponentStyle() {
        this(null, null, null, null);
    }

    public ComponentStyle(String position, Margin margin, Boolean safeAreaInsetsEnable, Boolean allowDrag) {
        this.position = position;
        this.margin = margin;
        this.safeAreaInsetsEnable = safeAreaInsetsEnable;
        this.allowDrag = allowDrag;
    }
}
