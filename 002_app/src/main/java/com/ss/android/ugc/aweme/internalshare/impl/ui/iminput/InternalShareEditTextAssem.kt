/*
 * Supplies the text field of the share input bar and offers itself as an ability. Once it has a
 * parent, it registers through AbilityRegistry, and provideAbility returns itself for a single
 * key. The EditTextHolder is looked up lazily from the inflated layout, so the keyboard, focus and
 * text methods act on it only after the content view exists, and they do nothing when it is
 * missing. onViewCreated subscribes to the sticker panel view model: one selected property hides
 * the keyboard and another shows it.
 */
package com.ss.android.ugc.aweme.internalshare.impl.ui.iminput

import android.view.View
import android.view.ViewConfiguration
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import online.lihon.tiktok.R
import ui.Ability
import ui.AbilityLazy
import ui.AbilityLocator
import app.ui.AbilityProvider
import ui.AbilityRegistry
import ui.AssemScopeProvider
import ui.AssemViewModelFactory
import ui.AssemViewModelLazy
import ui.DefaultStateFactory
import ui.EditTextHolder
import ui.EncodedCalls
import ui.EncodedText
import ui.HostViewModelConfig
import ui.InputHostAbility
import ui.StateSubscriber
import ui.StickerPanelEventProperty
import ui.StickerPanelStateProperty
import ui.ViewModelOwners

class InternalShareEditTextAssem :
    UISlotAssem(),
    IInternalShareDirectInputEditTextAbility,
    AbilityProvider {

    var scaleFactor: Float = 0.0f
    var viewConfiguration: ViewConfiguration? = null
    var focusRequested = false

    /**
     * Resolved lazily through a locator for InputHostAbility, keyed on this assem.
     */
    val hostAbility = AbilityLazy(
        checkSupervisorPrepared(),
        AbilityLocator(this, InputHostAbility::class.java, null)
    )

    val stickerPanelEventVMLazy = AssemViewModelLazy(
        IMStickerPanelEventViewModel::class,
        { this },
        DefaultStateFactory(),
        AssemViewModelFactory.defaultStoreOwner(this),
        ViewModelOwners.of(this),
        { it },
        { this },
        HostViewModelConfig(this, true, true),
        AssemScopeProvider(this)
    )

    /**
     * Nullable because findViewById can find no view with that id; every caller reaches it through
     * getEditTextView with safe calls.
     */
    private val editText: EditTextHolder? by lazy {
        getContentView().findViewById<EditTextHolder>(R.id.d24)
    }

    private val touchListener by lazy {
        View.OnTouchListener { _, _ -> false }
    }

    override fun getLayoutResId(): Int {
        return R.layout.cyl
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(getEditTextView())
    }

    override fun clearFocus() {
        getEditTextView()?.clearFocus()
    }

    override fun getText(): String? {
        // Returns null when there is no edit text or when EncodedCalls.editableOf yields null;
        // otherwise returns the editable's string form.
        return getEditTextView()?.let {
            EncodedCalls.editableOf(
                it,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmd5rc0jMHFXdoZ37v3DmEameZduQlTd6Gkqa0/ZjBJHGRfWeW5CZo2ELbN/yDPG493GHH5Z2Tj6rQ4aavMLeB0ILV2seXJ/pDsNcdf/6Rb2/RCDQ=",
                    null
                )
            )?.toString()
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun getEditTextView(): EditTextHolder? {
        return editText
    }

    override fun showKeyboard() {
        // Focus is requested first so that the soft keyboard has a focused view to attach to.
        getEditTextView()?.requestFocus()
        KeyboardUtils.showKeyboard(getEditTextView())
    }

    override fun onParentSet() {
        super.onParentSet()
        // Runs after super.onParentSet, so the parent is already set before this assem offers its
        // abilities to others.
        AbilityRegistry.provideAll(this)
    }

    override fun onViewCreated(view: View) {
        StateSubscriber.selectSubscribe(
            this,
            stickerPanelEventVMLazy.value as AssemViewModel<*>,
            StickerPanelEventProperty,
            null,
            { hideKeyboard() },
            6
        )
        StateSubscriber.selectSubscribe(
            this,
            stickerPanelEventVMLazy.value as AssemViewModel<*>,
            StickerPanelStateProperty,
            null,
            { showKeyboard() },
            6
        )
        getEditTextView()?.setOnTouchListener(touchListener)
    }

    // Answers only for the ability key with this hash
    override fun provideAbility(s: String): Ability? {
        if (s.hashCode() != 1643992047) {
            return null
        }
        return this
    }
}
