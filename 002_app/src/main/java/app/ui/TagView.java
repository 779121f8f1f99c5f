/*
 * Inflates a tag layout into a vertical, full-width LinearLayout and writes the tag name into its
 * text view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import online.lihon.tiktok.R;

/**
 * A LinearLayout that displays a tag name text from a layout resource.
 */
public final class TagView extends LinearLayout {

    public final TextView tagNameView;

    public TagView(Context context) {
        super(context, null, 0);

        LayoutInflater inflater = Holder.inflater(context);
        View contentView = Holder.inflate(
                R.layout.ikd,
                inflater,
                this);

        setOrientation(1);
        // -1 by -2 gives a MATCH_PARENT width and a WRAP_CONTENT height.
        LayoutParams lp = new LayoutParams(-1, -2);
        ParamUtilsKt.applyLayoutDefaults(this);
        setLayoutParams(lp);

        // contentView must be non-null here, whereas setTagName null-checks tagNameView before
        // writing to it.
        this.tagNameView = (TextView) contentView.findViewById(R.id.tv_tag_name);
    }

    public void setTagName(String name) {
        View view = tagNameView;
        if (view != null) {
            TextView tv = (TextView) view;
            tv.setText(name);
        }
    }
}
