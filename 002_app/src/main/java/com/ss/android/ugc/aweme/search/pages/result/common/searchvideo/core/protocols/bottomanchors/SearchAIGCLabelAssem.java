/*
 * Binds a label row under a search item. onViewCreated looks up the container, text view and
 * divider once, and onBind sets the label text by LabelConfig style. Only when LabelConfig is
 * enabled does onBind make the container clickable with a LabelClickListener built from this
 * assem. onViewCreated must run first; otherwise the view fields stay null and a bind only stores
 * the aweme and logs. Each bind clears the listener and clickability before anything else, so a
 * reused view does not keep a click handler when label clicks are off.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.AssemBindable;
import app.ui.FragmentUtils6;
import app.ui.LabelClickListener;
import app.ui.LabelConfig;
import app.ui.SearchItem;
import app.ui.StringBuilderUtils;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchAIGCLabelAssem extends ReusedUIContentAssem<SearchAIGCLabelAssem> implements AssemBindable {
  public LinearLayout labelContainer;

  public TuxTextView labelText;

  /**
   * Holds the aweme of the most recent bind; it is replaced on every onBind.
   */
  public Aweme aweme;

  @Override
  public void onPreBind(Object data) {
  }

  @Override
  public boolean isBindable(Object data) {
    return true;
  }

  @Override
  public void onBind(Object item) {
    Aweme aweme = ((SearchItem) item).getAweme();
    this.aweme = aweme;
    LinearLayout container = this.labelContainer;
    if (container != null) {
      // The listener and clickability are reset before the LabelConfig check, so with clicks
      // disabled the row ends up inert.
      ViewUtils.setClickListener(container, null);
    }
    if ((container = this.labelContainer) != null) {
      container.setClickable(false);
    }
    // style 3 uses the alternative label text
    int textRes = LabelConfig.getStyle() != 1 && LabelConfig.getStyle() != 2 && LabelConfig.getStyle() == 3
        ? 2131848720 : 2131848719;
    TuxTextView textView = this.labelText;
    if (textView != null) {
      textView.setText(textRes);
    }
    if (LabelConfig.isEnabled()) {
      if ((container = this.labelContainer) != null) {
        container.setClickable(true);
      }
      if ((container = this.labelContainer) != null) {
        ViewUtils.setClickListener(container, new LabelClickListener(this));
      }
    }
    // The log records the aid (null when the item has no aweme), the current style and whether
    // clicks were enabled.
    StringBuilderUtils.log(StringBuilderUtils.create().append("bind label: aid=")
        .append(aweme != null ? aweme.getAid() : null).append(", style=")
        .append(LabelConfig.getStyle()).append(", clickable=").append(LabelConfig.isEnabled()));
  }

  @Override
  public void onBindPayloads(ViewHolder2 holder, List payloads) {
    onBind(holder);
  }

  @Override
  public void onViewCreated(View view) {
    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.v_c);
    this.labelContainer = linearLayout;
    TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.v_e);
    this.labelText = tuxTextView;
    if (tuxTextView != null) {
      FragmentUtils6.prepare(tuxTextView);
    }
    if (linearLayout != null) {
      View divider = linearLayout.findViewById(R.id.v_d);
      if (divider != null) {
        // Visibility 0 shows the divider only when label clicks are enabled, and 8 hides it
        // otherwise. This runs only at view creation, so a later change to LabelConfig is not
        // reflected until the view is created again.
        ViewUtils.setVisibility(LabelConfig.isEnabled() ? 0 : 8, divider);
      }
    }
  }

  @Override
  public void recycle25() {
  }

  @Override
  public void unBind() {
  }
}
