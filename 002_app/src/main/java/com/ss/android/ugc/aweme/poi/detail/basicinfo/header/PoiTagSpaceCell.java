/*
 * A power list cell whose item view is an empty spacer View that is 82 dp wide and has a layout
 * height of -1.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.ViewUtils;
import app.ui.DpConverter;
import app.ui.DimenUtils;
import app.ui.TagSpaceItem;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

public final class PoiTagSpaceCell extends PowerCell<TagSpaceItem> {
   @Override
   public final View onCreateItemView(ViewGroup parent) {
      View spaceView = new View(parent.getContext());
      // The 82 dp width is converted to pixels and rounded to an int before the margin layout
      // params are built.
      ViewUtils.applyMarginLayoutParams(spaceView, new ViewGroup.MarginLayoutParams(DimenUtils.roundToInt(DpConverter.toPx(Integer.valueOf(82))), -1));
      return spaceView;
   }
}
