/*
 * Immutable uri, url and tag strings with matching _02u2 keys. The constructor takes tag last,
 * after uri and url, which differs from the field order.
 */
package com.ss.android.ugc.ur.socialavatar;

import X._02u2;

public final class AssetOutput {

    @_02u2("tag")
    public final String tag;

    @_02u2("uri")
    public final String uri;

    @_02u2("url")
    public final String url;

    public AssetOutput(String uri, String url, String tag) {
        this.uri = uri;
        this.url = url;
        this.tag = tag;
    }
}
