/*
 * Records events for the recommended substitute music panel on top of BaseCommerceLogger.
 * internalLogics maps each ParamKeys entry to a field of the log context. processor combines the
 * base processor with a "commerce_music" namespace. The three event methods return early when
 * MusicUsabilityChecker.isEnabled() is false; otherwise they fill the context fields they take and
 * log under their own PerfEventId.
 */
package com.ss.android.ugc.aweme.commercialize.media.impl.logging

import app.ui.BaseCommerceLogger
import app.ui.InternalLogic
import app.ui.helpers.LogProcessor
import app.ui.helpers.LogProcessorFactory
import app.ui.MusicUsabilityChecker
import app.ui.helpers.ParamKeys
import app.ui.PerfEventId
import com.ss.android.ugc.aweme.commercialize.media.api.logging.ICommerceMusicLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.model.MusicDetail

/**
 * 推荐替换音乐面板埋点工具
 */
class CommerceMusicLogger : BaseCommerceLogger(), ICommerceMusicLogger {

    /**
     * Seven entries, each pairing a parameter key with a reader of the matching context field, for
     * example musicIndex read from context.musicIndex.
     */
    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(ParamKeys.enterFrom) { context -> context.enterFrom },
        InternalLogic(ParamKeys.groupId) { context -> context.groupId },
        InternalLogic(ParamKeys.authorId) { context -> context.authorId },
        InternalLogic(ParamKeys.musicId) { context -> context.musicId },
        InternalLogic(ParamKeys.musicIndex) { context -> context.musicIndex },
        InternalLogic(ParamKeys.playDuration) { context -> context.playDuration },
        InternalLogic(ParamKeys.recommendTag) { context -> context.recommendTag },
    )

    /**
     * This is a getter, so a new combined processor is built on every access.
     */
    override val processor: LogProcessor
        get() = LogProcessorFactory.combine(
            super.processor,
            LogProcessorFactory.namespace("commerce_music"),
        )

    /**
     * Sets musicIndex and playDuration, which internalLogics reads back under the musicIndex and
     * playDuration keys.
     */
    override fun logMusicPlay(index: Int, duration: Long, aweme: Aweme?) {
        if (!MusicUsabilityChecker.isEnabled()) {
            return
        }
        log(PerfEventId.musicPlay) { context ->
            context.musicIndex = index
            context.playDuration = duration
            context.aweme = aweme
        }
    }

    /**
     * Fills the same context fields as logMusicSelect; the two differ only in the event id.
     */
    override fun logMusicShow(index: Int, aweme: Aweme?, detail: MusicDetail?) {
        if (!MusicUsabilityChecker.isEnabled()) {
            return
        }
        log(PerfEventId.musicShow) { context ->
            context.musicIndex = index
            context.aweme = aweme
            context.musicDetail = detail
        }
    }

    override fun logMusicSelect(index: Int, aweme: Aweme?, detail: MusicDetail?) {
        if (!MusicUsabilityChecker.isEnabled()) {
            return
        }
        log(PerfEventId.musicSelect) { context ->
            context.musicIndex = index
            context.aweme = aweme
            context.musicDetail = detail
        }
    }
}
