/*
 * Holds the views of one alt-text row: the constructor finds an image, a text input and a counter
 * by id, rounds the image corners, turns the counter on, and hides or shows the counter with input
 * focus through FocusChangeListener2.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.shortvideo.component.alttext.AltTextViewModel;

import online.lihon.tiktok.R;

public final class AltTextViewHolder extends RecyclerView.ViewHolder {
   public final Context context;
   public final SmartImageView imageView;
   public final EditTextHolder input;
   public final AltTextViewModel model;
   public final MessageView counterView;
   public final AltTextWatcher helper;

   public AltTextViewHolder(View view, AltTextViewModel model, Context context) {
      super(view);
      this.model = model;
      this.context = context;
      // Each cast assumes the layout declares these ids with these view types; a different type
      // throws ClassCastException here.
      View found = view.findViewById(R.id.kze);
      SmartImageView image = (SmartImageView) found;
      this.imageView = image;
      found = view.findViewById(R.id.ysf);
      EditTextHolder editText = (EditTextHolder) found;
      this.input = editText;
      found = view.findViewById(R.id.iyi);
      MessageView counter = (MessageView) found;
      this.counterView = counter;
      this.helper = new AltTextWatcher(this, view);
      // The corner radius is 10 dp, converted to pixels for the screen density.
      SkeletonUtils.setRoundedOutline(image, DimensionUtils.dpToPx(10), null, null, null, null);
      counter.setHasCounter(true);
      editText.setOnFocusChangeListener(new FocusChangeListener2(this));
   }
}
