/*
 * Shows a bottom sheet with a title and a plural text built from boardCount. The view is inflated
 * from a layout, and dT gives the sheet 12 dp corners. onViewCreated styles the system bars
 * through the immersion helper and rounds two corners of the container. It then fills both texts,
 * wires one icon to ClaimClickListener and sets a drawable on another icon.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent;

import app.ui.ClaimClickListener;
import app.ui.DpConverter;
import app.ui.DrawableBuilder;
import app.ui.ImmersionBarHelper;
import app.ui.ResourceUtils;
import app.ui.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.tux.system.TuxImmersionBar;
import com.bytedance.tux.widget.RadiusLayout;

import online.lihon.tiktok.R;

public final class IntelligentBoardClaimSheet extends LiveSheetFragment {
   /**
    * Read only in onViewCreated, so it must be set before the view is built or the text shows 0;
    * the int casts there wrap values above Integer.MAX_VALUE.
    */
   public long boardCount;
   public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE0Oio7PSd9LCAvJjHELIOS0yPCwjJ2ExIT9iOic2JCliPSo+OCktPSogZiwiPSo/JCwrLCEnZgwiPSo/JCwrLCEnCiotOysQJCQlJBw7LSA4";

   @Override
   public final View YS(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return ViewUtils.inflate(inflater, R.layout.hvf, container, false);
   }

   @Override
   public final SheetOptions dT(Context context) {
      SheetOptions options = new SheetOptions();
      options.LIZ(0, null);
      // The corner radius field is an int, so the float pixel value is truncated.
      options.cornerRadius = (int)ResourceUtils.dpToPx(12.0F);
      return options;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      TuxImmersionBar immersionBar = ImmersionBarHelper.with(this);
      immersionBar.LJIIIIZZ(R.attr.c85);
      immersionBar.LJ(R.attr.f4i);
      immersionBar.LIZ(true);
      immersionBar.LIZLLL();
      RadiusLayout radiusLayout = (RadiusLayout)view.findViewById(R.id.cbd);
      if (radiusLayout != null) {
         // The first two radii are 12 dp and the last two are 0, so only two corners are rounded.
         radiusLayout.LIZ(DpConverter.dpToPx(12), DpConverter.dpToPx(12), 0.0F, 0.0F);
      }

      // Unlike the container lookup, these views are not null-checked, so the layout must contain
      // them.
      TextView textView = (TextView)view.findViewById(R.id.e84);
      textView.setText(ResourceUtils.getString(2131853275));
      textView = (TextView)view.findViewById(R.id.e83);
      int quantity = (int)this.boardCount;
      int count = (int)this.boardCount;
      // The same count picks the plural form and fills the placeholder, e.g. boardCount 3 selects
      // the form for 3 and substitutes 3.
      textView.setText(ResourceUtils.getQuantityString(2131755861, quantity, Integer.valueOf(count)));
      // ClaimClickListener is given this sheet, so the click handler can act on it.
      ViewUtils.setClickListener((LiveIconView)view.findViewById(R.id.e81), new ClaimClickListener(this));
      LiveIconView iconView = (LiveIconView)view.findViewById(R.id.e85);
      DrawableBuilder iconBuilder = new DrawableBuilder();
      iconBuilder.iconRes = R.drawable.rq;
      iconView.setIcon(iconBuilder.build(iconView.getContext()));
   }
}
