/*
 * Binds one phone-number row of the address edit form. onBind styles the row from the view model's
 * client config, fills the number from the item's value pair, sets the hint, and wires a text
 * watcher, country-code listeners and a focus listener. The view model and shipping config are
 * resolved lazily and reused across binds. The PhoneInputView (id r3s) is looked up each time or
 * read through phoneInputViewCache. Because onBind can run many times on one holder, the previous
 * PhoneTextWatcher is detached before a new one is attached. Items that are not visible become
 * read-only rows whose taps go to AssociateItemClickListener.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import clicklisteners.AssociateItemClickListener
import com.ss.android.ugc.aweme.ecommerce.base.address.candinput.CandHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import listeners.ClickActionListener
import naming.NamedView
import online.lihon.tiktok.R
import shipping.DefaultShippingConfig
import shipping.ShippingConfig
import app.ui.AddressInputHelper
import ui.AutoFillCheckBlock
import ui.CoroutineLauncher2
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditItemHolder
import app.ui.EditTextUtils
import ui.EncodedText
import app.ui.EventCenterSubscriber
import app.ui.FeatureFlags52
import ui.FocusChangeListener
import app.ui.FormFieldView
import app.ui.InputItemState
import ui.KClassRefs
import ui.LazyFactory
import app.ui.PaymentArgsReader
import ui.PhoneInputView
import ui.PhoneTextWatcher
import app.ui.RequiredMarker
import app.ui.RtlUtils
import ui.UiStyle
import ui.UiStyleUtils
import app.ui.ViewHider3
import app.ui.ViewInflater4
import ui.ViewUtils

/**
 * Address form item for entering a phone number.
 */
