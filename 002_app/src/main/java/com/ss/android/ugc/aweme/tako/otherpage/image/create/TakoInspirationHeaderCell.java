/*
 * Header row of the inspiration list. It shows a title, and an action view whose visibility, label
 * and click handling come from the bound HeaderItem.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import android.view.View;
import android.widget.TextView;

import app.listener.HeaderClickListener;
import app.ui.HeaderItem;
import app.ui.ListItem2;
import app.ui.ViewUtils;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class TakoInspirationHeaderCell extends PowerCell {

    @Override
    public int getLayoutId() {
        return R.layout.fu7;
    }
    
    @Override
    public void onBindItemView(ListItem2 listItem) {
        HeaderItem item = (HeaderItem) listItem;
        super.onBindItemView(item);

        View       view      = this.itemView;

        TextView   textView  = view.findViewById(R.id.yg4);
         var string   = item.title;
        // A null or empty title falls back to defaultTitle. For example, title "" with
        // defaultTitle "Recent" shows "Recent".
        String text = string != null && (string.length() > 0) ? string : item.defaultTitle;
        CharSequence charSequence = (CharSequence) text;
        // An empty fallback still ends up as "", so the view is always cleared rather than keeping
        // a recycled row's old title.
        if (text.length() <= 0) {
            charSequence = "";
        }
        textView.setText(charSequence);

        View     rootView    = this.itemView;
        View     actionView  = rootView.findViewById(R.id.yg6);
        // 8 is View.GONE and 0 is View.VISIBLE, so a hidden action takes up no space in the
        // header.
        int      visibility  = !item.showAction ? 8 : 0;
        
        ViewUtils.setVisibility(visibility, actionView);

        ((TextView) rootView.findViewById(R.id.yg7)).setText(rootView.getContext().getString(2131822534));
        // The listener is attached whether or not the action is shown, and carries the current
        // item so a recycled header reports the right one.
        ViewUtils.bindClickListener(new HeaderClickListener(item, 38), actionView);
    }
}
