/*
 * List cell that shows a TopVideosCellData title. It inflates its layout, keeps the root as
 * titleView when the root is a TuxTextView, and marks FullSpanLayoutParams as full-span so the
 * title takes the whole row.
 */
package com.ss.android.ugc.aweme.poi.albummix.cell;

import app.ui.FullSpanLayoutParams;
import app.ui.ListItem2;
import app.ui.TopVideosCellData;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

public final class PoiAlbumMixAccCategoryTitleCell extends PowerCell {
  public TuxTextView titleView;

  @Override
  public final void onBindItemView(ListItem2 uiModel) {
    // Items bound here must be TopVideosCellData; any other ListItem2 fails the cast.
    TopVideosCellData model = (TopVideosCellData) uiModel;
    TextView textView = this.titleView;
    if (textView != null) {
      String title = model.title;
      // A null title is shown as empty text, which also clears text left over from a previously
      // bound item.
      if (title == null) {
        title = "";
      }
      textView.setText(title);
    }
  }

  @Override
  public final View onCreateItemView(ViewGroup viewGroup) {
    return ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), online.lihon.tiktok.R.layout.e4a, viewGroup, false);
  }

  @Override
  public final void onItemViewCreated() {
    super.onItemViewCreated();
    // titleView stays null unless the inflated root is itself a TuxTextView, and then binding sets
    // no text.
    this.titleView = itemView instanceof TuxTextView ? (TuxTextView) itemView : null;
    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
    // Only FullSpanLayoutParams get the flag; any other params type is left unchanged.
    if (layoutParams instanceof FullSpanLayoutParams) {
      FullSpanLayoutParams fullSpanLayoutParams = (FullSpanLayoutParams) layoutParams;
      if (fullSpanLayoutParams != null) {
        fullSpanLayoutParams.fullSpan = true;
      }
    }
  }
}
