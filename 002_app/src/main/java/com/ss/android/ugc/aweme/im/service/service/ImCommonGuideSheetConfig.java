/*
 * Holds the data for a two-row guide sheet: an image resource, a title, button text and two
 * ImCommonGuideSheetItem rows. Each field is final and carries a _02u2 key.
 */
package com.ss.android.ugc.aweme.im.service.service;

import X._02u2;

public final class ImCommonGuideSheetConfig {
    @_02u2("img_res")
    public final String imgRes;
    @_02u2("main_title")
    public final String mainTitle;

    @_02u2("btn_txt")
    public final String btnTxt;

    @_02u2("first_row")
    public final ImCommonGuideSheetItem firstRow;

    @_02u2("second_row")
    public final ImCommonGuideSheetItem secondRow;

    /**
     * Delegates with empty strings and two separately created empty rows. None of the five fields
     * is null after default construction, and the two rows are distinct objects.
     */
    public ImCommonGuideSheetConfig() {
        this("", "", "", new ImCommonGuideSheetItem("", "", ""), new ImCommonGuideSheetItem("", "", ""));
    }

    public ImCommonGuideSheetConfig(String INSTANCE, String str, String str2, ImCommonGuideSheetItem firstItem, ImCommonGuideSheetItem secondItem) {
        this.imgRes = INSTANCE;
        this.mainTitle = str;
        this.btnTxt = str2;
        this.firstRow = firstItem;
        this.secondRow = secondItem;
    }
}
