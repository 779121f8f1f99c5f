/*
 * Turns a follow outcome into a single state update on the playback view model: success passes the
 * FollowPair, and failure passes only the message.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlaybackViewModel
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS58S1000000_34_I1

/**
 * 关注结果回调监听器
 */
class FollowResultListener(val viewModel: ECLivePlaybackViewModel) : FollowCallback2 {
    /**
     * 关注操作结果回调
     */
    override fun onFollowResult(success: Boolean, message: String, followPair: FollowPair) {
        if (success) {
            // 关注成功：传递 FollowPair 对象
            viewModel.setState(AwS568S0100000_34_I1(followPair, 13))
            // Returning here keeps it to one setState per result, so a success never also pushes
            // the failure state.
            return
        }
        // 关注失败：传递错误消息字符串
        viewModel.setState(AwS58S1000000_34_I1(message, 0))
    }
}
