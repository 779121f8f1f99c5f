package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import app.ui.ActionButton
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.BottomAssemEnabler
import app.ui.CourseEventParams
import app.ui.CourseInfoProperty
import app.ui.EditedNameEmptyProperty
import app.ui.EditedProperty
import app.ui.KClassFactory
import app.ui.LazyValue
import app.ui.LinkTextHelper
import app.ui.NewListFactory
import app.ui.ResourceUtils
import app.ui.SourceRegistry
import app.ui.StyledTextView
import app.ui.SubscribeConfigs
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.listener.ViewClickListener
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import online.lihon.tiktok.R

/**
 * 编辑页底部操作按钮 + 提示文案。
 */
class PcsCourseBottomAssem : UISlotAssem() {
    var cachedCourseInfo: CourseEventParams? = null
    var actionButton: ActionButton? = null
    var tipView: StyledTextView? = null

    val manageVMLazy = AssemViewModelLazy(
        KClassFactory.of(PcsCourseManageVM::class.java),
        null,
        NewListFactory(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.ownerOf(this),
        AFwS209S0000000_34_I1.`get$arr$`(127),
        AwS537S0100000_34_I1(this as AssemHost, 726),
        AssemConfig(this, true, true),
        AssemArgsProvider(this),
    )

    init {
        KClassFactory.of(PcsVideoEditVM::class.java)
        AFwS209S0000000_34_I1.`get$arr$`(128)
        AwS537S0100000_34_I1(this as AssemHost, 727)
        AssemVMFactory.create(this)
        ViewModelOwnerProvider.ownerOf(this)
    }

    val manageVM: PcsCourseManageVM
        get() = (manageVMLazy as LazyValue).value as PcsCourseManageVM

    val courseInfo: CourseEventParams?
        get() {
            if (cachedCourseInfo == null) {
                cachedCourseInfo = SourceRegistry.find(
                    GScope.LL,
                    "source_default_key",
                    CourseEventParams::class.java,
                    null,
                )?.source as CourseEventParams?
            }
            return cachedCourseInfo
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        actionButton = view.findViewById(R.id.xn3)
        tipView = view.findViewById(R.id.yqd)

        val plain = ResourceUtils.getString(R.string.pcs_live_rule)
        val full = ResourceUtils.getFormattedString(R.string.pcs_plus_benefit_agreement_tips, plain)
        LinkTextHelper.setupTip(tipView, plain, full, 7, R.attr.f4u, R.attr.f4w, AwS537S0100000_34_I1(this, 1195))
        actionButton?.let { button ->
            button.setBackgroundRadius(16)
            ViewUtils.bindListener(button, ViewClickListener(this, 165))
        }
        val model = manageVM
        selectSubscribe(
            model,
            CourseInfoProperty.INSTANCE,
            EditedProperty.INSTANCE,
            EditedNameEmptyProperty.INSTANCE,
            SubscribeConfigs.forReusedScene(model.usedInReusedScene),
            null,
            BottomAssemEnabler(this),
        )
    }

    override fun ur(): Int = R.layout.huo
}
