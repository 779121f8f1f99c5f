/*
 * Describes an activity icon by a resource id, a URL string or a UrlModel, each bound through
 * _02u2 to its annotated key.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi;

import X._02u2;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class ActivityIcon {

    @_02u2("res_id")
    public final int resId;

    @_02u2("url")
    public final String url;

    @_02u2("url_model")
    public final UrlModel urlModel;

    public ActivityIcon() {
        // With no arguments, both URL fields are null and resId is -1.
        this(null, -1, null);
    }

    public ActivityIcon(UrlModel urlModel, int resId, String url) {
        this.urlModel = urlModel;
        this.resId = resId;
        this.url = url;
    }
}
