/*
 * Immutable pair of uri and url strings, each tagged with a matching _02u2 key.
 */
package com.ss.android.ugc.ur.socialavatar;

import X._02u2;

public final class AssetInput {

    @_02u2("uri")
    public final String uri;

    @_02u2("url")
    public final String url;

    public AssetInput(String uri, String url) {
        this.uri = uri;
        this.url = url;
    }
}
