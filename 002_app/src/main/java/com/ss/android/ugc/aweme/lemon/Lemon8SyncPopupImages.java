/*
 * Immutable JSON-mapped pair of a name and a url. The no-argument constructor leaves both null,
 * and the two-argument constructor takes name before url.
 */
package com.ss.android.ugc.aweme.lemon;

import app.ui.JsonKey;

public final class Lemon8SyncPopupImages {

    @JsonKey("url")
    public final String url;

    @JsonKey("name")
    public final String name;

    public Lemon8SyncPopupImages() {
        this(null, null);
    }

    public Lemon8SyncPopupImages(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
