/*
 * Shows the total comment count as pluralised text coloured by the item's style, and forwards
 * clicks to the shared ability's total-click handler.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.AbilityLocator
import app.ui.BulletinStyle
import app.ui.CommentTotalItem
import app.ui.ViewUtils

import android.view.View
import android.widget.TextView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility

import online.lihon.tiktok.R

import scopes.FragmentScopes

class BulletinCommentTotalCell : BulletinCommentBaseCell() {

    override fun getLayoutId() = R.layout.a7f

    override fun onBindItemView(item: CommentTotalItem) {
        val totalText = itemView.findViewById<TextView>(R.id.eoc)
        // The count both selects the plural form and fills the format argument, and any literal
        // {num} placeholder in the string is then replaced with the same number.
        totalText?.text = itemView.context?.resources?.getQuantityString(R.plurals.a6_, item.count, item.count)
            ?.replace("{num}", item.count.toString())

        val style = item.style
        // An explicit style colour wins. Otherwise the base cell's flag combined with a "text"
        // style type picks one theme colour, and every other case gets the default one.
        if (style?.color != null) {
            itemView.findViewById<TuxTextView>(R.id.eoc)?.let {
                BulletinStyle.setColor(it, item.style?.color)
            }
        } else if (isCommonFlagEnabled && item.styleType == "text") {
            itemView.findViewById<TuxTextView>(R.id.eoc)?.setTextColorRes(R.attr.a00)
        } else {
            itemView.findViewById<TuxTextView>(R.id.eoc)?.setTextColorRes(R.attr.a2a)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The ability is looked up at every click with nothing cached; with no host or no ability,
        // the click does nothing.
        ViewUtils.bindClickListener(View.OnClickListener {
            FragmentScopes.findHost(this)
                ?.let { AbilityLocator.locate(it, BulletinCommonAbility::class.java, null) }
                ?.onCommentTotalClick()
        }, itemView)
    }

}
