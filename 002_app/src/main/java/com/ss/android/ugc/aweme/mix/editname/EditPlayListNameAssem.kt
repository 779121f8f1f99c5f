package com.ss.android.ugc.aweme.mix.editname

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ActionButton2
import app.ui.ActivityContextExtKt2
import app.ui.AssemArgsProvider
import app.ui.AssemVMConfig
import app.ui.AssemVMFactory
import app.ui.ClickDebouncer
import app.ui.DebounceAction
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.EditNameVMInitializer
import app.ui.EditPlaylistArgs
import app.ui.EditPlaylistArgsKey
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventTracker2
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.InputWatcher
import app.ui.ListUtils3
import app.ui.MixAnalytics
import app.ui.MixCreateVMInitializer
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NetworkChecker4
import app.ui.NoopComponentMarkerB
import app.ui.ParamBuilder
import app.ui.RtlUtils
import app.ui.ServiceLocator22
import app.ui.SubscribeProp1
import app.ui.SubscribeProp2
import app.ui.SubscribeProp3
import app.ui.SubscribeProp4
import app.ui.SubscribeProp5
import app.ui.SyncLock
import app.ui.TextBuilder
import app.ui.TuxIconParams
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import app.ui.ViewUtils
import app.ui.click.ClickHandler
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.mix.createmix.viewmodel.MixCreateViewModel
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AwS21S1101000_24_I1
import kotlin.jvm.internal.AwS420S0200000_24_I1
import kotlin.jvm.internal.AwS48S1000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.text.b0
import lambdas.ClickListener
import lambdas.ObjectLambda
import lambdas.RunnableTask
import online.lihon.tiktok.R

class EditPlayListNameAssem : UIContentAssem() {

    lateinit var editText: EditText
    lateinit var countView: TextView
    lateinit var hintView: TextView
    lateinit var clearButton: ImageView
    lateinit var submitButton: ActionButton2
    lateinit var divider: View
    lateinit var loadingSpinner: TuxSpinner
    lateinit var tipLayout: LinearLayout
    lateinit var coverImage: SmartImageView

    @JvmField
    var maxLength = 25
    @JvmField
    var entryReported = false
    @JvmField
    val debounceDelay = 1000L

