/*
 * Completes a GiftSpannableTextView render: when the bitmap arrives, it spans the icon over the
 * placeholder in the view's displayedText. The span is written into that Spannable in place, and
 * the same object is then passed back to the view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.Spannable;

import com.bytedance.android.livesdk.livesetting.gift.LivePSMGiftIconSpaceFixSetting;

import kotlin.text.b0;

public final class GiftTextBitmapCallback implements BitmapCallback2 {
  public final int sequenceId;
  public final GiftSpannableTextView textView;

  public GiftTextBitmapCallback(int sequenceId, GiftSpannableTextView textView) {
    this.sequenceId = sequenceId;
    this.textView = textView;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    // Ignore bitmaps loaded for text that has since been replaced
    if (bitmap == null || sequenceId != textView.renderCount) {
      return;
    }
    // Falls back to the original bitmap when the mutable ARGB_8888 copy returns null.
    Bitmap copiedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    Bitmap safeBitmap = copiedBitmap != null ? copiedBitmap : bitmap;
    GiftSpannableTextView owner = textView;
    CharSequence displayedText = owner.displayedText;
    if (!(displayedText instanceof Spannable)) {
      return;
    }
    Spannable spannableText = (Spannable) displayedText;
    if (spannableText == null) {
      return;
    }
    int placeholderStart;
    // With the setting on, the span covers two characters past the found position, otherwise one;
    // a -1 result leaves the text untouched.
    if (LivePSMGiftIconSpaceFixSetting.INSTANCE.enabled()) {
      placeholderStart = b0.LJJJJJL(spannableText.toString(), " . ", 0, 6);
      if (placeholderStart == -1) {
        return;
      }
      TextFormatter.setBitmapSpan(spannableText, safeBitmap, placeholderStart + 1, placeholderStart + 3, null);
    } else {
      placeholderStart = b0.LJJJJJL(spannableText.toString(), " . ", 0, 6);
      if (placeholderStart == -1) {
        return;
      }
      TextFormatter.setBitmapSpan(spannableText, safeBitmap, placeholderStart + 1, placeholderStart + 2, null);
    }
    // Passes the mutated text back to setText so the view shows the new span.
    owner.setText(owner.displayedText);
  }
}
