/*
 * Provides a card-number input for a payment form, built on PaymentInputBase, with an optional
 * scan button, a clear button and a strip of card-brand icons. updateValue binds the field to an
 * ElementDTO and PaymentMethod, installs the text watcher and listeners, and restores a saved
 * value. showCardIconById looks up an icon URL among the sub-payment methods and passes it to
 * refreshScanImages. getValue turns the typed text into a single PaymentElement. Child views are
 * found lazily through cached properties, so any of them can be read before or after binding.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

import online.lihon.tiktok.R

class CardNumberInputView(context: Context) : PaymentInputBase(context, null, 0) {

    /**
     * Backing caches for the *FromXml properties below; each stays null until its property is
     * first read or assigned.
     */
    private var iconScanning: TuxIconView? = null
    private var iconClear: TuxIconView? = null
    private var scanWrapper: LinearLayoutCompat? = null
    private var delimiter: View? = null

    private var paymentMethod: PaymentMethod? = null
    private var elementDTO: ElementDTO? = null
    var paymentList: List<PaymentMethod>? = null
    private var currentPaymentId: String? = null
    private var textWatcher: CardNumberTextWatcher? = null
    /**
     * Defaults to a no-op so callers need not set it.
     */
    var focusChange: ((Boolean) -> Unit) = {}

    /**
     * Read by the indicator-visibility listener, so the delimiter only shows while this flag is
     * true.
     */
    var textHasFocus: Boolean = false

    var requestOcr : () -> Unit = {}


    var inputType = ""

    var lastOcrValue:String?=null

    var paymentLogger : PaymentLogger2? = null

    /**
     * Icon spacing in whole pixels: the 4dp gap goes after every icon except the last, and the 6dp
     * gap goes before the first.
     */
    private val smallGap = dpF(4f, context).toInt()
    private val largeGap = dpF(6f, context).toInt()
    /**
     * Each card icon is 25dp by 16dp, with weight 1 inside the wrapper.
     */
    val itemWidth = dpF(25F, context).toInt()
    val itemHeight = dpF(16F, context).toInt()
    var onPaymentMethodIdentify: (PaymentMethod) -> Unit = {}
    /**
     * Set once in init with a 2dp corner radius, then applied to every icon that refreshScanImages
     * loads.
     */
    val circleOption: CircleOptions
    private var onValueChange: (List<PaymentElement>) -> Unit = {}

    init {
        val ifo = ImageDisplayOptions().apply {
            cornerRadius = dpF(2F, context)
        }
        circleOption = CircleOptions(ifo)
    }

    // Shows up to six card icons next to the card number; they are cleared while the input is empty.
    private fun refreshScanImages(urls: List<String?>) {
        val ll = scanWrapperFromXml
        // The delimiter shows only when there is at least one icon and the indicator's click
        // container is visible.
        setDelimiterVisible(
            urls.isNotEmpty() &&
                inputWithIndicatorFromXml.inputWithIndicatorClickContainerFromXml.visibility == View.VISIBLE
        )
        ll.removeAllView()
        val list = if (urls.size > 6) {
            urls.subList(0, 6)
        } else {
            urls
        }
        // This can be zero or negative, and then no views are created; surplus children are hidden
        // in the next loop.
        val need = list.size - ll.childCount
        for (i in 0 until need) {
            val im = SmartImageView(context)
            val params = LinearLayout.LayoutParams(itemWidth, itemHeight).apply {
                weight = 1F
            }
            im.applyLayoutParams(params)
            im.setBackgroundResource(R.drawable.b3v)
            ll.addView(im)
        }
        for (i in list.size until ll.childCount) {
            ll.getChildAt(i)?.let {
                applyVisibility(View.GONE, it)
            }
        }
        // With three URLs, child 0 gets start 6dp and end 4dp, child 1 gets start 0 and end 4dp,
        // and child 2 gets start 0 and end 0.
        list.indices.forEach { index ->
            val im = ll.getChildAt(index) ?: return@forEach
            if (im !is SmartImageView) return@forEach
            val endFix = if (index != list.size-1) {
                smallGap
            } else {
                0
            }
            val startFix = if (index == 0) {
                largeGap
            } else {
                0
            }
            im.updateSpacingRelative(start = startFix, end = endFix)


            // A null or empty URL is replaced by " ", so the placeholder drawable is what appears.
            val url = (ListProtector.get(list, index) as String?).takeIf {
                it?.isNotEmpty() == true
            } ?: " "

            val request = ImageLoader.load(url)
            request.placeHolderDrawable(getAttrDrawable(R.attr.c7, im.context))
            request.scaleType = ScaleType2.FIT_XY
            request.into(im)
            request.display()
            im.setCircleOptions(circleOption)

        }
        if (TextUtils.isEmpty(inputWithIndicatorFromXml.text)) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(ll, null)
            ll.removeAllViews()
        }
    }


    override fun updateValue(
        element: ElementDTO,
        whichPaymentMethod: PaymentMethod,
        paymentFormElements: List<PaymentElement>?,
        paymentSignatureInfo: Any?
    ) {
        // The base class runs first; the fields and listeners below are set after it.
        super.updateValue(element, whichPaymentMethod, paymentFormElements, paymentSignatureInfo)
        // In right-to-left locales, digits are still laid out left to right, but the text sits at
        // the view's end edge.
        if (context.isRTL()) {
            inputView.inputWithIndicatorEditTextFromXml.layoutDirection = View.LAYOUT_DIRECTION_LTR
            inputView.inputWithIndicatorEditTextFromXml.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        }
        paymentMethod = whichPaymentMethod
        elementDTO = element
        // This becomes the lookup table that showCardIconById searches by id.
        paymentList = whichPaymentMethod.subPaymentMethods
        LifecycleTracker.setPaddingKey("payment_method")
        applyVisibility(if (OcrConfig.isShowScanIcon) View.VISIBLE else View.GONE, iconScanningFromXml)
        // Clearing goes through onValueChange, so listeners receive an element whose value is
        // empty.
        iconClearFromXml.onClick {
            inputWithIndicatorFromXml.setText("")
            onValueChange(getValue())
        }
        // The old watcher is detached first, so repeated updateValue calls never stack several
        // watchers on the same EditText.
        textWatcher?.let {
            inputWithIndicatorEditTextFromXml.removeTextChangedListener(it)
        }
        inputWithIndicatorEditTextFromXml.run {
            // If the configuration gives no maxLength, the limit is 19.
            textWatcher = CardNumberTextWatcher(this@CardNumberInputView,this,element.configuration?.maxLength ?: 19)
            addTextChangedListener(textWatcher)
        }
        inputWithIndicatorFromXml.setOnEditTextFocusChangeListener(CardNumberFocusListener(this))
        inputWithIndicatorFromXml.setOnIndicatorVisibleChangeListener {
            setDelimiterVisible(it && textHasFocus)
        }

        // Only the first form element is restored, and a null or empty paramValue leaves the field
        // untouched.
        paymentFormElements?.getOrNull(0)?.let {
            val value = it.paramValue
            if (value.isNullOrEmpty()) {
                return@let
            }
            inputWithIndicatorFromXml.setText(value)
        }
        inputWithIndicatorEditTextFromXml.imeOptions = EditorInfo.IME_ACTION_DONE
        iconScanningFromXml.onClick {
            requestOcr()
        }
        // The log call checks visibility after applyVisibility above, so it fires only when
        // OcrConfig enabled the icon.
        if (iconScanningFromXml.visibility == View.VISIBLE) {
            paymentLogger?.logScanIconShow("card_number_ocr")
        }
    }

    /**
     * A null id clears the icons and an empty id leaves them as they are. An id with no matching
     * method, or no iconUrl, still shows one placeholder icon, because a null URL is passed on.
     */
    fun showCardIconById(id: String?) {

        if (id != null) {
            if (id.isNotEmpty()) {
                val url = paymentList?.find { it.id == id }?.iconUrl
                refreshScanImages(listOf(url))
            }
            return
        }
        refreshScanImages(emptyList())
    }

    /**
     * Always an empty list.
     */
    val allCardIcons: List<String>
        get() {
            return emptyList()
        }

    override fun getContentViewLayoutId(): Int {
        return R.layout.ar5
    }

    /**
     * Looked up on first access and cached in delimiter; assigning the property replaces that
     * cache.
     */
    var delimiterFromXml: View
        get() {
            return delimiter ?: findViewById<View>(R.id.fxf).also {
                delimiter = it
            }
        }
        set(value) {
            delimiter = value
        }


    var iconClearFromXml: TuxIconView
        get() {
            return iconClear ?: findViewById<TuxIconView>(R.id.kg4).also {
                iconClear = it
            }
        }
        set(value) {
            iconClear = value
        }

    var iconScanningFromXml: TuxIconView
        get() {
            return iconScanning ?: findViewById<TuxIconView>(R.id.kgi).also {
                iconScanning = it
            }
        }
        set(value) {
            iconScanning = value
        }

    var scanWrapperFromXml: LinearLayoutCompat
        get() {
            return scanWrapper ?: findViewById<LinearLayoutCompat>(R.id.v43).also {
                scanWrapper = it
            }
        }
        set(value) {
            scanWrapper = value
        }

    override fun getElementDTO() = elementDTO

    override fun getOnValueChange() = onValueChange
    override fun setOnValueChange(listener: (List<PaymentElement>) -> Unit) {
        onValueChange = listener
    }

    override fun getPaymentMethod() = paymentMethod

    override fun getInputView(): InputWithIndicatorLayout {
        return inputWithIndicatorFromXml
    }

    // The card number is sent without the grouping spaces.
    override fun getValue(): List<PaymentElement> {
        // For example, "4111 1111 1111 1111" is sent as "4111111111111111". Id, name and
        // encryption flag come from the bound ElementDTO and are null before updateValue.
        return listOf(
            PaymentElement(
                elementDTO?.id,
                elementDTO?.paramName,
                readEditText(
                    inputWithIndicatorEditTextFromXml,
                    CallerTag("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35YxxIKud/4cdYdQ6sKp2JjPA42b0LEIGfxxR6r1SiG38qCFOfnRD+vvYqDuKZ3ZeLCQb4O1tnCVg+rs=", null)
                ).toString().replace(" ", ""),
                elementDTO?.needEncryption,
                false,
            ),
        )
    }

    fun getCurrentPaymentId(): String? {
        return currentPaymentId
    }

    fun setCurrentPaymentId(id: String?) {
        currentPaymentId = id
    }

    /**
     * Any visibility other than VISIBLE is mapped to GONE, so the delimiter takes no space when
     * hidden.
     */
    fun setDelimiterVisible(visible: Boolean) {
        applyVisibility(if (visible) View.VISIBLE else View.GONE, delimiterFromXml)
    }

    override fun setElementDTO(element: ElementDTO?) {
        elementDTO = element
    }

    override fun setPaymentMethod(method: PaymentMethod?) {
        paymentMethod = method
    }

}
