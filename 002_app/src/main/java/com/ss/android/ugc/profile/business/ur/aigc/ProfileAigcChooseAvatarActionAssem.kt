/*
 * Builds the action area of the avatar-choosing screen and keeps it in step with the shared
 * ProfileAigcAvatarViewModel. The view model comes from AssemVmLazyFactory, and the layout type
 * comes from the AvatarSession hierarchy data. onViewCreated finds the views and inflates a
 * horizontal or vertical button row for the two MULTIPLE layouts. It then subscribes
 * ActionViewStateSubscriber to five state properties and wires clicks to generateAvatar and
 * downloadAvatar. refreshButtons and applyButtonState show the optional button as enabled or
 * disabled, depending on whether an avatar is selected.
 */
package com.ss.android.ugc.profile.business.ur.aigc

import app.ui.ActionViewStateSubscriber
import app.ui.AssemVmLazyFactory
import app.ui.AvatarPageState
import app.ui.AvatarSession
import app.ui.BackgroundBuilder
import app.ui.ChooseAvatarVmArgs
import app.ui.DefaultVmScope
import app.ui.DimensionUtils
import app.ui.LayoutType
import app.ui.LazyMode
import app.ui.SelectSubscribeConfigs
import app.ui.SupervisorStateKey
import app.ui.SupervisorStateLazy
import app.ui.ViewUtils
import app.ui.VmInitMode

import android.view.View
import android.view.ViewStub

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner

import online.lihon.tiktok.R

class ProfileAigcChooseAvatarActionAssem : UIContentAssem() {
    val fallbackFlag = LazyMode.value
    /**
     * Created lazily by AssemVmLazyFactory and keyed by the view model's class name.
     */
    val vm: ProfileAigcAvatarViewModel by run {
        val vmClass = ProfileAigcAvatarViewModel::class
        AssemVmLazyFactory.create(
            this,
            AssemVmLazyFactory.storeOwner(this, vmClass),
            DefaultVmScope,
            VmInitMode.DEFAULT,
            { vmClass.java.name },
            ChooseAvatarVmArgs.INSTANCE,
            null,
            true,
        )
    }
    private var headerView: View? = null
    /**
     * Looked up under the key "hierarchy_data_choose_avatar"; it supplies both the layout type and
     * the activity used for downloads.
     */
    val hierarchyData = SupervisorStateLazy<AvatarSession>(
        checkSupervisorPrepared(),
        SupervisorStateKey(this, AvatarSession::class.java, "hierarchy_data_choose_avatar"),
    )
    private var loadingSpinner: TuxSpinner? = null
    private var titleView: TuxTextView? = null
    private var buttonContainer: View? = null
    private var actionButton: TuxTextView? = null
    private var optionalView: View? = null
    private var layoutType: LayoutType? = null
    /**
     * Each builder is made once per assem and reused; a new drawable is built from it on every
     * applyButtonState call.
     */
    private val disabledBackgroundLazy = lazy {
        createDisabledSolidButtonBg()
    }
    private val enabledBackgroundLazy = lazy {
        createEnabledSolidButtonBg()
    }
    /**
     * Uses the same flag rule as the view model: a negative value resolves through this lazy, and
     * any other value resolves through the layoutType field.
     */
    private val layoutTypeLazy: Lazy<LayoutType>? = if (fallbackFlag < 0) {
        lazy {
            hierarchyData.getValue()?.layoutType ?: LayoutType.SINGLE
        }
    } else {
        null
    }