open class PhoneInputItemViewHolder(
    parent: ViewGroup,
    val addressFragment: AddressEditFragment
) : BaseViewHolder(
    ViewInflater4.inflate(parent.context, R.layout.ajs, parent)
), NamedView, EditItemHolder {

    /**
     * The sign of this flag picks how shippingConfig() gets its value: a negative value uses
     * shippingConfigLazy, and zero or more uses the manual shippingConfigCache path.
     */
    val lazyMode: Int = FeatureFlags52.flag

    /**
     * Lazily resolves the AddressEditViewModel through LazyFactory; callers read it through
     * viewModel(), which casts the lazy value.
     */
    val viewModelLazy = KClassRefs.get(AddressEditViewModel::class.java).let { viewModelClass ->
        LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 19))
    }
    /**
     * Built at construction on the phone EditText. onBind binds it to the view model and item key,
     * and onDestroy dismisses its popup and drops its pending handler messages.
     */
    val candHelper: CandHelper = CandHelper(
        itemView.findViewById<PhoneInputView>(R.id.r3s).inputWithIndicator.editText,
        parent.context
    )

    /**
     * Kept so the next onBind can detach the watcher it added; without this, each rebind would
     * stack another watcher on the same EditText.
     */
    var textWatcher: PhoneTextWatcher? = null
    /**
     * Updated in onBind only when candHelper.inputMode is "sug" or "auto"; otherwise it keeps its
     * previous value, which starts at 0.
     */
    var lastInputLength = 0
    var inputChecked = false
    var shippingConfigCache: ShippingConfig? = null
    var phoneInputViewCache: PhoneInputView? = null

    var lastChangeTime: Long = -1L
    var isActive: Boolean = true
    /**
     * Holds the hint from the latest onBind; in RTL it is applied only while the field is empty.
     */
    var promptText: String? = ""

    /**
     * Created only when lazyMode is negative, and null otherwise; in that case shippingConfig()
     * never reads it.
     */
    val shippingConfigLazy =
        if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 511)) else null

    /**
     * Looks the view up in containerView once and caches it in phoneInputViewCache; if the lookup
     * yields null, the final non-null cast throws.
     */
    fun phoneInputView(): PhoneInputView {
        var view: View? = phoneInputViewCache
        if (view == null) {
            view = containerView?.findViewById<View>(R.id.r3s)
            phoneInputViewCache = view as PhoneInputView?
        }
        return view as PhoneInputView
    }

    /**
     * 直接清空 编辑界面 中隐藏的手机号码
     */
    fun clearMaskedNumber() {
        // Only a number that contains '*' is cleared, so a number without that character is left
        // as it is; the pair's second element is the number part.
        if ((itemView.findViewById<PhoneInputView>(R.id.r3s).fullPhoneNumber.second as CharSequence)
                .contains("*", false)
        ) {
            itemView.findViewById<PhoneInputView>(R.id.r3s).setPhoneNumber("")
        }
    }

    fun viewModel(): AddressEditViewModel {
        return viewModelLazy.value as AddressEditViewModel
    }

    /**
     * Order matters here: the old watcher is removed before setPhoneData and the new one is added
     * only after the text and hint are set, so no watcher of this holder is attached while the
     * stored value is filled in.
     */
    final override fun onBind(itemData: InputItemState) {
        super.onBind(itemData)
        candHelper.bind(viewModel(), itemData.dto.key)
        itemView.findViewById<PhoneInputView>(R.id.r3s).inputWithIndicator
            .setIndicatorClickListener(ClickActionListener(itemData, 168))
        val root: View = itemView
        val field: FormFieldView = root as FormFieldView
        // New-UI styles get their own input padding. EU_NEW_VERSION uses a 16dp first inset and
        // also sets the bottom spacer to visibility 8 (View.GONE); other new styles use 24dp. The
        // remaining three insets are 8, 12 and 8 dp.
        if (UiStyleUtils.isNewUi(
                viewModel().clientConfig?.uiStyle)
        ) {
            val paddingStart = if (viewModel().clientConfig?.uiStyle ==
                UiStyle.EU_NEW_VERSION.value
            ) {
                val inputBottomSpaceFromXml: View? = field.inputBottomSpaceFromXml
                if (inputBottomSpaceFromXml != null) {
                    ViewUtils.setVisibility(8, inputBottomSpaceFromXml)
                }
                DimenUtils.px(
                    DpConverter.dp(
                        16))
            } else {
                DimenUtils.px(
                    DpConverter.dp(
                        24))
            }
            (itemView as? FormFieldView)?.setInputPadding(
                paddingStart,
                DimenUtils.px(
                    DpConverter.dp(
                        8)),
                DimenUtils.px(
                    DpConverter.dp(
                        12)),
                DimenUtils.px(
                    DpConverter.dp(
                        8)),
                true
            )
            RtlUtils.setRtlPadding(
                field.phoneInputFromXml,
                null,
                DimenUtils.px(DpConverter.dp(14)),
                null,
                DimenUtils.px(DpConverter.dp(14)),
                21
            )
        }

        val config = viewModel().clientConfig
        // When the config forbids changing the region code, the country layout for the current
        // direction is disabled and all four country-code texts, LTR and RTL, take the a2d colour
        // attribute. A null config or a null flag leaves everything enabled.
        if (config != null && config.disableRegionCodeChange == true) {
            field.phoneInputFromXml.apply {
                if (RtlUtils.isRtl(context)) {
                    ViewHider3.show(iconArrowDownRtlFromXml)
                    phoneInputViewCountryRtlLayoutFromXml.isEnabled = false
                } else {
                    ViewHider3.show(iconArrowDownFromXml)
                    phoneInputViewCountryLayoutFromXml.isEnabled = false
                }
            }
            field.phoneInputFromXml.apply {
                countryCodeDdNameFromXml.setTextColorRes(R.attr.a2d)
                countryCodeDdNameRtlFromXml.setTextColorRes(R.attr.a2d)
                countryCodeDdNumberFromXml.setTextColorRes(R.attr.a2d)
                countryCodeDdNumberRtlFromXml.setTextColorRes(R.attr.a2d)
            }
        }

        // Detach the watcher from the previous bind before the text below is replaced.
        textWatcher?.let {
            field.phoneInputFromXml.inputWithIndicator.editText.removeTextChangedListener(it)
        }

        field.bindTitle(itemData.dto.title, itemData.isRequired())
        // The item value must be a pair whose second element is the number; any other type reaches
        // setPhoneData as null through the safe cast.
        field.phoneInputFromXml.setPhoneData(
            (itemData.value as? Pair<String?, String?>),
            true
        )
        promptText = itemData.dto.hint

        // In RTL the edit text wraps its content and the hint only shows while it is empty
        if (RtlUtils.isRtl(itemView.context)) {
            val layoutParams: ViewGroup.LayoutParams? =
                field.phoneInputFromXml.inputWithIndicator.editText.layoutParams

            if (layoutParams != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, applied to both width and height.
                layoutParams.width = -2
                layoutParams.height = -2
            }

            val text: String? = field.phoneInputFromXml.inputWithIndicator.text
            if (text == null || text.length == 0) {
                field.phoneInputFromXml.setHint(promptText)
            } else {
                field.phoneInputFromXml.setHint(null as String?)
            }
        } else {
            field.phoneInputFromXml.setHint(promptText)
        }

        // A non-empty stored number whose key is a sensitive field launches AutoFillCheckBlock in
        // the fragment's scope; a null key is checked as the empty name.
        val itemValue: Any? = itemData.value
        if (itemValue is Pair<*, *>) {
            val phone: String? = itemValue.second as String?
            if (phone != null && phone.length != 0) {
                val fieldName: String = itemData.dto.key ?: ""
                if (AddressInputHelper.isSensitiveField(fieldName)) {
                    CoroutineLauncher2.launch(
                        addressFragment, AutoFillCheckBlock(
                            this, itemData, itemView as FormFieldView, fieldName, null
                        )
                    )
                }
            }
        }

        (data as InputItemState).inputType?.let { inputType ->
            itemView.findViewById<PhoneInputView>(R.id.r3s).inputWithIndicator.editText.imeOptions = inputType
        }

        // The required marker is on when the region is locked or when the edit state reports every
        // key item filled; autoFillResult is passed to RequiredMarker along with it.
        val isRequired: Boolean =
            (shippingConfig().isRegionLocked() ||
                    (viewModel().editState() as AddressEditState).isAllKeyItemFilled())
        RequiredMarker.apply(isRequired, itemData.autoFillResult, field)

        // In "sug" or "auto" mode the current text length is recorded before the new watcher is
        // attached; a null Editable counts as length 0.
        if (candHelper.inputMode == "sug" || candHelper.inputMode == "auto") {
            val editable: Editable? = EditTextUtils.getEditable(
                field.phoneInputFromXml.inputWithIndicator.editText,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6P7QKR8crTAunbvOj+WUrlpTSsYMpHPlumsDB9cHHPpXeIw5FzSJKVcu44cqQCbilauIl2gcJr81Mdw/RafTNu1uf86qpoQwz9ULn1FOVa5E8WcG3NWFKiWflYcE00O+PuoMbR5G0UUhtiIlf++w==",
                    null
                )
            )
            this.lastInputLength = editable?.length ?: 0
        }

        textWatcher = PhoneTextWatcher(this, itemData, field)
        field.phoneInputFromXml.inputWithIndicator.editText
            .addTextChangedListener(textWatcher)

        field.phoneInputFromXml.setOnCountryCodeChangeListener(AwS426S0200000_30_I1(field, itemData, 32))
        field.phoneInputFromXml
            .setOnCountryCodeClickListener(ClickActionListener(this, 169))
        // Focus changes on the EditText go to FocusChangeListener with the same item and field.
        field.phoneInputFromXml
            .inputWithIndicator
            .setOnEditTextFocusChangeListener(FocusChangeListener(this, itemData, field))

        // Items that are not visible become read-only. The title takes the a2i colour only when
        // the shipping config enables hints. The frame, the country layout and the EditText each
        // get an AssociateItemClickListener (38, 39, 40).
        if (!itemData.visible) {
            if (shippingConfig().isHintEnabled()) {
                itemView.findViewById<TextView>(R.id.title)
                    .setTextColor(DarkModeChecker.resolveColor(R.attr.a2i, itemView.context))
            }
            ViewUtils.setForeground(itemView.findViewById<FrameLayout>(R.id.f4s), null)
            ViewUtils.bindClickListener(
                AssociateItemClickListener(this, 38),
                itemView.findViewById<View>(R.id.f4s)
            )

            // Clears any touch listener on the country layout before the click listener is bound
            // to it.
            ViewUtils.setTouchListener(phoneInputView().phoneCountryLayout, null)
            phoneInputView().countryCodeTextView
                .setTextColor(
                    DarkModeChecker.resolveColor(R.attr.a2i, itemView.context)
                )
            phoneInputView().countryNameTextView
                .setTextColor(
                    DarkModeChecker.resolveColor(R.attr.a2i, itemView.context)
                )
            ViewUtils.bindClickListener(
                AssociateItemClickListener(this, 39),
                phoneInputView().phoneCountryLayout
            )

            // Both focus flags are cleared so the EditText cannot take focus, and a tap reaches
            // listener 40 instead.
            phoneInputView().inputWithIndicator.editText.isFocusable = false
            phoneInputView().inputWithIndicator.editText.isFocusableInTouchMode = false
            phoneInputView().inputWithIndicator.editText
                .setTextColor(
                    DarkModeChecker.resolveColor(R.attr.a2i, itemView.context)
                )
            ViewUtils.bindClickListener(
                AssociateItemClickListener(this, 40),
                phoneInputView().inputWithIndicator.editText
            )
        }
    }

    // A non-editable item never counts; an auto-fill message or a blank number does
    final override fun isInputEmpty(): Boolean {
        val itemData = data as InputItemState
        if (!itemData.visible) return false
        val autoFillText: String? = itemData.autoFillResult?.text
        if (autoFillText != null && autoFillText.length > 0) {
            return true
        } else {
            // Otherwise, emptiness is decided by whether the EditText's Editable text has length
            // 0.
            return EditTextUtils.getEditable(
                itemView.findViewById<PhoneInputView>(R.id.r3s)
                    .inputWithIndicator.editText,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6P7QKR8crTAunbvOj+WUrlpTSsYMpHPlumsDB9cHHPpXeIw5FyQ7WYWuV4SAUdn49R",
                    null
                )
            ).toString().length == 0
        }
    }

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Returns the inner EditText, not the PhoneInputView wrapper.
     */
    final override fun getInputView(): View {
        return itemView.findViewById<PhoneInputView>(R.id.r3s).inputWithIndicator.editText
    }

    /**
     * Unsubscribes from EventCenterSubscriber, closes candHelper's popup and removes queued
     * handler messages with code 1, so none of them runs after teardown.
     */
    final override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        val helper = candHelper
        val popupWindow: PopupWindow? = helper.popupWindow
        popupWindow!!.dismiss()
        helper.handler.removeMessages(1)
    }

    /**
     * The name is a fixed string, so subclasses of this open class report the same name unless
     * they override it.
     */
    final override fun getViewName(): String {
        return "PhoneInputItemViewHolder"
    }

    /**
     * With a negative lazyMode this reads shippingConfigLazy. Otherwise the first call reads the
     * "shipping_address" argument through PaymentArgsReader, falls back to DefaultShippingConfig
     * when that read yields null, and caches the result so later calls skip the read.
     */
    fun shippingConfig(): ShippingConfig {
        if (lazyMode < 0) return shippingConfigLazy!!.value as ShippingConfig

        shippingConfigCache?.let { return it }

        val result = PaymentArgsReader.read(
            this,
            "shipping_address",
            null,
            null,
            14
        ) as ShippingConfig?
            ?: DefaultShippingConfig()

        shippingConfigCache = result
        return result
    }
}
