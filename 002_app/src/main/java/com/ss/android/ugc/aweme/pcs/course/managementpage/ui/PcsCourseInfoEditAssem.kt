package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import app.ui.AbilityLocator
import app.ui.AbilityScopeUtils
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.CourseEventParams
import app.ui.CourseTitleWatcher
import app.ui.EditFocusListener
import app.ui.EditTextUtils
import app.ui.EditTextWatcher
import app.ui.EncodedText
import app.ui.FragmentUtils
import app.ui.InputFocusListener
import app.ui.InputView
import app.ui.KClassFactory
import app.ui.LazyValue
import app.ui.NameEditedProperty
import app.ui.NewListFactory
import app.ui.SourceRegistry
import app.ui.StyledTextView
import app.ui.SubscribeHelper
import app.ui.ViewModelOwnerProvider
import app.listener.ViewTouchListener
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.IPcsCourseDescVAbility
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.IPcsCourseNameVAbility
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R

/**
 * 直播课信息编辑区（名称 + 简介）。
 */
class PcsCourseInfoEditAssem : UISlotAssem(), IPcsCourseNameVAbility, IPcsCourseDescVAbility {
    var cachedCourseInfo: CourseEventParams? = null

    var nameInput: InputView? = null
    var descInput: EditText? = null
    var descTitleView: StyledTextView? = null
    var descIconView: LiveIconView? = null
    var descContainer: ViewGroup? = null
    var nameContainer: ViewGroup? = null
    var nameTitleView: StyledTextView? = null
    var nameIconView: LiveIconView? = null
    var isEditing: Boolean = false

    val manageVMLazy = AssemViewModelLazy(
        KClassFactory.of(PcsCourseManageVM::class.java),
        null,
        NewListFactory(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.ownerOf(this),
        AFwS209S0000000_34_I1.`get$arr$`(129),
        AwS537S0100000_34_I1(this, 728),
        AssemConfig(this, true, true),
        AssemArgsProvider(this),
    )

    override fun getNameEditText(): String = nameInput?.text?.toString() ?: ""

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

    override fun getDescEditText(): String =
        descInput
            ?.let { et ->
                EditTextUtils.getText(
                    et,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqrcNHN0ye78R3qIkxlfvPpcVJhc4kpQRn4D3Twy5s5R/966PyQVg6SkIxStprxZQxgIg5a0D0oTt1hOW/d3wvBZWD26kn51em8oYewG4eYIUuPUKkc",
                        null,
                    ),
                )
            }?.toString() ?: ""

    override fun onDestroy() {
        super.onDestroy()
        FragmentUtils.findFragment(this)?.let {
            AbilityLocator.unregister(
                AbilityScopeUtils.scopeOf(it, null),
                IPcsCourseNameVAbility::class.java,
                null,
            )
        }
        FragmentUtils.findFragment(this)?.let {
            AbilityLocator.unregister(
                AbilityScopeUtils.scopeOf(it, null),
                IPcsCourseDescVAbility::class.java,
                null,
            )
        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        view?.findViewById<View>(R.id.prd)
        nameInput = view?.findViewById(R.id.pqy)
        descInput = if (view != null) {
            view.findViewById<View>(R.id.g0_)
            view.findViewById<EditText>(R.id.fz3)
        } else {
            null
        }
        descTitleView = view?.findViewById(R.id.g03)
        descIconView = view?.findViewById(R.id.g01)
        nameTitleView = view?.findViewById(R.id.prc)
        nameIconView = view?.findViewById(R.id.pra)
        descContainer = view?.findViewById(R.id.g02)
        nameContainer = view?.findViewById(R.id.prb)

        nameInput?.let { et ->
            et.setSingleLine(true)
            et.setMaxLines(1)
            et.setImeOptions(6)
            et.setMaxLength(50)
            et.addTextWatcher(CourseTitleWatcher(this))
            et.setEditTextOnFocusChangeListener(InputFocusListener(this))
        }
        descInput?.let { et ->
            et.addTextChangedListener(EditTextWatcher(this))
            et.setOnTouchListener(ViewTouchListener(this, 8))
            et.setOnFocusChangeListener(EditFocusListener(this))
        }

        SubscribeHelper.subscribe(
            this,
            manageVM,
            NameEditedProperty.INSTANCE,
            null,
            AwS599S0100000_34_I1(this, 120),
            6,
        )

        // 把自己注册成名称/简介 ability
        FragmentUtils.findFragment(this)?.let {
            AbilityLocator.register(
                AbilityScopeUtils.scopeOf(it, null),
                this,
                IPcsCourseNameVAbility::class.java,
                null,
                null,
            )
        }
        FragmentUtils.findFragment(this)?.let {
            AbilityLocator.register(
                AbilityScopeUtils.scopeOf(it, null),
                this,
                IPcsCourseDescVAbility::class.java,
                null,
                null,
            )
        }
    }

    override fun ur(): Int = R.layout.hut
}
