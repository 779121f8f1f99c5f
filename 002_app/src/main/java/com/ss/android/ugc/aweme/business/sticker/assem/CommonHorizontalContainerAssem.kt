package com.ss.android.ugc.aweme.business.sticker.assem

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.base.vm.MentionContainerViewModel
import com.ss.android.ugc.aweme.profile.model.User

import app.ui.DslBuilderHolder
import app.ui.HorizontalMentionConfigHolder
import app.ui.LambdaBase
import app.ui.LazyFactory
import app.ui.LifecycleBinder
import app.ui.ListParams2
import app.ui.MentionInputState
import app.ui.MentionLifecycleObserver
import app.ui.MentionListener2
import app.ui.Reflection
import app.ui.ViewUtils

import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS14S0600000_24_I1
import kotlin.jvm.internal.AwS33S0010000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS59S1000000_35_I1

import online.lihon.tiktok.R

open class CommonHorizontalContainerAssem : UISlotAssem(), MentionListener2 {
    var containerParams: ListParams2? = null
    private val viewModel: LambdaBase = LazyFactory.create(
        AwS14S0600000_24_I1(
            this,
            Reflection.classOf(MentionContainerViewModel::class.java),
            DslBuilderHolder.defaultBuilder,
            AwS538S0100000_35_I1(this, 175),
            AFwS211S0000000_35_I1.`get$arr$`(327),
            null,
            4
        )
    )
    private val mentionedUids = mutableSetOf<String>()

    override fun getLayoutId(): Int = containerParams?.layoutRes ?: R.layout.dr_

    override fun resetContentPadding() {
        val contentView = getContentView()
        contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, 0)
    }

    override fun resetBottomMargin() {
        if (containerParams?.scene == "profile_bio")
            (getContainerView().getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin = 0
        else
            (getContainerView().getLayoutParams() as FrameLayout.LayoutParams).bottomMargin =
                0
        getContainerView().requestLayout()
    }

    override fun isContainerVisible(): Boolean {
        return getContainerView().getVisibility() == View.VISIBLE
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        containerParams?.let {
            val scene = it.scene
            LifecycleBinder.bindLifecycle(
                this, MentionLifecycleObserver(R.id.oy3, this, it, scene)
            )
        }
    }

    override fun updateMentionInput(text: String?, source: String?, autoShow: Boolean) {
        try {
            val model = viewModel.value as MentionContainerViewModel
            model.mentionSource = source
            model.setState(MentionInputState(text ?: "", mentionedUids, autoShow))
            val scene = containerParams?.scene

            val isNote = containerParams?.extras?.get("is_note") == "1"

            if (isContainerVisible() && HorizontalMentionConfigHolder.shouldShow(scene, isNote)) {
                model.setState(AwS33S0010000_35_I1(true, 10))
            }
        } catch (e: Exception) {
        }
    }

    override fun onPanelVisibilityChanged(visibility: Int, fromInput: Boolean) {
        ViewUtils.applyVisibility(visibility, getContainerView())
        if (visibility == View.VISIBLE) {
            ViewUtils.setAlphaValue(getContainerView(), 1f)
        }

        if (!fromInput) {
            val scene = containerParams?.scene
            val isNote = containerParams?.extras?.get("is_note") == "1"
            if (!HorizontalMentionConfigHolder.shouldShow(
                    scene,
                    isNote
                )
            ) {
                return
            }
        }

        val model = viewModel.value as MentionContainerViewModel
        model.setState(AwS33S0010000_35_I1(visibility == View.VISIBLE, 10))
    }

    override fun setEnabledState(enabled: Boolean) {
        val model = viewModel.value as MentionContainerViewModel
        model.setState(AwS33S0010000_35_I1(enabled, 9))
    }

    override fun addMentionId(uid: String) {
        if (uid.isEmpty()) return
        mentionedUids.add(uid)
    }

    override fun addMentionUser(user: User) {
        if (user.uid.isNullOrEmpty()) return
        mentionedUids.add(user.uid)
    }

    override fun removeMentionId(uid: String) {
        mentionedUids.remove(uid)
        val model = viewModel.value as MentionContainerViewModel
        model.setStateImmediate(AwS59S1000000_35_I1(uid, 14))
    }
}
