/*
 * Shows the topic entry on the live preview screen: a text line with the selected hashtag and game
 * tag, plus two icons that switch between an add look and a selected look. updateHashtagText
 * builds the text from GameTopicInfo for the stored liveMode and, when asked to sync, writes the
 * hashtag and the mode's game tag back into the data channel. It runs once at data init and again
 * on hashtag responses, game tag id changes and, behind a setting, pager game item changes. Taps
 * and a channel event open the hashtag anchor dialog, which also sends a click event.
 */
package com.bytedance.android.livesdk.hashtag

import account.AnchorIdProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventFactory
import app.ui.FragmentManagerKey
import app.ui.GameTopicInfo
import app.ui.HashtagAnchorDialogLauncher
import app.ui.HashtagChecker
import app.ui.HashtagDialogCallback
import app.ui.ImageLoader2
import app.ui.LiveTypeMapper
import app.ui.Logger13
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.api.HashTagResp
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.game.IGameTopicService
import com.bytedance.android.livesdk.dataChannel.GameTagIdChangedChannel
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PreviewOpenHashtagAnchorDialogEvent
import com.bytedance.android.livesdk.dataChannel.PreviewPagerSelectedGameItem
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewHashtagBugfixSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewRevisionAdjustIconStyleABSetting
import com.bytedance.android.livesdk.model.GameTag
import com.bytedance.android.livesdk.model.Hashtag
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

