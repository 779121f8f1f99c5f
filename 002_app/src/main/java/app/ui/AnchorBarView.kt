/*
 * Drives a bar that shows one anchor. The init block caches its child views. bindData fills the
 * left icon, title and trailing action icon from an AnchorTransData, and hides rootView when the
 * title matches an uploaded effect name. resetViews restores the unbound look. When
 * StatusCodes.isStatusEnabled() is true, bindData also pushes state and callbacks into the two
 * anchor services fetched at construction. A separate count line is driven by updateCount and
 * showAddPrompt, and neither touches it once markExited has run.
 */
package app.ui

import android.content.Context
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import bui.AppContextHolder6
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.anchor.service.AnchorLock
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Collections
import kotlin.jvm.internal.AwS247S0300000_25_I1
import kotlin.jvm.internal.AwS42S0310000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import app.status.StatusCodes
import app.listeners.ClickListenerK
import online.lihon.tiktok.R

class AnchorBarView(context: Context) : AppContextHolder6(context) {
    /**
     * Set by markExited, and nothing in this class clears it. While it is true, showAddPrompt and
     * updateCount return early, so the count line stays hidden.
     */
    var hasExited = false
    val countText: TextView?
    val chevronIcon: TuxIconView?
    @JvmField
    val leftIcon: AvatarImageView2?
    val titleView: TextView?
    @JvmField
    val rightIcon: TuxIconView?
    val actionIcon: TuxIconView?
    val contentLayout: LinearLayout?
    val anchorStateService = ServiceManager.get().getService(
        AnchorLock.IAnchorStateService::class.java
    )
    /**
     * Both anchor services are looked up once, when the view is built. bindData uses them only
     * when StatusCodes.isStatusEnabled() is true.
     */
    val anchorOperationService = ServiceManager.get().getService(
        AnchorLock.IAnchorOperationService::class.java
    )
    /**
     * Mutable because setOnAddClickListener looks the layout up again before attaching the
     * listener. resetViews reads its visibility to decide whether rightIcon comes back.
     */
    var addButtonLayout: LinearLayout? = null
    val contentView: View

    init {
        // Inflation must come first, because every findViewById below searches the views it
        // attaches to this. A view the layout lacks stays null, which is why each field is
        // nullable and used through safe calls.
        contentView = ViewUtils.inflate(R.layout.d2a, ViewUtils.layoutInflaterFrom(context), this)
        leftIcon = findViewById(R.id.swa)
        leftIcon?.setImageResource(R.drawable.c6x)
        titleView = findViewById(R.id.swj)
        rightIcon = findViewById(R.id.swb)
        actionIcon = findViewById(R.id.swc)
        contentLayout = findViewById(R.id.swl)
        chevronIcon = findViewById(R.id.sw_)
        chevronIcon?.setImageResource(R.drawable.bwn)
        addButtonLayout = findViewById(R.id.af5)
        countText = findViewById(R.id.sw5)
    }

    /**
     * Hides the count line now, and hasExited keeps later count updates from showing it again.
     */
    override fun markExited() {
        hasExited = true
        hideCountText()
    }

    /**
     * Returns the bar to its unbound look: default title and left icon, with the action and
     * chevron icons hidden. rightIcon is shown and tinted only while addButtonLayout exists and is
     * visible; otherwise it keeps whatever visibility bindData left.
     */
    override fun resetViews() {
        titleView?.text = resources.getText(2131830168)
        leftIcon?.setImageResource(R.drawable.c6x)
        rightIcon?.let {
            val layout = addButtonLayout
            if (layout != null && layout.visibility == View.VISIBLE) {
                ViewUtils.setVisibility(it, 0)
                it.setTintColorRes(R.attr.a0r)
            }
        }
        actionIcon?.let { ViewUtils.setVisibility(it, 8) }
        chevronIcon?.let { ViewUtils.setVisibility(it, 8) }
    }

