package com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui

import app.ui.ActionButton2
import app.ui.ActivityUnwrapper
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.EditSourceState
import app.ui.EditTextUtils
import app.ui.EditedFlagProperty
import app.ui.EncodedText
import app.ui.IntentLauncher
import app.ui.NewListFactory
import app.ui.PublishStateProperty
import app.ui.SceneType4
import app.ui.SourceRegistry
import app.ui.SubscribeHelper
import app.ui.TitleTextProperty
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.click.CoverClickListener

import android.content.Intent
import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.provider.impl.GScope
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.pcs.course.PcsCourseActivity
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoPublishVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoReEditVm

import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import kotlin.jvm.internal.AwS621S0100000_26_I1

import online.lihon.tiktok.R

class PcsCoursePublishBottomAssem : UISlotAssem() {

    @JvmField var defaultSource: EditSourceState? = null
    @JvmField var bottomView: ActionButton2? = null

    @JvmField val reEditVmLazy = run {
        val reEditVmClass = PcsVideoReEditVm::class
        val reEditVmProvider = AFwS209S0000000_34_I1.`get$arr$`(166)
        val reEditVmScopeProvider = AwS537S0100000_34_I1(this, 751)
        val reEditVmNotifier = AssemConfig(this, true, true)
        val reEditVmKeyResolver = AssemArgsProvider(this)
        ViewModelLazy2(reEditVmClass, null, NewListFactory(), AssemVMFactory.provide(this),
                ViewModelOwnerProvider.create(this), reEditVmProvider, reEditVmScopeProvider, reEditVmNotifier, reEditVmKeyResolver)
    }

    @JvmField val publishVmLazy = run {
        val publishVmClass = PcsVideoPublishVM::class
        val publishVmProvider = AFwS209S0000000_34_I1.`get$arr$`(167)
        val publishVmScopeProvider = AwS537S0100000_34_I1(this, 752)
        val publishVmNotifier = AssemConfig(this, true, true)
        val publishVmKeyResolver = AssemArgsProvider(this)
        ViewModelLazy2(publishVmClass, null, NewListFactory(), AssemVMFactory.provide(this),
                ViewModelOwnerProvider.create(this), publishVmProvider, publishVmScopeProvider, publishVmNotifier, publishVmKeyResolver)
    }

    @JvmField val editVmLazy = run {
        val editVmClass = PcsVideoEditVM::class
        val editVmProvider = AFwS209S0000000_34_I1.`get$arr$`(168)
        val editVmScopeProvider = AwS537S0100000_34_I1(this, 753)
        val editVmNotifier = AssemConfig(this, true, true)
        val editVmKeyResolver = AssemArgsProvider(this)
        ViewModelLazy2(editVmClass, null, NewListFactory(), AssemVMFactory.provide(this),
                ViewModelOwnerProvider.create(this), editVmProvider, editVmScopeProvider, editVmNotifier, editVmKeyResolver)
    }

    @JvmField val manageVmLazy = run {
        val manageVmClass = PcsCourseManageVM::class
        val manageVmProvider = AFwS209S0000000_34_I1.`get$arr$`(169)
        val manageVmScopeProvider = AwS537S0100000_34_I1(this, 754)
        val manageVmNotifier = AssemConfig(this, true, true)
        val manageVmKeyResolver = AssemArgsProvider(this)
        ViewModelLazy2(manageVmClass, null, NewListFactory(), AssemVMFactory.provide(this),
                ViewModelOwnerProvider.create(this), manageVmProvider, manageVmScopeProvider, manageVmNotifier, manageVmKeyResolver)
    }

    fun startCourseActivity() {
        val intent = Intent(getContext_2(), PcsCourseActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(603979776)
        val activity = ActivityUnwrapper.unwrap(getContext_2())
        if (activity != null) {
            RouterPageMonitor.dispatcher.dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
            IntentLauncher.launch(intent, activity)
            EditTextUtils.startWithEncodedText(activity, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqrcNHN0ye78R3qOURvevv8aVVjboogexbm8jKL2lEz9RoxCdP1RoZUaCbsmWrmOlqkdUcN6iPJTeZQWMX4vRBQSxnvx9EFcvtJp6GW9ChSGcWhM3K3XnehDH8ZepuCRCXeoouC1tJjeQw9LdNkUILyEAZRgki8nPNIDghlj7BsjbCu03cbnZr8TLKOMr0bVmKZf5XErr2ZMOajs0mAjTMLHU6P3T00vIpjXi/ph8yRjy8nrnNT8HWCv2/e/u+9pePfJY8UT3oySxU4cAxfOzTEph+h/xqUlStxl9Hs5zXKvEpvFRvKXHIQxtclOyokIbsi5By7w9qCdekS4tzITlUJhLuiCVTTjDxsr7HgSmM=", null))
        }
    }

    fun getReEditVm(): PcsVideoReEditVm {
        return reEditVmLazy.value as PcsVideoReEditVm
    }

    fun getDefaultSource(): EditSourceState? {
        if (defaultSource == null) {
            val holder = SourceRegistry.find(GScope.LL, "source_default_key", EditSourceState::class.java, null)
            defaultSource = if (holder != null) holder.source as EditSourceState? else null
        }
        return defaultSource
    }

    override fun ur(): Int {
        return R.layout.dms
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.findViewById<View>(R.id.g0e)
        val button = view.findViewById<ActionButton2>(R.id.eyw)
        button.setBackgroundRadius(16)
        ViewUtils.bindClickListener(CoverClickListener(this, 10), button)
        bottomView = button
        val source = getDefaultSource()
        if (source != null) {
            val scene = source.source
            if (scene != null) {
                when (scene) {
                    SceneType4.CHOOSE_FROM_ALBUM -> {
                        SubscribeHelper.subscribe(this, publishVmLazy.value as PcsVideoPublishVM, PublishStateProperty.INSTANCE,
                                null, AwS591S0100000_26_I1(this, 125), 6)
                        return
                    }
                    SceneType4.RE_EDIT_SCENE -> {
                        val model = getReEditVm()
                        val setter = AwS621S0100000_26_I1(this, 11)
                        selectSubscribe(model, EditedFlagProperty.INSTANCE, TitleTextProperty.INSTANCE,
                                DispatcherProvider.scopeOf(model.usedInReusedScene), null, setter)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
