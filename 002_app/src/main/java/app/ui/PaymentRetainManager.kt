/*
 * Decides whether to show "retain" prompts during payment and builds them: a dialog when the user
 * switches payment method, and a bottom sheet when adding a card. Display limits combine
 * process-wide flags in the companion with per-window lists of epoch-second timestamps, stored as
 * JSON in LocalStorage under one key per feature. For switching, showPaymentRetain filters and
 * sorts RetainInfo entries, tests each with shouldShowSwitchRetain, and hands the first match to
 * showVoucherRetainDialog. For adding a card, shouldShowSaveCardRetain checks the limits, and
 * showSaveCardRetainDialog calls recordSaveCardRetainShown just before it shows the sheet built by
 * buildSheetContent, addRetainContent and createRetainButton.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.ui

import adapters.RetainButtonClickListener
import adapters.RetainInfoComparator
import adapters.SheetDismissListener

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommonRetainDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.HeaderBlock
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RetainInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.TimeStampRecorder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.TimeStampStore
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AwS0S1600000_16_I1
import kotlin.jvm.internal.AwS17S1400000_16_I1
import kotlin.jvm.internal.AwS2S2400000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS96S0400000_16_I1
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import online.lihon.tiktok.R

import storage.LocalStorage

/**
 * 挽留管理器。负责挽留弹窗的展示与频控。
 *
 * 功能1: 切换支付方式挽留 -> 使用通用配置弹窗
 * 功能2: 新增卡挽留 -> 使用通用配置 BottomSheet 弹窗
 */
class PaymentRetainManager() : PaymentMethodBinder {

