/*
 * When a bitmap load finishes, sets the banner's title on the held text view, after SpanTextUtils
 * converts it to a Spannable with an empty second argument.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.Spannable;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostPanelBanner;

public final class CohostBannerCallback2 implements BitmapCallback2 {
   public final CohostPanelBanner banner;
   public final StyledTextView textView;

   public CohostBannerCallback2(CohostPanelBanner banner, StyledTextView textView) {
      this.banner = banner;
      this.textView = textView;
   }

   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
      Spannable spannable = SpanTextUtils.toSpannable(this.banner.bannerTitle, "");
      this.textView.setText(spannable);
   }

}
