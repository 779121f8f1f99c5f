/*
 * Runs one of 21 small jobs selected by an integer index, each against the single target object
 * stored in the callable. Each job casts the target to the type it needs and does one thing: it
 * reports a music fetch error, forwards a download listener event, fetches or saves music and push
 * settings, reads the topics cache, restores age-gate and user-mode state, reads auth JSON,
 * preloads view holders or runs a stitch-flow step. On its normal path every job wraps its work in
 * TraceLogger.begin and TraceLogger.end with one label, then returns Unit, null or a computed
 * value that a Future can read. The caller must pair each index with a target of the matching
 * type.
 */
package callables

import app.ui.AccountService
import app.ui.AgeGateAction
import app.ui.AgeGateCache
import app.ui.AppContextHolder
import app.ui.BlockedAuthState
import app.ui.DefaultPrefs
import app.ui.FestivalResDownloader
import app.ui.FetchListener
import app.ui.JsonFieldReader
import app.ui.KClassResolver
import app.ui.LoggerFactory
import app.ui.LoginMethodHelper
import app.ui.LoginMethodManager
import app.ui.ManageTopicsKvStore
import app.ui.MusicDownloadHolder
import app.ui.MusicFetchError
import app.ui.PushOptionStore
import app.ui.ScrollStateHolder
import app.ui.StitchStatus
import app.ui.StitchWithMovieHelper
import app.ui.TraceLogger
import app.ui.TrendingTopicClickListener
import app.ui.UserService2
import app.ui.ViewUtils

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthActivity
import com.ss.android.ugc.aweme.discover.adapter.DiscoverBannerViewHolder
import com.ss.android.ugc.aweme.discover.adapter.TrendingTopicViewHolder
import com.ss.android.ugc.aweme.discover.ui.TrendsTabFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.api.MusicApi
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.profile.business.ur.ui.CropActivity

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

import online.lihon.tiktok.R

import org.json.JSONException
import org.json.JSONObject

