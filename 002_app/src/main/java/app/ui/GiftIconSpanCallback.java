/*
 * Applies a loaded gift icon as a span on a text view's CharSequence, then sets that text on the
 * view. Which span path runs depends on LivePSMGiftIconSpaceFixSetting, and text that is not
 * Spannable is set unchanged.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.gift.LivePSMGiftIconSpaceFixSetting;

import kotlin.text.b0;

public final class GiftIconSpanCallback implements BitmapCallback {
  public final TextView view;
  public final CharSequence text;

  public GiftIconSpanCallback(TextView view, CharSequence text) {
    this.view = view;
    this.text = text;
  }

  @Override
  public final void onBitmapReady(Bitmap bitmap, MessageHolder<? extends BaseMessage2> holder) {
    if (bitmap == null || holder == null) {
      return;
    }
    int placeholderStart;
    if (LivePSMGiftIconSpaceFixSetting.INSTANCE.enabled()) {
      if (text instanceof Spannable) {
        Spannable spannable = (Spannable) text;
        if (spannable != null) {
          TextFormatter.setGiftIconSpan(spannable, bitmap, holder, true);
        }
      }
    } else {
      // The span covers the single character just past the " . " position found here; a -1 result
      // leaves the text without a span.
      placeholderStart = b0.LJJJJJL(String.valueOf(text), " . ", 0, 6);
      if (placeholderStart != -1) {
        if (text instanceof Spannable) {
          Spannable spannable = (Spannable) text;
          if (spannable != null) {
            TextFormatter.setBitmapSpan(spannable, bitmap, placeholderStart + 1, placeholderStart + 2, holder);
          }
        }
      }
    }
    // Runs whenever both arguments are non-null, even when no span was applied.
    view.setText(text);
  }
}