    val vm: EditPlayListNameEditTextVM by run {
        val vmClass = EditPlayListNameEditTextVM::class
        val keyFactory = ObjectLambda(vmClass, 227)
        val classKey = AssemVMFactory.keyFactory(this, vmClass)
        val lazy = AssemVMLazy(
            classKey,
            keyFactory,
            AssemVMConfig(),
            AssemVMFactory.argsOf(this),
            AssemVMFactory.ownerOf(this),
            ObjectLambda(this, 228),
            EditNameVMInitializer,
            ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this),
            AssemArgsProvider(this)
        )
        AssemVMFactory.register(this, classKey, lazy)
        lazy
    }

    val createVM: MixCreateViewModel by run {
        val vmClass = MixCreateViewModel::class
        AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.keyFactory(this, vmClass),
            NoopComponentMarkerB.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            ObjectLambda(vmClass, 229),
            MixCreateVMInitializer,
            null,
            true
        )
    }

    @JvmField
    val debouncer = SyncLock(debounceDelay, 100L, DebounceAction(this))

    fun updateButtonState() {
        if (NetworkChecker4.check() && EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWhOAfnhVKE2ouyACGXzkHqgAqw9g=", null)).length == 0) {
            submitButton.setButtonVariant(1)
            submitButton.setEnabled(false)
        } else {
            if (EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWhOAfnhVKE2ouyACGXzkHqgAqw9g=", null)).length > 0 && EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWhOAfnhVKE2ouyACGXzkHqgAqw9g=", null)).length <= maxLength) {
                submitButton.setButtonVariant(0)
                submitButton.setEnabled(true)
            }
        }
    }

    fun showEmptyNameState() {
        val activity = FragmentUtils3.find(this)
        if (activity != null) {
            divider.background = ColorDrawable(ActivityContextExtKt2.getColorCompat(R.attr.no, activity))
            submitButton.setButtonVariant(0)
        }
        ViewUtils.setVisibility(8, tipLayout)
        ViewUtils.setVisibilityAt(loadingSpinner, 8)
        ViewUtils.setVisibilityState(0, clearButton)
        hintView.setText(getContext_2()?.getText(2131841835))
        submitButton.setEnabled(false)
    }

    fun updateLengthCounter() {
        val activity = FragmentUtils3.find(this)
        if (activity != null) {
            val textBuilder = TextBuilder()
            textBuilder.builder.append(EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWlOAVisI1qGsNE/t6eN/Veaf2DEw=", null)).length.toString())
            textBuilder.builder.append("/")
            textBuilder.builder.append(maxLength.toString())
            val counterText = textBuilder.builder
            if (EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWlOAVisI1qGsNE/t6eN/Veaf2DEw=", null)).length <= maxLength) {
                countView.setText(counterText)
                return
            }
            // Over the limit: colour the current count and the slash
            val span = ForegroundColorSpan(activity.resources.getColor(R.color.cl))
            val prefixLength = EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWlOAVisI1qGsNE/t6eN/Veaf2DEw=", null)).length.toString().length + 1
            try {
                counterText.setSpan(span, 0, prefixLength, 33)
            } catch (e: Throwable) {
            }
            countView.setText(counterText)
            ViewUtils.setVisibility(0, tipLayout)
            hintView.setText(getContext_2()?.getText(2131828861))
            val host = FragmentUtils3.find(this)
            if (host != null) {
                divider.background = ColorDrawable(ActivityContextExtKt2.getColorCompat(R.attr.a0f, host))
            }
        }
    }

    fun checkInputState() {
        val isTextEmpty = EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWhOAfnhVBCG4v003tGgY=", null)).toString() == ""
        if (isTextEmpty) {
            ViewUtils.setVisibilityAt(loadingSpinner, 8)
            ViewUtils.setVisibilityState(8, clearButton)
            if (NetworkChecker4.check()) {
                updateButtonState()
            }
            return
        }
        val isNameBlank = b0.LJLJI(EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWhOAfnhVBCG4v003tGgY=", null)).toString()).toString().length == 0
        if (isNameBlank) {
            showEmptyNameState()
            return
        }
        val isOverMaxLength = EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWhOAfnhVBCG4v003tGgY=", null)).toString().length <= maxLength
        if (isOverMaxLength) {
            val isOnline = NetworkChecker4.check()
            if (isOnline) {
                ViewUtils.setVisibilityAt(loadingSpinner, 8)
                updateButtonState()
            } else {
                ViewUtils.setVisibilityAt(loadingSpinner, 0)
                val nameText = EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWhOAfnhVBCG4v003tGgY=", null)).toString()
                vm.withState(AwS21S1101000_24_I1(vm, nameText, 0))
                ViewUtils.setVisibilityState(8, clearButton)
            }
        }
    }

    override fun onViewCreated(view: View) {
        maxLength = 25
        editText = view.findViewById(R.id.hsz)
        countView = view.findViewById(R.id.naf)
        divider = view.findViewById(R.id.view)
        tipLayout = view.findViewById(R.id.h3f)
        loadingSpinner = view.findViewById(R.id.oad)
        submitButton = view.findViewById(R.id.dcw)
        clearButton = view.findViewById(R.id.fwh)
        hintView = view.findViewById(R.id.tv_edit_hint)
        val titleView: TextView = view.findViewById(R.id.gds)
        val activity = FragmentUtils3.find(this)
        var inputManager: InputMethodManager? = null
        if (activity != null) {
            inputManager = ViewUtils.getSystemService(activity, "input_method") as InputMethodManager?
        }
        if (NetworkChecker4.check()) {
            coverImage = view.findViewById(R.id.rnz)
            val iconDrawable = TuxIconParams().apply {
                this.width = DimenUtils.px(DpConverter.dp(16))
                this.height = DimenUtils.px(DpConverter.dp(16))
                this.iconRes = R.raw.icon_playlist_fill
                this.tintAttr = R.attr.nr
            }.build(view.getContext())
            val backgroundDrawable = GradientDrawableBuilder().apply {
                this.solidColorAttr = R.attr.br
                this.cornerRadius = DimenUtils.px(DpConverter.dp(4)).toFloat()
                this.width = DimenUtils.px(DpConverter.dp(56))
                this.height = DimenUtils.px(DpConverter.dp(56))
            }.build(view.getContext())
            val layeredDrawable = RtlUtils.layered(iconDrawable, backgroundDrawable)
            coverImage.background = layeredDrawable
            val urlList = createVM.editStickerScene?.getUrlList()
            if (urlList != null) {
                val url = ListUtils3.getItem(0, urlList)
                if (url != null) {
                    val request = ImageLoader.load(url)
                    request.into(coverImage)
                    ViewUtils.preload(request)
                }
            }
        }
        HandlerHook.viewPostDelay(editText, RunnableTask(inputManager, this, 15), 300L)
        val editArgs = ServiceLocator22.get(this, EditPlaylistArgsKey::class) as EditPlaylistArgs?
        val lastName = editArgs?.lastName
        if (!(lastName.isNullOrEmpty())) {
            editText.setText(lastName)
            editText.setSelection(lastName.length)
        }
        val draftName = (ServiceLocator22.get(this, EditPlaylistArgsKey::class) as EditPlaylistArgs?)?.draftName
        if (!(draftName.isNullOrEmpty())) {
            editText.setText(draftName)
            editText.setSelection(draftName.length)
        }
        editText.addTextChangedListener(InputWatcher(this))
        val mode = (ServiceLocator22.get(this, EditPlaylistArgsKey::class) as EditPlaylistArgs?)?.mode
        when {
            mode == 1 -> {
                titleView.text = getContext_2()?.getText(2131839018)
                submitButton.setText(getContext_2()?.getText(2131839247))
                val enterFrom = createVM.avatarView
                val params = ParamBuilder().apply {
                    putEncoded("enter_from", enterFrom)
                }.values
                EventTracker2.log("enter_playlist_name", params)
            }
            mode == 2 -> {
                titleView.text = getContext_2()?.getText(2131828853)
                if (NetworkChecker4.check()) {
                    submitButton.setText(getContext_2()?.getText(2131841827))
                } else {
                    submitButton.setText(getContext_2()?.getText(2131848297))
                }
            }
            mode == 3 -> {
                titleView.text = getContext_2()?.getText(2131839018)
                if (NetworkChecker4.check()) {
                    submitButton.setText(getContext_2()?.getText(2131841827))
                } else {
                    submitButton.setText(getContext_2()?.getText(2131839247))
                }
                entryReported = true
                val enterFrom = createVM.avatarView
                val params = ParamBuilder().apply {
                    putEncoded("enter_from", enterFrom)
                }.values
                EventTracker2.log("enter_playlist_name", params)
            }
        }
        ViewUtils.setClickListener(clearButton, ClickListener(this, 42))
        val menu: TuxNavBar = view.findViewById(R.id.z7o)
        menu.setNavActions(
            NavActionsBuilder().apply {
                this.actions = arrayOf<NavAction>(NavIconAction().apply {
                    this.setup()
                    this.iconRes = R.raw.icon_chevron_left_ltr
                    this.onClick = AwS420S0200000_24_I1(this@EditPlayListNameAssem, inputManager, 12)
                })
                this.hasBorder = false
            }
        )
        ClickDebouncer.attach(300L, submitButton)
        val clickHandler = ClickHandler(this, inputManager, 2)
        ViewUtils.bindClickListener(clickHandler, submitButton)
        createVM.asyncSubscribe(SubscribeProp2, onSuccess = AwS558S0100000_24_I1(this, 134), onFail = AwS527S0100000_24_I1(this, 267), onComplete = AwS558S0100000_24_I1(this, 146))
        updateLengthCounter()
        showEmptyNameState()
        if (NetworkChecker4.check()) {
            vm.asyncSubscribe(SubscribeProp4, onSuccess = AwS558S0100000_24_I1(this, 142), onFail = AwS527S0100000_24_I1(this, 269), onComplete = AwS558S0100000_24_I1(this, 143))
        } else {
            vm.asyncSubscribe(SubscribeProp5, onSuccess = AwS558S0100000_24_I1(this, 144), onFail = AFwS146S0000000_24_I1.`get$arr$`(160), onComplete = AwS558S0100000_24_I1(this, 145))
        }
        vm.asyncSubscribe(SubscribeProp3, onSuccess = AwS549S0100000_15_I1(this, 382), onFail = AFwS146S0000000_24_I1.`get$arr$`(159), onComplete = AwS558S0100000_24_I1(this, 137))
        createVM.asyncSubscribe(SubscribeProp1, onSuccess = AwS558S0100000_24_I1(this, 138), onFail = AwS527S0100000_24_I1(this, 268), onComplete = AwS558S0100000_24_I1(this, 140))
        vm.sourceType = (ServiceLocator22.get(this, EditPlaylistArgsKey::class) as EditPlaylistArgs?)?.position ?: 0
        val enterSource = (ServiceLocator22.get(this, EditPlaylistArgsKey::class) as EditPlaylistArgs?)?.enterFrom
        vm.avatarView = enterSource
        ViewUtils.setVisibilityState(0, clearButton)
        var currentName = createVM.currentName()
        val text = if (TextUtils.isEmpty(currentName)) false else true
        if (text) {
            editText.setText(createVM.currentName())
            createVM.currentName()
        }
        if (NetworkChecker4.check()) {
            checkInputState()
        }
        val editStagePosition = (ServiceLocator22.get(this, EditPlaylistArgsKey::class) as EditPlaylistArgs?)?.mode
        if (editStagePosition == 2) {
            return
        } else {
            currentName = createVM.avatarView
            MixAnalytics.trackEntry(currentName, createVM.editPreviewApi)
        }
    }

    override fun onPause() {
        val textToSave = trimEnd(EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HL2Dufpkc3Cnl7sXmS9qd71cdF5Dc+QjQmn4qioRGWiOYqnPrzdyMk+uc=", null)).toString())
        createVM.setStateImmediate(AwS48S1000000_24_I1(textToSave, 13))
        super.onPause()
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    companion object {
        // Drops trailing characters whose code is at or below the space character
        @JvmStatic
        fun trimEnd(s: String): String {
            val chars = s.toCharArray()
            var end = chars.size
            while (end > 0 && chars[end - 1].code <= 0x20) end--
            return if (end < chars.size) String(chars).substring(0, end) else String(chars)
        }
    }
}
