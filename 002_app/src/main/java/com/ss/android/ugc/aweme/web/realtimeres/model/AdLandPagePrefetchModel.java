/*
 * Holds the JSON-mapped description of one prefetch resource: its name, size, type, level, URL,
 * request headers and a pixel-resource flag.
 */
package com.ss.android.ugc.aweme.web.realtimeres.model;

import X.JsonKey;

import java.util.Map;

public final class AdLandPagePrefetchModel {
    public static final class PrefetchModel {
        @JsonKey("fileName")
        public final String fileName;
        /**
         * Numeric fields are boxed (Long, Integer), so each can be null, which keeps an unset
         * value apart from an explicit 0.
         */
        @JsonKey("fileSize")
        public final Long fileSize;
        @JsonKey("resourceType")
        public final String resourceType;
        @JsonKey("level")
        public final Integer level;
        @JsonKey("url")
        public final String url;
        @JsonKey("reqHeader")
        public final Map<String, String> reqHeader;
        @JsonKey("isPixelResource")
        public final Integer isPixelResource;

        /**
         * Passes null for all seven fields, including the header map, so readers must null-check
         * reqHeader before iterating it.
         */
        public PrefetchModel() {
            this(null, null, null, null, null, null, null);
        }

        public PrefetchModel(String fileName, Long fileSize, String resourceType, Integer level, String url, Map<String, String> reqHeader, Integer isPixelResource) {
            this.fileName = fileName;
            this.fileSize = fileSize;
            this.resourceType = resourceType;
            this.level = level;
            this.url = url;
            this.reqHeader = reqHeader;
            this.isPixelResource = isPixelResource;
        }
    }
}
