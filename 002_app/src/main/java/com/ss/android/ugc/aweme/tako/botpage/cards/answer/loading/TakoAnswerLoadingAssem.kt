/*
 * Shows the loading placeholder for an answer on top of TakoAnswerBaseAssem, with no avatar or
 * checkable view and the bubble found by id. It runs under TakoFragmentScope. onBind keeps the
 * bound message in cardModel, and bindMemoryView fades the view in whenever the message uuid
 * differs from lastUuid2.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.loading

import android.view.View
import app.ui.AnswerState
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AvatarView
import app.ui.BindableState
import app.ui.BubbleView
import app.ui.CheckableView
import app.ui.ConstraintSetBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LoadingAnswerState
import app.ui.ScopeChecker
import app.ui.TakoServerMessage
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoAnswerLoadingAssem : TakoAnswerBaseAssem() {
    override fun getAvatarView(): AvatarView? {
        return null
    }

    override fun getCheckableView(): CheckableView? {
        return null
    }

    override fun getBubbleView(): AssemStateHolder? {
        val bubble = view.findViewById<View?>(R.id.f4a)
        // Returns null both when the id is missing and when the view found is not a BubbleView.
        return bubble as? BubbleView
    }

    override fun checkParentScope() {
        ScopeChecker.check(this@TakoAnswerLoadingAssem, TakoFragmentScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        // Copies the parent list before adding the fragment scope so the list from super is not
        // changed.
        return ArrayList<Class<*>>(super.getParentScopes()).apply {
            add(TakoFragmentScope::class.java)
        }
    }

    var lastUuid2: String? = null
    var cardModel: TakoServerMessage? = null

    override fun getLayoutId(): Int {
        return R.layout.fti
    }

    override fun applyConstraints(cz: ConstraintSetBuilder) {
        // The 8dp margin is converted to pixels and rounded before the constraint is added.
        cz.connect(R.id.f2t, 3, R.id.ox1, 4, DimenUtils.round(DpConverter.dpToPx(8)))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.observe(this, null) { }
    }

    override fun onBind(cxm: BindableState) {
        val state = cxm as LoadingAnswerState
        super.onBind(state)
        // cardModel is set after the base bind, and bindMemoryView reads it later to record the
        // last uuid.
        cardModel = state.serverMessage
    }

    override fun bindMemoryView(view: View, cyh: AnswerState) {
        // The fade-in runs only when a different message is bound.
        if ((cyh as LoadingAnswerState).serverMessage.message.uuid != lastUuid2) {
            lastUuid2 = cardModel?.message?.uuid
            // Alpha is set to 0 and the view made visible before the post, so the posted animation
            // starts from fully transparent.
            ViewUtils.setAlpha(view, 0f)
            ViewUtils.setVisibility(View.VISIBLE, view)
            HandlerHook.viewPost(view) {
                view.animate().alpha(1f).start()
            }
        }
    }
}
