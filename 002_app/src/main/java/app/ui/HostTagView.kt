/*
 * Displays the host tag: background, icon, name colour and an optional click target, all read from
 * HostDisplayUtil's display info for dataChannel. On attach it binds its child views, registers
 * hostTagListener for HostTagDisPlayInfoReadyEvent and calls updateHostTag once. Detach
 * unregisters the same listener. updateHostTag re-applies images, padding, colour and the click
 * listener only while the background or icon flag is false. The one-time tracking report is
 * checked on every call.
 */
package app.ui

import Y.ACListenerS145S0100000_18_I1
import android.content.Context
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.platform.common.datachannel.HostTagDisPlayInfoReadyEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestHostTagUiOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.color.ColorProtector
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

/**
 * 主播标签元素：展示主播图标、标签背景与名称颜色。
 *
 * 收到 HostTagDisPlayInfoReadyEvent 时由 [updateHostTag] 刷新。
 */
internal class HostTagView(
    context: Context,
    override val dataChannel: DataChannel,
    h: ElementConfig,
    val roomInfo: GuestWindowData,
) : BaseLayoutElement(context, dataChannel, h, null) {

    override val elementType: ElementType get() = ElementType.HOST_TAG
    override val layoutId: Int? get() = R.layout.i2z

    /**
     * While either flag is false, each updateHostTag call repeats all image, padding, colour and
     * click setup.
     */
    var backgroundLoaded = false
    var iconLoaded = false

    /**
     * Nullable. When null, dataHolder?.LJJLJ == false evaluates to false, so the tracking report
     * is skipped.
     */
    @InjectKey(name = "MULTI_GUEST_DATA_HOLDER")
    var dataHolder: MultiGuestDataHolder? = null

    var hostTagContainer: HostTagContainerView? = null
    var hostIconView: LiveIconView? = null
    var hostNameView: AnimatedTextView? = null
    var hostIconAnimView: HostIconAnimView? = null
    var hostBackgroundView: AvatarImageView4? = null

    val hostTagListener = AwS552S0100000_18_I1(this, 35)

    init {
        ManagerRegistry.instance.inject(this)
    }

    /**
     * One drawable, picked by the UI option setting, serves as the placeholder for both remote
     * loads. It is also the local background when no background URL exists.
     */
    private val tagBg: Int
        get() = if (LiveSdkMultiGuestHostTagUiOptSetting.isOpt()) R.drawable.e5b else R.drawable.dzf

    /**
     * A missing info object or hostType counts as 0, and only values above 1 count. So hostType 1
     * gives false and 2 gives true.
     */
    fun hasHostType(): Boolean = (HostDisplayUtil.getDisplayInfo(dataChannel)?.hostType ?: 0L) > 1L

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Views are bound before the listener is registered and before updateHostTag runs.
        // updateHostTag reaches them only through safe calls and would silently skip them if they
        // were unbound.
        hostTagContainer = findViewById(R.id.kad)
        hostIconView = findViewById(R.id.kac)
        hostNameView = findViewById(R.id.kae)
        hostIconAnimView = findViewById(R.id.kab)
        hostBackgroundView = findViewById(R.id.kaa)

        dataChannel.x53(this, HostTagDisPlayInfoReadyEvent::class.java, hostTagListener)
        updateHostTag()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passes to A53 the same listener instance and event class that were given to x53 on
        // attach.
        dataChannel.A53(this, HostTagDisPlayInfoReadyEvent::class.java, hostTagListener)
    }

    fun updateHostTag() {
        // Runs on every call, before the loaded-flags check.
        ScreenUtils2.setVisibility(0, this)
        if (!backgroundLoaded || !iconLoaded) {
            val hostInfo = HostDisplayUtil.getDisplayInfo(dataChannel)
            val bgUrl = hostInfo?.hostIconBackgroundUrl
            // A remote load needs both the info and its background URL. Otherwise the tagBg
            // drawable is set directly as the background, and only if the resource lookup returns
            // non-null.
            if (hostInfo != null && bgUrl != null) {
                val builder = ImageLoader3.create().setUrl(bgUrl)
                builder.placeholderRes = tagBg
                builder.listener = ImageLoadCallbacks(this, 1)
                builder.into(hostBackgroundView)
            } else {
                val fallback = ResourceUtils.getDrawable(tagBg)
                if (fallback != null) hostBackgroundView?.background = fallback
            }

            val iconUrl = HostDisplayUtil.getDisplayInfo(dataChannel)?.hostIconUrl
            if (iconUrl != null) {
                // The icon tint is cleared to transparent before a remote icon loads. The no-URL
                // branch instead sets a themed tint and icon.
                val colorTransparent = ResourceUtils.getColor(android.R.color.transparent)
                hostIconView?.setIconTint(colorTransparent)
                val builder = ImageLoader3.create().setUrl(iconUrl)
                builder.placeholderRes = tagBg
                builder.listener = ImageLoadCallbacks(this, 2)
                builder.into(hostIconView)
            } else {
                // 没有图标地址时使用默认图标与着色。
                hostIconView?.setIconTintAttr(R.attr.cbc)
                hostIconView?.setIconAttr(R.attr.eau)
            }

            // Only the end padding changes; start, top and bottom are kept. It is 6dp whenever the
            // icon stays visible and 4dp when the icon is gone. The icon is gone only when there
            // is no host type and the option setting is on.
            if (hasHostType()) {
                hostIconView?.let { ScreenUtils2.setVisibility(0, it) }
                hostTagContainer?.let { container ->
                    val end6 = ScreenUtils2.dip2Px(6f, context).toInt()
                    container.setPaddingRelative(container.paddingStart, container.paddingTop, end6, container.paddingBottom)
                }
            } else {
                if (LiveSdkMultiGuestHostTagUiOptSetting.isOpt()) {
                    hostIconView?.let { it.gone() }
                    hostTagContainer?.let { container ->
                        val end4 = ScreenUtils2.dip2Px(4f, context).toInt()
                        container.setPaddingRelative(container.paddingStart, container.paddingTop, end4, container.paddingBottom)
                    }
                } else {
                    hostIconView?.let { ScreenUtils2.setVisibility(0, it) }
                    hostTagContainer?.let { container ->
                        val end6 = ScreenUtils2.dip2Px(6f, context).toInt()
                        container.setPaddingRelative(container.paddingStart, container.paddingTop, end6, container.paddingBottom)
                    }
                }
            }

            // Applied only when the display info carries a host colour; otherwise the name keeps
            // its current colour.
            HostDisplayUtil.getDisplayInfo(dataChannel)?.hostColor?.let { color ->
                hostNameView?.setTextColor(ColorProtector.parseColor(color))
            }

            // The icon becomes clickable when hostType is above 1 or iconLinkUrl is non-empty.
            // Display info is fetched again for each of these checks.
            if (hasHostType() || HostDisplayUtil.getDisplayInfo(dataChannel)?.iconLinkUrl.isNotNullOrEmpty()) {
                hostIconAnimView?.let { it.setClickListener(ACListenerS145S0100000_18_I1(this, 16)) }
            }
        }

        // The reported flag lives on dataHolder rather than on this view, so once it is set, later
        // calls do not repeat the report. The two session ids come from a session built from the
        // room id and roomInfo.
        if (dataHolder?.LJJLJ == false && hasHostType()) {
            val sessionIds = SessionUtils.toIdPair(RoomInfoUtil.buildSession(roomInfo.getRoomId(), roomInfo))
            MultiHostTagTracker.report(dataChannel, sessionIds.first, sessionIds.second)
            dataHolder?.LJJLJ = true
        }
    }
}
