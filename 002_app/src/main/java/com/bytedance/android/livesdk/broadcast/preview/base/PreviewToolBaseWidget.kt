/*
 * Base class for one tool button in the broadcast preview toolbar, pairing an icon with a text
 * label. initViews calls initChildViews, which binds the icon through bindIcon and fills and
 * optionally dims the label, then installs a throttled click that hides the tip view e9d.
 * dispatchUnfoldEvent shows that same tip and posts unfoldValue on the data channel, so showing
 * and hiding the tip are split between it and the click handler. Subclasses must supply
 * getIconResId, getTextResId and onClick, and may override the other getters to choose an icon
 * source.
 */
package com.bytedance.android.livesdk.broadcast.preview.base

import app.ui.ChannelLogger
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.PreviewContainerView
import app.ui.PreviewSizeHelper
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.ShowTipDefaultTypeToken
import app.ui.ToolWidgetContract
import app.ui.TuxIconParams
import app.ui.ViewClickListener
import app.ui.ViewGroupChildren
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.AttrResolver
import app.ui.ImageLoader2
import app.ui.NoPermissionChannel
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.effect.api.PreviewRevisionUnfoldBottomEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveNoPermissionDisplaySwitch
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostTux
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import java.util.Collections
import online.lihon.tiktok.R
import u4.AppConfig

abstract class PreviewToolBaseWidget : PreviewWidget(), ToolWidgetContract {
    var textView: TuxTextView? = null
    var iconView: ImageView? = null

    /**
     * An empty or null result counts as "not provided", both here and for getText and
     * getTuxIconName, so bindIcon and initChildViews fall through to their next source.
     */
    open fun getIconUrl(): String? = ""

    open fun getText(): String? = ""

    open fun getTuxIconName(): String? = ""

    /**
     * Posted with the unfold event, with null sent as 0; a value of 4 also narrows the style icon
     * to 26dp wide.
     */
    open val unfoldValue: Int? = 0

    override fun getLayoutId(): Int = R.layout.iay

