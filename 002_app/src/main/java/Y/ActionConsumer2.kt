/*
 * Routes many small callbacks through one Consumer2 class: the integer tag picks a branch of
 * accept, and first and second hold whatever values that branch casts them to. Each branch wraps
 * its work in a TraceLogger begin/end pair and handles one result or error. The branches show a
 * crop fragment for a bitmap, fail chunked explore emitters, refresh a paid live stream URL, fill
 * a push preload cache, fail a push check open, flag changed course fields, settle danmaku create
 * requests, delete a comment from list state and caches, or log a failed repost. The casts must
 * match the tag given at construction, or accept throws ClassCastException.
 */
package Y

import X.AppCoroutineScope
import X.AsyncTasks
import X.CallbackResult
import X.CommentPersistRunnable
import X.Consumer2
import X.CourseDescHelper
import X.CourseFailListener
import X.CoroutineLauncher
import X.DanmakuCreateRequest
import X.DanmakuEntry
import X.DanmakuQueue
import X.DanmakuSourceEntry
import X.Disposable
import X.Emitter
import X.EventLogger2
import X.ExploreLoadingState
import X.FeatureToggles2
import X.GsonHolder2
import X.ListState2
import X.Logger7
import X.Logger9
import X.ObjectRef
import X.PreloadCache
import X.PullStreamType
import X.RepostCallback
import X.RepostManager
import X.StringBuilderUtils
import X.TaskDispatchers
import X.TraceLogger
import X.ViewUtils
import android.graphics.Bitmap
import android.os.Bundle
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.browser.emote.CropEmoteFragment
import com.bytedance.android.livesdk.browser.jsbridge.newmethods.EditImageForSubMethod
import com.google.gson.Gson
import com.ss.android.ugc.aweme.comment.model.BaseCommentResponse
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.LiveCoreSDKData
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage
import com.ss.android.ugc.aweme.model.IDanmakuData
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.repo.CreateDanmakuResponse
import com.ss.android.ugc.now.interaction.assem.CommentItem
import com.ss.android.ugc.now.interaction.assem.CommentListVM
import webcast.api.room.RefreshPaidStreamResp
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * first and second are untyped and mutable, and each branch reads them only through casts, so any
 * reassignment must stay consistent with tag.
 */
class ActionConsumer2(var first: Any?, var second: Any?, val tag: Int) : Consumer2<Any?> {