open class PreviewHashtagWidget2 : PreviewWidget() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var hashtagTextView: TextView? = null
    @JvmField var liveMode: LiveMode? = null
    @JvmField var iconView: LiveIconView? = null
    @JvmField var tuxIconView: TuxIconView? = null
    /**
     * Holds the title computed while the widget is not attached; onViewReady writes it into the
     * text view, so a title built before the view is attached still appears once it is.
     */
    @JvmField var defaultText: String? = ResourceUtils.getString(2131844152)

    override fun onDataInit() {
        super.onDataInit()
        // This class assigns liveMode only here, so updateHashtagText and openHashtagAnchorDialog
        // keep using the mode read at init, while onShow reads the channel afresh.
        liveMode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
        updateHashtagText(true)
        // Refreshes with needSync false, so this refresh only redraws and does not write the
        // hashtag or game item channels.
        dataChannel?.observe(this, GameTagIdChangedChannel::class.java) { _ ->
            updateHashtagText(false)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // The setting decides which of two container views is made visible; the other is left as
        // inflated.
        if (PreviewRevisionAdjustIconStyleABSetting.isMatch()) {
            ViewUtils4.show(view?.findViewById(R.id.y7_))
        } else {
            ViewUtils4.show(view?.findViewById(R.id.y7e))
        }
        iconView = view?.findViewById(R.id.kjc)
        tuxIconView = view?.findViewById(R.id.kj3)

        hashtagTextView = findViewById(R.id.y7t)
        hashtagTextView?.text = defaultText
        dataChannel.observe(
            this,
            RoomCreateInfoChannel::class.java) { info ->
            Logger13.info("PreviewHashtagWidget2",
                "live_house_status : " + (info as? RoomCreateInfo)?.live_house_status
            )
        }
        // A new hashtag response refreshes with syncing, so the resolved hashtag and game tag are
        // pushed on to the other channels.
        dataChannel.observe(
            this,
            HashTagResp::class.java
        ) { _ ->
            updateHashtagText(true)
        }
        view?.let {
            ViewUtils.bindClickListener(
                {
                    openHashtagAnchorDialog(null)
                },
                it
            )
        }
        dataChannel.observe(this,
            PreviewOpenHashtagAnchorDialogEvent::class.java, {
                openHashtagAnchorDialog(null)
            })
        // needSync false matters here: updateHashtagText(true) itself puts
        // PreviewPagerSelectedGameItem, so syncing from this observer would feed its own channel
        // again.
        if (AnchorPreviewHashtagBugfixSetting.enable()) {
            dataChannel.observe(
                this,
                PreviewPagerSelectedGameItem::class.java
            ) { _: GameTag? ->
                updateHashtagText(false)
            }
        }
        // Starts in the unselected look; updateHashtagText switches both icons once a valid
        // hashtag is shown.
        ImageLoader2.load(
            iconView,
            "tiktok_live_broadcast_demand_8",
            "live_revision_topic.png",
            ImageView.ScaleType.CENTER_CROP
        )
        setTopicIcon(R.raw.icon_circle_plus)
    }

    /**
     * Draws the icon 16 dp square, rounded to whole pixels; with no context the tint stays null.
     */
    fun setTopicIcon(iconRes: Int) {
        tuxIconView?.setTuxIcon(
            TuxIconParams().apply {
                this.iconRes = iconRes
                tintColor = context?.let { AttrResolver.resolveColor(R.attr.f2k, it) }
                height = DimenUtils.round(DpConverter.dpToPx(16))
                width = DimenUtils.round(DpConverter.dpToPx(16))
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.hrl
    }

    /**
     * Reads the mode from the channel on each show rather than using the cached liveMode field.
     */
    override fun onShow() {
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
        val event = EventFactory.create("livesdk_live_takepage_component_show")
        event.param(AnchorIdProvider.getAnchorId().toString(), "anchor_id")
        event.param("topic", "component_name")
        event.param(LiveTypeMapper.map(mode), "live_type")
        event.send()
    }

    /**
     * Returns early, only logging, when GameTopicInfo has nothing for the current mode. Without a
     * FragmentManager in the channel, neither the dialog nor the click event happens. The dialog
     * callback gets the caller's function, the resolved tag and this widget; a null liveMode opens
     * the dialog in VIDEO mode.
     */
    fun openHashtagAnchorDialog(function: ((GameTag) -> Unit)?) {
        val liveMode1 = liveMode
        val hashTagGameTag = GameTopicInfo.forLiveMode(liveMode1)

        hashTagGameTag ?: run {
            Logger13.info(
                "PreviewHashtagWidget2",
                "openHashtagAnchorDialog previewLiveMode : $liveMode return as tag is null"
            )
            return
        }

        Logger13.info(
            "PreviewHashtagWidget2",
            "openHashtagAnchorDialog() hashTagGameTag = ${hashTagGameTag}"
        )
        val fragmentManager =
            dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
        fragmentManager?.let {
            HashtagAnchorDialogLauncher.show(
                it,
                HashtagDialogCallback(function, hashTagGameTag, this),
                hashTagGameTag,
                liveMode ?: LiveMode.VIDEO,
                "add_topic"
            )
            val event = EventFactory.create("live_topic_click")
            event.param("start", "enter_rom")
            // VIDEO and SCREEN_RECORD get their own labels; every other mode, null included, is
            // reported as third_party.
            event.param(
                when (liveMode) {
                    LiveMode.VIDEO -> "video_live"
                    LiveMode.SCREEN_RECORD -> "screen_share"
                    else -> "third_party"
                }, "live_type"
            )
            event.param("outside", "position")
            event.withDataChannel(dataChannel)
            event.send()
        }
    }

    /**
     * Builds the title in three ways. With the uniform style setting off, it is the hashtag title,
     * or resource 2131844152 when there is no valid hashtag, followed by " | " and the game tag
     * name: a valid hashtag titled Music with game tag Chess gives "Music | Chess". With the
     * setting on in a non third-party mode, the hashtag part is empty and the game tag name is
     * appended with no separator, so the same input gives "Chess". THIRD_PARTY mode is rebuilt
     * below.
     */
    fun updateHashtagText(needSync: Boolean) {
        liveMode?.let {
                previewLiveMode ->
            val hashTagGameTag = GameTopicInfo.forLiveMode(previewLiveMode)

            // A null liveMode or a null result here leaves the text, icons and channels untouched.
            hashTagGameTag?.let {
                val hashtag = it.hashtag
                val gameTag = it.gameTag
                val hashTagTitle = if (hashtag != null && HashtagChecker.isValid(hashtag)) {
                    if (!AnchorPreviewUniformStyleABSetting.enable()) hashtag.title else ""
                } else {
                    if (!AnchorPreviewUniformStyleABSetting.enable()) ResourceUtils.getString(2131844152) else ResourceUtils.getString(
                        2131843307
                    )
                }

                var title = StringBuffer()
                title.append(hashTagTitle)

                if (AnchorPreviewUniformStyleABSetting.enable()) {
                    // For third-party streams the buffer is discarded and replaced: the game tag
                    // name wins over the hashtag title when both exist, and an invalid hashtag
                    // gives resource 2131843307 whatever the game tag is.
                    if (previewLiveMode == LiveMode.THIRD_PARTY) {
                        title = StringBuffer()
                        title.append(
                            if (hashtag != null && HashtagChecker.isValid(hashtag)) {
                                if (gameTag == null) hashtag.title else gameTag.showName
                            } else {
                                ResourceUtils.getString(2131843307)
                            }
                        )
                    } else if (gameTag != null) {
                        title.append(gameTag.showName.toString())
                    }
                } else if (gameTag != null) {
                    title.append(" | ${gameTag.showName}")
                }

                // When not attached, only the text is kept in defaultText and the icons are left
                // as they are.
                if (hasAttached) {
                    hashtagTextView?.text = title
                    if (hashtag != null && HashtagChecker.isValid(hashtag)) {
                        ImageLoader2.load(
                            iconView,
                            "tiktok_live_broadcast_demand_8",
                            "live_revision_topic_select.png",
                            ImageView.ScaleType.CENTER_CROP
                        )
                        setTopicIcon(R.raw.icon_number_fill)
                    } else {
                        ImageLoader2.load(
                            iconView,
                            "tiktok_live_broadcast_demand_8",
                            "live_revision_topic.png",
                            ImageView.ScaleType.CENTER_CROP
                        )
                        setTopicIcon(R.raw.icon_circle_plus)
                    }
                } else {
                    defaultText = title.toString()
                }

                // The placeholder Hashtag makes sure the channel is overwritten even when this
                // mode has no hashtag, so an earlier value is replaced.
                if (needSync) {
                    // 同步属于当前的 hashTagGameTag.hashtag
                    dataChannel?.put(
                        HashtagChangedChannel::class.java,
                        hashTagGameTag.hashtag ?: Hashtag(0L, "", null, 0))

                    // 同步属于当前的直播模式的游戏分区
                    liveMode?.let { previewOpenLiveMode ->
                        val gameTopicService =
                            ServiceLocator7.getService(IGameTopicService::class.java)
                        // A null game tag leaves PreviewPagerSelectedGameItem unchanged.
                        val tagInfo = gameTopicService.getGameTagForMode(previewOpenLiveMode)
                        tagInfo?.let {
                            dataChannel?.put(PreviewPagerSelectedGameItem::class.java, it)
                        }
                    }
                }
            }
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Skips showing the widget when room create info reports live_house_status 4; with no room
     * create info in the channel it shows normally.
     */
    override fun show() {
        val roomCreateInfo =
            dataChannel.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        if (roomCreateInfo != null && roomCreateInfo.live_house_status == 4L) return
        super.show()
    }
}
