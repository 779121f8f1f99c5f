/*
 * Value class for deep link attribution settings, an enable flag and a maximum size, read from the
 * JSON keys is_enable and max_size. equals, hashCode and toString are all based on both fields.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.SerializedName;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

public final class DeeplinkAttributionConfig {
   @SerializedName("is_enable")
   public final boolean isEnable;
   @SerializedName("max_size")
   public final int maxSize;

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeeplinkAttributionConfig)) {
         return false;
      } else {
         DeeplinkAttributionConfig config = (DeeplinkAttributionConfig)other;
         if (this.isEnable != config.isEnable) {
            return false;
         } else {
            return this.maxSize == config.maxSize;
         }
      }
   }

   public int hashCode() {
      // Both fields feed the hash, matching equals, so equal configs hash equally; maxSize is
      // added after the flag's hash is multiplied by 31.
      return ViewUtils.hashBoolean(this.isEnable) * 31 + this.maxSize;
   }

   @Override
   public String toString() {
      // The default config prints as DeeplinkAttributionConfig(isEnable=true, maxSize=200).
      return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("DeeplinkAttributionConfig(isEnable=").append(isEnable).append(", maxSize=").append(maxSize).append(')'));
   }

   public DeeplinkAttributionConfig() {
      // Defaults: enabled, with a max size of 200.
      this(true, 200);
   }

   public DeeplinkAttributionConfig(boolean isEnable, int maxSize) {
      this.isEnable = isEnable;
      this.maxSize = maxSize;
   }
}
