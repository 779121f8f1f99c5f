/*
 * Binds one input item of the address edit form to its form field view and keeps that view in step
 * with the item's state. bindState is the main entry point. It stores the state and applies
 * new-style padding. It detaches the previous text watcher before rewriting the text, then sets
 * input type, line limits, listeners and the zipcode error views from the state. isValueEmpty
 * reads the last bound state together with the edit text, so its answer is only as current as the
 * latest bindState call. The shipping address provider comes either from a lazy value or from a
 * lookup cached on first use, depending on the sign of flag.
 */
package address

import ui.AddressEventReporter
import app.ui.AddressInputHelper
import app.ui.AddressSearchMapGate
import app.ui.AutoFillLogContinuation
import app.ui.CheckableView2
import ui.CoroutineLauncher2
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditItemHolder
import app.ui.EditTextUtils
import app.ui.EditTextView
import app.ui.EmptyInputFilter
import ui.EncodedText
import app.ui.FeatureFlags52
import ui.FocusChangeListener
import app.ui.FormFieldView
import app.ui.InputItemState
import ui.InputTextWatcher
import ui.LazyFactory
import ui.LazyValue
import app.ui.ListUtils3
import ui.MapUtils2
import app.ui.RequiredMarker
import app.ui.RtlUtils
import ui.SelectionHelper
import ui.ServiceFinder
import app.ui.StringUtils8
import ui.UiStyle
import ui.UiStyleHelper
import app.ui.ViewHider3
import ui.ViewUtils
import ui.ZipcodeUnknownListener
import listeners.IndicatorClickListener
import listeners.PostRunnable
import shipping.DefaultShippingAddressProvider
import shipping.ShippingAddressProvider
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.candinput.CandHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import clicklisteners.AssociateItemClickListener
import ecommerce.clicklisteners.DebouncedClickListener
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import online.lihon.tiktok.R
import views.NamedView

/**
 * Binds a text input item of the address edit form to a [FormFieldView]:
 * text, input type, hint, line limits, text watcher, focus and click listeners,
 * candidate helper and the zipcode helper views.
 */
