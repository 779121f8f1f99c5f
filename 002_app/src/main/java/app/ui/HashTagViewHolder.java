/*
 * Wraps a TuxTextView that shows a dislike hashtag and sets its background and text color by a
 * state. The constructor applies the normal background and attaches a click listener built from
 * this holder.
 */
package app.ui;

import Y.ACListenerS165S0100000_38_I1;

import android.graphics.drawable.Drawable;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.share.dislike.DislikeHashTag;

import online.lihon.tiktok.R;

public final class HashTagViewHolder {
   public final DislikeHashTag hashTag;
   public final HashTagListener2 listener;
   public final Drawable normalBackground;
   public final Drawable selectedBackground;
   /**
    * The state starts at 0, so a first setState(0) returns early and leaves the text color unset.
    */
   public int state;
   public final String text;
   public final TuxTextView textView;

   public HashTagViewHolder(TuxTextView textView, DislikeHashTag hashTag, HashTagListener2 listener) {
      this.textView = textView;
      this.hashTag = hashTag;
      this.listener = listener;
      this.normalBackground = textView.getContext().getDrawable(R.drawable.bdo);
      this.selectedBackground = textView.getContext().getDrawable(R.drawable.bdn);
      // The text is read once from a string resource.
      this.text = textView.getContext().getString(2131837338);
      textView.setBackground(this.normalBackground);
      ViewUtils.setClickListener(textView, new ACListenerS165S0100000_38_I1(this, 95));
   }

   public final void setState(int newState) {
      // State -1 gives the normal background with the uy color. State 0 gives the normal
      // background with the a2a color, and state 1 gives the selected background with the a2a
      // color. Any other value is stored without changing the view.
      if (newState != this.state) {
         this.state = newState;
         if (newState != -1) {
            if (newState != 0) {
               if (newState == 1) {
                  this.textView.setBackground(this.selectedBackground);
                  TuxTextView selectedView = this.textView;
                  selectedView.setTextColor(ColorResolver.resolveColor(R.attr.a2a, selectedView.getContext()));
               }
            } else {
               this.textView.setBackground(this.normalBackground);
               TuxTextView normalView = this.textView;
               normalView.setTextColor(ColorResolver.resolveColor(R.attr.a2a, normalView.getContext()));
            }
         } else {
            this.textView.setBackground(this.normalBackground);
            TuxTextView resetView = this.textView;
            resetView.setTextColor(ColorResolver.resolveColor(R.attr.uy, resetView.getContext()));
         }

      }
   }
}
