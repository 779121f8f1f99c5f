/*
 * Shows the @-mention suggestion list under the editor and slides it in and out on VM events.
 * onViewCreated builds a SuggestUserAdapter around the VM and hands it to the VM as
 * vm.mentionAdapter, so a MentionListEvent only has to trigger a redraw. MentionShowEvent slides
 * the container up from below. MentionHideEvent and MentionClearEvent both slide it down through
 * slideOutView, and it ends up GONE.
 */
package com.bytedance.android.livesdk.subcription.subspaceeditor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.AssemEventBinder
import app.ui.DispatcherProvider
import app.ui.MentionListEvent
import app.ui.MentionShowEvent
import app.ui.MentionHideEvent
import app.ui.MentionClearEvent
import app.ui.SuggestUserAdapter
import app.ui.ViewUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R

class CommentMentionAssem : UISlotAssem() {
    val vm: SubSpaceEditorVM by run {
        val vmClass = SubSpaceEditorVM::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerScope(this, vmClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }
    /**
     * Height of the container measured at the last show event; it is the start offset of the
     * slide-in.
     */
    private var slideDistance = 0f
    private var mentionContainer: FrameLayout? = null
    override fun ur() = R.layout.hxw

    /**
     * 向下移出视图
     */
    fun slideOutView(view: View) {
        // The view is made visible first so the slide can be seen even if it was hidden. It then
        // moves down by its own height over 200 ms at a constant rate, and GONE at the end removes
        // it from layout.
        ViewUtils.setVisibility(View.VISIBLE, view)
        val animator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat())
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                }
            }
        )
        ViewUtils.startAnimator(animator)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val suggestListView = view.findViewById<RecyclerView>(R.id.oxh)
        if (suggestListView != null) {
            val suggestAdapter = SuggestUserAdapter(ArrayList<User?>(), vm)
            val layoutManager = LinearLayoutManager(suggestListView.context)
            suggestListView.layoutManager = layoutManager
            suggestListView.setAdapter(suggestAdapter)
            vm.mentionAdapter = suggestAdapter
        }
        mentionContainer = view.findViewById<FrameLayout>(R.id.ob0)
        AssemEventBinder.subscribe(this, vm, MentionShowEvent) {
            // Example: a 300 px tall container starts at translationY 300 and animates to 0 in 200
            // ms. If it has not been measured yet, its height is 0 and it simply appears.
            slideDistance = mentionContainer?.height?.toFloat() ?: 0f
            mentionContainer?.translationY = slideDistance
            mentionContainer?.visibility = View.VISIBLE
            mentionContainer?.animate()?.translationY(0f)?.apply {
                while (true) {
                    duration = 200
                    interpolator = LinearInterpolator()
                    break
                }
            }?.start()
        }
        AssemEventBinder.subscribe(this, vm, MentionListEvent, DispatcherProvider.main()) {
            // The list is redrawn on the main dispatcher, and only when the event carries users.
            // The container's first child is cast to RecyclerView, so the layout must keep the
            // list as child 0.
            if (it.users?.isNotEmpty() == true) {
                (mentionContainer?.getChildAt(0) as RecyclerView).adapter?.notifyDataSetChanged()
            }
        }

        AssemEventBinder.subscribe(this, vm, MentionHideEvent) {
            mentionContainer?.let { slideOutView(it) }
        }

        AssemEventBinder.subscribe(this, vm, MentionClearEvent) {
            mentionContainer?.let { slideOutView(it) }
        }
    }
}
