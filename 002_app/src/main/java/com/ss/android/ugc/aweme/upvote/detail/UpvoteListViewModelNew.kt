package com.ss.android.ugc.aweme.upvote.detail

import android.os.Looper
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.ui.AuthorUtils
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.FeatureFlags52
import app.ui.IoDispatcher
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.Logger19
import app.ui.RepostConfig
import app.ui.RepostTagPolicy
import app.ui.RequestParams3
import app.ui.StringBuilderUtils
import app.ui.UpvoteListener
import app.ui.UpvoteListLoader
import app.ui.UpvoteTab
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew
import java.util.ArrayList
import kotlin.jvm.internal.AFwS163S0000000_37_I1

class UpvoteListViewModelNew(uvan: UpvoteVideoAssemNew) : UpvoteListener, GenericLifecycleObserver {
    var conversationId: String? = null
    val featureFlag = FeatureFlags52.lazyInitMode
    // A negative flag switches the live data to a lazily created instance
    val upvoteListHolder: LazyValue<*>? = if (featureFlag < 0) LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(546)) else null
    val lifecycleOwner = uvan as LifecycleOwner
    var upvoteListLiveData: MutableLiveData<UpvoteList>? = null
    var aweme: Aweme? = null
    var hasPendingUpdate = false

    var source = "unknown"
    var sourceType: UpvoteTab = UpvoteTab.OTHERS

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun runOnMainThread(block: () -> Unit) {
            val isMainThread = ViewUtils.currentThread() == Looper.getMainLooper().thread
            if (isMainThread) {
                block.invoke()
            } else {
                ViewUtils.postTo(BPEAHandler(Looper.getMainLooper()), Runnable { block.invoke() })
            }
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun getUpvoteStructs(): List<UpvoteStruct> {
        return getUpvoteListLiveData().value?.upvotes ?: emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    fun getUpvoteListLiveData(): MutableLiveData<UpvoteList> {
        if (featureFlag < 0) return upvoteListHolder!!.value as MutableLiveData<UpvoteList>
        var it = upvoteListLiveData
        if (it == null) {
            it = MutableLiveData<UpvoteList>()
            upvoteListLiveData = it
        }
        return it
    }

    fun hasAuthorUpvote(): Boolean {
        return getUpvoteStructs().any { AuthorUtils.isAuthor(it.user) }
    }

    fun isUpvoteListEmpty(): Boolean {
        val value = getUpvoteListLiveData().value
        return if (value != null && value.total > 0L) {
            !(value.upvotes.isNullOrEmpty() xor true)
        } else true
    }

    fun updateUpvoteListPage(upvoteList: UpvoteList?, str: String?) {
        val isAllow = RepostTagPolicy.isAllowed(aweme)
        val repostList: UpvoteList?
        val repostUpvotes: List<UpvoteStruct>
        if (isAllow) {
            val forceInsert = RepostConfig.mode() == RepostConfig.MODE_ENABLED
            repostList = if (!forceInsert) upvoteList else {
                val constList = if (upvoteList != null && upvoteList.upvotes != null) upvoteList.upvotes!!.filter { AuthorUtils.isAuthor(it.user) || it.user?.uid == upvoteList.insertUid }
                    else emptyList<UpvoteStruct>()
                upvoteList?.copy(constList as List<UpvoteStruct>?, upvoteList.cursor, upvoteList.hasMore, constList.size.toLong(), upvoteList.itemId, upvoteList.emojis, upvoteList.repostCount, upvoteList.carrierUpvotes, upvoteList.mafUpvotes, upvoteList.insertUid, upvoteList.forceInsertRepostUids, upvoteList.timestamp)
            }
            repostUpvotes = repostList?.upvotes ?: emptyList()
        } else {
            val builder = StringBuilderUtils.obtain().append("updateUpvoteListPage ")
            Logger19.log("RepostTagMonitor", StringBuilderUtils.release(builder.append(aweme?.aid).append(", avoidBy not_allow_aweme")))
            repostUpvotes = emptyList()
            repostList = null
        }

        // Iterate over upvotes to detect author entry
        var authorIndex = 0
        var hasAuthor = false
        for (i in repostUpvotes.indices) {
            if (AuthorUtils.isAuthor(repostUpvotes[i].user)) {
                hasAuthor = true
                authorIndex = i
                break
            }
        }
        var finalUpvotes = repostUpvotes
        if (hasAuthor && authorIndex > 0) {
            val mutableList = ArrayList(repostUpvotes)
            val authorEntry = ListProtector.get(mutableList, authorIndex)
            ListProtector.remove(mutableList, authorIndex)
            ListProtector.add(mutableList, 0, authorEntry)
            finalUpvotes = mutableList
        }

        source = if (str.isNullOrEmpty()) "unknown" else str
        getUpvoteListLiveData().value = if (repostList != null) {
            repostList.copy(
                finalUpvotes,
                repostList.cursor,
                repostList.hasMore,
                repostList.total,
                repostList.itemId,
                repostList.emojis,
                repostList.repostCount,
                repostList.carrierUpvotes,
                repostList.mafUpvotes,
                repostList.insertUid,
                repostList.forceInsertRepostUids,
                repostList.timestamp
            )
        } else null
    }

    override fun onUpvoteListLoaded(conversationId: String?, data: UpvoteList?, source: String?, z: Boolean) {
        if (this.conversationId != conversationId) {
            RequestParams3.unregister(conversationId, this)
            return
        }
        runOnMainThread {
            updateUpvoteListPage(data, source)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        conversationId?.let { RequestParams3.unregister(it, this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, UpvoteListLoader(this, null), 3)
    }
}
