/*
 * Binds one selectable address row of the US address list from a SelectableItem2: badges, error
 * tips, a hint card with icon, rich text and action buttons, the select or manage controls, and
 * the click listeners. The hint card is shown only for a selected row. The config the row reads
 * comes either from a lazy holder or from a provider that is called once and memoized; the flag
 * read at construction picks which. Child views are looked up on first use and kept in nullable
 * fields, so later binds reuse them. Address text is drawn by the shared AddressItemDelegate, and
 * the rich-info and address callbacks forward to it too.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addressitem

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.BindDelegateLambda
import callbacks.PostRunnable
import clicklisteners.AddressClickListener
import clicklisteners.AddressSelectListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import online.lihon.tiktok.R
import ui.AccessibilityConfig
import app.ui.ActionType
import app.ui.AddressHolder
import ui.AddressItemBinder
import ui.AddressItemCallbacks
import ui.AddressItemDelegate
import app.ui.AnimationEffectTypeA
import ui.AttrResolver
import ui.BooleanHolder
import app.ui.ButtonBinder
import app.ui.ButtonConfigBuilder
import app.ui.CheckableView3
import app.ui.DarkModeChecker
import app.ui.DensityUtils2
import app.ui.DisableView
import app.ui.ErrorTipsStyleFactory
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader18
import ui.ItemButton
import ui.LazyFactory
import app.ui.RichTextBuilder
import ui.RichTextClickAction
import app.ui.RtlUtils
import app.ui.SelectableItem2
import app.ui.UrlParser
import app.ui.ViewBinder6
import app.ui.ViewHider
import ui.ViewUtils
import ui.ViewUtils2
import app.ui.ViewVisibility

class UsAddressItemVH(
    view: View,
    provider: AwS519S0100000_16_I1,
) : ECJediViewHolder(view), AddressItemCallbacks {
    /**
     * Memo for the provider's result, used only when flags is zero or positive; it stays null
     * until config is first read in that mode.
     */
    var cachedConfig: AddressHolder? = null
    /**
     * Caches for child views. Each is filled on the first successful lookup and left null when the
     * lookup finds nothing, so the lookup is tried again on the next access.
     */
    var contentLayout: LinearLayout? = null
    var cardLayoutView: ConstraintLayout? = null
    var iconViewView: TuxIconView? = null
    var hintTextViewView: TuxTextView? = null
    var buttonContainerView: LinearLayout? = null

    /**
     * Read once per holder; its sign decides for the holder's whole life how config is obtained.
     */
    val flags = FeatureFlags52.mode
    val itemDelegate = AddressItemDelegate()
    val configProvider: () -> AddressHolder = provider
    /**
     * Created only when flags is negative, which is exactly when config dereferences it, so the
     * non-null assertion there holds.
     */
    val lazyConfig =
        if (flags < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1878)) else null

    /**
     * Returns the lazy holder's value when the flag is negative. Otherwise it calls configProvider
     * on first access and returns the cached result afterwards, so in that mode the provider runs
     * at most once per holder.
     */
    val config: AddressHolder
        get() = when {
            flags < 0 -> lazyConfig!!.value as AddressHolder
            else -> cachedConfig ?: configProvider().also { cachedConfig = it }
        }

    /**
     * Looks up R.id.aj4 under the container view on first access and caches it. If the container
     * view is null or the id is absent, this returns null and the next access searches again.
     */
    val cardLayout: ConstraintLayout?
        get() {
            var localVar: View? = cardLayoutView
            if (localVar == null) {
                localVar = getContainerView()?.findViewById(R.id.aj4)
                cardLayoutView = localVar as ConstraintLayout?
            }
            return localVar as ConstraintLayout?
        }

    /**
     * Same cache-on-first-lookup pattern as cardLayout, for R.id.aj6.
     */
    val iconView: TuxIconView?
        get() {
            var localVar: View? = iconViewView
            if (localVar == null) {
                localVar = getContainerView()?.findViewById(R.id.aj6)
                iconViewView = localVar as TuxIconView?
            }
            return localVar as TuxIconView?
        }

    /**
     * Same cache-on-first-lookup pattern as cardLayout, for R.id.aj5.
     */
    val buttonContainer: LinearLayout?
        get() {
            var localVar: View? = buttonContainerView
            if (localVar == null) {
                localVar = getContainerView()?.findViewById(R.id.aj5)
                buttonContainerView = localVar as LinearLayout?
            }
            return localVar as LinearLayout?
        }

    companion object {
        /**
         * Writes seven tracking keys into trackParams. Booleans become 1 or 0, validStatus and
         * rank go in as given, and pageName is stored under invalid_reason_code. For example,
         * isDefault true, selected false and rank 2 add is_default 1, is_selected 0 and rank 2.
         */
        @JvmStatic
        fun addTrackParams(
            trackParams: LaneParams,
            validStatus: Int,
            isDefault: Boolean,
            rank: Int,
            selected: Boolean,
            addressDeliverable: Boolean,
            pageName: String?,
        ) {
            trackParams.plusAssign("module_name", "address")
            trackParams.plusAssign("is_default", if (isDefault) 1 else 0)
            trackParams.plusAssign("rank", rank)
            trackParams.plusAssign("is_address_deliverable", if (addressDeliverable) 1 else 0)
            trackParams.plusAssign("is_selected", if (selected) 1 else 0)
            trackParams.plusAssign("is_valid", validStatus)
            trackParams.plusAssign("invalid_reason_code", pageName)
        }
    }

    /**
     * Forwards to the shared AddressItemDelegate, so this callback and bindAddressWithAction both
     * draw through one object.
     */
    override fun bindAddress(clickable: Boolean, view: View, address: Address) {
        itemDelegate.bindAddress(clickable, view, address)
    }

    /**
     * The cast throws ClassCastException if data is not a SelectableItem2. Each call first resets
     * the reused row, then fills it only when the item carries an address.
     */
    override fun onBind(data: Any) {
        val item = data as SelectableItem2

        // Finds and caches R.id.umr, then empties it, so views added by an earlier bind of this
        // recycled holder do not remain.
        var linearLayout: View? = contentLayout
        if (linearLayout == null) {
            val itemView = this.itemView
            linearLayout = itemView?.findViewById(R.id.umr)
            contentLayout = linearLayout as LinearLayout?
        }
        val layout = linearLayout as LinearLayout?
        if (layout != null) {
            ViewUtils.removeAllChildren(layout)
        }
        val defaultTag = itemView.findViewById<View>(R.id.fuy)
        val tagTextView = itemView.findViewById<TextView>(R.id.fms)
        // Restores full opacity (255 on the 0 to 255 drawable scale) on both badge backgrounds;
        // the safe call skips a null background.
        defaultTag.background?.alpha = 255
        tagTextView.background?.alpha = 255
        val accessibilityMode = AccessibilityConfig.defaultMode
        // Describes the row to ButtonBinder as a BUTTON action with no icon.
        val builder = ButtonConfigBuilder()
        builder.actionType = ActionType.BUTTON
        builder.iconUrl = null
        ButtonBinder.bind(itemView, builder.build())
        // Without full spacing, the offset is halved and reduced by one, so an offset of 10
        // becomes 4.
        if (!config.useFullSpacing()) {
            itemOffset = itemOffset / 2 - 1
        }
        val addressOfUsUiInfo = item.address
        // With no address, the rest of the bind is skipped and only the resets above apply.
        if (addressOfUsUiInfo != null) {
            // The parsed link gives the action URL as first and the tracking params as second;
            // both go to every click listener below.
            val urlParams = UrlParser.parseUrlParams(item.link)
            val actionUrl = urlParams.first
            val trackParams = urlParams.second
            // Held in a BooleanHolder so the row click listener receives the same object. A row is
            // clickable when the item is enabled or selection is not restricted, so a disabled
            // item stays clickable when restrictSelection is false.
            val isClickable = BooleanHolder()
            isClickable.element = item.enabled || !config.restrictSelection()
            val scene = config.sceneType()
            // In scene 4, an address explicitly marked non-deliverable is forced unclickable; a
            // null deliverable flag leaves the earlier result unchanged.
            if (scene != null && scene == 4) {
                val isAddressDeliverable = item.addressDeliverable
                if (isAddressDeliverable != null && !isAddressDeliverable) {
                    isClickable.element = isAddressDeliverable
                }
            }

            // 0 and 8 are the values of View.VISIBLE and View.GONE. A non-empty tag text wins over
            // the default badge: the tag is shown and the badge hidden, even for a default
            // address. Null or empty text hides only the tag view.
            ViewUtils.setViewVisibility(if (addressOfUsUiInfo.isDefault()) 0 else 8, defaultTag)
            val text = item.tagText
            if (!(text == null || text.isEmpty())) {
                tagTextView.text = item.tagText
                ViewUtils.setViewVisibility(0, tagTextView)
                ViewUtils.setViewVisibility(8, defaultTag)
            } else {
                ViewUtils.setViewVisibility(8, tagTextView)
            }
            // The tips view takes its style and message from the item on every bind.
            val tipsView = itemView.findViewById<DisableView>(R.id.hs5)
            tipsView.setStyle(ErrorTipsStyleFactory.create(item.tipsStyle))
            tipsView.setMsg(item.tipsMessage)

            // Tint attribute for the icon when the row is clickable; R.attr.a2d is used otherwise.
            val enabledColorAttr = R.attr.a2a
            // The hint card appears only for a selected item that has hintViewInfo; every other
            // case hides it.
            if (item.selected) {
                val extInfo = item.hintViewInfo
                if (extInfo != null) {
                    ViewVisibility.set(0, cardLayout)
                    val card: View? = cardLayout
                    // The card background is a fresh drawable with an 8 dp corner radius. It is
                    // filled with R.attr.a0q, or with 0, a fully transparent color, when the
                    // attribute does not resolve.
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = DensityUtils2.toPxFloat(8)
                    val backgroundColor = AttrResolver.resolveColorOrNull(
                        R.attr.a0q, itemView.context
                    )
                    drawable.setColor(backgroundColor ?: 0)
                    card!!.background = drawable

                    // The icon is shown only when both the icon and its image for this context
                    // exist; it is then loaded through ImageLoader18 and tinted with R.attr.c7. In
                    // every other case it is hidden.
                    val icon = extInfo.icon
                    if (icon != null) {
                        ViewVisibility.set(0, iconView)
                        val iconSource = icon.requireImage(itemView.context)
                        if (iconSource != null) {
                            val request = ImageLoader18.load(iconSource.toThumbFirstImageUrlModel())
                            request.setTintColor(
                                AttrResolver.resolveColor(
                                    R.attr.c7, itemView.context
                                )
                            )
                            request.into(iconView)
                            ViewUtils.submit(request)
                        } else {
                            ViewHider.hide(iconView)
                        }
                    } else {
                        ViewHider.hide(iconView)
                    }
                    // Both lookups resolve R.id.aj7. The first fills hintTextViewView, so the
                    // second reads the cached view. The message is rendered by a RichTextBuilder
                    // bound to that view, and the result is set as its text.
                    val hintMessage = extInfo.hintMessage
                    if (hintMessage != null) {
                        var hintView: View? = hintTextViewView
                        if (hintView == null) {
                            hintView = getContainerView()?.findViewById(R.id.aj7)
                            hintTextViewView = hintView as TuxTextView?
                        }
                        val textView = hintView as TextView?
                        var builderView: View? = hintTextViewView
                        if (builderView == null) {
                            builderView = getContainerView()?.findViewById(R.id.aj7)
                            hintTextViewView = builderView as TuxTextView?
                        }
                        val richTextBuilder = RichTextBuilder(builderView as TextView?, "AddressCellInfoHint")
                        richTextBuilder.render(hintMessage)
                        textView!!.text = richTextBuilder.text
                    }

                    // Cleared on every bind before buttons are added, so a recycled holder does
                    // not stack buttons from earlier items.
                    ViewUtils.removeAllChildren(buttonContainer)
                    val buttonList = extInfo.buttonList
                    if (buttonList != null) {
                        // Each button gets 7 dp padding on every side and layout params of
                        // MATCH_PARENT width, WRAP_CONTENT height and weight 1, with centered
                        // gravity (17). Every button except the first also gets a 12 dp start
                        // margin, so two buttons share the row equally with a 12 dp gap. The
                        // container is made visible inside the loop, so an empty non-null list
                        // leaves its visibility as it was.
                        buttonList.forEachIndexed { index, button ->
                            ViewVisibility.set(0, buttonContainer)
                            val container: ViewGroup? = buttonContainer
                            val addressItemActionButton = ItemButton(itemView.context, null, 6)
                            addressItemActionButton.setCustomStyle(true)
                            addressItemActionButton.setNeedCustomColor(true)
                            addressItemActionButton.setText(button.title)
                            RtlUtils.setPaddingCompat(
                                addressItemActionButton,
                                DensityUtils2.toPx(7),
                                DensityUtils2.toPx(7),
                                DensityUtils2.toPx(7),
                                DensityUtils2.toPx(7),
                                16,
                            )
                            val params = LinearLayout.LayoutParams(-1, -2, 1.0f)
                            params.gravity = 17
                            ViewUtils2.applyDefaultStyle(addressItemActionButton)
                            addressItemActionButton.layoutParams = params
                            if (index != 0) {
                                DensityUtils2.setMarginStart(DensityUtils2.toPx(12), addressItemActionButton)
                            }
                            val backgroundBuilder = GradientDrawableBuilder()
                            backgroundBuilder.colorAttr = R.attr.a1b
                            // Falls back to square corners when reading the dimension throws for
                            // any reason.
                            backgroundBuilder.cornerRadius = try {
                                addressItemActionButton.resources.getDimension(R.dimen.b_)
                            } catch (throwable: Throwable) {
                                0.0f
                            }
                            addressItemActionButton.background =
                                backgroundBuilder.build(addressItemActionButton.context)
                            addressItemActionButton.setTuxFont(52)
                            // Text color comes from R.attr.a2a, or 0 when the attribute does not
                            // resolve.
                            addressItemActionButton.setTextColor(
                                AttrResolver.resolveColorOrNull(
                                    R.attr.a2a, itemView.context
                                ) ?: 0
                            )
                            // Each action button gets its own AddressClickListener, carrying that
                            // button, the address, the tracking params, the action URL and the
                            // item.
                            ViewUtils.bindClickListener(
                                AddressClickListener(
                                    button,
                                    this@UsAddressItemVH,
                                    addressOfUsUiInfo,
                                    trackParams,
                                    actionUrl,
                                    item,
                                    1
                                ),
                                addressItemActionButton
                            )
                            // The button is added after its listener is bound; a show-tracking
                            // hook for this button is then attached to the item view.
                            container!!.addView(addressItemActionButton)
                            ViewBinder6.trackOnShow(
                                itemView,
                                AnimationEffectTypeA(),
                                AwS550S0100000_16_I1(button, 759)
                            )
                        }
                    } else {
                        ViewHider.hide(buttonContainer)
                    }
                } else {
                    ViewHider.hide(cardLayout)
                }
            } else {
                ViewHider.hide(cardLayout)
            }

            // The R.id.h1z icon tint follows clickability: R.attr.a2d for an unclickable row,
            // enabledColorAttr otherwise.
            val context = itemView.context
            val resolveAttr = DarkModeChecker.resolveAttr(
                if (!isClickable.element) R.attr.a2d else enabledColorAttr,
                context,
            )
            itemView.findViewById<TuxIconView>(R.id.h1z).setTintColor(resolveAttr)
            // Draws the address through the delegate, using the final clickability and a
            // BindDelegateLambda as the rich-text click action.
            bindAddressWithAction(
                isClickable.element,
                itemView,
                addressOfUsUiInfo,
                BindDelegateLambda(addressOfUsUiInfo, this@UsAddressItemVH, item, 1)
            )
            // In select mode, the R.id.h1z icon and the checkable view are shown, the check state
            // mirrors item.selected, and R.id.bb3 is hidden; outside select mode it is the
            // reverse. Scene 4 also hides the icon when the item has no link.
            if (config.isSelectMode()) {
                val selectScene = config.sceneType()
                if (selectScene != null && selectScene == 4) {
                    val link = item.link
                    if (link == null || link.length == 0) {
                        ViewHider.hide(itemView.findViewById<View>(R.id.h1z))
                    } else {
                        ViewVisibility.set(0, itemView.findViewById<View>(R.id.h1z))
                    }
                } else {
                    ViewVisibility.set(0, itemView.findViewById<View>(R.id.h1z))
                }
                ViewHider.hide(itemView.findViewById<View>(R.id.bb3))
                ViewVisibility.set(0, itemView.findViewById<View>(R.id.tov))
                itemView.findViewById<CheckableView3>(R.id.tov).setChecked(item.selected)
            } else {
                ViewHider.hide(itemView.findViewById<View>(R.id.h1z))
                ViewVisibility.set(0, itemView.findViewById<View>(R.id.bb3))
                ViewHider.hide(itemView.findViewById<View>(R.id.tov))
            }
            // The icon and the whole row get separate listeners; the row listener reads the
            // isClickable holder set above.
            ViewUtils.bindClickListener(
                AddressSelectListener(
                    this@UsAddressItemVH,
                    actionUrl,
                    addressOfUsUiInfo,
                    trackParams,
                    item,
                    1
                ),
                itemView.findViewById<View>(R.id.h1z)
            )
            ViewUtils.bindClickListener(
                AddressClickListener(
                    this@UsAddressItemVH,
                    isClickable,
                    addressOfUsUiInfo,
                    trackParams,
                    actionUrl,
                    item,
                    0
                ),
                itemView
            )
            // As the last step, hands a PostRunnable carrying the address and item to
            // HandlerHook.viewPost for the item view.
            HandlerHook.viewPost(
                itemView,
                PostRunnable(this@UsAddressItemVH, addressOfUsUiInfo, item, 7)
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Forwards to the shared delegate, like bindAddress.
     */
    override fun bindRichInfo(
        clickable: Boolean,
        view: View,
        info: ShippingAddressRichInfo,
        action: RichTextClickAction<in View, in String, in ECRichTextExtraInfo, Unit>,
    ) {
        itemDelegate.bindRichInfo(clickable, view, info, action)
    }

    /**
     * Routes through AddressItemBinder with this holder's delegate, so the address and its click
     * action are drawn by the same delegate that serves bindAddress and bindRichInfo.
     */
    fun bindAddressWithAction(
        clickable: Boolean,
        view: View,
        address: Address,
        action: RichTextClickAction<in View, in String, in ECRichTextExtraInfo, Unit>,
    ) {
        val delegate = itemDelegate
        AddressItemBinder.bind(delegate, clickable, view, address, action)
    }
}