    override fun hideChevron() {
        NullableViews.setVisibility(8, chevronIcon)
    }

    override fun hideRightIcon() {
        rightIcon?.let { ViewUtils.setVisibility(it, 8) }
    }

    override fun hideCountText() {
        NullableViews.setVisibility(8, countText)
    }

    /**
     * Dims the root to 0.4 alpha and disables it. enableRoot reverses both and also shows the
     * content and add-button layouts.
     */
    override fun disableRoot() {
        rootView?.isEnabled = false
        rootView?.let { ViewUtils.setAlpha(it, 0.4f) }
    }

    override fun bindData(
        anchor: AnchorTransData,
        coverModel: UrlModel?,
        title: String,
        disabled: Boolean,
        draftEffects: List<*>?,
        mobileEffects: List<*>?,
        removeAction: ((View) -> Unit)?,
        resolvedTitle: SpannedString?,
        locked: Boolean,
        addDisabled: Boolean,
        clickAction: (() -> Unit)?,
    ) {
        // The count line is hidden on every bind, even when the guards below skip everything else.
        countText?.let {
            ViewUtils.setViewVisibility(8, it)
        }

        // Icon built from the anchor itself. When it exists, it wins over coverModel for the left
        // image.
        val defaultIcon = AnchorDrawables.createIcon(anchor, context)
        // Nothing beyond hiding the count happens unless there is an image source and a non-empty
        // title. For example, a null coverModel with no drawable, or an empty title, leaves the
        // previous views as they were.
        if (coverModel != null || defaultIcon != null) {
            if (title.length > 0) {
                if (defaultIcon != null) {
                    leftIcon?.setImageDrawable(defaultIcon)
                } else {
                    // The first URL of the cover's list is turned into an ImageLoader request,
                    // bound to leftIcon, then handed to ViewUtils.loadImage.
                    val imageUrl = coverModel?.urlList?.let { ListUtils3.firstOrNull(it) } ?: ""
                    val imageRequest = ImageLoader.createRequest(imageUrl)
                    imageRequest.into(leftIcon)
                    ViewUtils.loadImage(imageRequest)
                }

                // A prebuilt SpannedString keeps its spans through BufferType.SPANNABLE; the plain
                // title is only the fallback.
                if (resolvedTitle != null) {
                    titleView?.setText(resolvedTitle, TextView.BufferType.SPANNABLE)
                } else {
                    titleView?.text = title
                }

                if (StatusCodes.isStatusEnabled()) {
                    // With a remove action, the state service is moved to state 1 with id 1
                    // selected and refreshed, before any callbacks are registered.
                    if (removeAction != null) {
                        anchorStateService.updateState(1)
                        anchorOperationService.setSelectedIds(Collections.singletonList(1))
                        anchorStateService.refresh()
                    }

                    // Callbacks are registered only when actionIcon exists. Callbacks 4 and 5
                    // capture removeAction and the icon, and 5 also captures disabled. Without a
                    // remove action, callback 2 is registered on this view and the state is
                    // refreshed.
                    actionIcon?.let {
                        if (removeAction != null) {
                            anchorOperationService.registerCallback(4, AwS247S0300000_25_I1(removeAction, it, this, 3))
                            anchorOperationService.registerCallback(5, AwS42S0310000_25_I1(this, disabled, removeAction, it, 0))
                        } else {
                            anchorOperationService.registerCallback(2, AwS528S0100000_25_I1(this, 21))
                            anchorStateService.refresh()
                        }
                    }
                }

                // rightIcon and actionIcon share the trailing slot: binding hides the first and
                // shows the second, while resetViews does the reverse.
                rightIcon?.let { ViewUtils.setVisibility(it, 8) }
                actionIcon?.let {
                    ViewUtils.setVisibility(it, 0)
                    // A remove action gets an x-mark icon that calls it; otherwise a chevron is
                    // shown whose click listener is built on this view.
                    if (removeAction != null) {
                        it.setTintColorRes(R.attr.a2d)
                        it.setIconRes(R.raw.icon_x_mark)
                        ViewUtils.setIconClickListener(it, ClickListenerK(removeAction, 9))
                    } else {
                        it.setTintColorRes(R.attr.a2d)
                        it.setIconRes(R.raw.icon_chevron_right_offset_ltr)
                        ViewUtils.setIconClickListener(it, ClickListenerK(this, 8))
                    }
                }

                // The list is cast unchecked to its element type. Any entry whose effectName
                // equals title hides rootView, and the loop keeps going after a match.
                draftEffects?.let { effects ->
                    for (effect in effects as List<UploadableDraftEffect>) {
                        if (effect.effectName.equals(title)) {
                            rootView?.let { root ->
                                ViewUtils.setRootVisibility(8, root)
                            }
                        }
                    }
                }

                // Same check against mobile effects, so a title matching either list hides
                // rootView.
                mobileEffects?.let { effects ->
                    for (effect in effects as List<UploadableMobileEffect>) {
                        if (effect.effectName.equals(title)) {
                            rootView?.let { root ->
                                ViewUtils.setRootVisibility(8, root)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showChevron() {
        NullableViews.setVisibility(0, chevronIcon)
    }

    /**
     * force is not read. The prompt text replaces any count shown, unless the bar has exited.
     */
    override fun showAddPrompt(force: Boolean) {
        if (hasExited) return
        NullableViews.setVisibility(0, countText)
        countText?.text = context.getText(2131833452)
    }

    override fun updateCount(count: Int) {
        if (hasExited) return
        // Example: a count of 1 gives the singular string, while 3 gives the plural template with
        // {{count}} replaced by "3".
        if (count > 0) {
            NullableViews.setVisibility(0, countText)
            countText?.text = if (count == 1) {
                StringResolver2.getString(2131821577)
            } else {
                StringResolver2.getString(2131821576).replace("{{count}}", count.toString(), false)
            }

            // Only when the e-commerce service reports the anchor enabled does a positive count
            // also reset rootView, set its background to the color resolved from R.attr.a10
            // (skipped if that resolves to null) and notify the service.
            if (ServiceManager.get().getService(IECommerceAnchorService::class.java).isAnchorEnabled()) {
                rootView?.let { root ->
                    ViewVisibility3.reset(root)
                    context?.let { ctx ->
                        AttrResolver.resolveColor(R.attr.a10, ctx)?.let { color ->
                            root.setBackgroundColor(color)
                        }
                    }
                }
                ServiceManager.get().getService(IECommerceAnchorService::class.java).notifyAnchorChanged()
            }
        } else {
            // Zero or negative counts clear the text and use visibility 4 (View.INVISIBLE), so the
            // line keeps its space. The root background is set to 0, transparent, whatever the
            // service state.
            countText?.text = ""
            NullableViews.setVisibility(4, countText)
            rootView?.setBackgroundColor(0)
        }
    }

    override fun enableRoot() {
        rootView?.isEnabled = true
        rootView?.let { ViewUtils.setAlpha(it, 1.0f) }
        contentLayout?.let {
            ViewUtils.setLayoutVisibility(0, it)
        }
        addButtonLayout?.let {
            ViewUtils.setLayoutVisibility(0, it)
        }
    }

    /**
     * This bar has no list container, so callers always get null.
     */
    override fun getAnchorListContent(): ViewGroup? = null

    override fun getLeftIcon(): AvatarImageView2? = leftIcon

    override fun getRightIcon(): TuxIconView? = rightIcon

    override fun setOnAddClickListener(listener: (View) -> Unit) {
        // Looks the layout up again so the listener lands on the inflated view, even if the public
        // field was reassigned.
        addButtonLayout = findViewById(R.id.af5)
        addButtonLayout?.let {
            ViewUtils.setClickListener(it, ClickListenerK(listener, 9))
        }
    }
}
