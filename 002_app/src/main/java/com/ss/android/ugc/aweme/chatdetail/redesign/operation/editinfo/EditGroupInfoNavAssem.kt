/*
 * Builds the top bar of the edit-group page: a secondary back button, a title, a custom text view
 * used as the save action, and a background taken from a theme attribute. The bar view is created
 * lazily, and navBar() hands back that same lazy value on every call. After setup, the assem
 * listens to SaveEnabledField on the shared edit view model.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo

import android.view.View
import android.widget.LinearLayout
import adapters.ClassKeyFactory
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.DefaultVMFactories
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LazyValue
import app.ui.NavActionButton
import app.ui.NavButtonStyle
import app.ui.NavCustomButton
import app.ui.NavTitle
import app.ui.NavVMArguments
import app.ui.SaveEnabledField
import app.ui.StringResolver
import app.ui.SubscribeHelper
import app.ui.ViewLazyFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

/**
 * 编辑群信息导航栏Assem
 */
class EditGroupInfoNavAssem : UIContentAssem() {

    /**
     * Init blocks and property initializers run in source order, so this check runs before the
     * view model lazy and navBarLazy are created.
     */
    init {
        checkSupervisorPrepared()
    }

    private val vm: EditGroupInfoViewModel by run {
        val vmClass = EditGroupInfoViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.defaultKey(this, vmClass),
            DefaultVMScope,
            DefaultVMFactories.DEFAULT,
            ClassKeyFactory(vmClass, 2),
            NavVMArguments,
            null,
            true
        )
    }

    private val navBarLazy: LazyValue<*> = ViewLazyFactory.create(AwS518S0100000_15_I1(this, 74))

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // All later setup calls navBar() again, which returns the same lazily created bar each
        // time.
        navBar().LJIIZILJ(false)

        val bar = navBar()
        val backButton = NavActionButton()
        backButton.text = StringResolver.getString(2131832021)
        backButton.visible = true
        backButton.style = NavButtonStyle.SECONDARY
        backButton.setClickAction(AwS518S0100000_15_I1(this, 1168))
        bar.LIZIZ(backButton)

        val titleBar = navBar()
        val title = NavTitle()
        title.title = StringResolver.getString(2131831935)
        titleBar.LJIJJ(title)

        // The save action is a plain TuxTextView set inside a NavCustomButton, so its look is set
        // here by hand.
        val saveButton = TuxTextView(LJJIZ().context)
        ViewUtils.setLayoutParams(
            saveButton,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        saveButton.text = StringResolver.getString(2131831981)
        saveButton.setTextColorRes(R.attr.a2k)
        saveButton.setTuxFont(102)
        // 0x11 is CENTER_VERTICAL (0x10) combined with CENTER_HORIZONTAL (0x01), which centres the
        // text both ways.
        saveButton.gravity = 0x00000011
        // Only start padding is set, 8dp; because the padding is relative, it moves to the right
        // side in right-to-left layouts.
        saveButton.setPaddingRelative(DimenUtils.toPx(DpConverter.dp(8)), 0, 0, 0)

        val saveBar = navBar()
        val saveAction = NavCustomButton()
        saveAction.customView = saveButton
        // The button starts enabled; after that, the SaveEnabledField subscription below controls
        // its state.
        saveAction.enabled = true
        saveAction.btnId = "save"
        saveBar.LIZ(saveAction)

        // The background is changed only when a context exists and the attribute resolves to a
        // colour; otherwise the bar keeps its default background.
        val hostContext = getContext_2()
        if (hostContext != null) {
            val color = AttrResolver.resolveColor(R.attr.a0_, hostContext)
            if (color != null) {
                navBar().setNavBackground(color)
            }
        }

        // No dispatcher is passed here, unlike the container assem, which uses the main dispatcher
        // for its fields.
        SubscribeHelper.subscribe(this, vm, SaveEnabledField, null, AwS580S0100000_15_I1(this, 14), 6)
    }

    /**
     * The cast assumes the lazy factory produces a TuxNavBar; any other type would throw here.
     */
    fun navBar(): TuxNavBar = navBarLazy.value as TuxNavBar
}
