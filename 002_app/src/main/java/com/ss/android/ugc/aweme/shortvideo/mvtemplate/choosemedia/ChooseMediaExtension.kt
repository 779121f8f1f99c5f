/*
 * Helpers that link the media chooser fragments to ChooseMediaViewModel state. A choose type picks
 * which list property of ChooseMediaState to watch, and selectMediaList puts off that watching
 * until the fragment starts, through SelectMediaListObserver.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import app.ui.AiContentChooseType
import app.ui.AllChooseType
import app.ui.ChooseFragmentBase
import app.ui.ChooseType
import app.ui.ILoadTemplate
import app.ui.LivePhotoChooseType
import app.ui.LiveRecordingsChooseType
import app.ui.MainHandler
import app.ui.PhotoChooseType
import app.ui.VideoChooseType
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlin.reflect.KProperty1

// 将ChooseType映射到ChooseMediaState中对应的媒体列表属性
internal fun ChooseType.mapChooseType(): KProperty1<ChooseMediaState, *> = when (this) {
    AllChooseType -> ChooseMediaState::allMediaListState
    PhotoChooseType -> ChooseMediaState::photoMediaListState
    LivePhotoChooseType -> ChooseMediaState::livePhotoMediaListState
    // Video choosing reads the cached list state; there is no separate video list property.
    VideoChooseType -> ChooseMediaState::cachedMediaListState
    AiContentChooseType -> ChooseMediaState::aiContentMediaListState
    LiveRecordingsChooseType -> ChooseMediaState::liveRecordingsMediaListState
}

// 在主线程中处理所选媒体
internal fun ILoadTemplate.loadTemplates(mediaModel: MediaModel) {
    MainHandler.post { loadTemplate(mediaModel) }
}

internal fun ChooseFragmentBase<*>.selectMediaList(chooseType: ChooseType) {
    // This only registers the observer; its work happens at the first ON_START, after which it
    // removes itself.
    lifecycle.addObserver(SelectMediaListObserver(this, chooseType))
}
