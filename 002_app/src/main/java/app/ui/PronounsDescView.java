package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * A LinearLayout that displays a pronouns description with a text view.
 * Inflated from a layout resource containing the pronouns description TextView.
 */
public final class PronounsDescView extends LinearLayout {

    public TuxTextView pronounsDescView;

    /**
     * Lazy lookup with caching. Setting a view overrides it, and setting null makes the next call
     * search again.
     */
    public final TuxTextView getPronounsDescFromXml() {
        TuxTextView tv = pronounsDescView;
        if (tv == null) {
            tv = (TuxTextView) PronounsDescView.this.findViewById(R.id.tcp);
            pronounsDescView = tv;
        }
        return tv;
    }

    public PronounsDescView(Context context) {
        super(context, null, 0);

        Holder.inflate(
                R.layout.eon,
                Holder.inflater(getContext()),
                this);
    }

    public final void setPronounsDescFromXml(TuxTextView view) {
        pronounsDescView = view;
    }
}
