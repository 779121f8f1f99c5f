/*
 * Attach listener that restarts the fragment's prefetch when its view joins a window, but only
 * while the fragment's user-visible hint is set; detaching does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment;

public final class StickerCategoryAttachListener implements View.OnAttachStateChangeListener {
  public final StickerCategoryFragment fragment;

  public StickerCategoryAttachListener(StickerCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    if (this.fragment.getUserVisibleHint()) {
      this.fragment.resumePrefetch();
    }

  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
  }
}
