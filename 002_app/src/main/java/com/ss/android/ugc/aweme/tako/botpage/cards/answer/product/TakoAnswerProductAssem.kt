/*
 * Provides a product answer card: it inflates layout ftk, looks up the title and body views by id
 * for the base class, exposes containerView as the bubble, and subscribes onBind to state updates
 * only once the view has been created.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.product

import android.view.View
import app.ui.AnswerProductData
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AvatarView3
import app.ui.CheckableView2
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoAnswerProductAssem :
    TakoAnswerBaseAssem<AnswerProductData>() {
    override fun getTitleView(): AvatarView3? {
        return contentView.findViewById<View>(R.id.blf) as AvatarView3?
    }

    override fun getBodyView(): CheckableView2? {
        return contentView.findViewById<View>(R.id.vqp) as CheckableView2?
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.subscribe(this, null, ::onBind)
    }

    override fun getLayoutRes(): Int = R.layout.ftk

    override val bubbleView: AssemStateHolder
        get() {
            return containerView
        }
}
