/*
 * Power list cell that shows a date separator label. Its TextView is created on first access by
 * DateSeparatorTextViewFactory. On bind, non-empty text is set and shown, and the view gets a top
 * padding from DimensionUtils while its left, right and bottom padding stay as they are.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.dateseparator;

import app.ui.DateSeparatorItem;
import app.ui.DateSeparatorTextViewFactory;
import app.ui.DensityUtils;
import app.ui.DimensionUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListItem;
import app.ui.ViewUtils;

import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

public final class AIChatEditorDateSeparatorPowerCell extends PowerCell<DateSeparatorItem> {
    public final LazyValue textView = LazyFactory.lazy(new DateSeparatorTextViewFactory(this));

    public final TextView getTextView() {
        return (TextView) this.textView.getValue();
    }

    @Override
    public final int getLayoutId() {
        return 2063925252;
    }

    @Override
    public final void onBindItemView(ListItem listItem) {
        String str = ((DateSeparatorItem) listItem).text;
        if (str != null && str.length() != 0) {
            getTextView().setText(str);
            ViewUtils.setVisibility(0, getTextView());
            getTextView().setPadding(getTextView().getPaddingLeft(), DensityUtils.dpToPx(DimensionUtils.dimenRes(0)), getTextView().getPaddingRight(), getTextView().getPaddingBottom());
            return;
        }
        // Null or empty text hides the label with visibility 8 (GONE), so the separator takes no
        // space.
        ViewUtils.setVisibility(8, getTextView());
    }
}