    companion object {
        /**
         * Counts the visible views that come before view in its parent, skipping
         * PreviewContainerView children; for example, children [visible A, gone B, visible
         * container, view] give 1, and a view with no ViewGroup parent gives 0.
         */
        fun countVisibleSiblingsBefore(view: View?): Int {
            val parent = view?.parent as? ViewGroup ?: return 0
            var count = 0
            val iterator = ViewGroupChildren(parent).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next()
                // If view is not among the children the loop never breaks, so every visible
                // non-container child is counted.
                if (child == view) break
                if (child is PreviewContainerView) continue
                if (ViewUtils4.isVisible(child)) count++
            }
            return count
        }
    }

    override fun updateLayoutForLiveMode() {
        super.updateLayoutForLiveMode()
        val liveMode = dataChannel.get(LiveModeChannel::class.java)

        if (
            liveMode == LiveMode.VIDEO ||
                (AnchorPreviewUniformStyleABSetting.INSTANCE.enable() &&
                    (liveMode == LiveMode.SCREEN_RECORD || liveMode == LiveMode.LIVE_VOICE || liveMode == LiveMode.THIRD_PARTY))
        ) {
            // Five buttons share the preview width after a 28dp reserve: a preview width of 388
            // gives (388 - 28) / 5 = 72, which is then converted from dp to pixels.
            val width = (PreviewSizeHelper.getPreviewWidth() - 28) / 5
            ViewUtils4.setWidth(ResourceUtils.dpToPx(width).toInt(), view)
        }
    }

    /**
     * Only checks that a value is present in the channel, not what that value is.
     */
    final override fun hasMoreLessVisibility(): Boolean {
        val dataChannel = this.dataChannel
        return dataChannel != null && dataChannel.get(PreviewMoreLessVisibilityChannel::class.java) != null
    }

    final override fun isShowTipDefaultType(): Boolean =
        dataChannel?.get(ShowTipDefaultTypeToken::class.java) == true

    fun isTipVisible(): Boolean =
        view?.findViewById<View>(R.id.e9d)?.visibility == View.VISIBLE

    fun bindIcon(iconView: ImageView?) {
        // Sources are tried in order: style icon type, host icon by name with URL fallback, plain
        // URL, then the local resource from getIconResId.
        if (ChannelLogger.isIconStyleEnabled() && getIconType() != null && (getIconType() == null || getIconType() != 0) && iconView is TuxIconView) {
            getIconType()?.let { iconType ->
                iconView.setTuxIcon(TuxIconParams().apply {
                    this.iconRes = iconType
                    // Tint comes from a theme attribute; with a null context the tint stays unset.
                    if (!shouldSkipTint()) this.tintColor = context?.let {
                        AttrResolver.resolveAttr(
                            R.attr.f2h, it
                        )
                    }
                    // Icons are 28x28dp, or 26x28dp when unfoldValue is 4.
                    this.iconWidth = DimenUtils.toPx(
                        DpConverter.fromDp(if (unfoldValue == 4) 26 else 28)
                    )
                    this.iconHeight = DimenUtils.toPx(
                        DpConverter.fromDp(28)
                    )
                })
            }
        } else if (!TextUtils.isEmpty(getTuxIconName()) && ChannelLogger.isHostTuxIconEnabled() && iconView is TuxIconView) {
            try {
                val tux = ServiceLocator7.getService(IHostTux::class.java)
                // A false result from the host loader falls back to the icon URL; any exception
                // here leaves the icon untouched.
                if (!tux.loadIcon(iconView, getTuxIconName().orEmpty(), context, true)) {
                    getIconUrl()?.let { imageUrl ->
                        ImageLoader2.loadImages(
                            iconView, Collections.singletonList(
                                imageUrl
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // icon loading failures are ignored
            }
        } else if (!TextUtils.isEmpty(getIconUrl()) && ChannelLogger.isIconStyleEnabled()) {
            getIconUrl()?.let { iconUrl ->
                ImageLoader2.loadImages(
                    iconView, Collections.singletonList(
                        iconUrl
                    )
                )
            }
        } else {
            getIconResId()?.let { iconView?.setImageResource(it) }
        }
        // This applies to the separate e9g view, which gets drawable f3b and is shown whichever
        // branch ran above.
        this.iconView?.setImageResource(R.drawable.f3b)
        this.iconView?.let { ViewUtils4.show(it) }
    }

    abstract fun getIconResId(): Int?

    open fun shouldSkipTint(): Boolean = false

    open fun getIconType(): Int? = 0

    fun dispatchUnfoldEvent() {
        // No tip or event while the no-permission switch is on and the global no-permission flag
        // is true.
        if (LiveNoPermissionDisplaySwitch.INSTANCE.enable() && DataChannelGlobal.instance.get(NoPermissionChannel::class.java) == true) return
        ViewUtils4.show(view?.findViewById<View>(R.id.e9d))
        dataChannel?.post(PreviewRevisionUnfoldBottomEvent::class.java, unfoldValue ?: 0)
    }

    abstract fun getTextResId(): Int

    override fun initViews() {
        super.initViews()
        val rootView = getView()
        if (rootView != null) {
            // Must run before the textView calls below, since it is what assigns textView.
            initChildViews(rootView)
            textView?.let { textView ->
                ViewUtils.applyTextStyle(textView, 0)
            }
            textView?.setMinTextSize(8f)
            // The throttle interval comes from delayMillis, so rapid taps within it hide the tip
            // only once.
            ViewUtils4.setThrottledClickListener(delayMillis, rootView) {
                hideTipView()
            }
            AppConfig.setClickListener(rootView, ViewClickListener(this))
        }
    }

    fun hideTipView() {
        ViewUtils4.hide(view?.findViewById<View>(R.id.e9d))
    }

    open fun initChildViews(view: View?) {
        // A null argument falls back to the widget's own view, and nothing happens if that is null
        // too.
        val rootView = view ?: getView() ?: return
        iconView = rootView.findViewById(R.id.e9g)
        bindIcon(rootView.findViewById(R.id.e9a))
        textView = rootView.findViewById(R.id.tux_text)
        // A non-empty getText wins; otherwise the string resource is used, and a failed lookup
        // leaves an empty label.
        textView?.text = if (!TextUtils.isEmpty(getText())) {
            getText()
        } else {
            try {
                ResourceUtils.getString(
                    getTextResId()
                )
            } catch (e: Exception) {
                ""
            }
        }

        // Disabled tools keep their click wiring but show the icon and text at half opacity.
        if (isDisabled()) {
            rootView.findViewById<ImageView>(R.id.e9a)?.let { ViewUtils.setImageAlpha(it, 0.5f) }
            textView?.let { ViewUtils.setTextAlpha(it, 0.5f) }
        }
    }
    open val delayMillis: Long = 1000L

    abstract fun onClick(view: View)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
