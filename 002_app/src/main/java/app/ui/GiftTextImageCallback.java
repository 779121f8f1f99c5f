/*
 * Bitmap callback that ignores the bitmap itself; on success it formats the stored text again and
 * sets it on the gift view's label, and does nothing if the label is null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.message.common.Text;

public final class GiftTextImageCallback implements BitmapCallback2 {
   public final GiftMessageView view;
   public final Text text;

   public GiftTextImageCallback(GiftMessageView view, Text text2) {
      super();
      this.view = view;
      this.text = text2;
   }

   @Override
   public final void onSuccess(Bitmap bitmap) {
      TextView label = this.view.giftText;
      if (label != null) {
         label.setText(TextFormatter.format(this.text, ""));
      }

   }
}
