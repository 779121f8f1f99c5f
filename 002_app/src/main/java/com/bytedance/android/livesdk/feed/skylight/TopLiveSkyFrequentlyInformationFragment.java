/*
 * Shows a bottom sheet whose content is a fixed inflated layout on a background color taken from
 * the theme. It describes its tabs to the sheet base class through buildSheetData, with at most
 * one tab.
 */
package com.bytedance.android.livesdk.feed.skylight;

import ui.ColorUtils3;
import app.ui.SheetConfig4;
import app.ui.SheetTab;
import ui.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class TopLiveSkyFrequentlyInformationFragment extends LiveSheetFragment {
   public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LiApLWEgIzwgICg7HELIOSPGsYJj8fITMpGiQqDjcpODo2JjEgMAY9Lio+JC4nISoiDz0yLygpJzs=";

   @Override
   public final int getBackgroundColor(Context context) {
      // The color comes from a theme attribute resolved against the given context, so it follows
      // that context's theme.
      return ColorUtils3.getColorFromAttr(R.attr.live_sheet_background, context);
   }

   @Override
   public final View onCreateContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      return ViewUtils.inflate(inflater, R.layout.fragment_top_live_sky_frequently_information, group, false);
   }

   @Override
   public final SheetConfig4 buildSheetData() {
      SheetConfig4 config = new SheetConfig4();
      ArrayList tabs = new ArrayList();
      SheetTab tab = getSheetTab();
      // When getSheetTab returns null, the config still gets an empty list, so tabs is never null
      // and holds no null entry.
      if (tab != null) {
         tabs.add(tab);
      }

      config.tabs = tabs;
      return config;
   }
}
