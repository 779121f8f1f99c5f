package com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2

import X.ActionButton2
import X.AssemArgsProvider
import X.AssemConfig
import X.AssemScopes
import X.AssemVMFactory
import X.BottomAssemV2Enabler
import X.CourseEventParams
import X.DialogHelper5
import X.DispatcherProvider
import X.EditedNameEmptyCheck
import X.EditedStateProperty
import X.EditedTextProperty
import X.ResourceUtils
import X.SourceRegistry
import X.StyledTextView
import X.ViewModelLazy2
import X.ViewModelOwnerProvider
import X.ViewUtils
import Y.ViewClickListener

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM

import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

import online.lihon.tiktok.R

class PcsCourseBottomAssemV2 : UISlotAssem() {

    @JvmField
    var bottomView: ActionButton2? = null

    @JvmField
    var actionView: StyledTextView? = null

    @JvmField
    var defaultSource: CourseEventParams? = null

    @JvmField
    val vmLazy: ViewModelLazy2<PcsCourseManageVM> = ViewModelLazy2(
        PcsCourseManageVM::class,
        null,
        AssemConfig(),
        AssemArgsProvider.of(this),
        AssemScopes.of(this),
        AFwS209S0000000_34_I1.`get$arr$`(143),
        AwS537S0100000_34_I1(this, 736),
        AssemVMFactory(this, true, true),
        ViewModelOwnerProvider(this)
    )

    init {
        // The video edit view model's arguments are prepared, but the model itself is never created.
        PcsVideoEditVM::class
        AFwS209S0000000_34_I1.`get$arr$`(144)
        AwS537S0100000_34_I1(this, 737)
        AssemArgsProvider.of(this)
        AssemScopes.of(this)
    }

    val vm: PcsCourseManageVM
        get() = vmLazy.value

    fun getDefaultSource(): CourseEventParams? {
        if (defaultSource == null) {
            val holder = SourceRegistry.find(GScope, "source_default_key", CourseEventParams::class.java, null)
            defaultSource = if (holder != null) holder.source as CourseEventParams? else null
        }
        return defaultSource
    }

    override fun getLayoutRes(): Int {
        return R.layout.hup
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val button: ActionButton2? = contentView.findViewById(R.id.xn3)
        bottomView = button
        if (button != null) {
            button.setClickListener(AwS548S0100000_14_I1(button, 463))
        }
        actionView = contentView.findViewById(R.id.yqd)

        val hint = ResourceUtils.getString(R.string.bqd)
        val tips = ResourceUtils.getString(R.string.bqb, hint)
        DialogHelper5.show(
            actionView,
            hint,
            tips,
            9,
            R.attr.f4u,
            R.attr.f4w,
            AwS537S0100000_34_I1(this, 1268)
        )
        bottomView?.let {
            ViewUtils.setClickListener(it, ViewClickListener(this, 175))
        }

        val model = vm
        selectSubscribe(
            model,
            EditedStateProperty,
            EditedTextProperty,
            EditedNameEmptyCheck,
            DispatcherProvider.get(model.usedInReusedScene),
            null,
            BottomAssemV2Enabler(this)
        )
    }

}