class TextInputHelper(
    @JvmField val inputView: FormFieldView,
    @JvmField val fragment: AddressEditFragment,
    @JvmField val viewModel: AddressEditViewModel,
    @JvmField val singleLine: Boolean
) : NamedView, EditItemHolder {

    /**
     * Read once at construction and never changed. A negative value creates shippingAddressLazy
     * and sends shippingAddressProvider down the lazy path. Zero or positive uses the cached
     * lookup in shippingAddressState instead.
     */
    @JvmField
    val flag = FeatureFlags52.value

    override fun getViewName(): String = "TextInputHelper"

    /**
     * The watcher this helper last attached to the edit text. bindState removes it before touching
     * the text and replaces it with one bound to the new state, so at most one watcher from this
     * helper is attached at a time.
     */
    @JvmField
    var textWatcherState: InputTextWatcher? = null

    /**
     * Set by bindState to the current text length, but only when the candidate source is "sug" or
     * "auto". Otherwise it keeps its previous value, which starts at 0.
     */
    @JvmField
    var nextSelection: Int = 0

    @JvmField
    var textEdited: Boolean = false

    /**
     * Ensures the keyboard wake-up runnable is posted at most once per helper, even when bindState
     * runs many times for the matching key.
     */
    @JvmField
    var hasPendingUpdate: Boolean = false

    /**
     * The state from the last bindState call. It stays null until the first bind, and in that case
     * isValueEmpty falls back to checking the edit text alone.
     */
    @JvmField
    var currentState: InputItemState? = null

    /**
     * When true, bindState skips launching the auto-fill logging for address keys.
     */
    @JvmField
    var skipSuggestion: Boolean = false

    @JvmField
    var zipcodeUnknownLogged: Boolean = false

    /**
     * Captured when an error is shown and used to restore the layout once the error clears. While
     * it is null, no top padding is restored.
     */
    @JvmField
    var paddingTopOriginal: Int? = null

    @JvmField
    var paddingBottomOriginal: Int? = null

    /**
     * Holds the provider for the non-lazy path after the first lookup, so ServiceFinder is asked
     * at most once.
     */
    @JvmField
    var shippingAddressState: ShippingAddressProvider? = null

    @JvmField
    val candHelper: CandHelper

    /**
     * The candidate helper is built once on the content view here. It is later bound to a key only
     * when the item's key changes.
     */
    init {
        val context = inputView.context
        val frameLayout = inputView.contentViewFromXml
        candHelper = CandHelper(frameLayout, context)
    }

    @JvmField
    var lastSelectionId: Long = -1L

    /**
     * Mirrors state.enabled from the last bindState call.
     */
    @JvmField
    var isVisible: Boolean = true

    /**
     * Created only when flag is negative. Otherwise it stays null, and shippingAddressProvider
     * never reads it in that case.
     */
    @JvmField
    val shippingAddressLazy: LazyValue? =
        if (flag < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 880)) else null

    /**
     * Returns false for selected or non-editable items; otherwise true when the item
     * holds a message or its input text is empty.
     */
    override fun isValueEmpty(): Boolean {
        val st = currentState
        if (st != null) {
            // A selected item or a non-editable one counts as filled, whatever text the field
            // shows.
            if (st.selected) return false
            if (!st.visible) return false
            // A non-empty auto-fill text makes this return true even when the edit text has
            // content. A null or empty auto-fill text falls through to the edit text check.
            val af = st.autoFillResult
            if (af != null) {
                val text = af.text
                if (text != null && text.isNotEmpty()) return true
            }
        }
        val editText = inputField
        val content = EditTextUtils.readText(
            editText,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg1y31MlO06sCAWc5wHY4=",
                null
            )
        ).toString()
        // Only zero-length text counts as empty: text made of two spaces has length 2, so it
        // returns false.
        return content.isEmpty()
    }

    /** The underlying editable text view. */
    override val inputField: EditTextView
        get() = inputView.inputWithIndicatorEditTextFromXml

    /**
     * Binds the item state to the view.
     */
    fun bindState(state: InputItemState) {
        // Stored first so that the listeners created later in this call, and any later
        // isValueEmpty call, see the new state.
        currentState = state
        isVisible = state.enabled

        val style = viewModel.clientConfig?.uiStyle
        // Padding for the new UI style. The "name" key gets 16dp as its first padding value. Other
        // keys get 16dp under EU_NEW_VERSION (which also hides the bottom spacer) and 24dp
        // otherwise. The remaining values are 8, 12 and 8dp in all cases.
        if (UiStyleHelper.isNewStyle(style)) {
            if (state.dto.key == "name") {
                inputView.setIndicatorPadding(
                    DimenUtils.roundToInt(DpConverter.dpToPx(16)),
                    DimenUtils.roundToInt(DpConverter.dpToPx(8)),
                    DimenUtils.roundToInt(DpConverter.dpToPx(12)),
                    DimenUtils.roundToInt(DpConverter.dpToPx(8)),
                    true
                )
            } else {
                val verticalPad = if (viewModel.clientConfig?.uiStyle == UiStyle.EU_NEW_VERSION.value) {
                    // 8 is the value of View.GONE, so the spacer is removed from layout, not just
                    // made invisible.
                    inputView.inputBottomSpaceFromXml?.let { ViewUtils.setVisibility(8, it) }
                    DimenUtils.roundToInt(DpConverter.dpToPx(16))
                } else {
                    DimenUtils.roundToInt(DpConverter.dpToPx(24))
                }
                inputView.setIndicatorPadding(
                    verticalPad,
                    DimenUtils.roundToInt(DpConverter.dpToPx(8)),
                    DimenUtils.roundToInt(DpConverter.dpToPx(12)),
                    DimenUtils.roundToInt(DpConverter.dpToPx(8)),
                    true
                )
            }
            // The 14dp start and end padding on the indicator input applies only under the new
            // style. Older styles keep whatever padding the layout has.
            val startPad = DimenUtils.roundToInt(DpConverter.dpToPx(14))
            val endPad = DimenUtils.roundToInt(DpConverter.dpToPx(14))
            RtlUtils.updatePadding(inputView.inputWithIndicatorFromXml, null, startPad, null, endPad, 21)
        }
        if (StringUtils8.hasText(state.dto.key)) {
            val wakeUpKeys = viewModel.clientConfig?.wakeUpKeyBoardKeys
            // The key is compared with wakeUpKeyBoardKeys as a whole string. Unlike
            // numberKeyboardKeys, it is not split on commas: "zipcode" matches key "zipcode", but
            // "zipcode,phone" matches nothing.
            val keyMatchesWakeUp = state.dto.key == wakeUpKeys

            if (keyMatchesWakeUp) {
                if (!hasPendingUpdate) {
                    val enterParams = viewModel.enterParams
                    // The wake-up is skipped when the form was entered with an existing address.
                    // It is posted through the view rather than run inline, and the flag is set
                    // only when it was actually posted.
                    if (enterParams == null || enterParams.address == null) {
                        HandlerHook.viewPost(inputView, PostRunnable(this, 126))
                        hasPendingUpdate = true
                    }
                }
            }
        }
        val wr = textWatcherState
        if (wr != null) {
            // The old watcher is detached before the text is set below, so the watcher bound to
            // the previous state does not react to this programmatic change.
            inputView.inputWithIndicatorFromXml.editText.removeTextChangedListener(wr)
        }

        // The candidate helper is rebound only on a key change, so rebinding the same item keeps
        // the helper's existing state, including sourceType.
        if (state.dto.key != candHelper.currentKey) {
            candHelper.bind(viewModel, state.dto.key)
        }

        inputView.inputWithIndicatorFromXml.setIndicatorClickListener(IndicatorClickListener(this, state, 53))

        val rawValue = state.value
        // Any value that is not a String, including null, is shown as empty text.
        val valueString = rawValue as? String
        if (valueString != null) {
            inputView.inputWithIndicatorFromXml.text = valueString
        } else {
            inputView.inputWithIndicatorFromXml.text = ""
        }

        val stateValue = state.value
        // Auto-fill logging runs only for non-empty string values of address keys and only when
        // skipSuggestion is false. The state's tag is cleared right after the launch is started.
        if (stateValue is String && stateValue.length != 0 && !skipSuggestion) {
            val isAddrKey = AddressInputHelper.isAddressKey(state.dto.key)
            if (isAddrKey) {
                val st = currentState
                if (st != null) {
                    CoroutineLauncher2.launch(fragment, AutoFillLogContinuation(this, st, state, stateValue, null))
                }
                state.tag = null
            }
        }
        if (state.dto.type != null) {
            when (state.dto.type) {
                // Type 0 sets input type 1, then switches to 2 when the key is one of the
                // comma-separated numberKeyboardKeys. For example, with "zipcode,phone", key
                // "phone" gets 2. Types other than 0 and 5 keep whatever tag and input type an
                // earlier bind set.
                0 -> {
                    inputView.inputWithIndicatorFromXml.editText.setTag(0)
                    inputView.inputWithIndicatorFromXml.setInputType(1)
                    if (viewModel.clientConfig?.numberKeyboardKeys != null) {
                        val key = state.dto.key
                        val keyboard = viewModel.clientConfig?.numberKeyboardKeys
                        keyboard?.split(",")?.let {
                            if (ListUtils3.contains(key, it)) {
                                inputView.inputWithIndicatorFromXml.setInputType(2)
                            }
                        }
                    }
                }
                5 -> {
                    inputView.inputWithIndicatorFromXml.editText.setTag(5)
                    inputView.inputWithIndicatorFromXml.setInputType(1)
                }
                else -> {}
            }
        }
        val inputv = inputView
        inputv.bindTitle(state.dto.title, state.labelText)
        inputv.inputWithIndicatorFromXml.hint = state.dto.hint
        val maxLinesFromDto = state.dto.maxLines
        // A non-negative maxLines from the item is used as is, including 0. A null or negative
        // value becomes 1 for a single-line helper or Int.MAX_VALUE otherwise. For example, a
        // maxLines of 3 takes the multi-line branch below with the Done IME action.
        val resolvedMax = if (maxLinesFromDto != null && maxLinesFromDto >= 0) {
            maxLinesFromDto
        } else {
            if (singleLine) 1 else 0x7FFFFFFF
        }
        inputv.inputWithIndicatorFromXml.maxLines = resolvedMax
        if (resolvedMax > 1) {
            inputv.inputWithIndicatorEditTextFromXml.imeOptions = EditorInfo.IME_ACTION_DONE
            inputv.inputWithIndicatorEditTextFromXml.setRawInputType(InputType.TYPE_CLASS_TEXT)
            inputv.inputWithIndicatorEditTextFromXml.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            inputv.inputWithIndicatorEditTextFromXml.isHorizontallyScrolling = false
        } else {
            // Single-line fields take their IME options from the state only when the state
            // supplies them. Otherwise the existing options stay.
            val imeOpts = state.imeOptions
            if (imeOpts != null) {
                inputView.inputWithIndicatorEditTextFromXml.setImeOptions(imeOpts)
            }
        }
        // A focused field drops its auto-fill result and resets the indicator. An unfocused one
        // updates the required marker, which may be shown when the provider is enabled or when
        // every key item is filled.
        if (inputv.inputWithIndicatorFromXml.inputWithIndicatorEditTextFromXml.hasFocus()) {
            inputv.resetIndicator()
            state.autoFillResult = null
        } else {
            val canShowFill =
                shippingAddressProvider().isEnabled() || (viewModel.editState as AddressEditState).isAllKeyItemFilled
            RequiredMarker.update(canShowFill, state.autoFillResult, inputv)
        }

        val contentViewForBind = inputView.contentViewFromXml
        val binding = DebouncedClickListener(inputv, this, 5)
        ViewUtils.bindClickListener(binding, contentViewForBind)

        val sourceType = candHelper.sourceType
        // For suggested or auto-filled text, the current length is recorded. For keys where
        // shouldSelectEnd holds, the cursor also moves to the end. For example, "12 Main St" puts
        // the selection at 10.
        val isAutoOrSug = sourceType == "sug" || sourceType == "auto"
        if (isAutoOrSug) {
            val inputEt = inputv.inputWithIndicatorFromXml.editText
            val editText = inputEt
            val len = EditTextUtils.readEditable(
                editText,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg1yz+FV4sDc+a4xzogN1+GmGBsRBek1B/cx+20i6cBZ/k+G7u3iWzT82FL6TvZdb5gj0cAmlzZrxMAHS6AmWhwkLkcOT+kOBl188R",
                    null
                )
            ).length
            nextSelection = len
            val needSelect = SelectionHelper.shouldSelectEnd(state.dto.key)
            if (needSelect) {
                val inputEt2 = inputv.inputWithIndicatorFromXml.editText
                val editText2 = inputEt2
                val len2 = EditTextUtils.readEditable(
                    editText2,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg1yz+FV4sDc+a4xzogN1+GmGBsRBek1B/cx+20i6cBZ/k+G7u3iWzT82FL6TvZdb5gj0cAmlzZrxMAHS6AmWhwkLkcOT+kOBl188R",
                        null
                    )
                ).length
                inputv.inputWithIndicatorFromXml.editText.setSelection(len2)
            }
        }
        // The filter array is replaced on every bind, not appended to. The max length is then
        // applied only when the item defines one.
        inputv.inputWithIndicatorFromXml.editText.filters = arrayOf(EmptyInputFilter())
        state.dto.maxLength?.let {
            inputv.inputWithIndicatorFromXml.setMaxLength(it)
        }

        // The new watcher is attached only after the text has been set, so it sees later user
        // edits but not this bind's own text change.
        textWatcherState = InputTextWatcher(this, state)
        inputv.inputWithIndicatorFromXml.editText.addTextChangedListener(textWatcherState)
        val focusWatcher = FocusChangeListener(this, inputv, state)
        inputv.inputWithIndicatorFromXml.setOnEditTextFocusChangeListener(focusWatcher)

        // With the map-search gate on, the address, address_detail and unit_floor fields stop
        // taking focus and show no cursor. Taps on the field, its content view and the ldb view
        // are all routed to the same forwarder with different tags.
        if (AddressSearchMapGate.isEnabled() && (state.dto.key == "address" || state.dto.key == "address_detail" || state.dto.key == "unit_floor")) {
            val forwarder = AwS550S0100000_16_I1(this, 593)
            ViewUtils.prepareForInput(inputv)
            val wrappedForward = AssociateItemClickListener(forwarder, 25)
            ViewUtils.bindClickListener(wrappedForward, inputv)
            val cfv = inputView.contentViewFromXml
            ViewUtils.bindClickListener(AssociateItemClickListener(forwarder, 27), cfv)
            inputView.inputWithIndicatorEditTextFromXml.isFocusable = false
            inputView.inputWithIndicatorEditTextFromXml.isCursorVisible = false
            inputView.inputWithIndicatorEditTextFromXml.isFocusableInTouchMode = false
            val e = inputView.contentViewFromXml
            val find = e.findViewById<View?>(R.id.ldb)
            ViewUtils.bindClickListener(AssociateItemClickListener(forwarder, 28), find)
        } else if (!state.visible) {
            val hasShipping = shippingAddressProvider().isDarkTheme()
            if (hasShipping) {
                inputView.titleFromXml.setTextColor(DarkModeChecker.resolveColor(R.attr.a2i, inputView.context))
            }
            ViewUtils.prepareForInput(inputv)
            val i25 = AssociateItemClickListener(this, 20)
            ViewUtils.bindClickListener(i25, inputv)
            val cfv = inputView.contentViewFromXml
            ViewUtils.bindClickListener(AssociateItemClickListener(this, 21), cfv)
            inputv.inputWithIndicatorEditTextFromXml.isFocusable = false
            inputv.inputWithIndicatorEditTextFromXml.isCursorVisible = false
            inputv.inputWithIndicatorEditTextFromXml.isFocusableInTouchMode = false
            val darkColor = DarkModeChecker.resolveColor(R.attr.a2i, inputView.context)
            inputv.inputWithIndicatorEditTextFromXml.setTextColor(darkColor)
            val e = inputView.contentViewFromXml
            val find = e.findViewById<View?>(R.id.ldb)
            ViewUtils.bindClickListener(AssociateItemClickListener(this, 23), find)
        }
        val errorText = state.errorText
        // Any non-empty error text shows the zipcode checkbox and the error text view. It also
        // records the original paddings and sets 8dp paddings, which the else branch undoes.
        val isError = StringUtils8.hasText(errorText)

        val checkable = inputView.contentViewFromXml

        val inputLayout = checkable?.findViewById<View?>(R.id.dra)
        val checkableView2 = inputLayout as? CheckableView2

        val e2 = inputView.contentViewFromXml

        val dontKnow = e2?.findViewById<View?>(R.id.tvDontKnowZipCode)
        val tux = dontKnow as? TuxTextView

        if (isError) {
            val bar = inputView.inputWithIndicatorBar
            bar?.let {
                val paddR = DimenUtils.roundToInt(DpConverter.dpToPx(8))
                RtlUtils.updatePadding(it, null, paddR, null, 0, 21)
            }
            val layout = inputView.inputWithIndicatorFromXml
            layout?.let {
                // These overwrite any earlier capture on every error bind.
                paddingTopOriginal = it.paddingTop
                paddingBottomOriginal = it.paddingBottom
                val paddR = DimenUtils.roundToInt(DpConverter.dpToPx(8))
                RtlUtils.updatePadding(it, null, paddR, null, DimenUtils.roundToInt(DpConverter.dpToPx(8)), 21)
            }
            if (checkableView2 != null) {
                ViewHider3.show(checkableView2)
                // The "zipcode_unknown" event is logged once per helper.
                if (!zipcodeUnknownLogged) {
                    zipcodeUnknownLogged = true
                    val reporter = viewModel.eventReporter
                    val key = state.dto.key
                    val pairs = arrayOf<Pair<String, String>>(
                        Pair("sug_type", "geo_2"),
                        Pair("input_box_name", key ?: "")
                    )
                    AddressEventReporter.logEvent(reporter, "zipcode_unknown", null, MapUtils2.mapOfPairs(pairs), 2)
                }
                // The checkbox's listener is rebound with the current state on each error bind, so
                // it always acts on the latest item.
                ViewUtils.bindCheckedChangeListener(checkableView2, ZipcodeUnknownListener(this, state, 7))
            }
            if (tux != null) {
                ViewHider3.show(tux)
                tux.text = state.errorText
                // Taps on the error text are bound to a listener built around the checkable view,
                // which may be null here.
                ViewUtils.bindClickListener(AssociateItemClickListener(checkableView2, 19), tux)
            }
        } else {
            // Without an error, the checkbox, the error text and the ld_ view are hidden. Paddings
            // are restored only when an earlier error bind saved them.
            ViewHider3.hide(checkableView2)
            ViewHider3.hide(tux)
            val progress = inputView.contentViewFromXml
            val px = progress?.findViewById<View?>(R.id.ld_)
            ViewHider3.hide(px)
            val paddBot = paddingBottomOriginal
            if (paddBot != null) {
                val layout = inputView.inputWithIndicatorFromXml
                if (layout != null) {
                    RtlUtils.updatePadding(layout, null, null, null, paddBot, 23)
                }
            }

            val paddingTVal = paddingTopOriginal
            if (paddingTVal != null) {
                val layout2 = inputView.inputWithIndicatorFromXml
                if (layout2 != null) {
                    RtlUtils.updatePadding(layout2, null, paddingTVal, null, null, 29)
                }
            }

            val barForReset = inputView.inputWithIndicatorBar
            barForReset?.let {
                // The bar's padding is zeroed on both sides, not restored from a saved value.
                RtlUtils.updatePadding(it, null, 0, null, 0, 21)
            }
        }
    }

    /**
     * Adds the zipcode suggestion lane parameters if applicable, otherwise runs [onComplete].
     */
    fun addZipcodeParams(
        params: LaneParams,
        state: InputItemState,
        onComplete: () -> Unit
    ) {
        val sugType = viewModel.zipcodeSugType
        // Parameters are added only for the zipcode key when a suggestion type is known. In that
        // case onComplete is not called, so callers cannot rely on it running. For key "phone",
        // only onComplete runs.
        if (sugType != null && state.dto.key == "zipcode") {
            params.withNotCheckParam("has_auto_input", 1)
            params.withNotCheckParam("has_sug_input", 1)
            params.withNotCheckParam("sug_type", viewModel.zipcodeSugType)
            return
        }
        onComplete()
    }

    /** Lazily resolved shipping address provider. */
    fun shippingAddressProvider(): ShippingAddressProvider {
        if (flag < 0) {
            // The non-null assertion holds because flag is a val: shippingAddressLazy is created
            // under exactly this condition.
            return shippingAddressLazy!!.getValue() as ShippingAddressProvider
        }
        var shippingAddress = shippingAddressState
        if (shippingAddress == null) {
            // Looked up once. If no service is found, a DefaultShippingAddressProvider is used.
            // Either result is cached, so later calls return it without another lookup.
            shippingAddress =
                ServiceFinder.find(this, "shipping_address", null, null, 14) as ShippingAddressProvider?
            if (shippingAddress == null) {
                shippingAddress = DefaultShippingAddressProvider()
            }
            shippingAddressState = shippingAddress
        }
        return shippingAddress
    }
}
