/*
 * Supplies text views to a ViewSwitcher for the FavFreqHeaderViewHolder's row. Each makeView
 * builds a wrap-content StyledTextView in the holder's context and applies style a9p. It also sets
 * the text colour from attribute cbc when the theme resolves that attribute.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class GiftTextViewFactory
      implements ViewSwitcher.ViewFactory
{

    public final FavFreqHeaderViewHolder viewHolder;

    @Override
    public final View makeView()
    {
        FavFreqHeaderViewHolder viewHolder = this.viewHolder;
        Context context = viewHolder.itemView.getContext();

        StyledTextView textView = new StyledTextView(context,null);

        RecyclerView.ViewHolder vh = viewHolder;
        // -2 is WRAP_CONTENT for both width and height.
        FrameLayout.LayoutParams layoutParams =
          new FrameLayout.LayoutParams(-2,-2);

        ViewUtils.setLayoutParams(textView,layoutParams);
        textView.applyTextStyle(R.style.a9p);

        // When the attribute does not resolve, the colour set by the style is kept.
        Integer textColor=AttrResolver.resolveAttrValue(R.attr.cbc,vh.itemView.getContext());
        if(textColor!=null)
        textView.setTextColor(textColor.intValue());
        return textView;

    }

    public GiftTextViewFactory(FavFreqHeaderViewHolder viewHolder)
    {
        super();

        this.viewHolder = viewHolder;
    }
}
