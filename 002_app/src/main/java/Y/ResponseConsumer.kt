package Y

import X.AppContextHolder
import X.CollectionDetailChangedEvent
import X.CollectionManageEvent
import X.Consumer
import X.ContentType
import X.EmitterUtils
import X.ErrorMessageResolver
import X.EventBusHelper
import X.HostActivity
import X.LikeListHelper
import X.LikeListRequest
import X.ListScene
import X.LogUtils
import X.ResultEmitter
import X.ResultEmitterImpl
import X.StringBuilderCache
import X.ToastBuilder
import X.Tracing
import X.UserListLogHelper
import X.UserListReporter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.comment.likelist.model.LikeListResponse
import com.ss.android.ugc.aweme.comment.likelist.viewmodel.LikeListVM
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.profile.model.User
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import online.lihon.tiktok.R

class ResponseConsumer : Consumer<Any?> {
    @JvmField
    var owner: Any?
    @JvmField
    var key: String
    @JvmField
    var request: Any?
    @JvmField
    var callback: Any?
    @JvmField
    val kind: Int

    constructor(w: LikeListRequest, vm: LikeListVM, y: ResultEmitterImpl?, s: String, i: Int) {
        kind = i
        when (kind) {
            0 -> {
                owner = vm
                request = w
                key = s
                callback = y
            }
            // every other kind keeps the emitter in request and the request in callback
            else -> {
                owner = vm
                key = s
                request = y
                callback = w
            }
        }
    }

    constructor(fragment: CollectionContentFragment, s: String, request: CollectionManageRequest, j: HostActivity, i: Int) {
        kind = i
        owner = fragment
        key = s
        this.request = request
        callback = j
    }

    override fun accept(value: Any?) {
        when (kind) {
            0 -> onLikeList(value)
            1 -> onLikeListError(value)
            2 -> onRenameCollection(value)
        }
    }

    fun onLikeList(value: Any?) {
        Tracing.beginSection("LikeListVM@4800.request\$2")
        value as LikeListResponse
        (owner as LikeListVM).requestMonitor.start()
        (owner as LikeListVM).requestMonitor.setResult(value)
        (owner as LikeListVM).requestMonitor.finish()
        LogUtils.info(
            "LikeListVM",
            StringBuilderCache.release(StringBuilderCache.obtain().append("request success: req:").append(request as LikeListRequest).append(
                ", resp:"
            ).append(value))
        )
        (owner as LikeListVM).loadingStates().put(key, false)
        UserListReporter.INSTANCE.report(ContentType.STORY, ListScene.COMMENT, value.getLikeList(), AFwS196S0000000_26_I1.`get$arr$`(536))
        val vM = owner as LikeListVM

        UserListLogHelper.logUsers(
            "normal_video",
            "like_list",
            value.getLikeList(),
            if (vM.listIndex < 0)
                vM.sharedUserIds.value as MutableSet<String>
            else
                vM.userIds ?: LinkedHashSet<String>().also { vM.userIds = it }
        )
        (callback as ResultEmitter<LikeListResponse>?)?.let { emitter ->
            val likeListVM = owner as LikeListVM
            val likeListRequest = request as LikeListRequest
            val cachedResponse = likeListVM.responseCache()[likeListRequest.id] as LikeListResponse?
            val likeListResponse =
                if (cachedResponse != null && !likeListRequest.isRefresh) {
                    // load more: append the new page to the cached users
                    value.copy(
                        value.hasMore,
                        value.cursor,
                        value.offset,
                        ArrayList<User>().apply {
                            val originalList = cachedResponse.getLikeList()
                            if (originalList != null) {
                                addAll(originalList)
                            }
                            value.getLikeList()?.let { addAll(it) }
                        },
                        value.isShowLimit,
                        value.extra
                    )
                } else {
                    value.copy(
                        value.hasMore,
                        value.cursor,
                        value.offset,
                        LikeListHelper.prepareList(
                            likeListRequest.id,
                            value.getLikeList()
                        ),
                        value.isShowLimit,
                        value.extra
                    )
                }

            likeListVM.responseCache()[likeListRequest.id] = likeListResponse
            // if it is not load more, then record it
            if (likeListRequest.isRefresh && !value.getHasMore()) {
                val lastCommentCount = value.getLikeList()?.size?.toLong() ?: 0L
                val recordedCount = likeListVM.recordedCounts()[likeListRequest.id] as Long?
                if (recordedCount == null || lastCommentCount != recordedCount) {
                    likeListVM.recordedCounts()[likeListRequest.id] = lastCommentCount
                    LikeListHelper.recordCount(likeListRequest.id, lastCommentCount, value)
                }
            }
            EmitterUtils.deliver(emitter, likeListResponse)
        }
        Tracing.endSection("LikeListVM@4800.request\$2")
    }

    fun onLikeListError(value: Any?) {
        Tracing.beginSection("LikeListVM@4800.request\$3")
        value as Throwable
        (owner as LikeListVM).loadingStates().put(key, false)
        (request as ResultEmitter<*>?)?.run {
            if (!isDisposed) {
                onError(value)
            }
        }
        (owner as LikeListVM).requestMonitor.fail(
            ErrorMessageResolver.resolve(
                AppContextHolder.getContext(),
                value
            )
        )
        LogUtils.error(
            "LikeListVM",
            StringBuilderCache.release(StringBuilderCache.obtain().append("request error, req:").append(callback as LikeListRequest)),
            value
        )
        Tracing.endSection("LikeListVM@4800.request\$3")
    }

    fun onRenameCollection(value: Any?) {
        Tracing.beginSection("CollectionContentFragment@3f31.renameCollection\$2\$onInputConfirm\$1")
        val vM = owner as CollectionContentFragment
        val collectionDetail = vM.getCollectionDetail()
        collectionDetail?.name = key
        EventBusHelper.post(CollectionDetailChangedEvent((owner as CollectionContentFragment).getCollectionDetail()))
        EventBusHelper.post(CollectionManageEvent(request as CollectionManageRequest, null))
        ToastBuilder(callback as HostActivity).apply {
            setTextRes(2131835277)
        }.show()
        val adapter =
            (owner as CollectionContentFragment).getView()?.findViewById<RecyclerView>(R.id.ee4)
                ?.getAdapter()
        adapter?.notifyItemChanged(0)
        (owner as CollectionContentFragment).getView()?.findViewById<TextView>(R.id.pqp)
            ?.setText(key)
        Tracing.endSection("CollectionContentFragment@3f31.renameCollection\$2\$onInputConfirm\$1")
    }
}