// Runs one of several small background tasks on [target], chosen by [taskIndex].
class TaskCallable(@JvmField var target: Any?, @JvmField val taskIndex: Int) : Callable<Any?> {
    /**
     * Any exception raised inside a job propagates out of call to whatever executor runs this
     * Callable, including the ClassCastException from a target of the wrong type.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun call(): Any? {
        // Indices 0 to 20 map one-to-one to task0 through task20. For example, index 11 with a
        // Bundle target returns the refreshed user, while -1 or 21 falls to else and returns null
        // without touching the target.
        return when (taskIndex) {
            0 -> task0(this)
            1 -> task1(this)
            2 -> task2(this)
            3 -> task3(this)
            4 -> task4(this)
            5 -> task5(this)
            6 -> task6(this)
            7 -> task7(this)
            8 -> task8(this)
            9 -> task9(this)
            10 -> task10(this)
            11 -> task11(this)
            12 -> task12(this)
            13 -> task13(this)
            14 -> task14(this)
            15 -> task15(this)
            16 -> task16(this)
            17 -> task17(this)
            18 -> task18(this)
            19 -> task19(this)
            20 -> task20(this)
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun task0(i: TaskCallable): Any? {
            // The only work here is delivering error code 4 and its message to the listener. No
            // fetch happens, so the caller chooses this index when it already knows the id is
            // empty.
            TraceLogger.begin("LegacyMusicFetcher@caed.fetchInternal\$2")
            (i.target as FetchListener).onFetchError(
                MusicFetchError(
                    4,
                    "MusicFetcher music id is empty"
                )
            )
            // If onFetchError throws, this end call is skipped and the trace stays open. The same
            // holds for every job that does its work between begin and end.
            TraceLogger.end("LegacyMusicFetcher@caed.fetchInternal\$2")
            return Unit
        }

        @JvmStatic
        fun task1(i: TaskCallable): Any? {
            // Same shape as task0, but the listener receives code 6 with a different message.
            TraceLogger.begin("LegacyMusicFetcher@caed.fetchInternal\$3")
            (i.target as FetchListener).onFetchError(
                MusicFetchError(
                    6,
                    "MusicFetcher download not online music"
                )
            )
            TraceLogger.end("LegacyMusicFetcher@caed.fetchInternal\$3")
            return Unit
        }

        @JvmStatic
        fun task2(i: TaskCallable): Any? {
            // The target's listener is accessed without a null check, and its onCancel runs on
            // whichever thread executes this callable.
            TraceLogger.begin("MainThreadMusicDownloadListener@7489.onCancel\$1")
            (i.target as MusicDownloadHolder).listener.onCancel()
            TraceLogger.end("MainThreadMusicDownloadListener@7489.onCancel\$1")
            return Unit
        }

        @JvmStatic
        fun task3(i: TaskCallable): Any? {
            // This is the start counterpart of task2, with the same listener access and the same
            // threading.
            TraceLogger.begin("MainThreadMusicDownloadListener@7489.onStart\$1")
            (i.target as MusicDownloadHolder).listener.onStart()
            TraceLogger.end("MainThreadMusicDownloadListener@7489.onStart\$1")
            return Unit
        }

        @JvmStatic
        fun task4(i: TaskCallable): Any? {
            // The cast happens before begin, so a wrong target type fails before any trace label
            // is opened.
            val l0 = i.target as MusicModel
            TraceLogger.begin("MusicRecordService@49d8.getMusicPre\$1L")
            // Only the music part of the fetch response is kept. The Future yields that music
            // object, not the MusicModel passed in.
            val music = MusicApi.fetch(0, l0.musicId).music
            TraceLogger.end("MusicRecordService@49d8.getMusicPre\$1L")
            return music
        }

        @JvmStatic
        fun task5(i: TaskCallable): Any? {
            // This job and task6 do the same save and differ only in their trace label.
            TraceLogger.begin("PushSettingFollowListAdapter\$CampaignItemViewSwitchHolder@6263.onSuccess\$1")
            PushOptionStore.INSTANCE.saveSettings(i.target as PushSettings)
            TraceLogger.end("PushSettingFollowListAdapter\$CampaignItemViewSwitchHolder@6263.onSuccess\$1")
            return Unit
        }

        @JvmStatic
        fun task6(i: TaskCallable): Any? {
            TraceLogger.begin("PushSettingFollowListAdapter\$SubSpaceItemViewSwitchHolder@80dc.onSuccess\$1")
            PushOptionStore.INSTANCE.saveSettings(i.target as PushSettings)
            TraceLogger.end("PushSettingFollowListAdapter\$SubSpaceItemViewSwitchHolder@80dc.onSuccess\$1")
            return Unit
        }

        @JvmStatic
        fun task7(i: TaskCallable): Any? {
            TraceLogger.begin("ManageTopicsContentVM@4b1f.maybeTriggerGuideShow\$1")
            // Returns a snapshot of the topics cache's current value as the callable's result.
            val value = (i.target as ManageTopicsContentVM).topicsCache.currentValue()
            TraceLogger.end("ManageTopicsContentVM@4b1f.maybeTriggerGuideShow\$1")
            return value
        }

        @JvmStatic
        fun task8(i: TaskCallable): Any? {
            TraceLogger.begin("ManageTopicsContentVM@4b1f.handleGuideShow\$1")
            // The update is keyed by the "updateTopicsGuideShowTime" name, and the kvRepo from the
            // target's topics cache is handed into the update object together with a fixed number.
            val repo = (i.target as ManageTopicsContentVM).topicsCache.kvRepo
            ManageTopicsKvStore.update("updateTopicsGuideShowTime", AwS533S0100000_30_I1(repo, 896))
            TraceLogger.end("ManageTopicsContentVM@4b1f.handleGuideShow\$1")
            return Unit
        }

        @JvmStatic
        fun task9(i: TaskCallable): Any? {
            val l0 = i.target as FestivalResDownloader
            TraceLogger.begin("FestivalResDownloader@91b4.onSuccessed\$1L")
            // The callback is optional. When it is null, nothing is notified and the job still
            // ends the trace.
            val callback = l0.callback
            if (callback != null) {
                callback.onSuccess()
            }
            TraceLogger.end("FestivalResDownloader@91b4.onSuccessed\$1L")
            // Unlike most sibling jobs, this one returns null rather than Unit.
            return null
        }

        @JvmStatic
        fun task10(i: TaskCallable): Any? {
            TraceLogger.begin("CropActivity@51a9.bindViewById\$1\$1")
            // Whatever saveCroppedPicture returns becomes the Future's result, so the caller must
            // expect that type.
            val pair = (i.target as CropActivity).saveCroppedPicture()
            TraceLogger.end("CropActivity@51a9.bindViewById\$1\$1")
            return pair
        }

        @JvmStatic
        fun task11(i: TaskCallable): Any? {
            // The Bundle may carry "age_gate_post_action" and "user_mode" ints. getInt defaults to
            // -1 when a key is absent, and -1 is treated as "not supplied".
            val l0 = i.target as Bundle
            TraceLogger.begin("UserUtils@bfa1.refreshAwemeUser\$1L")
            val user2 = (AccountService.get() as UserService2).currentUser()
            // Age-gate state is restored only while the user's post action still equals the PASS
            // value. A Bundle value of 3 sets the post action to 3, sets the action to PASS,
            // persists 3 and caches it. With no Bundle value, the cached entry is used instead,
            // unless the lookup returns -1.
            if (user2.ageGatePostAction == AgeGateAction.PASS.getValue()) {
                val postAction = l0.getInt("age_gate_post_action", -1)
                if (postAction != -1) {
                    user2.ageGatePostAction = postAction
                    user2.ageGateAction = AgeGateAction.PASS.getValue()
                    // The key is the prefix plus the uid, so uid 123 writes
                    // "ftc_age_gate_response_mode123". apply writes asynchronously, unlike the
                    // commit further down.
                    DefaultPrefs.get().edit()
                        .putInt("ftc_age_gate_response_mode" + user2.getUid(), postAction).apply()
                    AgeGateCache.cache.put(user2.getUid(), postAction)
                } else {
                    val cachedPostAction: Int = AgeGateCache.lookup(user2.uid)
                    if (cachedPostAction != -1) {
                        user2.ageGatePostAction = cachedPostAction
                        user2.ageGateAction = AgeGateAction.PASS.getValue()
                    }
                }
            }
            // User mode is touched only while it is 0. Only 1 or 2 are accepted from either the
            // Bundle or the stored preference, so a mode stays 0 otherwise.
            if (user2.getUserMode() == 0) {
                // This preferences file is named "aweme_user" and is distinct from DefaultPrefs
                // used above, so the two keys live in different stores.
                val defaultSharedPreferences = LoggerFactory.getPrefs(AppContextHolder.appContext, 0, "aweme_user")
                val userMode = l0.getInt("user_mode", -1)
                if (userMode == 2 || userMode == 1) {
                    user2.setUserMode(userMode)
                    // commit blocks until the write finishes, which is acceptable here because the
                    // job already runs off the caller's thread.
                    defaultSharedPreferences.edit()
                        .putInt("ftc_user_mode_prefix_" + user2.getUid(), userMode).commit()
                } else {
                    // This fallback runs only when the Bundle held no valid mode. A stored default
                    // of 0 leaves the user unchanged.
                    val userMode2: Int =
                        defaultSharedPreferences.getInt("ftc_user_mode_prefix_" + user2.getUid(), 0)
                    if (userMode2 == 2 || userMode2 == 1) {
                        user2.setUserMode(userMode2)
                    }
                }
            }
            val loginMethodManager = LoginMethodManager.INSTANCE
            // The manager is updated before the methods are read, so the lookup below sees the
            // adjusted user.
            loginMethodManager.updateUser(user2)
            val userLoginMethods =
                loginMethodManager.getUserLoginMethods(user2.getUid())
            // Only the first login method is handled, and only when the list is non-empty and its
            // first entry is non-null.
            if (!userLoginMethods.isEmpty() && ListProtector.get(userLoginMethods, 0) != null) {
                LoginMethodHelper.handle(ListProtector.get(userLoginMethods, 0), null)
            }
            TraceLogger.end("UserUtils@bfa1.refreshAwemeUser\$1L")
            // The returned object is the same user instance that was mutated above.
            return user2
        }

        @JvmStatic
        fun task12(i: TaskCallable): Any? {
            TraceLogger.begin("BlockedAuthenticator@6b85.initData\$2")
            // Both authJson and its "data" object may be null. JsonFieldReader.optString then
            // receives null, and its result decides the returned description.
            var jSONObject = (i.target as BlockedAuthState).authJson
            if (jSONObject != null) {
                jSONObject = JSONObjectProtectorUtils.getJSONObject(jSONObject, "data")
            }
            val optString: String? = JsonFieldReader.optString("description", jSONObject)
            TraceLogger.end("BlockedAuthenticator@6b85.initData\$2")
            return optString
        }

        @JvmStatic
        fun task13(i: TaskCallable): Any? {
            TraceLogger.begin("TwoStepAuthActivity@5ddc.setupViews\$1")
            val l0 = i.target as TwoStepAuthActivity
            var jSONObject: JSONObject?
            try {
                // A JSONException from rawJson becomes null, which makes this job return false and
                // leaves the model and profileKey untouched.
                jSONObject = JSONObject(l0.rawJson)
            } catch (unused: JSONException) {
                jSONObject = null
            }
            var z = false
            if (jSONObject != null) {
                val methodInfoModel = l0.methodInfoModel
                if (methodInfoModel != null) {
                    // The parsed object is attached only when a methodInfoModel exists, but the
                    // profile key is set either way.
                    methodInfoModel.authJson = jSONObject
                }
                val jSONObject2 =
                    JSONObjectProtectorUtils.getJSONObject(jSONObject, "data")
                // profileKey becomes null when there is no "data" object. When "data" exists but
                // lacks the key, optString yields an empty string.
                l0.profileKey = jSONObject2?.optString("profile_key")
                // The result is true exactly when rawJson parsed.
                z = true
            }
            TraceLogger.end("TwoStepAuthActivity@5ddc.setupViews\$1")
            return z
        }

        @JvmStatic
        fun task14(i: TaskCallable): Any? {
            TraceLogger.begin("TrendsTabFragment@d507.doPreload\$1")
            val l0 = i.target as TrendsTabFragment
            // attachToRoot is false, so the banner view is built with the recycler's layout params
            // but is not added to it.
            val inflate: View = ViewUtils.inflate(
                ViewUtils.from(l0.context),
                R.layout.bor,
                l0.recyclerView,
                false
            )
            val holder = DiscoverBannerViewHolder(l0, inflate)
            @Suppress("UNCHECKED_CAST")
            val viewHolderPools = l0.viewHolderPools as MutableMap<Any?, Any?>
            // Putting a fresh queue under the banner holder's class key replaces any queue already
            // stored there, so the pool holds only this one banner.
            val kVar = KClassResolver.resolve(DiscoverBannerViewHolder::class.java)
            val linkedList = LinkedList<Any?>()
            linkedList.offer(holder)
            viewHolderPools[kVar] = linkedList
            // The header is set only while the fragment's view is valid, but bannerHolder is
            // assigned regardless.
            if (l0.isViewValid()) {
                l0.getRefreshLayout().setHeader(inflate)
            }
            l0.bannerHolder = holder
            // hostState is created once and reused on later preloads. It wraps the banner holder
            // assigned just above.
            if (l0.hostState == null) {
                l0.hostState = ScrollStateHolder(l0.activity, l0.bannerHolder)
            }
            // The do-while runs for i2 from 0 to 7, building 8 trending-topic holders that all
            // share the fragment's recycledViewPool.
            var i2 = 0
            do {
                val inflate2 = ViewUtils.inflate(
                    ViewUtils.from(
                        l0.context
                    ), R.layout.bos, l0.recyclerView, false
                )
                val trendingTopicViewHolder =
                    TrendingTopicViewHolder(inflate2, l0.recycledViewPool, l0)
                trendingTopicViewHolder.clickListener =
                    TrendingTopicClickListener(
                        l0
                    )
                // On the first pass with no queue, one is created holding this holder, and later
                // passes append to it. An empty pool ends with 8 entries, while an existing queue
                // of 2 ends with 10.
                if (viewHolderPools[KClassResolver.resolve(TrendingTopicViewHolder::class.java)] == null) {
                    viewHolderPools[KClassResolver.resolve(TrendingTopicViewHolder::class.java)] =
                        LinkedList<Any?>().also { it.offer(trendingTopicViewHolder) }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val queue: Queue<Any?>? =
                        viewHolderPools[KClassResolver.resolve(TrendingTopicViewHolder::class.java)] as Queue<Any?>?
                    queue?.let { it.offer(trendingTopicViewHolder) }
                }
                i2++
            } while (i2 < 8)
            TraceLogger.end("TrendsTabFragment@d507.doPreload\$1")
            return Unit
        }

        @JvmStatic
        fun task15(i: TaskCallable): Any? {
            val l0 = i.target as MusicModel
            TraceLogger.begin("MusicDownloadPlayHelper@f063.getDownload\$1L")
            // A null or empty id returns the model unchanged, without fetching or setting the
            // detail-fetched flag.
            if (TextUtils.isEmpty(l0.musicId)) {
                TraceLogger.end("MusicDownloadPlayHelper@f063.getDownload\$1L")
                return l0
            }
            // The fetch is skipped only when music is already set, the model is unlimited,
            // fromCollectionType is 4 and the user is not logged in. Changing any one of these
            // triggers a refetch.
            if (l0.music == null || !l0.isUnlimitedMusic || l0.fromCollectionType != 4 || ServiceManager.get()
                    .getService(IAccountService::class.java).accountState().isLogin
            ) {
                l0.music = MusicApi.fetch(0, l0.musicId).music
            }
            l0.setMusicDetailFetched(true)
            // strongBeatUrl is copied from whichever music object is now on the model, whether
            // fetched or kept.
            l0.strongBeatUrl = l0.music.strongBeatUrl
            TraceLogger.end("MusicDownloadPlayHelper@f063.getDownload\$1L")
            return l0
        }

        @JvmStatic
        fun task16(i: TaskCallable): Any? {
            TraceLogger.begin("TrendingTopicViewHolder@4600.onBind\$1")
            val l0 = i.target as TrendingTopicViewHolder
            // The view model and a wrapper holding this same holder and a fixed number are passed
            // to withState.
            l0.withState(l0.viewModel, AwS564S0100000_30_I1(i.target as TrendingTopicViewHolder, 659))
            TraceLogger.end("TrendingTopicViewHolder@4600.onBind\$1")
            return Unit
        }

        @JvmStatic
        fun task17(i: TaskCallable): Any? {
            TraceLogger.begin("StitchWithMovieHelper@c4b6.handleFailedInMain\$1")
            val l0 = i.target as StitchWithMovieHelper
            // With no progress dialog showing, nothing happens. Otherwise the dialog is dismissed
            // first, then the download-failed status is shown.
            if (l0.progressDialog != null) {
                l0.dismissProgress()
                l0.showStatus(R.string.co1, StitchStatus.DOWNLOAD_FAILED)
            }
            TraceLogger.end("StitchWithMovieHelper@c4b6.handleFailedInMain\$1")
            return Unit
        }

        @JvmStatic
        fun task18(i: TaskCallable): Any? {
            TraceLogger.begin("StitchWithMovieHelper@c4b6.goStitchWithMovie\$3")
            // The permission check uses the Aweme's aid with a fixed mode argument of 2, and its
            // response becomes the callable's result.
            val response = ServiceManager.get().getService(IExternalService::class.java).configService()
                .privacyConfig().checkDuetReactPermission((i.target as Aweme).aid, 2)
            TraceLogger.end("StitchWithMovieHelper@c4b6.goStitchWithMovie\$3")
            return response
        }

        @JvmStatic
        fun task19(i: TaskCallable): Any? {
            TraceLogger.begin("StitchWithMovieHelper@c4b6.privacyGrantAndNext\$1")
            val l0 = i.target as StitchWithMovieHelper
            // The helper's aweme must be non-null, or the !! throws before the fetch. It is
            // fetched by aid with an empty second argument.
            val aweme = l0.detailFeedService.fetchAweme((l0.aweme)!!.aid, "")
            TraceLogger.end("StitchWithMovieHelper@c4b6.privacyGrantAndNext\$1")
            return aweme
        }

        @JvmStatic
        fun task20(i: TaskCallable): Any? {
            // The trace label is recorded even though no work sits between begin and end.
            TraceLogger.begin("StitchWithMovieHelper@c4b6.progressRunnable\$1")
            // Only checks that the target is a non-null helper.
            i.target as StitchWithMovieHelper
            TraceLogger.end("StitchWithMovieHelper@c4b6.progressRunnable\$1")
            return Unit
        }
    }
}
