/*
 * Holds the JSON-mapped description of one preconnect entry, with four string fields bound by
 * JsonKey names.
 */
package com.ss.android.ugc.aweme.web.realtimeres.model;

import X.JsonKey;

public final class AdLandPagePreconnectModel {
    public static final class PreconnectModel {
        @JsonKey("url")
        public final String url;
        @JsonKey("important")
        public final String important;
        @JsonKey("protocol")
        public final String protocol;
        @JsonKey("resourceResource")
        public final String resourceResource;

        /**
         * Every field is null after this constructor; being final, the fields can be given values
         * in plain Java only through the four-argument constructor.
         */
        public PreconnectModel() {
            this(null, null, null, null);
        }

        public PreconnectModel(String url, String important, String protocol, String resourceResource) {
            this.url = url;
            this.important = important;
            this.protocol = protocol;
            this.resourceResource = resourceResource;
        }
    }
}
