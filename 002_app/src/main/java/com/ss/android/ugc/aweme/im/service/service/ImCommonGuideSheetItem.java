/*
 * Holds one guide-sheet row: a title, an icon resource string and a description, each final with a
 * _02u2 key.
 */
package com.ss.android.ugc.aweme.im.service.service;

import X._02u2;

public final class ImCommonGuideSheetItem {
    @_02u2("title")
    public final String title;

    @_02u2("icon_res")
    public final String iconRes;

    @_02u2("des")
    public final String des;

    /**
     * Delegates with three empty strings, so a default item has no null fields.
     */
    public ImCommonGuideSheetItem() {
        this("", "", "");
    }

    public ImCommonGuideSheetItem(String title, String iconRes, String desc) {
        this.title = title;
        this.iconRes = iconRes;
        this.des = desc;
    }
}
