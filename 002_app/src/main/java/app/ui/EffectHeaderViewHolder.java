package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import online.lihon.tiktok.R;

public final class EffectHeaderViewHolder extends EffectViewHolder<Effect> {

   /**
    * Creates a [View] for a header view holder.
    * The view is inflated from the [R.layout.d0s] layout.
    * The view's text is set to the given title.
    *
    * @param title The title of the header.
    * @param context The context in which the header is being displayed.
    * @return The created view.
    */
   private static View createHeaderView(String title, Context context) {
      // Inflated without a parent, so the layout root's layout_* attributes are not applied.
      View view = ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.d0s, null, false);
      // The layout must contain this TextView id, or setText throws a NullPointerException.
      TextView textView = (TextView) view.findViewById(R.id.xsm);
      textView.setText(title);
      return view;
   }

   /**
    * Creates a header view holder showing the given title.
    *
    * @param title The title of the header.
    * @param context The context in which the header is being displayed.
    */
   public EffectHeaderViewHolder(String title, Context context) {
      super(createHeaderView(title, context));
   }
}
