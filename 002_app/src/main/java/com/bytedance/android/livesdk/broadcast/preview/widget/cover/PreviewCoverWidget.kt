package com.bytedance.android.livesdk.broadcast.preview.widget.cover

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnimatedImageView
import app.ui.CoverController
import app.ui.CoverDisplayChecker
import app.ui.CurrentTopicProvider
import app.ui.DelayedExecutor
import app.ui.EventFactory
import app.ui.FeatureFlags
import app.ui.GameCoverChecker
import app.ui.GameTopicResolver
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LiveModeExtractor
import app.ui.LiveModeUtils
import app.ui.ServiceLocator
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.comp.api.gameanchor.ForceGameAutoCoverChannel
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.livesetting.broadcast.GameLiveWhiteListSetCoverEnableSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.widgets.LiveWidget
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import online.lihon.tiktok.R
import webcast.api.game.CreateInfoResponse
import Y.ARunnableS113S0100000_17_I1

class PreviewCoverWidget : PreviewWidget() {

    @JvmField var mCoverSelectDialog: PreviewCoverSelectDialog? = null
    @JvmField var mGameAnchorWidget: LiveWidget? = null
    @JvmField var mCoverController: CoverController? = null
    @JvmField var mLiveMode: LiveMode? = null
    @JvmField var mRoomCreateInfo: RoomCreateInfo? = null
    @JvmField var mCreateInfoData: CreateInfoResponse.ResponseData? = null
    @JvmField val mFlag: Int = FeatureFlags.flagValue
    @JvmField val altMarkLiveData: LazyValue? = if (mFlag < 0) LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(81)) else null
    @JvmField val altGameWidget: LazyValue? = if (mFlag < 0) LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(80)) else null
    @JvmField val mTips: LazyValue = LazyFactory.create(AwS520S0100000_17_I1(this, 217))

    override fun getLayoutId(): Int = R.layout.ia4

    override fun onLoad() {
        super.onLoad()
        if (CoverDisplayChecker.shouldHide(dataChannel)) {
            hide()
            return
        }
        show()
    }

    override fun onShow() {
        super.onShow()
        DelayedExecutor.DEFAULT.post(ARunnableS113S0100000_17_I1(this, 100), this)
        val event = EventFactory.create("livesdk_live_takepage_component_show")
        event.setDataChannel(this.dataChannel)
        event.addParam("cover", "component_name")
        val liveType = dataChannel?.let { LiveModeExtractor.extractMode(it) }?.let { LiveModeUtils.toLiveType(it) }
        event.addParam(liveType, "live_type")
        event.send()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    fun bindCover(coverController: CoverController, id: Int, imageModel: ImageModel?, isChecked: Boolean) {
        val cover = view?.findViewById<AnimatedImageView>(R.id.nkf)
        coverController.bind(
            id,
            imageModel,
            isChecked,
            cover,
            view?.findViewById<TextView>(R.id.tv_live_cover_tip),
            102
        )
    }

    companion object {
        const val DEFAULT_FAVORITE_NUMBER = 0
    }

    fun updateCoverState(liveMode: LiveMode?) {
        if (liveMode == null) return
        if (GameLiveWhiteListSetCoverEnableSetting.getValue() > 0) {
            updateCoverForMode(liveMode, mCreateInfoData)
            return
        }
        val topicInfo = GameTopicResolver.resolve(liveMode)
        val eventTopic = topicInfo?.getHashtag()
        // Screen recording always forces the auto cover; third-party streaming only while its topic is the current one.
        val forceAutoCover = when (liveMode) {
            LiveMode.SCREEN_RECORD -> {
                getLiveWidget()?.show()
                true
            }

            LiveMode.THIRD_PARTY -> {
                getLiveWidget()?.show()
                eventTopic?.id == CurrentTopicProvider.get()?.id
            }

            else -> {
                getLiveWidget()?.hide()
                false
            }
        }
        if (forceAutoCover) {
            (mTips.value as TextView?)?.setText(2131841910)
            dataChannel?.put(ForceGameAutoCoverChannel::class.java, true)
        } else {
            (mTips.value as TextView?)?.setText(2131842579)
            dataChannel?.put(ForceGameAutoCoverChannel::class.java, false)
        }
    }

    fun updateCoverForMode(liveMode: LiveMode?, responseData: CreateInfoResponse.ResponseData?) {
        if (liveMode == null || responseData == null) return
        if (GameCoverChecker.check(liveMode, responseData)) {
            getLiveWidget()?.show()
            (mTips.value as TextView?)?.setText(2131841910)
            dataChannel?.put(ForceGameAutoCoverChannel::class.java, true)
        } else {
            getLiveWidget()?.hide()
            (mTips.value as TextView?)?.setText(2131842579)
            dataChannel?.put(ForceGameAutoCoverChannel::class.java, false)
        }
    }

    fun getLiveWidget(): LiveWidget? {
        return if (mFlag < 0) altGameWidget?.value as LiveWidget?
        else {
            mGameAnchorWidget ?: ServiceLocator.getService(IGameAnchorService::class.java).getAutoCoverMarkWidget().also {
                mGameAnchorWidget = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val controller = mCoverController
        if (controller != null) {
            val task = controller.pendingTask
            if (task != null) {
                task.cancel()
                controller.pendingTask = null
            }
            controller.listener = null
        }
    }
}
