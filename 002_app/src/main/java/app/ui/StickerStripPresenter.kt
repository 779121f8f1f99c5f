package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

import kotlin.jvm.internal.AwS240S0300000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1

/**
 * 스티커 스트립 뷰의 효과 사용 가능 여부 확인, 선택, 다운로드 요청을 처리한다.
 */
class StickerStripPresenter(val stripView: StickerStripView) : EffectStripListener {

    override fun isEffectReady(effect: LiveEffect?): Boolean {
        // realId 가 빈 문자열이면 항상 사용 가능으로 본다.
        if (effect?.tt() == "") return true
        val view = stripView
        // Any exception from the data provider counts as not ready, and so does a missing
        // provider.
        return try {
            view.getDataProvider()?.effectReady(effect) ?: false
        } catch (_: Throwable) {
            false
        }
    }

    override fun onStickerSelected(effect: LiveEffect?) {
        Logger7.d(
            LOG_TAG,
            "onStickerSelected: realId=${effect?.tt()}, effectId=${effect?.effectId}, " +
                "downloaded=${effect?.Fr()}"
        )
        val callback = stripView.stickerSelectedCallback
        callback?.invoke(effect)
    }

    override fun downloadSticker(effect: LiveEffect?) {
        if (effect == null) return
        // Notify the strip listener about the download request
        val listener = stripView.stripListener
        // The listener hears about the request before the provider check, so the event fires even
        // when the download cannot start.
        listener?.notifyEvent(1, effect, ChannelKeys.DOWNLOAD)

        // The callback stays in pendingDownloads while the download is in flight;
        // a synchronous dispatch failure removes it and reports the error.
        val provider = stripView.getDataProvider()
        // With no provider, nothing is added to pendingDownloads, so no callback stays registered.
        // The outcome is posted to the view instead.
        if (provider == null) {
            Logger7.w(LOG_TAG, "downloadSticker: no dataProvider realId=${effect.tt()}")
            stripView.post(AwS414S0200000_18_I1(stripView, effect, 275))
            return
        }
        val callback = DownloadCallback(stripView, effect)
        // Adding before dispatch lets a callback that completes inside download() find itself in
        // pendingDownloads and remove itself.
        stripView.pendingDownloads.add(callback)
        val dispatchError = try {
            provider.download(effect, callback)
            null
        } catch (e: Throwable) {
            e
        }
        if (dispatchError != null) {
            stripView.pendingDownloads.remove(callback)
            stripView.post(AwS240S0300000_18_I1(effect, dispatchError, stripView, 61))
        }
    }

    companion object {
        private const val LOG_TAG = "LetsDanceEffectStripView"
    }
}
