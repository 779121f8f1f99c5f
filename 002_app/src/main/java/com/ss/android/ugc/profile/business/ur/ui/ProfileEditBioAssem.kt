package com.ss.android.ugc.profile.business.ur.ui

import X._1K7P
import X._1K7Q
import X._1K7T
import X._1K7U
import X._1K7Y
import X._1K7Z
import X._1K7a
import X._1K7b
import X._1K7c
import X._1K7d
import X._1K7e
import X._1K7f
import X._1K7g
import X._1K7j
import X._1KBg
import Y.ACListenerS163S0100000_36_I1
import Y.ACListenerS421S0100000_36_I1
import Y.AObjectS95S0100000_30_I1
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import common.ActionButton
import common.AndroidCalls
import common.AssemContexts
import common.AssemSubscriptions
import common.AssemVMProviders
import common.BioEditExperiment
import common.BioEditSwitch
import common.CountFormatter
import common.DefaultVMScope
import common.FloatingPanel
import common.FloatingPanels
import common.InputTypeState
import common.KeyboardLayoutWatcher
import common.KeyboardObserver
import common.SelectionEditText
import common.SpanTextBuilder
import common.SubscribeConfigs
import common.TextMatcher
import common.TextViewStrings
import common.ThemeAttrs
import common.VMStoreDefaults
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AwS132S1100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1
import kotlin.jvm.internal.AwS60S1000000_36_I1
import kotlin.jvm.internal.AwS631S0100000_36_I1
import online.lihon.tiktok.R

class ProfileEditBioAssem : UIContentAssem() {
    var cachedBioEditEnabled: Boolean? = null
    lateinit var contentLayout: ConstraintLayout
    lateinit var editText: SelectionEditText
    lateinit var footerView: ActionButton
    var hintVisible: Boolean = false
    var headerBioView: TuxTextView? = null
    var hintView: TuxTextView? = null
    lateinit var lengthHintView: TextView
    lateinit var navBar: TuxNavBar
    var bottomPanel: FloatingPanel? = null
    lateinit var rootView: View
    var pendingFocus = false
    var focusRequested = false
    val dynamicFlag: Int = BioEditSwitch.VALUE
    val lazyBioEditEnabled = if (dynamicFlag < 0) lazy(AFwS155S0000000_30_I1.`get$arr$`(538)) else null
    val viewModelLazy = AssemVMProviders.lazyViewModel(this, AssemVMProviders.viewModelKey(this, ProfileEditBioViewModel::class), DefaultVMScope.INSTANCE, VMStoreDefaults.DEFAULT, AObjectS95S0100000_30_I1(ProfileEditBioViewModel::class, 84), _1K7j.LL, null, true)
    val bioEditHelper = KeyboardObserver()
    val inputState = InputTypeState()

