/*
 * Bundles theme values fixed at construction: two color attribute ids, a spacing in pixels and a
 * text style resource.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ThemeAttrs {

   public final int primaryColorAttr;
   public final int secondaryColorAttr;
   public final int spacing;
   public final int textStyleRes;

   public ThemeAttrs() {
      this.primaryColorAttr = R.attr.a2b;
      this.secondaryColorAttr = R.attr.a2a;
      // spacing holds DpConverter.dpToPx applied to 8, rounded to an int by DimenUtils.roundToInt.
      this.spacing = DimenUtils.roundToInt(DpConverter.dpToPx(8));
      this.textStyleRes = 2131852592;
   }
}
