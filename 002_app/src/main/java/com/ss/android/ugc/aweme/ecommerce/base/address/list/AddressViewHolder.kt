/*
 * Binds one ReachableAddress row. onBind enables the row unless it is the last position, clears
 * the detail layout, then sets the AddressItemView's mode, suffix and reachability. Those settings
 * come from the AddressHolder that obtainConfig returns. The hint text view gets either the rich
 * hint or the plain invalid-hint message. When an address is present, onBind binds the details,
 * the default flag, a status observer and click listeners picked from the selectable, disabled,
 * reachable and direct-select flags, then posts a runnable. Detail rendering goes to cellDelegate.
 * trackShippingClick records the page and binds exposure events whose payload depends on
 * unavailable mode.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.list

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AddressCellBinder
import app.ui.AddressCellCallbacks
import app.ui.AddressCellDelegate
import app.ui.AddressHolder
import app.ui.AddressItemView
import app.ui.AttrResolver
import app.ui.BannerExposureReporter
import app.ui.DisableView
import app.ui.EventBinder
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.ReachableClickListener
import app.ui.RichTextBinder2
import app.ui.RichTextClickHandler
import app.ui.UrlParser
import app.ui.ViewEnabler2
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import ecommerce.clicklisteners.ClickDispatcher
import ecommerce.clicklisteners.EditClickListener
import ecommerce.clicklisteners.MultiClickListener
import adapters.ViewPostRunnable
import kotlin.jvm.internal.AwS3S1210000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS58S0210000_16_I1
import kotlin.jvm.internal.AwS96S0400000_16_I1
import kotlin.text.b0
import online.lihon.tiktok.R

class AddressViewHolder(view: AddressItemView, itemCount: Int, configProvider: AwS519S0100000_16_I1) :
    ECJediViewHolder(view), AddressCellCallbacks {

    /**
     * Holds the cache that obtainConfig fills on first use when featureValue is not negative; it
     * stays null on the lazy path.
     */
    @JvmField
    var addressConfig: AddressHolder? = null

    /**
     * Caches the detail layout after the first findViewById, so later binds skip the lookup.
     */
    @JvmField
    var addressLayout: LinearLayout? = null

    /**
     * Read once at construction. Its sign fixes which config path obtainConfig takes for the whole
     * life of this holder.
     */
    @JvmField
    val featureValue = LazyInitConfig.mode

    @JvmField
    val cellDelegate = AddressCellDelegate()

    /**
     * Fixed at construction and used only for the last-row check. With itemCount 5, position 4 is
     * disabled.
     */
    @JvmField
    val itemCount = itemCount

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val configProvider: Function0<out AddressHolder> = configProvider as Function0<out AddressHolder>

    /**
     * Created only when featureValue is negative, which is the one case where obtainConfig
     * dereferences it with !!.
     */
    @JvmField
    val configValue: LazyValue? =
        if (featureValue < 0) LazyFactory.lazyOf(AwS519S0100000_16_I1(this, 1944)) else null

    override fun bindDetails(
        isReachable: Boolean,
        parent: View?,
        address: Address?
    ) = cellDelegate.bindDetails(isReachable,parent,address)

    override fun onBind(data: Any?) {
        val info = data as ReachableAddress
        // With itemCount 3 and bindingPosition 2, isLast is true and the row is disabled.
        val isLast = bindingPosition == itemCount - 1

        ViewEnabler2.setEnabled(itemView, !isLast)
        // Holders are reused, so the layout is emptied first and each bind starts from no leftover
        // children.
        val layout = addressLayout ?: itemView.findViewById<LinearLayout>(R.id.fw6).also { addressLayout = it }
        if (layout != null) {
            ViewUtils.clearChildren(layout)
        }
        val view = itemView as AddressItemView
        view.run {
            setUiMode("show_all")
            setHasPrefix(false)
            // Suffix type 1 is used only when the config is not selectable and the row is not
            // disabled. Every other combination gives 3.
            setSuffixType(
                if (!obtainConfig().isSelectable() && !disabledState)
                    1
                else 3
            )
            // When reachability is not checked, every row counts as reachable. When it is checked,
            // a null reachable counts as false.
            reachable = if (obtainConfig().isReachabilityChecked()) info.reachable ?: false else true
        }
        val hintInfo = info.hintViewInfo
        // A hint counts only if its template is non-null and non-empty; otherwise the
        // plain-message branch below runs.
        val hintText = hintInfo?.hintMessage?.takeIf { !it.template.isNullOrEmpty() }
        val hintTextView = view.hintTextFromXml
        // Both branches reset line limits, so a reused view never keeps an earlier truncation.
        hintTextView.maxLines = Int.MAX_VALUE
        hintTextView.ellipsize = null
        // The rich hint is drawn with no background, zero padding and the theme color from
        // R.attr.a2c.
        if (hintText != null) {
            hintTextView.run {
                this.background = null
                setPadding(0, 0, 0, 0)
                AttrResolver.resolveColor(R.attr.a2c, this.context)?.let(this::setTextColor)
                RichTextBinder2.handleRichText(this, hintText, "AddressCellInfoHint", null)
            }

        } else
            hintTextView.run {
                val hPadding =
                    resources.getDimensionPixelSize(R.dimen.u1)
                val vPadding =
                    resources.getDimensionPixelSize(R.dimen.ux)
                setPadding(hPadding, vPadding, hPadding, vPadding)
                text = info.invalidHintMessage
                // Only a hintMessageStyle equal to 1 gets the theme color with drawable b5e. Any
                // other value, null included, gets b3x and the disabled text color.
                if (info.hintMessageStyle?.equals(1) == true) {
                    AttrResolver.resolveColor(R.attr.a2c, context)
                        ?.let(this::setTextColor)
                    background = context.getDrawable(R.drawable.b5e)
                } else {
                    background = context.getDrawable(R.drawable.b3x)
                    AttrResolver.resolveColor(DisableView.disabledColors.textAttr, context)?.let(this::setTextColor)
                }
            }

        // This is set from invalidHintMessage even when the rich hint is the one shown.
        view.hintText = info.invalidHintMessage
        // The value is true for a rich hint and also shown as visible (0). Otherwise it is true
        // only when invalidHintMessage is non-null and b0.LJJJJIZL returns false.
        // ReachableClickListener receives it.
        val hasHintText = if (hintText != null) {
            ViewUtils.setVisibility(0, hintTextView)
            true
        } else {
            val invalidHintMessage = info.invalidHintMessage
            invalidHintMessage != null && !b0.LJJJJIZL(invalidHintMessage)
        }

        view.setPaddingVertical(22)

        // With a null address nothing below runs: no listeners are bound and no runnable is
        // posted.
        info.address?.let { address ->
            val (trackParams, trackExt) = UrlParser.parseUrlParams(info.jumpSchema)
            obtainConfig().observeStatus(AwS96S0400000_16_I1(address, this, info, view, 26))
            bindCellDetails(view.reachable, view, address, null)
            view.setDefault(address.isDefaultAddress())
            // The unavailable flag on the view is touched only in unavailable mode and is the
            // inverse of reachability.
            if (obtainConfig().isUnavailableMode()) {
                view.setUnavailable(!view.reachable)
            }

            // Selectable rows get ClickDispatcher and disabled rows get MultiClickListener.
            // Otherwise, reachable rows get the direct-select dispatcher or
            // ReachableClickListener, and unreachable rows get no row listener.
            if (obtainConfig().isSelectable() || disabledState) {
                if (obtainConfig().isSelectable()) {
                    ViewUtils.bindClickListener(ClickDispatcher(this, address, info, 21), view)
                }
                if (disabledState) {
                    ViewUtils.bindClickListener(MultiClickListener(this, address, info, view, 9), view)
                }
            } else {
                if (view.reachable) {
                    if (obtainConfig().isDirectSelect()) {
                        ViewUtils.bindClickListener(ClickDispatcher(this, address, info, 22), view)
                    } else {
                        ViewUtils.bindClickListener(
                            ReachableClickListener(
                                hasHintText,
                                this,
                                address,
                                info,
                                view,
                                trackParams,
                                trackExt
                            ),
                            view
                        )
                    }
                }
                // The edit button gets a listener only when the row is neither selectable nor
                // disabled.
                val editView = view.getEditFromXml()
                ViewUtils.bindClickListener(
                    EditClickListener(this, address, view, info, trackParams, trackExt, 2),
                    editView
                )
            }
            // Queued on itemView through HandlerHook.viewPost, so it runs after the current bind
            // instead of inline.
            HandlerHook.viewPost(
                itemView,
                ViewPostRunnable(
                    address,
                    view,
                    info,
                    this,
                    2
                )
            )
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    // With a negative lookup mode the lazy value is used, otherwise the provider's result is cached.
    fun obtainConfig(): AddressHolder {
        // A negative featureValue means configValue was created at construction, so the !! cannot
        // fail here.
        if (featureValue < 0) {
            return configValue!!.getValue() as AddressHolder
        }

        // The provider is invoked at most once per holder; later calls return the cached holder.
        var config = addressConfig
        if (config == null) {
            config = configProvider.invoke()
            addressConfig = config
        }
        return config
    }

    /**
     * Returns false whenever isSelectedFlag is true, with null treated as not true. Otherwise it
     * equals isUnavailableMode.
     */
    val disabledState: Boolean
        get() {
            if (obtainConfig().isSelectedFlag() == true) {
                return false
            }
            return obtainConfig().isUnavailableMode()
        }

    /**
     * This goes through AddressCellBinder with the shared cellDelegate. onBind passes a null
     * text-click handler.
     */
    fun bindCellDetails(
        isReachable: Boolean,
        parent: View?,
        address: Address?,
        onTextClicked: RichTextClickHandler<in View, in String, in ECRichTextExtraInfo, Unit>?
    ) = AddressCellBinder.bind(cellDelegate,isReachable,  parent, address, onTextClicked)

    override fun bindRichInfo(
        isReachable: Boolean,
        parent: View?,
        richInfo: ShippingAddressRichInfo,
        onTextClicked: RichTextClickHandler<in View, in String, in ECRichTextExtraInfo, Unit>?
    ) = cellDelegate.bindRichInfo(isReachable,parent,richInfo, onTextClicked)

    fun trackShippingClick(
        hasHintText: Boolean,
        rawParams: String?,
        info: ReachableAddress
    ) {
        // The page is recorded before either exposure branch runs.
        ServiceManager.get().getService(IPageNodeMonitorService::class.java).recordPage("shipping_address")
        // Unavailable mode binds a payload built without rawParams and returns early; the other
        // path includes rawParams.
        if (obtainConfig().isUnavailableMode()) {
            EventBinder.bindExposureEvents(
                itemView,
                BannerExposureReporter(),
                AwS58S0210000_16_I1(info, hasHintText, this, 0)
            )
            return
        }
        EventBinder.bindExposureEvents(
            itemView,
            BannerExposureReporter(),
            AwS3S1210000_16_I1(info, hasHintText, this, rawParams, 0)
        )
    }

}
