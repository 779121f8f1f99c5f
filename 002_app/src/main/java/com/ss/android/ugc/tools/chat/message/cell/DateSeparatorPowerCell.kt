/*
 * Shows a date separator's text in a list cell. The text view is hidden when the text is null or
 * empty; otherwise it is shown with its top padding reset.
 */
package com.ss.android.ugc.tools.chat.message.cell

import android.view.View
import android.widget.TextView
import app.ui.DateSeparatorItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

/**
 * 消息列表分隔日期PowerCell
 */
class DateSeparatorPowerCell : PowerCell() {

    val textViewLazy: LazyValue = LazyFactory.lazy {
        itemView.findViewById<TextView>(R.id.text_view)
    }

    val textView: TextView
        get() = textViewLazy.getValue() as TextView

    override fun getLayoutId(): Int {
        return R.layout.ael
    }

    override fun onBindItemView(e: ListItem2) {
        val item = e as DateSeparatorItem
        val text = item.text
        // GONE rather than INVISIBLE, so an empty separator takes no space.
        if(text.isNullOrEmpty()){
            ViewUtils.setVisibility(View.GONE, textView)
        }else{
            textView.text = text
            ViewUtils.setVisibility(View.VISIBLE, textView)
            // Only the top padding changes; left, right and bottom keep their current values.
            textView.setPadding(textView.getPaddingLeft(), DimenUtils.pxToDp(DpConverter.dpToPx(0)), textView.getPaddingRight(), textView.getPaddingBottom())
        }
    }
}
