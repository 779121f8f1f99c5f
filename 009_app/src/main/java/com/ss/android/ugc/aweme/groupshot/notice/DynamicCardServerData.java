/*
 * Top level of the card data: a template string plus the BizData it is paired with.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

public final class DynamicCardServerData {

    @_02u2("bizTemplate")
    public final String bizTemplate;
    @_02u2("bizData")
    public final BizData bizData;

    /**
     * Defaults the template to an empty string rather than null, while bizData stays null.
     */
    public DynamicCardServerData() {
        this("", null);
    }

    public DynamicCardServerData(String bizTemplate, BizData bizData) {
        this.bizTemplate = bizTemplate;
        this.bizData = bizData;
    }
}