    /**
     * Static state shared by every caller: the flags are plain JVM static fields, so once set they
     * stay set for the life of the process, and nothing in this file clears them.
     */
    companion object {
        /**
         * A handler bound to the main looper, exposed as a static field so Java callers can post
         * work to the UI thread.
         */
        @JvmField
        val mainHandler = BPEAHandler(Looper.getMainLooper())
        // 切换支付方式挽留是否已展示过
        @JvmField
        var switchRetainShown = false
        // 新增卡挽留是否已展示过
        @JvmField
        var saveCardRetainShown = false

        /**
         * 挽留频控开关。非本地测试包始终开启；本地测试包读取 TTS Cashier Debug 的 Keva 配置（默认开启）。
         */
        @JvmStatic
        fun isRetainFrequencyLimitEnabled(): Boolean {
            // The dependency service is resolved one of two ways, and both call
            // ECommerceServiceHub.ensureInitialized before the lookup.
            val service: IECommerceHostService?
            if (ServiceMonitorConfig.isMonitorEnabled()) {
                // Monitored path: the lookup is timed with elapsedRealtime and reported to
                // ServiceLookupTracker, along with the interface name, the returned class name (or
                // null) and whether the lookup succeeded.
                ECommerceServiceHub.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                ServiceLookupTracker.onServiceLoaded(
                    startTime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ECommerceServiceHub.ensureInitialized()
                // Unmonitored path: the same interface is resolved straight from the hub's
                // serviceLoader, with no timing.
                service = ECommerceServiceHub.serviceLoader.getService(IApplicationDependencyService::class.java)
            }
            // A null service makes this cast throw, so in shouldShowSwitchRetain the catch-all
            // returns false. Any build that is not a local test always enables the limit; a local
            // test build reads the debug repo flag, which defaults to true when unset.
            if (!(service as IApplicationDependencyService).isLocalTest()) return true
            return Keva.getRepo("pipo_tts_cashier_debug")
                .getBoolean("enable_payment_retention_frequency_limit", true)
        }

        /** 新增卡挽留是否满足频控条件 */
        @JvmStatic
        fun shouldShowSaveCardRetain(retainInfos: List<RetainInfo>?): Boolean {
            // No entry of the save-card type means there is nothing to show, so this returns false
            // before any storage is read.
            val retainInfo = findSaveCardRetainInfo(retainInfos) ?: return false
            try {
                // Once the sheet has been recorded as shown in this process, it is refused
                // regardless of the stored counts.
                if (saveCardRetainShown) {
                    return false
                }
                // A null or empty frequencyLimitList means no limits apply, so the sheet is
                // allowed without touching storage.
                retainInfo.frequencyLimitList?.firstOrNull() ?: return true
                // Timestamps are stored in whole epoch seconds, and windowSec is in seconds, so
                // the two can be compared directly.
                val nowSecond = System.currentTimeMillis() / 1000
                // One empty recorder per configured window. It serves as the default JSON when the
                // key is missing and as the fallback when parsing fails.
                val defaultStore = TimeStampStore(
                    retainInfo.frequencyLimitList?.map { TimeStampRecorder(it.windowSec, emptyList()) } ?: emptyList()
                )
                // This key is shared with recordSaveCardRetainShown, which writes the same
                // TimeStampStore shape.
                val recorderStore = LocalStorage.getString(
                    "ec_add_card_retention_promotion",
                    JsonUtils.serializeClassToJson(defaultStore)
                ).let {
                    try {
                        // The Type passed to gson comes from Kotlin typeOf when the hub config
                        // sets useKTypeForGson; otherwise it comes from an anonymous TypeToken. A
                        // null config takes the TypeToken branch.
                        val gson = JsonUtils.getDefaultGsonCompat()
                        val config = ECommerceServiceHub.getConfig()
                        val parsed: Any? = gson.fromJson(
                            it,
                            if (config != null && config.useKTypeForGson) typeOf<TimeStampStore>().javaType
                            else object : TypeToken<TimeStampStore>() {}.type
                        )
                        // A null or wrongly typed parse result becomes null here, and the elvis
                        // below then substitutes defaultStore.
                        parsed as? TimeStampStore
                    } catch (e: s) {
                        null
                    } ?: defaultStore
                }
                // Every limit must pass. For each window, only the first recorder with that window
                // is counted, keeping timestamps no older than now minus windowSec. Example:
                // windowSec 86400, limit 2, records now-100 and now-90000 give a count of 1, and 2
                // > 1 allows it.
                return retainInfo.frequencyLimitList?.fold(true) { allowed, limit ->
                    val windowSec = limit.windowSec
                    val onTime = nowSecond - windowSec
                    val count = recorderStore.recorders.firstOrNull { it.window == windowSec }
                        ?.records?.filter { it >= onTime }?.size ?: 0
                    allowed && limit.limit > count
                } ?: true
            } catch (e: Exception) {
                // Any failure while reading or counting is logged and treated as "do not show".
                ErrorLogger.logError()
                return false
            }
        }

        /** 查找新增卡挽留类型的 RetainInfo */
        @JvmStatic
        fun findSaveCardRetainInfo(retainInfos: List<RetainInfo>?): RetainInfo? {
            // Only the first entry of the save-card type is used. Later duplicates are ignored
            // here and in every caller in this file.
            return retainInfos?.firstOrNull { it.type == "retain_type_save_card" }
        }

        /** 记录新增卡挽留的展示时间，并标记本次已展示 */
        @JvmStatic
        fun recordSaveCardRetainShown(retainInfo: RetainInfo) {
            // Writes the display time in the same epoch-second unit that shouldShowSaveCardRetain
            // compares against.
            val nowSecond = System.currentTimeMillis() / 1000
            // Built from the current frequencyLimitList: it supplies both the read default and the
            // set of windows that will be written back.
            val defaultStore = TimeStampStore(
                retainInfo.frequencyLimitList?.map { TimeStampRecorder(it.windowSec, emptyList()) } ?: emptyList()
            )
            val json = LocalStorage.getString(
                "ec_add_card_retention_promotion",
                JsonUtils.serializeClassToJson(defaultStore)
            )
            // Parsing goes through GsonProtectorUtils. A thrown s or a non-TimeStampStore result
            // falls back to the empty default, which discards earlier records.
            val savedStore = try {
                val gson = JsonUtils.getDefaultGsonCompat()
                val config = ECommerceServiceHub.getConfig()
                val parsed: Any? = GsonProtectorUtils.fromJson(
                    gson,
                    json,
                    if (config != null && config.useKTypeForGson) typeOf<TimeStampStore>().javaType
                    else object : TypeToken<TimeStampStore>() {}.type
                )
                parsed as? TimeStampStore ?: defaultStore
            } catch (e: s) {
                defaultStore
            }
            // The store is rebuilt per configured window, so any saved window no longer in the
            // limits is dropped. Each kept window keeps only its in-window timestamps and gains
            // now. Example: window 3600 with saved now-4000 and now-100 becomes [now-100, now].
            val recorders = defaultStore.recorders.map { recorder ->
                val records = savedStore.recorders.firstOrNull { it.window == recorder.window }
                    ?.records?.filter { it >= nowSecond - recorder.window }?.let { ArrayList<Long>(it) }
                    ?: ArrayList<Long>()
                // A mutable ArrayList copy is needed because the stored records are a read-only
                // List.
                records.add(nowSecond)
                TimeStampRecorder(recorder.window, records.toList())
            }
            // The whole key is overwritten, so concurrent writers would race on this
            // read-modify-write.
            LocalStorage.storeString(
                "ec_add_card_retention_promotion",
                JsonUtils.serializeClassToJson(TimeStampStore(recorders))
            )
            // Set after persisting, so shouldShowSaveCardRetain refuses any further save-card
            // sheet in this process.
            saveCardRetainShown = true
        }

        /** 获取切换支付方式挽留类型的 RetainInfo 列表，按 RetainInfoComparator 排序 */
        @JvmStatic
        fun filterSwitchRetainInfos(
            range: String,
            retainInfo: List<RetainInfo>?,
        ): List<RetainInfo> {
            // The parameter named range is matched against the entry's type, and only entries in
            // the switch_payment_method scene are kept. A null list yields an empty list, and the
            // survivors are ordered by RetainInfoComparator.
            return retainInfo?.filter { info ->
                info.scene == "switch_payment_method" && info.type == range
            }?.sortedWith(RetainInfoComparator(4)) ?: emptyList()
        }

        /**
         * 检查目标 paymentMethod 是否满足切换挽留条件。
         *
         * - paymentMethod.id 不在 paymentMethodsList 中：返回 false
         * - 频控关闭：返回 true
         * - 本次已展示过或命中 frequencyLimitList 频控：返回 false
         */
        @JvmStatic
        fun shouldShowSwitchRetain(
            promiseBinder: PaymentMethod?,
            retainInfo: RetainInfo,
        ): Boolean {
            try {
                // An entry without a paymentMethodsList never matches. The id check runs before
                // the limit switch, so it applies even when limits are off.
                val paymentMethodsList = retainInfo.paymentMethodsList ?: return false
                // A null method gives a null id, which matches only if the list itself contains
                // null.
                if (!paymentMethodsList.contains(promiseBinder?.id)) {
                    return false
                }
                // When the limit switch is off, both the once-per-process flag and the stored
                // counts are skipped.
                if (!isRetainFrequencyLimitEnabled()) {
                    return true
                }
                // This flag is only read in this file. It blocks every switch prompt once it is
                // set elsewhere.
                if (switchRetainShown) {
                    return false
                }
                val nowSecond = System.currentTimeMillis() / 1000
                // If the key is missing or fails to parse, an empty-argument TimeStampStore is
                // used as the store.
                val recorderStore = LocalStorage.getString(
                    "ec_switch_payment_promotion",
                    JsonUtils.serializeClassToJson(TimeStampStore())
                ).let {
                    try {
                        val gson = JsonUtils.getDefaultGsonCompat()
                        val config = ECommerceServiceHub.getConfig()
                        val parsed: Any? = gson.fromJson(
                            it,
                            if (config != null && config.useKTypeForGson) typeOf<TimeStampStore>().javaType
                            else object : TypeToken<TimeStampStore>() {}.type
                        )
                        parsed as? TimeStampStore
                    } catch (e: s) {
                        null
                    } ?: TimeStampStore()
                }
                // A null group and an empty group count as the same bucket, both here and on the
                // stored recorders.
                val group = retainInfo.group ?: ""
                // Unlike the save-card check, all recorders matching both window and group are
                // merged before counting. Example: limit 1 in 604800 seconds, with one matching
                // timestamp inside the window, gives count 1, and 1 > 1 fails, so the prompt is
                // refused.
                return retainInfo.frequencyLimitList?.fold(true) { allowed, limit ->
                    val windowSec = limit.windowSec
                    val onTime = nowSecond - windowSec
                    val count = recorderStore.recorders.filter { d ->
                        d.window == windowSec && (d.group ?: "") == group
                    }.flatMap { it.records }
                        .filter { it >= onTime }
                    allowed && limit.limit > count.size
                } ?: true
            } catch (e: Exception) {
                // Any exception, including a failed service lookup, is logged and treated as "do
                // not show".
                ErrorLogger.logError()
                return false
            }
        }

        /**
         * 展示通用配置挽留弹窗。内容不完整时不展示并返回 false。
         */
        @JvmStatic
        fun showRetainConfirmDialog(
            context: Context,
            retainInfo: RetainInfo,
            onConfirmClick: () -> Unit,
            onCancelClick: () -> Unit,
            onOtherDialog: () -> Unit,
            actionFlags: VoucherBlockFlags
        ): Boolean {
            try {
                // A missing payload or missing display info aborts before any view work, and the
                // false result tells the caller no dialog appeared.
                val payload = retainInfo.payloadTemplate ?: return false
                val displayInfo = payload.commonRetainDisplayInfo ?: return false
                // 要求标题时标题为空则不展示
                val title = displayInfo.header?.title?.takeIf { it.isNotBlank() }
                if (actionFlags.requireTitle && title == null) {
                    return false
                }
                val blocks = displayInfo.content ?: emptyList()
                // Only non-blank text blocks are kept, separated by a blank line. Example: blocks
                // "A", " ", "B" become "A\n\nB". If every block is blank, nothing is shown.
                val content = blocks.mapNotNull { it.text?.takeIf { t -> t.isNotBlank() } }
                    .joinToString(separator = "\n\n")
                if (content.isBlank()) return false

                // Exactly positions 0 and 1 are used, as confirm and cancel. Both must exist with
                // non-blank text, otherwise no dialog is built.
                val confirmBtn = displayInfo.dialogButtons?.getOrNull(0) ?: return false
                val cancelBtn = displayInfo.dialogButtons?.getOrNull(1) ?: return false
                val confirmText = confirmBtn.text?.takeIf { it.isNotBlank() } ?: return false
                val cancelText = cancelBtn.text?.takeIf { it.isNotBlank() } ?: return false

                // One flag instance is shared by the listener objects created below, so they all
                // see the same state.
                val onCanceledOnce = AtomicBoolean(false)
                // The confirm, cancel and other-dialog callbacks are passed in together with the
                // shared flag.
                val creator = AwS96S0400000_16_I1(onCanceledOnce, onConfirmClick, onCancelClick, onOtherDialog, 13)
                val builder = RetainDialogBuilder(context).apply {
                    title?.let { setTitle(TextFormatter.format(it)) }
                    setMessage(TextFormatter.format(content))
                    // Button texts, actionFlags, the creator and the shared flag are bound
                    // together, so the button handlers and the cancel listener share one creator.
                    DialogButtonsBinder.bind(this, AwS2S2400000_16_I1(confirmText, cancelText, actionFlags, creator, onCanceledOnce, onCancelClick, 2))
                    setOnCancelListener(AwS550S0100000_16_I1(creator, 218))
                    // Whether back or an outside touch may cancel the dialog comes from
                    // actionFlags.
                    cancelable = actionFlags.cancelable
                }
                // True is returned only after show has been called without throwing.
                DialogShower(builder).show()
                return true
            } catch (e: Throwable) {
                ErrorLogger.logException(e)
                return false
            }
        }

        /**
         * Appends retain content to the given column in a fixed order: a full-width header image
         * 147dp tall, then an optional centred title, then one row per non-blank content block,
         * each with an optional 24dp prefix icon. A non-null modifyColor tints the prefix icons.
         */
        @JvmStatic
        fun addRetainContent(
            context: Context,
            headerBlock: HeaderBlock?,
            displayInfo: CommonRetainDisplayInfo,
            column: LinearLayout,
            modifyColor: Int?
        ) {
            val icon = headerBlock?.icon

            SmartImageView(context).apply {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Dimensions are converted from dp
                // and rounded to whole pixels.
                ViewUtils.setImageViewLayoutParams(this, LinearLayout.LayoutParams(-1, DensityUtils.roundToPx( DpConverter.dpToPx(147) )))
                scaleType = ImageView.ScaleType.FIT_CENTER
                // The bundled drawable is used when there is no header icon or requireImage yields
                // nothing.
                val defaultDrawable = DrawableBuilder().apply { resId = R.drawable.rg }.build(context)
                val imageIcon = icon?.requireImage(context)
                // uri 为空时以空格代替
                if (imageIcon != null) {
                    val request = ImageLoader.load(imageIcon.uri?.takeIf { u -> u.isNotEmpty() } ?: " ")
                    request.placeholder = AttrResolver.resolveDrawable(R.attr.c7, context)
                    request.placeholderScaleType = ImageScaleType.FIT_CENTER
                    request.actualScaleType = ImageScaleType.FIT_CENTER
                    request.into(this)
                    // The header image is delivered through display with an ImageLoadCallback,
                    // whereas the prefix icons below use submitImageRequest.
                    request.display(ImageLoadCallback(this, 0))
                } else {
                    setImageDrawable(defaultDrawable)
                }
            }.also { column.addView(it) }

            // header title（如有）
            headerBlock?.title?.takeIf { it.isNotBlank() }?.let { headerTitle ->
                TuxTextView(context).apply {
                    // A 28dp gap separates the title from the content rows.
                    ViewUtils.setTextViewLayoutParams( this, LinearLayout.LayoutParams(-1, -2).apply {
                        bottomMargin = DensityUtils.roundToPx( DpConverter.dpToPx(28) )
                    } )
                    setTuxFont(123)
                    setTextColorRes(R.attr.a2a)
                    setLineHeightDp(28f)
                    text = TextFormatter.format(headerTitle)
                    gravity = Gravity.CENTER_HORIZONTAL
                }.also { column.addView(it) }
            }

            // main content banner（表明挽留内容）
            displayInfo.content?.forEach { contentBlock ->
                contentBlock.text?.takeIf { it.isNotBlank() }?.let { block ->
                    LinearLayout(context).apply {
                        // One horizontal row per non-blank block, with 24dp below each. Blank or
                        // null blocks add no view at all.
                        ViewUtils.setLinearLayoutParams( this, LinearLayout.LayoutParams(-1, -2).apply {
                            bottomMargin = DensityUtils.roundToPx( DpConverter.dpToPx(24) )
                        } )
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.TOP

                        // The icon is added before the text, so it sits at the row's start edge
                        // with a 12dp end margin.
                        contentBlock.prefixIcon?.let { banPrefix ->
                            banPrefix.requireImage(context)?.let { img ->
                                SmartImageView(context).apply {
                                    ViewUtils.setImageViewLayoutParams(this, LinearLayout.LayoutParams(
                                        PixelUtils.dpToPixels( 24 ),
                                        PixelUtils.dpToPixels( 24 )
                                    ).apply { marginEnd = DensityUtils.roundToPx( DpConverter.dpToPx(12) ) })
                                    // Tint is applied only when a colour attribute is given. If
                                    // the attribute cannot be resolved, 0 is passed instead.
                                    // buildSheetContent passes null, so its icons stay untinted.
                                    if (modifyColor != null) {
                                        val color = AttrResolver.resolveColor(modifyColor, context)
                                        setColorFilter(color ?: 0)
                                    }
                                    val request = ImageLoader.load(img.uri?.takeIf { u -> u.isNotEmpty() } ?: " ")
                                    request.placeholder = AttrResolver.resolveDrawable(R.attr.c7, context)
                                    request.placeholderScaleType = ImageScaleType.FIT_CENTER
                                    request.actualScaleType = ImageScaleType.FIT_CENTER
                                    request.into(this)
                                    ViewUtils.submitImageRequest(request)
                                }.also { addView(it) }
                            }
                        }
                        // The text fills the rest of the row's width and wraps as needed.
                        TuxTextView(context).apply {
                            ViewUtils.setTextViewLayoutParams( this, LinearLayout.LayoutParams(-1, -2) )
                            setTuxFont(41)
                            setTextColorRes(R.attr.a2c)
                            text = TextFormatter.format(block)
                        }.also { addView(it) }
                    }.also { column.addView(it) }
                }
            }
        }
    }

    /**
     * 展示新增卡挽留弹窗（BottomSheet 样式），最多两个按钮。
     */
    fun showSaveCardRetainDialog(
        context: Context,
        retainInfos: List<RetainInfo>,
        callback: (RetainClickAction) -> Unit
    ) {
        // Every exit path below reports through onceCallback rather than calling callback
        // directly, and all of them share this one flag.
        val onceFlag = AtomicBoolean(false)
        val onceCallback = AwS381S0200000_16_I1(onceFlag, callback, 113)
        try {
            // A HostActivity context is used as is. Otherwise the activity is looked up only when
            // VoucherFlags is enabled. A disabled flag or a failed lookup reports CLICK_CLOSE and
            // shows nothing.
            val host = if (context is HostActivity) context else {
                if (!VoucherFlags.isEnabled()) {
                    onceCallback.invoke(RetainClickAction.CLICK_CLOSE)
                    return
                }
                ContextUtils.findActivity(context)
            } ?: run {
                onceCallback.invoke(RetainClickAction.CLICK_CLOSE)
                return
            }

            // The first save-card entry is used. If there is none, CLICK_CLOSE is reported so the
            // caller can continue.
            val saveCardInfo = findSaveCardRetainInfo(retainInfos) ?: run {
                onceCallback.invoke(RetainClickAction.CLICK_CLOSE)
                return
            }
            val payload = saveCardInfo.payloadTemplate
            // Both the payload and its display info are required, and a missing one is reported as
            // CLICK_CLOSE.
            if (payload == null || payload.commonRetainDisplayInfo == null) {
                onceCallback.invoke(RetainClickAction.CLICK_CLOSE)
                return
            }

            // The null check above ensures the property was non-null when tested, so the non-null
            // assertion expects it to be unchanged since then.
            val displayInfo = payload.commonRetainDisplayInfo!!

            val header = displayInfo.header
            // A null button list becomes empty. createRetainButton then returns null for both
            // slots, and the sheet has no buttons.
            val buttons = displayInfo.dialogButtons ?: emptyList()

            val sheetContent = buildSheetContent(context, header, displayInfo, buttons, onceCallback)

            val builder = SheetBuilder(false)
            builder.anchor(1)
            val sheet = builder.sheet
            sheet.useCustomView = true
            sheet.customView = sheetContent
            sheet.showDragBar = false
            sheet.hideable = false
            // Drag and swipe-hiding are off, but an outside touch still cancels. Close and dismiss
            // both route to onceCallback.
            sheet.cancelOnTouchOutside = true
            sheet.wrapContentHeight = true
            sheet.onCloseListener = SheetCloseListener(onceCallback)
            sheet.onDismissListener = SheetDismissListener(onceCallback, 7)
            // Caps the sheet at 73% of the screen height. Example: a 2400px screen gives a 1752px
            // maximum, and the scroll area absorbs any overflow.
            val height = (ScreenUtils.getScreenHeight() * 0.73).toInt()
            builder.sheet.maxHeight = height

            // Recorded before show, so a show that throws still counts toward the limits and sets
            // saveCardRetainShown, while the catch reports CLICK_CLOSE.
            PaymentRetainManager.recordSaveCardRetainShown(saveCardInfo)

            builder.sheet.show(host.supportFragmentManager, "save_common_retain")
        } catch (e: Throwable) {
            // Any failure is logged and converted into CLICK_CLOSE, so the caller always gets a
            // result even when no sheet appears.
            ErrorLogger.logException(e)
            onceCallback.invoke(RetainClickAction.CLICK_CLOSE)
        }
    }

    /**
     * Builds the sheet's vertical root: a weighted scroll area holding the content column,
     * followed by the button row. Padding is 32dp at the sides, 40dp at the top and 24dp at the
     * bottom.
     */
    fun buildSheetContent(
        context: Context,
        headerBlock: HeaderBlock?,
        displayInfo: CommonRetainDisplayInfo,
        buttons: List<DialogButton>,
        onceCallback: AwS381S0200000_16_I1
    ): View {
        return LinearLayout(context).apply {
            ViewUtils.setLinearLayoutParams( this, LinearLayout.LayoutParams(-1, -1) )
            orientation = LinearLayout.VERTICAL
            setPaddingRelative(
                DensityUtils.roundToPx( DpConverter.dpToPx(32) ),
                DensityUtils.roundToPx( DpConverter.dpToPx(40) ),
                DensityUtils.roundToPx( DpConverter.dpToPx(32) ),
                DensityUtils.roundToPx( DpConverter.dpToPx(24) )
            )

            val scrollView = ScrollContainer(context).apply {
                // A height of 0 with weight 1 lets the scroll area take only the space left after
                // the buttons, so the buttons stay visible under the height cap.
                ViewUtils.setScrollViewLayoutParams( this, LinearLayout.LayoutParams(-1, 0, 1f) )
                isFillViewport = true
            }
            val column = LinearLayout(context).apply {
                ViewUtils.setLinearLayoutParams( this, LinearLayout.LayoutParams(-1, -2) )
                orientation = LinearLayout.VERTICAL
            }
            // A null colour is passed, so the content icons keep their own colours.
            addRetainContent(context, headerBlock, displayInfo, column, null)

            // The scroll area is attached only when the column received views, so an empty column
            // adds nothing above the buttons.
            if (column.childCount != 0) {
                scrollView.addView(column)
                addView(scrollView)
            }

            val buttonLayout = LinearLayout(context).apply {
                ViewUtils.setLinearLayoutParams( this, LinearLayout.LayoutParams(-1, -2).apply {
                    topMargin = DensityUtils.roundToPx( DpConverter.dpToPx(16) )
                } )
                // buttonDirection 1 places the buttons side by side. Any other value, including
                // null, stacks them vertically.
                orientation = if (displayInfo.buttonDirection == 1) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            }
            val confirmBtn = buttons.getOrNull(0)
            val cancelBtn = buttons.getOrNull(1)
            // Default variants are 0 for confirm and -1 for cancel. createRetainButton replaces
            // them when a dialogButtonStyle of 0, 1 or 2 is set.
            val confirmView = createRetainButton(context, confirmBtn, 0, this, AwS519S0100000_16_I1(onceCallback, 1378))
            val cancelView = createRetainButton(context, cancelBtn, -1, this, AwS519S0100000_16_I1(onceCallback, 1379))
            // Side by side: each button gets a zero width and equal weight, so each takes half the
            // row, with an 8dp gap after confirm. Each button is 52dp tall.
            if (displayInfo.buttonDirection == 1) {
                confirmView?.let {
                    ViewUtils.setButtonLayoutParams( it, LinearLayout.LayoutParams(0, DensityUtils.roundToPx( DpConverter.dpToPx(52) ), 1.0f).apply {
                        marginEnd = DensityUtils.roundToPx( DpConverter.dpToPx(8) )
                    } )
                    buttonLayout.addView(it)
                }
                cancelView?.let {
                    ViewUtils.setButtonLayoutParams( it, LinearLayout.LayoutParams(0, DensityUtils.roundToPx( DpConverter.dpToPx(52) ), 1.0f) )
                    buttonLayout.addView(it)
                }
            } else {
                // Stacked: both buttons are full width and 52dp tall, with 8dp above cancel. A
                // missing button is simply left out.
                confirmView?.let {
                    ViewUtils.setButtonLayoutParams( it, LinearLayout.LayoutParams(-1, DensityUtils.roundToPx( DpConverter.dpToPx(52) )) )
                    buttonLayout.addView(it)
                }
                cancelView?.let {
                    ViewUtils.setButtonLayoutParams( it, LinearLayout.LayoutParams(-1, DensityUtils.roundToPx( DpConverter.dpToPx(52)) ).apply {
                        topMargin = DensityUtils.roundToPx( DpConverter.dpToPx(8) )
                    } )
                    buttonLayout.addView(it)
                }
            }
            addView(buttonLayout)
        }
    }

    /**
     * 按 DialogButton 创建按钮；按钮或文案为空时返回 null。
     * dialogButtonStyle 为 1、2、0 时分别对应样式 1、5、0，否则使用传入的 variant。
     */
    fun createRetainButton(
        context: Context,
        button: DialogButton?,
        variant: Int,
        anchor: View,
        onClick: (() -> Unit)? = null,
        textOnly: Boolean = false,
        dismissOnClick: Boolean = true,
    ): TuxTextView? {
        // A missing button or blank text yields null, which the caller treats as "no button in
        // this slot".
        if (button == null) return null
        val text = button.text
        if (text == null || text.isBlank()) return null
        var buttonVariant = variant
        when (button.dialogButtonStyle) {
            1 -> buttonVariant = 1
            2 -> buttonVariant = 5
            0 -> buttonVariant = 0
        }
        val view: TuxTextView
        // The text-only form is a plain text view whose colour follows the resolved variant: 0,
        // then 5, then the default.
        if (textOnly) {
            view = TuxTextView(context)
            view.setTuxFont(102)
            when (buttonVariant) {
                0 -> view.setTextColorRes(R.attr.a0r)
                5 -> view.setTextColorRes(R.attr.a2e)
                else -> view.setTextColorRes(R.attr.a2a)
            }
        } else {
            // The filled form is a StyledButton at size 3 using the resolved variant.
            val styledButton = StyledButton(context)
            view = styledButton
            styledButton.setButtonSize(3)
            styledButton.setButtonVariant(buttonVariant)
        }
        view.text = text
        // A listener is attached only when onClick is given. It receives the anchor view and
        // dismissOnClick along with the callback.
        if (onClick != null) {
            ViewUtils.setClickListener(view, RetainButtonClickListener(onClick, anchor, dismissOnClick, 0))
        }
        return view
    }

    /**
     * Entry point for the switch-payment prompt. Every path either hands off to
     * showVoucherRetainDialog or calls onClose, so the caller always gets one outcome.
     */
    override fun showPaymentRetain(
        context: Context,
        selectPaymentMethod: PaymentMethod?,
        intimateCardPaymentMethod: PaymentMethod?,
        retainInfos: List<RetainInfo>,
        onClose: (() -> Unit)?,
        onChangePayment: (() -> Unit)?,
        updatePaymentMethod: (() -> Unit)?,
        handler: VoucherContext,
    ) {
        // The remote setting defaults to false, so the prompt stays off unless it is explicitly
        // enabled.
        if (!SettingsManager.getInstance().getBooleanValue("ec_payment_bnpl_switch_promotion", false)) {
            onClose?.invoke()
            return
        }
        // Voucher and reverse-with-discount entries are selected by type, each list already sorted
        // by the comparator.
        val voucherInfos = filterSwitchRetainInfos(
            "retain_type_voucher",
            retainInfos,
        )
        val reverseRetainInfos = filterSwitchRetainInfos(
            "reverse_retain_with_discount",
            retainInfos,
        )
        // With no candidate of either type, the caller is released at once through onClose.
        if (voucherInfos.isEmpty() && reverseRetainInfos.isEmpty()) {
            onClose?.invoke()
            return
        }

        // 优先展示 voucher 类型的挽留弹窗
        val selectedVoucherInfo = voucherInfos.firstOrNull {
            // The first voucher entry in sorted order that passes for the selected method wins,
            // and voucher entries are tried before reverse ones.
            shouldShowSwitchRetain(selectPaymentMethod, it)
        }
        if (selectedVoucherInfo != null) {
            showVoucherRetainDialog(
                context = context,
                retainInfo = selectedVoucherInfo,
                onConfirm = onChangePayment,
                onNegative = onClose,
                actionFlags = handler,
                onIgnore = onClose,
                selectPaymentMethod = selectPaymentMethod,
            )
            return
        }

        // 其次展示 ReverseRetainWithDiscount 类型挽留弹窗
        if (updatePaymentMethod != null) {
            // The reverse path runs only when updatePaymentMethod is given. It checks the other
            // method passed in, and confirming that dialog calls updatePaymentMethod.
            val reverseSelectedInfo = reverseRetainInfos.firstOrNull {
                shouldShowSwitchRetain(intimateCardPaymentMethod, it)
            }
            if (reverseSelectedInfo != null) {
                showVoucherRetainDialog(
                    context = context,
                    retainInfo = reverseSelectedInfo,
                    onConfirm = updatePaymentMethod,
                    onNegative = onClose,
                    actionFlags = handler,
                    onIgnore = onClose,
                    selectPaymentMethod = intimateCardPaymentMethod,
                )
                return
            }
        }

        // Reached when no candidate passed its checks.
        onClose?.invoke()
    }

    /**
     * 展示 voucher 挽留弹窗；没有展示信息时调用 onIgnore。
     */
    fun showVoucherRetainDialog(
        context: Context,
        retainInfo: RetainInfo,
        onConfirm: (() -> Unit)?,
        onNegative: (() -> Unit)?,
        actionFlags: VoucherContext,
        onIgnore: (() -> Unit)?,
        selectPaymentMethod: PaymentMethod?
    ) {
        // Without display info there is nothing to render, so onIgnore (onClose from
        // showPaymentRetain) is called instead.
        val displayInfo = retainInfo.payloadTemplate?.displayInfo ?: run {
            onIgnore?.invoke()
            return
        }
        // The trace id and params are handed to the button and show listeners below, together with
        // this manager.
        val traceId = selectPaymentMethod?.getTraceId()
        val params = retainInfo.params
        val builder = RetainDialogBuilder(context).apply {
            val iconUrl = displayInfo.iconUrl

            // The custom view is a full-width container with 16dp side padding and 24dp top
            // padding.
            val container = ConstraintLayout(context)
            ViewUtils.setConstraintLayoutParams(container, ConstraintLayoutParams(-1, -2))
            container.setPaddingRelative(
                DensityUtils.roundToPx( DpConverter.dpToPx(16) ),
                DensityUtils.roundToPx( DpConverter.dpToPx(24) ),
                DensityUtils.roundToPx( DpConverter.dpToPx(16) ),
                DensityUtils.roundToPx( DpConverter.dpToPx(0) )
            )
            val smartImageView = SmartImageView(context)
            // The 278x119dp image is centred by constraining all four sides to the parent, whose
            // id is 0.
            val layoutParams = ConstraintLayoutParams(DensityUtils.roundToPx( DpConverter.dpToPx(278) ), DensityUtils.roundToPx( DpConverter.dpToPx(119) ))
            layoutParams.topToTop = 0
            layoutParams.bottomToBottom = 0
            layoutParams.startToStart = 0
            layoutParams.endToEnd = 0
            ViewUtils.setImageViewLayoutParams(smartImageView, layoutParams)
            // A null iconUrl is replaced with a single space, so a request is still created and
            // the placeholder is shown.
            val request = ImageRequests.fromUrl(iconUrl ?: " ")
            request.placeholder = AttrResolver.resolveDrawable(R.attr.c7, context)
            request.placeholderScaleType = ImageScaleType.FIT_CENTER
            request.actualScaleType = ImageScaleType.FIT_CENTER
            request.into(smartImageView)
            ViewUtils.submitImageRequest(request)
            container.addView(smartImageView)

            // The image container sits above the title and message set next.
            DialogContentBinder.setCustomView(this, container, 0, 6)
            setTitle(displayInfo.title)
            setMessage(displayInfo.text)

            // The button binder receives the display info, flags, trace id, params, this manager
            // and both callbacks.
            DialogButtonsBinder.bind(this, AwS0S1600000_16_I1(displayInfo, actionFlags, traceId, params, this@PaymentRetainManager, onConfirm, onNegative, 0))
            setOnShowListener(AwS17S1400000_16_I1(this@PaymentRetainManager, retainInfo, actionFlags, traceId, params, 3))
            // On cancel, only actionFlags is passed to the listener, not onNegative.
            setOnCancelListener(AwS550S0100000_16_I1(actionFlags, 217))
        }
        DialogShower(builder).show()
    }
}
