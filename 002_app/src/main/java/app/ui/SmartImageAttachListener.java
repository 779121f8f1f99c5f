/*
 * Keeps a SmartImageView's attached state in step with window attachment: true on attach, false on
 * detach. The image view is found by id under viewConstants.rootView at each event, not taken from
 * the view passed in.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;

import online.lihon.tiktok.R;

public final class SmartImageAttachListener implements View.OnAttachStateChangeListener {
   public final ViewConstants viewConstants;

   public SmartImageAttachListener(ViewConstants viewConstants) {
      this.viewConstants = viewConstants;
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      ((SmartImageView) viewConstants.rootView.findViewById(R.id.m1a)).setAttached(true);
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      ((SmartImageView) viewConstants.rootView.findViewById(R.id.m1a)).setAttached(false);
   }
}