    // Restores the input state, hides the floating panel and moves the footer, hint and header back.
    fun restoreEditLayout() {
        inputState.restore()
        val panel = bottomPanel
        if (panel != null) {
            panel.setPanelVisibility(8, false)
        }
        if (footerView.translationY != 0.0f) {
            AndroidCalls.setViewTranslationY(footerView, 0.0f)
            val hint = hintView
            if (hint != null) {
                AndroidCalls.setTextTranslationY(hint, 0.0f)
            }
            val header = headerBioView
            if (header != null) {
                AndroidCalls.setTextTranslationY(header, 0.0f)
            }
            navBar.translationZ = 0.0f
        }
        AndroidCalls.setVisibility(footerView, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        val state = inputState
        state.restore()
        state.editText = null
        val watcher = bioEditHelper.watcher
        if (watcher != null) {
            val watchedView = watcher.view
            if (watchedView != null && watcher.layoutListener != null) {
                AndroidCalls.removeOnGlobalLayoutListener(watchedView.viewTreeObserver, watcher.layoutListener)
            }
            watcher.listener = null
        }
    }

    fun setBottomMargin(bottomMargin: Int) {
        val view: View = footerView
        (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
        view.requestLayout()
    }

    fun updateLengthHint(length: Int, highlightOverflow: Boolean) {
        val colorAttr = if (highlightOverflow && length >= ProfileEditBioFragment.MAX_BIO_LENGTH) R.attr.a0f else R.attr.a2d
        val context = getContext_2()
        val color = if (context != null) ThemeAttrs.resolveColor(colorAttr, context) else null
        val foregroundColorSpan = if (color != null) ForegroundColorSpan(color) else null
        val maxLength = ProfileEditBioFragment.MAX_BIO_LENGTH
        val builder = SpanTextBuilder()
        builder.appendWithSpan(CountFormatter.format(Math.min(length, maxLength)), foregroundColorSpan, 33)
        builder.appendText("/")
        builder.text.append(CountFormatter.format(maxLength))
        lengthHintView.text = builder.text
    }

    fun isBioEditEnabled(): Boolean {
        if (dynamicFlag < 0) {
            return lazyBioEditEnabled!!.value as Boolean
        }
        val bool = cachedBioEditEnabled
        if (bool != null) {
            return bool
        }
        val enabled = BioEditExperiment.isEnabled()
        cachedBioEditEnabled = enabled
        return enabled
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootView = view
        lengthHintView = view.findViewById(R.id.tv_edit_length_hint)
        navBar = view.findViewById(R.id.prm)
        editText = view.findViewById(R.id.hsz)
        footerView = view.findViewById(R.id.ox3)
        contentLayout = view.findViewById(R.id.h60)
        headerBioView = view.findViewById(R.id.tv_header_bio)
        hintView = view.findViewById(R.id.tv_edit_hint)
        rootView.addOnLayoutChangeListener(ACListenerS421S0100000_36_I1(this, 8))
        if (isBioEditEnabled()) {
            footerView.applyConfig(AFwS170S0000000_11_I1.`get$arr$`(53))
            AndroidCalls.setOnClickListener(footerView, ACListenerS163S0100000_36_I1(this, 129))
            val helper = bioEditHelper
            val activity = AssemContexts.activityOf(this)
            val keyboardCallback = _1K7U(this)
            helper.listener = _1K7g(keyboardCallback)
            if (activity != null) {
                val watcher = KeyboardLayoutWatcher(activity)
                helper.watcher = watcher
                watcher.listener = helper.listener
                val watchedView = watcher.view
                if (watchedView != null && watcher.layoutListener != null) {
                    AndroidCalls.addOnGlobalLayoutListener(watchedView.viewTreeObserver, watcher.layoutListener)
                }
            }
            editText.requestFocus()
            val state = inputState
            val input = editText
            state.editText = input
            state.inputType = input.inputType
            bottomPanel = FloatingPanels.SHARED.attach(_1K7Q(this), this)
        }
        val model = getViewModel()
        getViewModel()
        val bio = ProfileEditBioViewModel.normalizeBio(TextViewStrings.extract(editText, TextMatcher("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4eM5Rkr4GeQ9Ni43poDHBPjhkwfvAN7TtcSC/7jwiA5dGjRDMqU=", null)))
        model.setStateImmediate(AwS60S1000000_36_I1(bio, 21))
        editText.addTextChangedListener(_1KBg(this, 16))
        editText.setSelectionChangeCallback(_1K7T(getViewModel()))
        if (isBioEditEnabled()) {
            selectSubscribe(getViewModel(), _1K7b.LL, _1K7f.LL, SubscribeConfigs.uniqueOnly(), null, AwS631S0100000_36_I1(this, 9))
        }
        AssemSubscriptions.subscribeDefault(this, getViewModel(), _1K7Y.LL, null, AwS601S0100000_36_I1(this, 33), 6)
        AssemSubscriptions.subscribeDefault(this, getViewModel(), _1K7Z.LL, null, AwS601S0100000_36_I1(this, 32), 6)
        val sceneModel = getViewModel()
        selectSubscribe(sceneModel, _1K7d.LL, _1K7a.LL, _1K7e.LL, _1K7c.LL, SubscribeConfigs.forReusedScene(sceneModel.usedInReusedScene), null, _1K7P(this, view))
        val bioModel = getViewModel()
        getViewModel()
        val currentBio = ProfileEditBioViewModel.normalizeBio(TextViewStrings.extract(editText, TextMatcher("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4eM5Rkr4GeQ9Ni43poDHBPjhkwfvAN7TtcSC/7jwiA5dGjRDMqU=", null)))
        val selectionStart = editText.selectionStart
        bioModel.withState(AwS132S1100000_36_I1(bioModel, currentBio, 8))
        bioModel.updateBio(selectionStart, currentBio, true)
    }

    fun getViewModel(): ProfileEditBioViewModel {
        return viewModelLazy.value as ProfileEditBioViewModel
    }
}
