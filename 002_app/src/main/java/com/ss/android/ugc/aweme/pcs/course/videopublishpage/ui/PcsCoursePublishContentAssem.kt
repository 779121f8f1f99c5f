package com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui

import app.callbacks.ViewClickListener
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.AvatarImageView2
import app.ui.BooleanRef
import app.ui.CourseEventParams
import app.ui.CoverReporter
import app.ui.EditSourceState
import app.ui.EditTextView
import app.ui.IconAnimHolder
import app.ui.MusicCheckStatusProperty
import app.ui.NewListFactory
import app.ui.PublishEditModelProperty
import app.ui.PublishModelProperty
import app.ui.SceneType4
import app.ui.SourceRegistry
import app.ui.SubscribeHelper
import app.ui.TitleFocusListener2
import app.ui.TitleTextWatcher
import app.ui.VideoStateProperty
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.provider.impl.GScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoPublishVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoReEditVm

import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS596S0100000_31_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1

import online.lihon.tiktok.R

class PcsCoursePublishContentAssem : UISlotAssem() {

    @JvmField var container: ViewGroup? = null
    @JvmField var defaultSource: EditSourceState? = null
    @JvmField var modelSource: CourseEventParams? = null
    @JvmField var coverView: AvatarImageView2? = null
    @JvmField var titleView: TuxTextView? = null
    @JvmField var inputView: EditTextView? = null
    @JvmField var animView: IconAnimHolder? = null
    @JvmField var isGuideShowing: Boolean = false

    @JvmField val editVmLazy = run {
        val editVmClass = PcsVideoEditVM::class
        val editVmProvider = AFwS209S0000000_34_I1.`get$arr$`(170)
        val editVmScopeProvider = AwS537S0100000_34_I1(this, 755)
        val editVmNotifier = AssemConfig(this, true, true)
        val editVmKeyResolver = AssemArgsProvider(this)
        ViewModelLazy2(editVmClass, null, NewListFactory(), AssemVMFactory.provide(this), ViewModelOwnerProvider.create(this), editVmProvider, editVmScopeProvider, editVmNotifier, editVmKeyResolver)
    }

    @JvmField val publishVmLazy = run {
        val publishVmClass = PcsVideoPublishVM::class
        val publishVmProvider = AFwS209S0000000_34_I1.`get$arr$`(171)
        val publishVmScopeProvider = AwS537S0100000_34_I1(this, 756)
        val publishVmNotifier = AssemConfig(this, true, true)
        val publishVmKeyResolver = AssemArgsProvider(this)
        ViewModelLazy2(publishVmClass, null, NewListFactory(), AssemVMFactory.provide(this), ViewModelOwnerProvider.create(this), publishVmProvider, publishVmScopeProvider, publishVmNotifier, publishVmKeyResolver)
    }

    @JvmField val reEditVmLazy = run {
        val reEditVmClass = PcsVideoReEditVm::class
        val reEditVmProvider = AFwS209S0000000_34_I1.`get$arr$`(172)
        val reEditVmScopeProvider = AwS537S0100000_34_I1(this, 757)
        val reEditVmNotifier = AssemConfig(this, true, true)
        val reEditVmKeyResolver = AssemArgsProvider(this)
        ViewModelLazy2(reEditVmClass, null, NewListFactory(), AssemVMFactory.provide(this), ViewModelOwnerProvider.create(this), reEditVmProvider, reEditVmScopeProvider, reEditVmNotifier, reEditVmKeyResolver)
    }

    fun getModelSource(): CourseEventParams? {
        if (modelSource == null) {
            val holder = SourceRegistry.find(GScope.LL, "source_default_key", CourseEventParams::class.java, null)
            modelSource = if (holder != null) holder.source as CourseEventParams? else null
        }
        return modelSource
    }

    fun getReEditVm(): PcsVideoReEditVm {
        return reEditVmLazy.value as PcsVideoReEditVm
    }

    fun getEditVm(): PcsVideoEditVM {
        return editVmLazy.value as PcsVideoEditVM
    }

    fun getDefaultSource(): EditSourceState? {
        if (defaultSource == null) {
            val holder = SourceRegistry.find(GScope.LL, "source_default_key", EditSourceState::class.java, null)
            defaultSource = if (holder != null) holder.source as EditSourceState? else null
        }
        return defaultSource
    }

    override fun ur(): Int {
        return R.layout.dmt
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        container = view.findViewById<ViewGroup>(R.id.z8i)
        coverView = view.findViewById<AvatarImageView2>(R.id.video_cover)
        titleView = view.findViewById<TuxTextView>(R.id.h2s)
        inputView = view.findViewById<EditTextView>(R.id.z8s)
        animView = view.findViewById<IconAnimHolder>(R.id.tg9)

        val titleView = this.titleView
        if (titleView != null) {
            ViewUtils.bindListener(titleView, ViewClickListener(this, 76))
        }

        val inputView = this.inputView
        if (inputView != null) {
            val hintChanged = BooleanRef()
            inputView.addTextChangedListener(TitleTextWatcher(this, hintChanged))
            val oldHint = inputView.hint
            inputView.setOnFocusChangeListener(TitleFocusListener2(hintChanged, inputView, this, oldHint))
        }

        val source = getDefaultSource()
        CoverReporter.reportEditState(source?.source, getModelSource(), getEditVm(), true, null, getReEditVm(), 16)

        val currentSource = getDefaultSource()
        if (currentSource != null) {
            val scene = currentSource.source
            if (scene != null) {
                when (scene) {
                    SceneType4.CHOOSE_FROM_ALBUM -> {
                        SubscribeHelper.subscribe(this, getEditVm(), PublishEditModelProperty.INSTANCE, null,
                                AwS599S0100000_34_I1(this, 55), 6)
                        SubscribeHelper.subscribe(this, getEditVm(), MusicCheckStatusProperty.INSTANCE, null,
                                AwS599S0100000_34_I1(this, 46), 6)
                    }
                    SceneType4.RE_EDIT_SCENE -> {
                        SubscribeHelper.subscribe(this, getReEditVm(), PublishModelProperty.INSTANCE, null,
                                AwS596S0100000_31_I1(this, 20), 6)
                        SubscribeHelper.subscribe(this, getReEditVm(), VideoStateProperty.INSTANCE, null,
                                AwS599S0100000_34_I1(this, 56), 6)
                        return
                    }
                    SceneType4.UNKNOWN -> {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = animView
        if (holder != null) {
            val iconView = holder.iconView
            if (iconView != null) {
                ViewUtils.setAlpha(iconView, 0.0f)
            }
            val animator = holder.animator
            if (animator != null) {
                animator.cancel()
            }
            holder.animator = null
        }
    }
}
