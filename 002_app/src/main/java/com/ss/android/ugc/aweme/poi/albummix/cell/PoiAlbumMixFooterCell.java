/*
 * List footer cell driven by PowerLoadingCell callbacks. The view is inflated with 32 dp vertical
 * padding, and its loading view and text view are cached for the state methods. LIZJ stops and
 * hides the loader, makes the whole item clickable and shows one fixed string. b6 hides the text
 * and posts an ItemRunnable against the loader. a6 stops and hides the loader and shows a second
 * string, or null text when no context is available. On each attach, FullSpanLayoutParams are
 * flagged full-span.
 */
package com.ss.android.ugc.aweme.poi.albummix.cell;

import app.ui.DpConverter;
import app.ui.DimenUtils;
import app.ui.EmptyChecker;
import app.ui.FullSpanLayoutParams;
import app.ui.LoadingView;
import app.ui.ViewUtils;

import app.callbacks.ItemClickListener;
import app.callbacks.ItemRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.powerlist.footer.PowerLoadingCell;
import com.bytedance.tux.input.TuxTextView;

public final class PoiAlbumMixFooterCell extends PowerLoadingCell {
  public LoadingView loadingView;
  public TuxTextView footerTextView;

  static {
    DimenUtils.toPx(DpConverter.dp(36));
  }

  @Override
  public final View onCreateItemView(ViewGroup group) {
    View view = ViewUtils.inflate(ViewUtils.getInflater(group.getContext()), online.lihon.tiktok.R.layout.e6z, group, false);
    Integer padding = 32;
    // The same dp value is converted to pixels for top and bottom, while the layout's own left and
    // right padding are kept.
    int topPadding = DimenUtils.toPx(DpConverter.dp(padding));
    int bottomPadding = DimenUtils.toPx(DpConverter.dp(padding));
    view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), bottomPadding);
    // Cached so that the three state methods can reach these views. If an id is missing the field
    // is null, and every later use checks for that.
    this.loadingView = view.findViewById(online.lihon.tiktok.R.id.gny);
    this.footerTextView = (TuxTextView) view.findViewById(online.lihon.tiktok.R.id.tv_footer);
    return view;
  }

  @Override
  public final void LIZJ() {
    View view = itemView;
    // The animation is stopped before the loader is hidden, so it does not keep running while
    // invisible.
    LoadingView loading = this.loadingView;
    if (loading != null) {
      loading.stopAnimation();
    }
    LoadingView hiddenLoading = this.loadingView;
    if (hiddenLoading != null) {
      ViewUtils.setLoadingVisibility(hiddenLoading, 8);
    }
    // The whole item view becomes clickable. The text is then made visible and set from a string
    // resource through the item view's context.
    ViewUtils.bindClickListener(new ItemClickListener(view, this, 5), view);
    TuxTextView footerText = this.footerTextView;
    if (footerText != null) {
      ViewUtils.setTextVisibility(footerText, 0);
    }
    TextView textView = this.footerTextView;
    if (textView != null) {
      textView.setText(view.getContext().getString(2131846266));
    }
  }

  @Override
  public final void b6() {
    // The text is hidden before the loader work is queued.
    TuxTextView footerText = this.footerTextView;
    if (footerText != null) {
      ViewUtils.setTextVisibility(footerText, 8);
    }
    LoadingView loading = this.loadingView;
    if (loading != null) {
      // The loader is not touched inline; the work is handed to HandlerHook.viewPost as an
      // ItemRunnable.
      HandlerHook.viewPost(loading, new ItemRunnable(this, 17));
    }
  }

  @Override
  public final void a6() {
    // Stops and hides the loader in the same order as LIZJ, but binds no click listener.
    LoadingView loading = this.loadingView;
    if (loading != null) {
      loading.stopAnimation();
    }
    LoadingView hiddenLoading = this.loadingView;
    if (hiddenLoading != null) {
      ViewUtils.setLoadingVisibility(hiddenLoading, 8);
    }
    TuxTextView footerText = this.footerTextView;
    if (footerText != null) {
      ViewUtils.setTextVisibility(footerText, 0);
    }
    TextView textView = this.footerTextView;
    if (textView != null) {
      // Stays null, which clears the text, when the check fails or getContext() returns null.
      // Otherwise it holds the resource string.
      String text = null;
      if (!EmptyChecker.isEmpty(null)) {
        Context context = getContext();
        if (context != null) {
          text = context.getString(2131829359);
        }
      }
      textView.setText(text);
    }
  }

  @Override
  public final void onViewAttachedToWindow() {
    super.onViewAttachedToWindow();
    // Re-applied on every attach. Params of any other type are left as they are.
    ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
    if (layoutParams instanceof FullSpanLayoutParams) {
      ((FullSpanLayoutParams) layoutParams).fullSpan = true;
    }
  }
}
