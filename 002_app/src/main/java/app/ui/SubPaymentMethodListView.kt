/*
 * Shows the sub payment methods of one bound PaymentMethod as a vertical list of PaymentMethodView
 * rows. bind resizes the child list to match the number of sub methods, then rebinds every row by
 * index. It then reports each sub method once per uniqueKey, posts a
 * SubPaymentPromotionUIUpdateEvent, and finally selects a row by calling performClick on it. A row
 * click clears the selectable rows, marks the clicked row selected and passes its sub method to
 * onSubPaymentCheckChanged. Programmatic selection and a user tap therefore run through the same
 * listener.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import online.lihon.tiktok.R
import java.util.Collections

class SubPaymentMethodListView(context: Context) : LinearLayout(context), PaymentFormComponent {
    override var elementDTO: ElementDTO? = null
    override var onValueChange: (List<PaymentElement>) -> Unit = {}
    var onSubPaymentCheckChanged: (PaymentMethod)->Unit = {}
    var subPromotionClickListener: (PaymentMethod) -> Unit = {}
    var paymentMethod: PaymentMethod? =null
    var paymentLogger: PaymentViewModelState? = null
    var parentPaymentMethod: PaymentMethod? = null
    var defaultChoose = false
    var autoSelect = false
    var style: ButtonStyle? = null
    var paymentViewModel: PaymentViewModel? = null

    //used to deduplicate the log with same key
    val loggedKeys = mutableListOf<String>()


    /**
     * Only rows whose isSelectable() is true are reset; any other row keeps its current checked
     * state.
     */
    fun uncheckAll() {
        children.filterIsInstance<PaymentMethodView>()
            .filter { it.isSelectable() }
            .forEach {
                it.setChecked(false)
            }
    }

    /**
     * This reports presence only. When at least one row is selectable, it returns one element with
     * a null value plus the id, param name and encryption flag of elementDTO. Otherwise it returns
     * an empty list. Which row is chosen is not part of the value.
     */
    override fun getValue(): List<PaymentElement> {
        val selectedChild = children.filterIsInstance<PaymentMethodView>().firstOrNull { it.isSelectable() }
        return if (selectedChild != null) {
            Collections.singletonList(
                PaymentElement(elementDTO?.id, elementDTO?.paramName, null, elementDTO?.needEncryption, false)
            )
        } else {
            emptyList()
        }
    }

    init {
        orientation = LinearLayout.VERTICAL

        val params = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        LayoutParamsMonitor.record(this)
        layoutParams = params
    }

    override fun bind(item: ElementDTO, paymentMethod: PaymentMethod, value: List<PaymentElement>?, buttonInfo: Any?) {
        this.paymentMethod = paymentMethod
        elementDTO = item
        parentPaymentMethod = paymentMethod.parentMethod
        // Rows are reused across binds. The rest of bind assumes every child is a
        // PaymentMethodView, because rows are fetched later with getChildAt(index) and cast.
        val existingViews = children.filterIsInstance<PaymentMethodView>().toList()
        val subPaymentMethods = this.paymentMethod?.subPaymentMethods.orEmpty()

        // New rows are appended at the end. For example, 2 existing rows and 5 sub methods add 3
        // rows, each with its own click listener.
        if (subPaymentMethods.size > existingViews.size) {
            val existSize = existingViews.size
            repeat(subPaymentMethods.size- existSize) {
                val subPaymentView = PaymentMethodView(context)
                val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = DimenUtils.toPx(60)
                    topMargin = DimenUtils.toPx(6)
                    bottomMargin = DimenUtils.toPx(6)
                    // Because marginStart is also set, it replaces leftMargin once the layout
                    // direction is resolved.
                    marginStart = DimenUtils.toPx(44)
                }
                LayoutParamsMonitor.record(subPaymentView)
                subPaymentView.layoutParams = layoutParams
                // The clicked row is marked selected even when its subPaymentMethod is null; in
                // that case only the callback is skipped.
                var listener: View.OnClickListener = View.OnClickListener { subPayment ->
                    uncheckAll()
                    subPayment.isSelected = true
                    onSubPaymentCheckChanged(subPaymentView.subPaymentMethod ?: return@OnClickListener)
                }
                if (ClickGuardConfig.enabled) {
                    listener = ClickGuardWrapper(listener)
                }
                val trackedListener = TrackedClickListener(listener)
                if (OfflineModeProvider.instance.isOffline()) {
                    ViewListenerInjector.instance.injectViewListener(subPaymentView)
                }
                subPaymentView.setOnClickListener(trackedListener)
                addView(subPaymentView)
            }
        } else if (subPaymentMethods.size < existingViews.size) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            // Extra rows are removed from the front. With 4 rows and 1 sub method, removeViews(0,
            // 3) leaves the former last row at index 0, where the loop below rebinds it.
            removeViews(0, existingViews.size - subPaymentMethods.size)
        }

        val btnStyle = style;

        // 用循环获取子View，并逐个设置PaymentModel
        var hasNewArchSubPromotionCxt: Boolean? = null

        // Each row gets its sub method before its icon and text are set. The reset, label and
        // selection calls then run in the order the steps below require.
        subPaymentMethods.forEachIndexed { index, paymentMethod ->
            val subPaymentView = getChildAt(index) as PaymentMethodView
            val isTTStyle = btnStyle == ButtonStyle.TOKO_STYLE
            subPaymentView.subPaymentMethod = paymentMethod
            paymentMethod.iconUrl?.let {
                val defaultDrawable = ThemeAttrUtils.resolveDrawable(R.attr.c7, subPaymentView.context)
                val request = ImageLoadUtils.load(it).apply {
                    placeholder(defaultDrawable)
                }
                request.into(subPaymentView.ivSubPaymentIconFromXml)
                ViewUtils.submit(request)
            }

            subPaymentView.tvSubPaymentNameFromXml.text = paymentMethod.displayName

            // 1. 执行基础重置
            subPaymentView.resetView()
            // 2. 设置标签
            subPaymentView.updateLabels()

            // 3. 单独控制选中状态
            subPaymentView.applySelected(subPaymentView.layoutSubPaymentFromXml.isSelected)
            // 恢复可用样式
            subPaymentView.isEnabled = true
            ViewUtils.setAlphaValue(subPaymentView.ivSubPaymentIconFromXml, 1f)
            subPaymentView.tvSubPaymentNameFromXml.setTextColorRes(R.attr.a2a)

            // ================= 4. 扩展信息 (Extra Info) =================
            // 默认先重置颜色 (防止复用导致颜色不对)
            subPaymentView.tvExtraInfoRightFromXml.setTextColorRes(R.attr.a0r)
            subPaymentView.tvExtraInfoBelowFromXml.setTextColorRes(R.attr.a0r)

            // 不可用状态处理 (整体置灰)
            val availability = paymentMethod.availability
            // Only an explicit false grays the row out; a null availability keeps the enabled
            // look. The default selection at the end differs: it requires isAvailable() to be
            // true.
            if (availability != null && availability.isAvailable() == false) {
                // 置灰
                subPaymentView.tvSubPaymentNameFromXml.setTextColorRes(R.attr.a2i)
                subPaymentView.tvExtraInfoRightFromXml.setTextColorRes(R.attr.a2i)
                subPaymentView.tvExtraInfoBelowFromXml.setTextColorRes(R.attr.a2i)
                ViewUtils.setAlphaValue(subPaymentView.ivSubPaymentIconFromXml, 0.3f)
                subPaymentView.isEnabled = false
            }
            if (isTTStyle) {subPaymentView.layoutSubPaymentFromXml.setBackgroundResource(R.drawable.b4n)}

            subPaymentView.setSubPromotionViewClickListener(subPromotionClickListener)

            val subPaymentKey = paymentMethod.uniqueKey()

            //用作去重日志上报
            if (!loggedKeys.contains(subPaymentKey)) {
                val isCommute = PaymentCommuteUtils.isSameCommute(parentPaymentMethod, paymentMethod)
                paymentLogger?.reportSubPayment(
                    this.paymentMethod?.groupKey().orEmpty(),
                    paymentMethod.groupKey(),
                    index,
                    ExtraInfoUtils.hasExtraInfo(paymentMethod.extraInfo),
                    paymentMethod.availability?.statusCode,
                    isCommute,
                    null,
                    null,
                    this.paymentMethod,
                    null,
                    null,
                    subPaymentView.subPaymentMethod?.extraKey()
                )
                val addKey = paymentMethod.uniqueKey()
                loggedKeys.add(addKey)
            }

            // The flag becomes true when any row shows right extra info, below extra info or a
            // promotion description. Otherwise it stays null, not false. Visibility is read after
            // updateLabels has run for that row.
            if (subPaymentView.tvExtraInfoRightFromXml.isVisible || subPaymentView.tvExtraInfoBelowFromXml.isVisible ||
                subPaymentView.tvPromotionDescFromXml?.isVisible == true) {
                hasNewArchSubPromotionCxt = true
            }
        }

        // The event carries the bound method and the flag. signId is null when no paymentViewModel
        // is set.
        this.paymentMethod?.let {
            PaymentEventDispatcher.post(
                SubPaymentPromotionUIUpdateEvent(
                    paymentMethod = it,
                    hasValidSubPromotion = hasNewArchSubPromotionCxt,
                    buttonInfo = null,
                    availabilityMessages = null,
                    signId = paymentViewModel?.buildInstanceKey()
                )
            )
        }
        // 在绑定完所有子选项后，选中对应的子选项
        // 1. 判断 paymentMethod?.parentMethod 是否为空
        if (this.paymentMethod?.parentMethod != null) {
            // 2. 不为空，找出与 parentMethod 相同的子选项并点击
            autoSelect = !PaymentCommuteUtils.isSameCommute(PaymentViewModelState.default_method, this.paymentMethod?.parentMethod)
            // With a parent method, autoSelect is true unless the parent matches
            // PaymentViewModelState.default_method, and defaultChoose is cleared.
            defaultChoose = false
            // Rows are cleared first so that the following click leaves only the matching row
            // selected.
            uncheckAll()
            val targetViews = children.filterIsInstance<PaymentMethodView>()
                .filter { PaymentCommuteUtils.isSameCommute(it.subPaymentMethod, this.paymentMethod?.parentMethod) }

            // Only the first row whose sub method matches the parent under isSameCommute is
            // clicked; if no row matches, none is clicked.
            targetViews.firstOrNull()?.performClick()

            // Returning here stops the first-row default below from overriding the parent's
            // choice.
            return
        }

        uncheckAll()
        // 1. 获取第一个子View
        val firstSubPaymentView = children.filterIsInstance<PaymentMethodView>().firstOrNull()
        val subPaymentModel = firstSubPaymentView?.subPaymentMethod
        // 2. 检查第一个方法是否可用
        val isDefaultMethod = subPaymentModel?.availability?.isAvailable() == true
        // Without a parent method, the first row is clicked only when its availability exists and
        // reports available. Otherwise every selectable row stays unchecked and autoSelect is
        // false.
        if (isDefaultMethod) {
            defaultChoose = true
            autoSelect = true
            // 模拟用户点击事件，以选中第一个方法
            firstSubPaymentView?.performClick()
        } else {
            // 3. 第一个方法不可用，不选中任何方法
            autoSelect = false
        }
    }
}
