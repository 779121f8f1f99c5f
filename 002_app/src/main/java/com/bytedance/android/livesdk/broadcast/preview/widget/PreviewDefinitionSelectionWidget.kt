/*
 * Declares a preview tool that never appears: isToolVisible is false, show does nothing and clicks
 * are ignored. On init it restores the game anchor's stored stream quality. A setting chooses the
 * path: when enabled, a non-null quality goes to DefinitionSaver.save with fromDisk true;
 * otherwise it goes through selectDefinition with fromDisk true, which hands it back to the game
 * anchor service. Both paths then register empty observers on the room creation info channel, and
 * every path also registers one on the game room creation info channel.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import X.DefinitionSaver
import X.GlobalDataStore
import X.Logger
import X.ServiceLocator
import X.StringBuilderUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.dataChannel.BroadcastShareScreenDefinition
import com.bytedance.android.livesdk.dataChannel.GameRoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameContinueDefinitionNullOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R

class PreviewDefinitionSelectionWidget : PreviewToolBaseWidget() {
    override fun isToolVisible(): Boolean = false

    override fun onInit() {
        super.onInit()
        if (TtliveGameContinueDefinitionNullOptSetting.INSTANCE.enable()) {
            // This branch uses a null-safe dataChannel and skips both the quality restore and the
            // room observer when it is null; the else branch has no such guard.
            dataChannel?.also { dataChannel ->
                val streamQuality = ServiceLocator.get(IGameAnchorService::class.java).getStreamQuality()
                streamQuality?.let {
                    DefinitionSaver.save(it, true, "PreviewDefinitionSelectionWidget")
                }
                dataChannel.observe(this, RoomCreateInfoChannel::class.java) { }
            }
        } else {
            ServiceLocator.get(IGameAnchorService::class.java).getStreamQuality()?.also {
                selectDefinition(it, true)
            }
            dataChannel.observe(this, RoomCreateInfoChannel::class.java) { }
        }
        dataChannel.observe(this, GameRoomCreateInfoChannel::class.java) { }
    }

    override fun show() = Unit

    override fun onClick(paramView: View) = Unit

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun getTextResId(): Int = 2131842068

    override fun getIconResId(): Int? = R.drawable.epg

    companion object {
        @JvmStatic
        fun selectDefinition(quality: PushStreamInfo.Quality, fromDisk: Boolean) {
            Logger.log(
                "PreviewDefinitionSelectionWidget",
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("selectDefinition. fromDisk=").append(fromDisk)
                        .append(' ')
                )
            )
            if (fromDisk) {
                ServiceLocator.get(IGameAnchorService::class.java).setStreamQuality(
                    quality
                )
            } else {
                val globalValues: Map<String, Any> = GlobalDataStore.values
                DataChannelGlobal.instance.put(BroadcastShareScreenDefinition::class.java, quality)
            }
        }
    }
}