    /**
     * Layout the action views are shown in, taken from the hierarchy data and cached.
     */
    fun getLayoutType(): LayoutType {
        // On either path the value is resolved once. A missing session or layout type falls back
        // to SINGLE, and the cached result ignores any later change to the session.
        if (fallbackFlag >= 0) {
            return layoutType.let {
                it ?: (hierarchyData.getValue()?.layoutType ?: LayoutType.SINGLE).also { l ->
                    layoutType = l
                }
            }
        }
        return layoutTypeLazy!!.value
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        headerView = LJJIZ().findViewById(R.id.a3z)
        loadingSpinner = LJJIZ().findViewById(R.id.a43)
        titleView = LJJIZ().findViewById(R.id.a45)
        // For any type other than the two MULTIPLE ones, no stub is inflated and the header stays
        // visible. buttonContainer, actionButton and optionalView then stay null, and the
        // null-safe calls below skip them.
        if (getLayoutType() == LayoutType.MULTIPLE_HORIZONTAL) {
            ViewUtils.setVisibility(View.INVISIBLE, headerView)
            buttonContainer = ViewUtils.inflate(LJJIZ().findViewById<ViewStub>(R.id.k_b))
            actionButton = LJJIZ().findViewById<TuxTextView>(R.id.fgr)
            optionalView = LJJIZ().findViewById(R.id.dvg)
            // Has to follow the optionalView lookup, because refreshButtons returns early while it
            // is null.
            refreshButtons()
        } else if (getLayoutType() == LayoutType.MULTIPLE_VERTICAL) {
            ViewUtils.setVisibility(View.INVISIBLE, headerView)
            buttonContainer = ViewUtils.inflate(LJJIZ().findViewById<ViewStub>(R.id.vertical_buttons))
            actionButton = LJJIZ().findViewById<TuxTextView>(R.id.fgs)
            optionalView = LJJIZ().findViewById(R.id.dvj)
            refreshButtons()
        }
        // This button gets 8dp corners, unlike the 22dp backgrounds used for the optional button.
        actionButton?.run {
            setBackground(
                BackgroundBuilder().apply {
                    colorAttr = R.attr.bs
                    cornerRadius = DimensionUtils.dp(8)
                }.build(context),
            )
            setTextColorRes(R.attr.a2a)
        }
        val model = vm
        // ActionViewStateSubscriber receives changes to footer, action, selected avatar, chosen
        // list and download state, configured with the view model's usedInReusedScene.
        selectSubscribe(
            model,
            AvatarPageState::footerState,
            AvatarPageState::action,
            AvatarPageState::selectedAvatar,
            AvatarPageState::chosenList,
            AvatarPageState::downloadState,
            SelectSubscribeConfigs.create(model.usedInReusedScene),
            null,
            ActionViewStateSubscriber(this, contentView),
        )
        ViewUtils.setClickListener(View.OnClickListener { vm.generateAvatar() }, headerView)
        optionalView?.let { view ->
            ViewUtils.setClickListener(
                View.OnClickListener { hierarchyData.getValue()?.activity?.let { vm.downloadAvatar(it) } },
                view,
            )
        }
        actionButton?.let { button ->
            ViewUtils.attachClickListener(button, View.OnClickListener { vm.generateAvatar() })
        }
    }

    fun refreshButtons() {
        // Returns when optionalView was never found, as in the SINGLE layout.
        val container = optionalView ?: return
        when (getLayoutType()) {
            LayoutType.MULTIPLE_HORIZONTAL -> {
                container.applyButtonState(
                    container.findViewById(R.id.dvh),
                    vm.getState_2().selectedAvatar.value != null,
                )
            }
            LayoutType.MULTIPLE_VERTICAL -> {
                container.applyButtonState(
                    container.findViewById(R.id.dvi),
                    vm.getState_2().selectedAvatar.value != null,
                )
            }
            else -> Unit
        }
    }

    /**
     * Enables or disables the receiver view and sets its background and the given text view's
     * colour to match; a null textView leaves the text colour unchanged.
     */
    fun View.applyButtonState(
        textView: TuxTextView?,
        isEnable: Boolean,
    ) {
        this.isEnabled = isEnable
        if (isEnable) {
            background = enabledBackgroundLazy.value.build(this.context)
            textView?.setTextColorRes(R.attr.er)
        } else {
            background = disabledBackgroundLazy.value.build(this.context)
            textView?.setTextColorRes(R.attr.a2i)
        }
    }

    companion object {
        /**
         * Both backgrounds use 22dp corners and differ only in colour attribute.
         */
        private fun createDisabledSolidButtonBg(): BackgroundBuilder {
            return BackgroundBuilder().apply {
                colorAttr = com.bytedance.tux.R.attr.bq
                cornerRadius = DimensionUtils.dp(22)
            }
        }

        private fun createEnabledSolidButtonBg(): BackgroundBuilder {
            return BackgroundBuilder().apply {
                colorAttr = R.attr.bs
                cornerRadius = DimensionUtils.dp(22)
            }
        }
    }
}
