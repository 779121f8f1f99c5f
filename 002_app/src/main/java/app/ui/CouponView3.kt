/*
 * Draws a voucher card: a frame that inflates its own layout, fills a title, an explanation and an
 * action button from a voucher model, and cuts a round notch into each side edge. The companion
 * bind picks "claim" or "use" from the voucher's remaining time and stores the callbacks, and
 * bindVoucher and bindButton then drive the button state. The background is rebuilt from drawStyle
 * on every attach, while onDraw uses the same style to erase the notches with a CLEAR paint and
 * outline them.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.model.EcAnchorPanelVoucherModel
import online.lihon.tiktok.R

class CouponView3(context: Context) : FrameLayout(context, null, 0) {

    // Chooses where the ellipse paint comes from: a lazy paint when negative, a cached one otherwise
    private val paintMode: Int = FeatureFlags52.level

    init {
        // Inflates the layout and attaches it to this frame, so the findViewById getters below can
        // find their children.
        LayoutHelper.inflate(context, R.layout.bq3, this, true)
        setLayerType(2, null)
    }

    companion object {
        /**
         * The state is "claim" when the remaining time is zero or negative, otherwise "use". The
         * callbacks are stored only after bindVoucher has run, so its own explain and button
         * lambdas see the earlier onVoucherClick, which is null on a first bind.
         */
        fun bind(
            view: CouponView3,
            data: EcAnchorPanelVoucherModel?,
            onBound: (CouponView3) -> Unit,
            listener: BindListener2,
            onVoucherClick: (EcAnchorPanelVoucherModel) -> Unit
        ) {
            view.voucherInfo = data
            view.bindVoucher(
                data,
                if (VoucherTimer.getRemainingTime(data) <= 0L) "claim" else "use"
            )
            view.couponTitleFromXml.text = view.voucherInfo?.discountText
            TextFontHelper.applyTextStyle(view.couponTitleFromXml)

            view.couponExplainFromXml.bindExplain(
                view.voucherInfo?.thresholdText,
                view.voucherInfo?.termsApply?.termsApplyText
            ) { view.voucherInfo?.let { onVoucherClick.invoke(it) } }
            view.bindButton(data, listener::onClick)

            view.onVoucherClick = onVoucherClick
            view.onBound = onBound
            // Passing null keeps the current drawStyle.
            view.setBackgroundConfig(null)

            onBound.invoke(view)
            ViewHelper.setVisibility(0, view)
        }
    }

    var voucherState: String = "claim"
        private set

    /**
     * Null when paintMode is zero or above, so the !! in ellipsePaint is reached only on the
     * negative branch.
     */
    private val ellipsePaintLazy = if (paintMode >= 0x0) null else
        lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) } }

    private val ellipseWidth: Float = 6f.bdpFloat
    private val ellipseHeight: Float = 6f.bdpFloat

    private var clearPaint: Paint? = null
    /**
     * Both branches give the same anti-aliased CLEAR paint. The non-negative branch builds it on
     * first access and then reuses clearPaint.
     */
    private val ellipsePaint: Paint
        get() {
            if (paintMode < 0) {
                return ellipsePaintLazy!!.value
            }
            return clearPaint ?: Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }.also { clearPaint = it }
        }

    private val circlePaintLazy = lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE } }
    private val circlePaint get() = circlePaintLazy.value

    private var cachedCouponTitle: TuxTextView? = null
    private var cachedCouponExplain: CouponExplainView? = null
    private var cachedCouponBtn: ActionButton2? = null

    /**
     * Looks the child up once and caches it. Assigning a view replaces the cache without touching
     * the layout.
     */
    var couponTitleFromXml: TuxTextView
        get() = cachedCouponTitle ?: findViewById<TuxTextView>(R.id.fd9).also { cachedCouponTitle = it }
        set(value) {
            cachedCouponTitle = value
        }

    var couponExplainFromXml: CouponExplainView
        get() = cachedCouponExplain ?: findViewById<CouponExplainView>(R.id.fcc).also { cachedCouponExplain = it }
        set(value) {
            cachedCouponExplain = value
        }

    var couponBtnFromXml: ActionButton2
        get() = cachedCouponBtn ?: findViewById<ActionButton2>(R.id.fbw).also { cachedCouponBtn = it }
        set(value) {
            cachedCouponBtn = value
        }

    /**
     * A null model or blank buttonText hides the button. In "use" state with no fullVapSchema, the
     * button shows the text but is disabled and recoloured. Otherwise the handler is run
     * immediately rather than being set as a click listener.
     */
    fun bindButton(data: EcAnchorPanelVoucherModel?, hander: () -> Unit) {
        if (data != null && !data.buttonText.isNullOrEmpty()) {
            if (voucherState == "use" && data.fullVapSchema.isNullOrEmpty()) {
                couponBtnFromXml.setText(data.buttonText)
                couponBtnFromXml.isEnabled = false
                couponBtnFromXml.updateStyle {}
                couponBtnFromXml.setTextColorRes(R.attr.ww)
                return
            }
            hander()
            return
        }
        ViewUtils.hide(couponBtnFromXml)
    }

    var voucherInfo: EcAnchorPanelVoucherModel? = null
        private set
    private var drawStyle: BackgroundStyle5 =
        run {
            BackgroundStyle5(R.attr.xe, R.attr.xh, 0.5.bdp.toInt(), 6f.bdpFloat)
        }

    private var onBound: ((CouponView3) -> Unit)? = null
    private var onVoucherClick: ((EcAnchorPanelVoucherModel) -> Unit)? = null

    fun bindVoucher(
        data: EcAnchorPanelVoucherModel?,
        voucherState: String
    ) {
        this.voucherState = voucherState
        voucherInfo = data
        couponTitleFromXml.text = voucherInfo?.discountText
        TextFontHelper.applyTextStyle(couponTitleFromXml)
        couponExplainFromXml.bindExplain(
            voucherInfo?.thresholdText,
            voucherInfo?.termsApply?.termsApplyText
        ) { voucherInfo?.let { onVoucherClick?.invoke(it) } }
        bindButton(data) {
            // This lambda runs only after bindButton has checked that data is non-null.
            onVoucherClick?.invoke(data!!)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The background is rebuilt on each attach, so a drawStyle change shows after the next
        // attach.
        background = drawStyle.let { s ->
            DrawableBuilder().apply {
                strokeColor = s.strokeColor
                strokeColorAttr = s.strokeColorAttr
                strokeWidth = s.strokeWidth
                strokeWidthAttr = s.strokeWidthAttr
                solidColor = s.solidColor
                solidColorAttr = s.solidColorAttr
            }.build(context)
        }
    }


    /**
     * Only a non-null config replaces the style.
     */
    private fun setBackgroundConfig(config: BackgroundStyle5?) {
        drawStyle = config ?: drawStyle
    }

    override fun onDraw(canvas: Canvas) {
        val s = drawStyle
        // A colour attribute, when set, is resolved and takes precedence over the plain stroke
        // colour.
        circlePaint.color = s.strokeColorAttr?.let { DarkModeChecker.resolveColor(it, context) } ?: s.strokeColor
        circlePaint.strokeWidth = drawStyle.strokeWidth.toFloat()
        // Vertically centres the notch. For example, with a height of 100 px and an ellipse height
        // of 12 px, the notch spans 44 to 56. Because each oval is centred on x = 0 or x = width,
        // only the inner half is visible, which forms a semicircular notch.
        val start: Float = (height / 2.0 - ellipseHeight / 2.0).toFloat()
        // 绘制缺失一块的圆
        val centerY = start
        val bottom = centerY+ellipseHeight
        // The CLEAR paint erases the pixels under each oval, which cuts the notch out of the card.
        canvas.drawOval(0f - ellipseWidth / 2, centerY, 0f + ellipseWidth / 2, bottom, ellipsePaint)
        canvas.drawOval(
            width - ellipseWidth / 2,
            centerY,
            width + ellipseWidth / 2,
            bottom,
            ellipsePaint
        )
        // 绘制缺失圆周
        canvas.drawArc(
            0f - ellipseWidth / 2,
            centerY,
            0f + ellipseWidth / 2,
            bottom,
            0f,
            360f,
            false,
            circlePaint
        )
        // Full 360° stroked outlines trace the erased ovals, so each notch edge gets the same
        // stroke colour as the border.
        canvas.drawArc(
            width - ellipseWidth / 2,
            centerY,
            width + ellipseWidth / 2,
            bottom,
            0f,
            360f,
            false,
            circlePaint
        )
    }
}
