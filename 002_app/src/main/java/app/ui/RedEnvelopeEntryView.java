/*
 * Custom view that on construction inflates the bv8 layout into itself as its children, with no
 * attribute set and default style 0.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import online.lihon.tiktok.R;

public final class RedEnvelopeEntryView extends BaseCustomView {
   public RedEnvelopeEntryView(Context context) {
      super(context, null, 0);
      LayoutInflater inflater = ViewUtils.getLayoutInflater(context);
      ViewUtils.inflate(inflater, R.layout.bv8, this, true);
   }
}
