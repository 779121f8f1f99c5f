/*
 * Gives views rounded backgrounds built with GradientDrawableBuilder, with the radius converted by
 * DpConverter.toPx. applyFcpBackground colors the view from the settings string in
 * FcpBackgroundColorHolder, either as a direct color literal or as a token resolved through
 * IconResolver. applyThemeBackground picks a theme color attribute from the current theme state,
 * and clearBackground removes the background. Each method does nothing when given a null view.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import kotlin.text.v;

import online.lihon.tiktok.R;

public final class BackgroundDrawables {
   /**
    * Computed once, during class initialization, by passing 140 to DpConverter.toPx.
    */
   public static final float defaultWidth = DpConverter.toPx(140);

   public static final void clearBackground(View view) {
      if (view != null) {
         view.setBackground(null);
      }
   }

   public static final void applyFcpBackground(int radiusDp, View view) {
      if (view == null) {
         return;
      }
      // A null or empty config leaves the current background untouched rather than clearing it.
      if (FcpBackgroundColorHolder.isColorEmpty()) {
         return;
      }
      try {
         String colorValue = FcpBackgroundColorHolder.getColorValue();
         // When the v.LJJIIZI test against "#" passes, the value goes straight to
         // Color.parseColor, and any other value is treated as a token; a value parseColor rejects
         // throws into the catch below.
         if (v.LJJIIZI(colorValue, "#", false)) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.color = Color.parseColor(colorValue);
            builder.cornerRadius = DpConverter.toPx(radiusDp);
            view.setBackground(builder.build(view.getContext()));
            return;
         }

         String colorUri = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("tux://color?token=").append(colorValue).append("&from=feed_fcp_standard_template"));
         Integer color = IconResolver.resolveColor(view.getContext(), colorUri);
         GradientDrawableBuilder builder = new GradientDrawableBuilder();
         builder.color = color;
         builder.cornerRadius = DpConverter.toPx(radiusDp);
         view.setBackground(builder.build(view.getContext()));
      } catch (Exception e) {
         // an unusable color config leaves the background unchanged
      }
   }

   public static final void applyThemeBackground(int radiusDp, View view) {
      if (view == null) {
         return;
      }
      // Dark theme is checked first, then night mode, then ThemeFlags; the first match sets the
      // background, and when none matches the background is left as it was.
      if (ThemeUtils.isDarkTheme()) {
         GradientDrawableBuilder builder = new GradientDrawableBuilder();
         builder.colorAttr = R.attr.iy;
         builder.cornerRadius = DpConverter.toPx(radiusDp);
         view.setBackground(builder.build(view.getContext()));
      } else {
         if (ThemeUtils.isNightMode()) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = R.attr.iz;
            builder.cornerRadius = DpConverter.toPx(radiusDp);
            view.setBackground(builder.build(view.getContext()));
            return;
         }

         if (ThemeFlags.isFlagEnabled()) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = R.attr.zw;
            builder.cornerRadius = DpConverter.toPx(radiusDp);
            view.setBackground(builder.build(view.getContext()));
            return;
         }
      }
   }
}
