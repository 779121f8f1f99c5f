package app.ui

import X._04QC
import X._074B
import X._074W
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.retrofit2.RetrofitFactory
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeResponse
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home.BillHomeViewModel
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.result.RepaymentRetAssem
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.MarketingPromotionBanner
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.TuxCommonPopup
import com.ss.android.ugc.aweme.biz.bnpl.network.model.Institution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import serialization.SerializedKey
import shared.BnplImageLoader
import shared.DynamicData
import shared.ThemeUtils

typealias ResultStatus = LoadStatus

/** How much of the bill a repayment paid: all of it, a part, or nothing yet (to be paid later). */
enum class RepaymentOperation { ALL, PARTLY, LATER }

/** A repayment's result as the pay-later server gives it, with whether it is loading. */
data class RepaymentResult(
    val status: ResultStatus = ResultStatus.LOADING,
    @field:SerializedKey("type") val type: RepaymentOperation = RepaymentOperation.LATER,
    @field:SerializedKey("title") val title: String? = null,
    @field:SerializedKey("subtitle") val subtitle: String? = null,
    @field:SerializedKey("notice") val notice: String? = null,
    @field:SerializedKey("primary_visible") val primaryVisible: Boolean? = null,
    @field:SerializedKey("secondary_visible") val secondaryVisible: Boolean? = null,
    @field:SerializedKey("popup_content") val popupContent: TuxCommonPopup? = null,
    @field:SerializedKey("banner_material") val bannerMaterial: DynamicData? = null,
    val loading: Boolean = false,
)

class RepaymentResultRequest(@field:SerializedKey("repayment_id") val repaymentId: String)

interface RepaymentResultApi {
    @_074B("/bnpl/repayment/result")
    fun result(@_074W request: RepaymentResultRequest): _04QC<BillHomeResponse<RepaymentResult>>
}

class RepaymentResultViewModel : AssemViewModel<RepaymentResult>() {
    private val api by lazy { RetrofitFactory.create("localhost", RepaymentResultApi::class.java) }

    override fun defaultState() = RepaymentResult()

    /** Asks the server how the repayment went; a failure keeps what was shown, marked FAIL. */
    fun load(repaymentId: String) {
        setState { copy(loading = true) }
        assemVMScope.launch(Dispatchers.IO) {
            val result = runCatching { BillHomeViewModel.unwrap(api.result(RepaymentResultRequest(repaymentId)).execute().LIZIZ) }.getOrNull()
            setState { result?.copy(status = ResultStatus.SUCCESS) ?: copy(status = ResultStatus.FAIL, loading = false) }
        }
    }
}

fun ActionButton?.onClick(action: () -> Unit) {
    this?.setOnClickListener { action() }
}

fun ActionButton?.updateVisibility(visibility: Int) {
    this?.visibility = visibility
}

fun setViewVisibility(visibility: Int, view: View?) = ViewUtils.setViewVisibility(view, visibility)

val Fragment.isDark: Boolean
    get() = ThemeUtils.isDarkMode(requireContext())

/** This many dp, in pixels. */
fun Int.dp(): Float = DimensionUtils.dpToPx(this)

fun Uri.appendQuery(key: String, value: String): Uri = buildUpon().appendQueryParameter(key, value).build()

/** Runs [action] once the view has been laid out: now when it already is. */
fun View.onLayout(action: (View) -> Unit) {
    if (isLaidOut) action(this)
    else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    })
}

/** Once the banner is laid out: logs it shown, and a tap on it opens its page. */
class BannerLayoutAction(val banner: MarketingPromotionBanner, val assem: UIAssem, val repaymentAssem: RepaymentRetAssem) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackingEvents.instance.track("bnpl_banner_show", "bnpl_repayment_result", repaymentAssem.pageParams().pageId, mapOf("schema" to banner.schema.orEmpty()))
        banner.schema?.let { schema -> view.setOnClickListener { SmartRouter.buildRoute(assem.context, schema).open() } }
    }
}

/**
 * Builds a kit icon of a drawable at a size in pixels (else the drawable's own), tinted with a colour
 * resource where one is given; a plain grey square where the app has no such drawable.
 */
class IconDrawableBuilder {
    @JvmField
    var iconRes = 0

    @JvmField
    var widthPx = 0

    @JvmField
    var heightPx = 0

    @JvmField
    var tintRes = 0

    fun build(context: Context): TuxIconDrawable {
        val icon = runCatching { ContextCompat.getDrawable(context, iconRes)!!.mutate() }.getOrNull() ?: ColorDrawable(0xFF8A8B91.toInt())
        return TuxIconDrawable(icon, widthPx.takeIf { it > 0 } ?: icon.intrinsicWidth, heightPx.takeIf { it > 0 } ?: icon.intrinsicHeight).apply {
            if (tintRes != 0) setTint(ContextCompat.getColor(context, tintRes))
        }
    }
}

/** A notice on the page: its text. */
class NoticeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun bind(notice: String) {
        text = notice
    }
}

object ViewAnimator2 {
    /** A view that comes to be shown fades in. */
    @JvmStatic
    fun animateVisibility(oldVisibility: Int, newVisibility: Int, view: View) {
        if (oldVisibility != View.VISIBLE && newVisibility == View.VISIBLE) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(200L).start()
        }
    }
}

object VisibilityMonitor {
    fun onVisibilityChanged(oldVisibility: Int, newVisibility: Int, view: View) =
        ViewAnimator2.animateVisibility(oldVisibility, newVisibility, view)
}

/** Images by URL, from the app's drawables named as the URL's last path segment (without its extension). */
object ImageLoader {
    class Request(val url: String) {
        private var target: ImageView? = null

        fun into(view: ImageView) {
            target = view
        }

        fun load() {
            val view = target ?: return
            val name = Uri.parse(url).lastPathSegment?.substringBeforeLast('.') ?: return
            BnplImageLoader.load(name, "", true).request.into(view)
        }
    }

    fun load(url: String) = Request(url)
}

/** Shows the institution that provides the credit: its name, placed and coloured as asked. */
class InstitutionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun bindInstitution(institution: Institution, gravity: Int, colorRes: Int) {
        text = institution.name
        this.gravity = gravity
        setTextColor(ContextCompat.getColor(context, colorRes))
    }
}

/** A view that shows the repayment's amount input. */
interface QuickReplyPresenter
