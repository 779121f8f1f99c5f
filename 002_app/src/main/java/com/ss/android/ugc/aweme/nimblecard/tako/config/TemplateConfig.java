/*
 * Template configuration mapped from JSON: a CDN prefix and a list of items, each with a key, a
 * scene and a minimum version. The no-argument constructors leave every field null, so readers
 * must handle missing values.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.config;

import common.JsonKey;

import java.util.List;

public final class TemplateConfig {
   @JsonKey("cdn_prefix")
   public final String cdnPrefix;
   @JsonKey("items")
   public final List<TemplateConfig.Item> items;

   public TemplateConfig() {
      this(null, null);
   }

   public TemplateConfig(String cdnPrefix, List<TemplateConfig.Item> items) {
      this.cdnPrefix = cdnPrefix;
      this.items = items;
   }

   public static final class Item {
      @JsonKey("scene")
      public final String scene;
      @JsonKey("min_version")
      public final Long minVersion;
      @JsonKey("key")
      public final String key;

      public Item() {
         this(null, null, null);
      }

      /**
       * The parameter order (key, minVersion, scene) differs from the order in which the fields
       * are declared.
       */
      public Item(String key, Long minVersion, String scene) {
         this.key = key;
         this.minVersion = minVersion;
         this.scene = scene;
      }
   }
}