    /**
     * t is the upstream value or error. A tag with no matching branch does nothing, since the when
     * has no else branch.
     */
    override fun accept(t: Any?) {

        // The tag selects which callback this consumer stands for; first and second are its captured values.
        when (tag) {
            0 -> {
                TraceLogger.begin("EditImageForSubMethod@d1f7.startCropFragment\$2")

                // A null bitmap skips the whole branch, so no fragment is created and the
                // ObjectRef keeps its old element.
                val data = t as Bitmap?

                if (data != null) {
                    // The fragment is stored into the shared ObjectRef so code holding the same
                    // reference can reach it later.
                    val cropEmoteFragment = first as ObjectRef<Any?>
                    val callBack = second as EditImageForSubMethod
                    val fragment = CropEmoteFragment()
                    val bundle = Bundle()
                    // The bitmap goes into the fragment's arguments under arg_origin_bitmap and is
                    // also passed straight to showCropFragment.
                    ViewUtils.putBitmap(bundle, "arg_origin_bitmap", data)
                    fragment.setArguments(bundle)
                    cropEmoteFragment.element = fragment
                    callBack.showCropFragment(fragment, data)
                }

                TraceLogger.end("EditImageForSubMethod@d1f7.startCropFragment\$2")
            }
            1 -> {
                TraceLogger.begin("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$6")

                // This is the error path of a chunked explore query. The global loading flag is
                // cleared before the emitter fails, so observers do not stay in a loading state.
                ExploreLoadingState.setLoading(false)
                // The ObjectRef may still hold null, so the chunk flag is reset only if a list
                // exists. A null t is replaced by a Throwable with message chunk error, because
                // onError needs a non-null error.
                val resp = (first as ObjectRef<*>).element as ExploreAwemeList?
                resp?.setChunkLoading(false)
                (second as Emitter<*>).onError(t as Throwable? ?: Throwable("chunk error"))

                TraceLogger.end("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$6")
            }
            2 -> {
                TraceLogger.begin("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$4")
                // This does the same as tag 1 for the topic feed response, but it leaves
                // ExploreLoadingState alone.
                val resp = (first as ObjectRef<*>).element as ExploreTopicAwemeListResponse?
                resp?.chunkLoading = false
                (second as Emitter<*>).onError(t as Throwable? ?: Throwable("chunk error"))
                TraceLogger.end("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$4")
            }

            3 -> {
                TraceLogger.begin("LivePreviewPlayerWidget@e362.playLive\$1\$1")
                val response: BaseResponse<*> = (t ?: null) as BaseResponse<*>


                Logger7.info("LivePaidEvent", "get refreshPaidStream success")

                // The refreshed stream is copied field by field into a new StreamUrlStruct. The
                // map and list are wrapped in a new HashMap and ArrayList, so the struct gets its
                // own collections.
                val roomStruct = this.first as LiveRoomStruct
                val data = response.data as RefreshPaidStreamResp.ResponseData?
                data?.let {
                    // A null data or streamUrl leaves the room's stream_url unchanged, but the
                    // widget still re-pulls below.
                    val streamUrl = data.streamUrl ?: return@let
                    val mStreamUrl = StreamUrlStruct()
                    mStreamUrl.sid = streamUrl.id
                    mStreamUrl.rtmp_pull_url = streamUrl.rtmpPullUrl
                    mStreamUrl.rtmp_push_url = streamUrl.getRtmpPushUrl()
                    mStreamUrl.provider = streamUrl.provider
                    mStreamUrl.mFlvPullUrlMap = HashMap(streamUrl.flvPullUrl)
                    mStreamUrl.mCandidateResolutionList =
                        ArrayList(streamUrl.candidateResolution)
                    mStreamUrl.mDefaultResolution = streamUrl.defaultResolution
                    mStreamUrl.aliveTimestamp = streamUrl.aliveTimestamp
                    mStreamUrl.drmType = streamUrl.drmType
                    mStreamUrl.streamLanguage = streamUrl.streamLanguage
                    try {
                        // liveCoreSDKData has a different type on each side, so it is converted by
                        // serializing to JSON and parsing back with Gson.
                        val gson: Gson = GsonHolder2.gson
                        mStreamUrl.liveCoreSDKData =
                            gson.fromJson(gson.toJson(streamUrl.liveCoreSDKData), LiveCoreSDKData::class.java) as LiveCoreSDKData
                    } catch (e: Exception) {
                        Logger7.error(
                            "LivePaidEvent",
                            "convert date exception from json",
                            e
                        )
                        // If conversion fails, the branch returns from let before stream_url is
                        // assigned. The room keeps its old stream, and pullStream still runs.
                        return@let
                    }
                    roomStruct.stream_url = mStreamUrl

                    Logger7.info("LivePaidEvent", "refresh paid room stream success")
                }
                // pullStream runs on every path that reaches here, whether or not the stream was
                // replaced.
                val widget = second as LivePreviewPlayerWidget
                widget.pullStream(PullStreamType.REFRESH_PULL_STREAM)
                TraceLogger.end("LivePreviewPlayerWidget@e362.playLive\$1\$1")
            }
            4 -> {
                TraceLogger.begin("InnerPushPreloadManager@e21f.onMessageEnqueue\$1\$2")

                // The fetched aweme is cached by its aid, and the tracker records success and the
                // time elapsed since startTime. enqueue comes last, so the cache and tracker are
                // already set when the message enters the queue.
                val aweme = t as Aweme
                Logger9.log(
                    "InnerPushPreloadManager",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("requestAweme success aweme aid:").append(aweme.aid).append(' ')
                    )
                )

                (first as InnerPushMessage).tracker.isSuccessful = 1
                (second as PreloadCache).cache()[aweme.aid] = aweme
                (first as InnerPushMessage).tracker.duration = System.currentTimeMillis() - (first as InnerPushMessage).tracker.startTime
                (second as PreloadCache).enqueue(first as InnerPushMessage)

                TraceLogger.end("InnerPushPreloadManager@e21f.onMessageEnqueue\$1\$2")
            }
            5 -> {
                TraceLogger.begin("InnerPushPreloadManager@e21f.onMessageEnqueue\$1\$5")
                val awemeList = t as List<Aweme>
                Logger9.log(
                    "InnerPushPreloadManager",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("requestAweme success aweme size:").append(awemeList.size).append(' ')
                    )
                )

                (first as InnerPushMessage).tracker.isSuccessful = 1
                // Each aweme is cached under its aid, and a repeated aid keeps the later one. An
                // empty list still marks success and enqueues the message.
                awemeList.forEach {
                    (second as PreloadCache).cache()[it.aid] = it
                }
                (first as InnerPushMessage).tracker.duration = System.currentTimeMillis() - (first as InnerPushMessage).tracker.startTime
                (second as PreloadCache).enqueue(first as InnerPushMessage)

                TraceLogger.end("InnerPushPreloadManager@e21f.onMessageEnqueue\$1\$5")
            }
            6 -> {
                TraceLogger.begin("LivePushCheckHelper@affb.startFetch\$disposable\$2")

                // The reference holds the fetch's Disposable, and a disposed fetch skips the
                // callback. An empty reference still runs it: null?.isDisposed is null, and null
                // != true is true.
                val disposable = first as AtomicReference<Disposable?>
                val callback = second as (CallbackResult) -> Any?
                val error = t as Throwable?

                if (disposable.get()?.isDisposed != true) {
                    Logger7.error("LivePushCheckHelper", "pushCheck failed, fail-open", error)
                    callback.invoke(CallbackResult(pass = true)) // fail-open
                }

                TraceLogger.end("LivePushCheckHelper@affb.startFetch\$disposable\$2")
            }
            7 -> {
                TraceLogger.begin("PcsCourseManageVM@778d.postCourseDetail\$2")
                (first as PcsCourseManageVM).courseParams()?.courseId?.let {
                    // The three flag maps are touched only when courseParams yields a courseId,
                    // but onSuccess below runs either way.
                    val id = it

                    if ((first as PcsCourseManageVM).hasCourseChanges()) {
                        // Each flag map is read, treated as empty if null, copied into a
                        // LinkedHashMap with the id string set to true, and written back whole.
                        // For example, {"7":true} with id 9 becomes {"7":true,"9":true}.
                        FeatureToggles2.courseUpdatedFlags.write((FeatureToggles2.courseUpdatedFlags.read() as Map<String, Boolean>?).orEmpty().let { map ->
                            LinkedHashMap(map).apply {
                                put(id.toString(), true)
                            }
                        })
                    }
                    // The old description is made non-null by orEmpty. A null new content
                    // therefore never equals it and also sets the flag.
                    val oldDesc = (first as PcsCourseManageVM).descAbility()?.description().orEmpty()
                    val newDesc = (first as PcsCourseManageVM).courseState.courseDetail?.course?.description?.content

                    if (oldDesc != newDesc) {
                        FeatureToggles2.courseDescUpdatedFlags.write((FeatureToggles2.courseDescUpdatedFlags.read() as Map<String, Boolean>?).orEmpty().let { map ->
                            LinkedHashMap(map).apply {
                                put(id.toString(), true)
                            }
                        })
                    }

                    // Unlike the description, neither pin text is defaulted, so two nulls count as
                    // unchanged.
                    val oldPinText = CourseDescHelper.pinTextOf((first as PcsCourseManageVM).courseState)
                    val newPinText = (first as PcsCourseManageVM).courseState.courseDetail?.course?.pinText?.content
                    if (oldPinText != newPinText) {
                        FeatureToggles2.coursePinUpdatedFlags.write((FeatureToggles2.coursePinUpdatedFlags.read() as Map<String, Boolean>?).orEmpty().let { map ->
                            LinkedHashMap(map).apply {
                                put(id.toString(), true)
                            }
                        })
                    }
                }
                (second as CourseFailListener).onSuccess()

                TraceLogger.end("PcsCourseManageVM@778d.postCourseDetail\$2")
            }
            8 -> {
                // Removes the finished fetch entry from the queue's fetchEntries list. If the
                // entry is not there, remove does nothing.
                TraceLogger.begin("DanmakuSource@cd25.onFetchDanmaku\$disposable\$1")
                ((first as DanmakuQueue).fetchEntries as ArrayList<DanmakuSourceEntry>).remove(second as DanmakuSourceEntry)
                TraceLogger.end("DanmakuSource@cd25.onFetchDanmaku\$disposable\$1")
            }
            9 -> {
                // Puts a fresh DanmakuEntry into pendingCreates for this item, replacing any
                // earlier entry for the same item. Tags 10 and 11 later remove it.
                TraceLogger.begin("DanmakuSource@cd25.requestCreateDanmakuItem\$1")
                (first as DanmakuQueue).pendingCreates[second as IDanmakuData] = DanmakuEntry()
                TraceLogger.end("DanmakuSource@cd25.requestCreateDanmakuItem\$1")
            }
            10 -> {
                TraceLogger.begin("DanmakuSource@cd25.requestCreateDanmakuItem\$2")
                // On this error path the pending entry is dropped and its emitter completes
                // without a value, so subscribers never receive an id.
                val entry = (first as DanmakuQueue).pendingCreates.remove(second as IDanmakuData)
                if (entry != null) {
                    val emitter = entry.emitter
                    if (emitter != null && !emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
                // The request is launched with false and 1, which marks this path apart from tag
                // 11's success (true, 0) and failure (false, 2).
                CoroutineLauncher.launch(
                    AppCoroutineScope.global,
                    TaskDispatchers.background,
                    null,
                    DanmakuCreateRequest((first as DanmakuQueue).trackId, (first as DanmakuQueue).aweme, false, 1, null),
                    2
                )
                TraceLogger.end("DanmakuSource@cd25.requestCreateDanmakuItem\$2")
            }
            11 -> {
                TraceLogger.begin("DanmakuSource@cd25.requestCreateDanmakuItem\$3")

                // The item leaves creatingItems first, whatever the response holds.
                val response = t as CreateDanmakuResponse?
                ((first as DanmakuQueue).creatingItems as ArrayList<IDanmakuData>).remove(second as IDanmakuData)
                // A create succeeds only if the response exists, has no rethinkToast, and has a
                // danmakuId that is non-empty and not "0". For example, an id of "0" goes to the
                // else branch.
                if (response != null
                    && response.rethinkToast == null
                    && response.danmakuId.length > 0
                    && response.danmakuId != "0") {
                    // Success: the new id goes to the item, its linked data and the waiting emitter.
                    val danmakuId = response.danmakuId
                    // The entry is removed before emitting, so a second response for the same item
                    // finds no entry and emits nothing.
                    val entry = (first as DanmakuQueue).pendingCreates.remove(second as IDanmakuData)
                    (second as IDanmakuData).setDanmakuId(danmakuId)
                    (second as IDanmakuData).relatedData()?.setDanmakuId(danmakuId)
                    if (entry != null) {
                        val emitter = entry.emitter
                        if (emitter != null && !emitter.isDisposed) {
                            emitter.onNext(danmakuId)
                        }
                    }
                    CoroutineLauncher.launch(
                        AppCoroutineScope.global,
                        TaskDispatchers.background,
                        null,
                        DanmakuCreateRequest((first as DanmakuQueue).trackId, (first as DanmakuQueue).aweme, true, 0, null),
                        2
                    )
                } else {
                    // On failure the emitter completes as in tag 10, and the request is launched
                    // with false and 2.
                    val entry = (first as DanmakuQueue).pendingCreates.remove(second as IDanmakuData)
                    if (entry != null) {
                        val emitter = entry.emitter
                        if (emitter != null && !emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }
                    CoroutineLauncher.launch(
                        AppCoroutineScope.global,
                        TaskDispatchers.background,
                        null,
                        DanmakuCreateRequest((first as DanmakuQueue).trackId, (first as DanmakuQueue).aweme, false, 2, null),
                        2
                    )
                }

                TraceLogger.end("DanmakuSource@cd25.requestCreateDanmakuItem\$3")
            }
            12 -> {
                TraceLogger.begin("CommentListVM@76ac.deleteComment\$data\$1")
                // A null response or a nonzero status_code stores Fail with that response, and
                // nothing is removed.
                val response = t as BaseCommentResponse?
                if (response == null || response.status_code != 0) {
                    (first as CommentListVM).setState {
                        copy(deleteCommentAsync = Fail(response))
                    }
                } else {
                    // On success the item leaves the list state, its cached comment and state are
                    // cleared, and the counts are persisted off the calling thread.
                    val state = (first as CommentListVM).state
                    if (state != null) {
                        ListState2.removeItem(state, second as CommentItem)
                    }
                    val cacheHelper = (first as CommentListVM).commentCacheHelper
                    // The single item is wrapped in a list so the same loops can handle it. An
                    // item with a null cid is skipped in both loops.
                    val list = listOf(second as CommentItem)
                    for (item in list) {
                        val cid = item.comment.cid
                        if (cid != null) {
                            cacheHelper.clearComment(cid)
                            cacheHelper.commentStates.remove(cid)
                        }
                    }
                    val counts = LinkedHashMap<String, Int>()
                    for (item in list) {
                        val cid = item.comment.cid
                        if (cid != null) {
                            // If countProvider is null, 0 is stored for that cid.
                            counts[cid] = cacheHelper.countProvider?.invoke(item) ?: 0
                        }
                    }
                    AsyncTasks.execute(CommentPersistRunnable(cacheHelper, counts))
                    // The cursor's count drops by one, for example from 10 to 9. With no cursor,
                    // nothing changes.
                    val commentCursor2 = (first as CommentListVM).commentCursor
                    if (commentCursor2 != null) {
                        val data = commentCursor2.data
                        (first as CommentListVM).commentCursor?.data = data - 1L
                    }
                    (first as CommentListVM).setState {
                        copy(deleteCommentAsync = Success(null), mediaId = (second as CommentItem).getComment().mediaId)
                    }
                }
                TraceLogger.end("CommentListVM@76ac.deleteComment\$data\$1")
            }
            13 -> {
                TraceLogger.begin("LiveRepostServiceImpl@9d34.createRepost\$2")
                val data = first as Map<String, String>
                // The fail_reason is added to a copy of the captured params, so the caller's map
                // is left unchanged.
                val eventParams: Map<String, String> = LinkedHashMap<String, String>(data).apply {
                    this["fail_reason"] = "android_error"
                }
                EventLogger2.logEvent(
                    "livesdk_repost_failure",
                    eventParams
                )
                // notifyRepostResult runs before the callback's onFailure, and a null callback is
                // skipped.
                RepostManager.notifyRepostResult(0, true, false)
                (second as RepostCallback?)?.onFailure()

                TraceLogger.end("LiveRepostServiceImpl@9d34.createRepost\$2")
            }
        }
    }
}
