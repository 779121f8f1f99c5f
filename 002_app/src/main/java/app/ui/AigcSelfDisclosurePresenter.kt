/*
 * Binds the AIGC self-disclosure switch and its description text, either on a button holder
 * through onBind or on a settings row through bindSettingsItem. Both paths end in bindViews. It
 * stores the channel, holder, context and switch in fields, which SelfDisclosureSwitchListener and
 * LinkSpan can reach through the presenter passed to them. The remaining lifecycle callbacks do
 * nothing.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class AigcSelfDisclosurePresenter : IconPresenter, SettingsItemBinder {
    var dataChannel: DataChannel? = null
    var itemView: ButtonHolder? = null
    var context: Context? = null
    var switchView: SwitchView? = null

    override fun onBind(itemsVh: ButtonHolder, channel: DataChannel) {
        // The switch and description are looked up by id inside the holder; there is no separate
        // container view on this path.
        val container = itemsVh.findViewById<SwitchView>(R.id.aq8)
        val description = itemsVh.findViewById<StyledTextView>(R.id.aq5)
        bindViews(channel, itemsVh, null, container, description)
    }

    /**
     * On this path there is no button holder, so the context comes from the row's container.
     */
    override fun bindSettingsItem(channel: DataChannel, owner: LifecycleOwner, views: SettingsItemVhViews) {
        val view = views.container
        if (view != null) {
            // A recycled container is reset before it is bound again.
            ViewUtils4.resetView(view)
        }
        bindViews(channel, null, views.container, views.switchView, views.descriptionView)
    }

    fun bindViews(
        channel: DataChannel?,
        itemsVh: ButtonHolder?,
        view: View?,
        container: SwitchView?,
        description: StyledTextView?
    ) {
        dataChannel = channel
        itemView = itemsVh
        // The holder's context is preferred; it is null when neither a holder nor a view is given.
        context = itemsVh?.context ?: view?.context
        switchView = container
        if (container != null) {
            // The room's own switch value wins; when there is no room or its value is null, the
            // global setting is used, and a null result counts as unchecked.
            container.setChecked(((channel?.get(RoomChannel::class.java) as Room?)?.aigcSelfDisclosureSwitch
                ?: LiveSettings.selfDisclosureSwitch.get()) == true)
            container.setDebounceClickEnabled(true)
            // The 500 ms delay matches debounceInterval below.
            container.setDelayInterval(500L)
            ViewUtils.setDebounceClick(container, SelfDisclosureSwitchListener(container, this))
        }
        if (description != null) {
            val title = ResourceUtils.getString(if (LiveHostSettingsUIConfig.enable()) 2131855238 else 2131852210)
            val detail = ResourceUtils.getString(2131852211)
            val titleLength = title?.length ?: 0
            // The text is title, a space, then detail; for a title "AB" and detail "xyz" it reads
            // "AB xyz", six characters long.
            val spannableString = SpannableString(StringBuilder().append(title).append(' ').append(detail).toString())
            FontUtils.applyFont(context, spannableString, 0, titleLength, 17, 8, 400)
            // The second range starts at titleLength, so the space belongs to the detail part. In
            // the example that is indices 2 to 6.
            FontUtils.applyFont(context, spannableString, titleLength, spannableString.length, 17, 8, 500)
            val titleColor = ForegroundColorSpan(ColorUtils.resolveColor(R.attr.f1u, context))
            try {
                spannableString.setSpan(titleColor, 0, titleLength, 17)
            } catch (e: Throwable) {}
            val contentColor = ForegroundColorSpan(ColorUtils.resolveColor(R.attr.f1p, context))
            try {
                spannableString.setSpan(contentColor, titleLength, spannableString.length, 17)
            } catch (e: Throwable) {}
            // Only the detail part is clickable; the title carries no link.
            val linkSpan = LinkSpan(this)
            try {
                spannableString.setSpan(linkSpan, titleLength, spannableString.length, 17)
            } catch (e: Throwable) {}
            description.text = spannableString
            description.linksClickable = true
            // LinkMovementMethod is needed for taps on the link span to reach it.
            description.movementMethod = LinkMovementMethod.getInstance()
            // A zero highlight color leaves no visible tint on the link while it is pressed.
            description.highlightColor = 0
        }
    }

    override fun debounceInterval(): Long = 500L
    override fun onAttached(channel: DataChannel) {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onRelease() {}
    override fun needsRedDot(): Boolean = false
    override fun onEnabledChanged(enabled: Boolean) {}
    override fun onLongClick(view: View): Boolean = false
    override fun isDisabled(): Boolean = false
    override fun onClick(view: View) {}
    override fun onHide() {}
    override fun onShow() {}
    override fun onDetached(channel: DataChannel) {}
    override fun onUnbind(itemsVh: ButtonHolder, channel: DataChannel) {}
}
