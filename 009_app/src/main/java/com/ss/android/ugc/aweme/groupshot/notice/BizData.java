/*
 * Holds the business part of a dynamic card: logging extras, card show logging, title and
 * description text, three cover image URLs and a button. Each field carries a _02u2 annotation
 * whose string equals the field name.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

public final class BizData {

    @_02u2("extra")
    public final Extra extra;
    @_02u2("card")
    public final Card card;
    @_02u2("title")
    public final ContentItem title;
    @_02u2("description")
    public final ContentItem description;
    @_02u2("coverImages")
    public final CoverImages coverImages;
    @_02u2("button")
    public final Button button;

    /**
     * Every part starts null, so each one needs a null check before use.
     */
    public BizData() {
        this(null, null, null, null, null, null);
    }

    public BizData(Extra extra, Card card, ContentItem title, ContentItem description, CoverImages coverImages, Button button) {
        this.extra = extra;
        this.card = card;
        this.title = title;
        this.description = description;
        this.coverImages = coverImages;
        this.button = button;
    }
}
