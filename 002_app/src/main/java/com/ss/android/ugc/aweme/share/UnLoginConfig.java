/*
 * Holds one flag, read from the "show" key, that defaults to false.
 */
package com.ss.android.ugc.aweme.share;

import X._02u2;

public final class UnLoginConfig {
   @_02u2("show")
   public final boolean show;

   public UnLoginConfig() {
      this(false);
   }

   public UnLoginConfig(boolean show) {
      this.show = show;
   }
}
