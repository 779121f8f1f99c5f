/*
 * Drives one media forward into the editor, suspending until the chosen import flow has been
 * collected. It resets the shared ImportListBuilder state, prepares edit data on a worker thread,
 * shows a cancellable loading dialog, and may download music while holding the download lock. It
 * then picks a builder by video-forward status and photo count. ImportListBuilder.creativeInfo
 * must be set before any builder runs, because each builder call requires it to be non-null. The
 * collectors receive the dialog, and each catchProgress handler dismisses it.
 */
package app.ui

import android.content.Context
import app.collector.ForwardProgressCollector
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

suspend fun startDownloadVideo(
        forwardMedia: ForwardMedia,
        context: Context,
        creativeModel: VideoPublishEditModel?,
        isNeedDownloadMusic: Boolean,
        callback: ForwardCallback,
        onTaskRunning: (() -> Unit)?,
        forwardId: String
    ) {
        // Shared singleton state is cleared first so nothing from an earlier forward carries over.
        val importState = ImportListBuilder.importState
        importState.reset()
        val lock = importState.lock
        // The lock starts only once; an IllegalStateException from start is swallowed so the
        // forward still proceeds.
        try {
            if (!lock.isStarted) {
                lock.start()
            }
        } catch (e: IllegalStateException) {
            // 状态异常时忽略
        }

        // 子线程准备数据
        withContext(AppDispatchers.Worker) {
            // Runs on the Worker dispatcher; execution returns to the caller's context before the
            // dialog is built.
            prepareForwardEdit(context, creativeModel)
        }

        // The start time goes to the cancel listener and the collectors for timing.
        val startWork = System.currentTimeMillis()

        // A local video counts as one item; otherwise this is the image count, or 0 when there is
        // no image list, so four images give 4.
        val photoNumber = if (forwardMedia.localMedia?.isLocalVideo == true) 1 else forwardMedia.photoModeImageInfo?.imageList?.size ?: 0

        // 展示加载的动画
        val loadingDialog = LoadingDialogFactory.createLoadingDialog(context, 1605, CreativeLoadingDialogBuilder().apply {
            cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE)
            clickCancelListener(ForwardCancelListener(forwardId, forwardMedia, startWork, photoNumber))
            loadingMessage(context.getString(2131849519))
        })

        (loadingDialog as CreativeDialogWrapper).show()

        // A null creativeModel leaves this null, and the requireNotNull calls below then throw
        // IllegalArgumentException.
        ImportListBuilder.creativeInfo = creativeModel?.creativeInfo
        // Decides below whether video detection uses the media type or awemeType.
        val isOnThisDay = OnThisDayUtils.isOnThisDayForward(creativeModel?.creativeModel)
        ImportListBuilder.setIsOnThisDayForward(true)

        if (isNeedDownloadMusic && creativeModel != null) {
            if (!ForwardFeatureFlag.isEnabled()) {
                // On the legacy path, a video with at least one item downloads the forward's own
                // music; a null music id skips it.
                if (MediaUtil.isVideo(forwardMedia) && photoNumber > 0) {
                    forwardMedia.forwardMusic?.musicId?.let { musicId ->
                        val downloadLock = ImportListBuilder.importState.downloadLock
                        try {
                            if (!downloadLock.isStarted) {
                                downloadLock.start()
                            }
                        } catch (e: IllegalStateException) {
                            // 状态异常时忽略
                        }
                        downloadMusic(context, musicId, creativeModel)
                        // Released after downloadMusic returns, so the builders start only after
                        // the music step.
                        ImportListBuilder.importState.downloadLock.release()
                    }
                } else {
                    // Other media get a music model built from default values, which replaces the
                    // existing one.
                    creativeModel.creativeModel.musicBuzModel = MusicBuzModel(false, null, null, null, 1.0F, false,
                            null, null, false, null, null, 0, MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null,
                            null, 0, 0, false, null, null, 0, 0, null, null, null, false, null, null, false,
                            false, null, null, null, false, null, false, false, false, false, false, null, 0,
                            null, 0, 0, 0, null, null, null, false, false, 0, 0, 0, false, 0, 0, null, "",
                            null, false, null, null, null, 0L, false, false, "", null, null, false, 0.0F,
                            "", 0, null, null, null, null, null, null, 0, false, false, null, null, null,
                            null, null, null, null, 0, false, false, false, null, null, true, false, 0, 0,
                            0, 0, MusicBuzCompatModel(null, null))
                }
            } else {
                // With the cloud-music flag on and a file already at mMusicPath, that file is
                // reused and nothing is downloaded.
                val useStickerFilePath = featureFlag.value
                        && FileHelper.checkFileExists(creativeModel.mMusicPath)
                val needDownloadMusic = MusicBuzUtils.isMusicBuzModelValid(creativeModel.creativeModel.musicBuzModel) && !useStickerFilePath
                if (needDownloadMusic) {
                    creativeModel.creativeModel.musicBuzModel.music?.id?.let { musicId ->
                        val downloadLock = ImportListBuilder.importState.downloadLock
                        try {
                            if (!downloadLock.isStarted) {
                                downloadLock.start()
                            }
                        } catch (e: IllegalStateException) {
                            // 状态异常时忽略
                        }
                        downloadMusic(context, "$musicId", creativeModel)
                        ImportListBuilder.importState.downloadLock.release()
                    }
                }
            }
        }

        // Everything below uses the media returned here rather than the forwardMedia argument.
        val realForwardMedia = ImportListBuilder.realForwardMedia(forwardMedia)
        // On-this-day forwards test the media type or the local-video flag; other forwards compare
        // awemeType with 150.
        val isVideoForward = if (isOnThisDay) {
            // 同天
            MediaUtil.isVideo(realForwardMedia) || realForwardMedia.localMedia?.isLocalVideo == true
        } else {
            realForwardMedia.awemeType == 150
        }
        if (isVideoForward) {
            // 多图
            if (photoNumber > 1) {
                val builder = ImportListBuilder.createSinglePartBuilder(context, realForwardMedia, callback, requireNotNull(ImportListBuilder.creativeInfo))
                // The first flowOn moves the builder upstream to Worker, the second runs
                // catchProgress on IO, and collection stays on the caller's context.
                builder.flowOn(AppDispatchers.Worker)
                        .catchProgress {
                            dismissLoading(loadingDialog)
                        }.flowOn(IoDispatchers.IO)
                        .collect(ForwardProgressCollector(photoNumber, startWork, context, loadingDialog, creativeModel, forwardId, 0))
            } else if (photoNumber == 1) {
                val builder = ImportListBuilder.createSinglePartBuilderWithTag(context, realForwardMedia, callback, requireNotNull(ImportListBuilder.creativeInfo), creativeModel?.creativeModel)
                builder.flowOn(AppDispatchers.Worker)
                        .catchProgress {
                            dismissLoading(loadingDialog)
                        }.flowOn(IoDispatchers.IO)
                        .collect(ForwardProgressCollector(1, startWork, context, loadingDialog, creativeModel, forwardId, 1))
            }
        } else {
            // Non-video forwards use the multi-part builder and a completion collector.
            val builder = ImportListBuilder.createMultiPartBuilder(context, realForwardMedia, callback, requireNotNull(ImportListBuilder.creativeInfo))
            builder.flowOn(AppDispatchers.Worker)
                    .catchProgress {
                        dismissLoading(loadingDialog)
                    }.flowOn(IoDispatchers.IO)
                    .collect(ForwardCompletionCollector(startWork, forwardId, context, creativeModel, loadingDialog))
        }
        // Called only after collection finishes normally; an exception thrown from collect skips
        // it.
        onTaskRunning?.invoke()
    }
