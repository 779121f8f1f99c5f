/*
 * ActionRunnable is a Runnable that carries four untyped argument slots and a kind number, and
 * run() uses the kind to pick one of nine companion handlers. Each handler casts the slots to the
 * types it expects, so whoever builds the object must fill arg0 to arg3 in that handler's order.
 * The two secondary constructors fix that order for kinds 0 and 1. Most handlers wrap their work
 * in a TraceLogger section and an ExceptionFilter check, so errors the filter marks as ignorable
 * are swallowed and all other errors are rethrown. Some handlers hand follow-up work to
 * WorkerPoster, ExecutorHolder or TaskDispatcher instead of finishing it inline.
 */
package tasks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.ui.AccountSheetHelper
import app.ui.AspectRatioUtils
import app.ui.AwemeMetaUtils2
import app.ui.BindPage
import app.ui.BundleHelper
import app.ui.ChallengeTracker
import app.ui.ElapsedMarker
import app.ui.ExceptionFilter
import app.ui.ExecutorHolder
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.Logger5
import app.ui.MusicEffectListener2
import app.ui.MusicWaveRegistry
import app.ui.ObjectRef
import app.ui.PhoneBindSource
import app.ui.ServiceLocator3
import app.ui.TaskDispatcher
import app.ui.TraceLogger
import app.ui.UserUrlScene
import app.ui.ViewDrawer
import app.ui.WaveReporter
import app.ui.WorkerPoster
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.account.model.VerificationMethodType
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.preload.SeaPdpFypAnchorBatchPreload
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.music.service.MusicRecordService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AwS138S0400000_30_I1
import org.json.JSONObject

class ActionRunnable(
    var arg0: Any?,
    var arg1: Any?,
    var arg2: Any?,
    var arg3: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Kinds outside 0 to 8 match no branch, so run() then does nothing.
        when (kind) {
            0 -> runGuardedApplyMusicWave(this)
            1 -> runGuardedTriggerShowDialog(this)
            2 -> runGuardedProfileChanged(this)
            3 -> runGuardedBatchPreload(this)
            4 -> runGuardedPlaceholderDetail(this)
            5 -> runEnsureLyricsThen(this)
            6 -> runChangeMobileWithType(this)
            7 -> runGuardedClickCover(this)
            8 -> runGuardedWatchLive(this)
        }
    }

    /**
     * Putting the kind first tells apart instances that share this class but do different work,
     * for example "3_tasks.ActionRunnable@1a2b".
     */
    override fun toString(): String = "${kind}_${super.toString()}"

    /**
     * Builds a kind-1 task: activity, model and listener go to arg0 to arg2 and the service goes
     * to arg3, which is the layout runGuardedTriggerShowDialog reads.
     */
    constructor(
        service: MusicRecordService,
        activity: Activity,
        model: MusicModel,
        j: MusicEffectListener2,
        s: String,
        i: Int
    ): this(activity, model, j, service, i) {
    }

    /**
     * Builds a kind-0 task: model, wave bean, registry and marker fill arg0 to arg3, which is the
     * layout applyMusicWave casts.
     */
    constructor(
        model: MusicModel,
        bean: MusicWaveBean,
        v: MusicWaveRegistry,
        s: String,
        v1: ElapsedMarker,
        i: Int
    ): this(model, bean, v, v1, i) {
    }

    /**
     * The wave bean is attached to the model before the listener is notified, so onMusicLoaded
     * receives a model that already carries its wave data.
     */
    fun applyMusicWave() {
        val loading = (arg0 as MusicModel).also {
            it.musicWaveBean = arg1 as MusicWaveBean
        }
        (arg2 as MusicWaveRegistry).listener.onMusicLoaded(loading)
        val marker = (arg3 as ElapsedMarker).startTime
        // A marker with startTime 1000 read at elapsedRealtime 1250 reports 250 ms, and a missing
        // start time reports -1.
        val duration: Long = if (marker != null) SystemClock.elapsedRealtime() - marker else -1L
        WaveReporter().reportDuration(duration)
    }

    fun fetchRoomId() {
        // 63 when the lookup fails, 31 with a live room, 47 without one
        var resultCode = 63
        var hasRoom = 0
        try {
            // user_id is read through the protector helper and sec_user_id through optString, and
            // both go into the user URL built for the watch-live scene.
            val uid = JSONObjectProtectorUtils.getString(arg0 as JSONObject, "user_id")
            val secUid = (arg0 as JSONObject).optString("sec_user_id")

            val helper = AccountSheetHelper.instance
            val value = helper
                .queryUser(helper.userUrl(secUid, uid, null, 0, UserUrlScene.WATCH_LIVE), false, null)
                .roomId
            val code: Int
            val found: Int
            // A roomId of 0 means no live room, yet "0" is still written into room_id below.
            if (value == 0L) {
                code = 47
                found = 0
            } else {
                found = 1
                code = 31
            }
            val roomId = value.toString()
            (arg0 as JSONObject).put("room_id", roomId)
            // The result fields are set only after put succeeds, so an exception at any earlier
            // step leaves the failure code and hasRoom 0.
            hasRoom = found
            resultCode = code
        } catch (e: Exception) {
        }
        // The result is posted in every case, including failure, so the receiver always gets one
        // outcome per call.
        WorkerPoster.post(RoomIdResultRunnable(this, resultCode, hasRoom, 1))
    }

    fun setPlaceholderThenOpenDetail() {
        try {
            // A cached bitmap of the cover is preferred, and the snapshot below is used only when
            // the cache has none.
            val bitmap = ImageLoader.getClient().loadCachedBitmap(ImageUrlList((arg0 as Aweme).video?.cover?.urlList))
            val detailView = (arg1 as ExploreFeedCell).cellView()
            val width = detailView?.measuredWidth ?: 0
            val height = detailView?.measuredHeight ?: 0
            // A snapshot is drawn only after the cell has been measured, since a width or height
            // of 0 would be rejected by createBitmap.
            val bitmap1 = if (detailView != null && width > 0 && height > 0) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { ViewDrawer.draw(Canvas(it), detailView) }
            } else null
            // If the cache and the snapshot both give nothing, a null placeholder is set.
            AspectRatioUtils.setPlaceholder(bitmap ?: bitmap1)
        } catch (e: Exception) {
            Logger5.reportWithScene(e, "explore_set_placeholder_before_detail")
        }
        // The detail page opens even when setting the placeholder failed, because the exception
        // above is only reported.
        ExecutorHolder.executor.execute(DetailOpenRunnable(
            arg1 as ExploreFeedCell,
            arg0 as Aweme,
            arg2 as VideoItemParams,
            arg3 as PostModeDetailParams,
            5
        ))
    }

    companion object {
        @JvmStatic
        fun runGuardedApplyMusicWave(i: ActionRunnable) {
            TraceLogger.beginSection("MusicDownloadHelper@b970.doDownload\$1\$onSuccess\$1")
            try {
                i.applyMusicWave()
            } catch (th: Throwable) {
                // endSection is reached only when the body returns or the throwable is ignorable,
                // because a rethrown error leaves the method first.
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("MusicDownloadHelper@b970.doDownload\$1\$onSuccess\$1")
        }

        @JvmStatic
        fun runGuardedTriggerShowDialog(i: ActionRunnable) {
            TraceLogger.beginSection("MusicRecordService@49d8.triggerShowDialog\$1")
            try {
                (i.arg3 as MusicRecordService).let {
                    // When dialogs are turned off on the service, the task does nothing.
                    if (it.showDialogEnabled) {
                        it.showDialog(
                            i.arg0 as Activity,
                            i.arg1 as MusicModel,
                            i.arg2 as MusicEffectListener2,
                            false
                        )
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("MusicRecordService@49d8.triggerShowDialog\$1")
        }

        @JvmStatic
        fun runGuardedProfileChanged(i: ActionRunnable) {
            TraceLogger.beginSection("MusProfileEditFragment@fdf.onChanged\$1")
            try {
                val activity = i.arg0 as Activity
                // Nothing happens if the activity is finishing or if either user is null.
                if (!activity.isFinishing) {
                    val prevUser = i.arg1 as User?
                    if (prevUser != null) {
                        val userEdit = i.arg2 as User?
                        if (userEdit != null) {
                            val edit = i.arg3 as MusProfileEditFragment
                            // The edited user is stored even when the avatar has not changed, but
                            // the UI refresh runs only on a change.
                            edit.editedUser = userEdit
                            val oldAvatar = prevUser.avatarMedium
                            val newAvatar = userEdit.avatarMedium
                            // avatars are compared by identity
                            if (oldAvatar !== newAvatar) {
                                edit.updateUserInfo(userEdit, true)
                            }
                        }
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("MusProfileEditFragment@fdf.onChanged\$1")
        }

        @JvmStatic
        fun runGuardedBatchPreload(i: ActionRunnable) {
            TraceLogger.beginSection("SeaPdpFypAnchorBatchPreload@3a9.batchPreload\$apiPrefetchTask\$1")
            try {
                val view = i.arg0 as View?
                val list = i.arg1 as List<Aweme>
                val seaPdpFypAnchorBatchPreload = i.arg2 as SeaPdpFypAnchorBatchPreload
                val aweme = i.arg3 as Aweme
                try {
                    // A null view counts as attached, because null != false is true, so a missing
                    // view does not block the prefetch, while an empty list does.
                    if (view?.isAttachedToWindow != false && list.isNotEmpty()) {
                        seaPdpFypAnchorBatchPreload.prefetchApi(list, AwemeMetaUtils2.anchorTypes(aweme))
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the outer filter can decide about it.
                    throw e
                } catch (e: Throwable) {
                    // other preload failures are dropped
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("SeaPdpFypAnchorBatchPreload@3a9.batchPreload\$apiPrefetchTask\$1")
        }

        @JvmStatic
        fun runGuardedPlaceholderDetail(i: ActionRunnable) {
            TraceLogger.beginSection("ExploreFeedCell@544c.enterPhotoModeFullPage\$9")
            try {
                i.setPlaceholderThenOpenDetail()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("ExploreFeedCell@544c.enterPhotoModeFullPage\$9")
        }

        @JvmStatic
        fun runEnsureLyricsThen(i: ActionRunnable) {
            (i.arg0 as StickerPropDetailFragment).run {
                // The handled flag and the pending slot are shared arrays, so when several
                // triggers share them only the first one to arrive goes on.
                val handled = i.arg1 as BooleanArray
                val pending = i.arg2 as Array<Runnable?>
                val section = "StickerPropDetailFragment@b9bc.ensureLyricsThen\$1L"
                TraceLogger.beginSection(section)
                if (handled[0]) {
                    TraceLogger.endSection(section)
                    return
                }
                handled[0] = true
                // The pending timeout callback is removed so it cannot fire after this path has
                // already run.
                pending[0]?.let { handler.removeCallbacks(it) }
                // The continuation runs only while the fragment is added and its activity is
                // alive, and otherwise the flag stays set and nothing else happens.
                if (isAdded && activity != null && !activity!!.isFinishing) {
                    actionView?.let { it.isEnabled = true }
                    (i.arg3 as Runnable).run()
                    TraceLogger.endSection(section)
                    return
                }
                TraceLogger.endSection(section)
            }
        }

        @JvmStatic
        fun runChangeMobileWithType(i: ActionRunnable) {
            (i.arg0 as I18nSettingManageMyAccountActivity).run {
                val bundle = i.arg1 as Bundle
                TraceLogger.beginSection("I18nSettingManageMyAccountActivity@7df8.changeMobileWithType\$1L")
                // Both flags are set before prepareMobileChange, which may depend on them.
                mobileChangePending = true
                mobileChangeMode = 2
                prepareMobileChange()
                bundle.putInt(
                    "phone_number_source",
                    PhoneBindSource.DYA_BIND_PHONE_NUMBER_SOURCE_TYPE_ACCOUNT_MANAGEMENT_PHONE_NUMBER.value
                )
                // The eligible verification methods are passed on unchanged in the bundle.
                BundleHelper.putSerializable(bundle, "eligible_verification_methods", i.arg2 as ArrayList<*>)
                val value = BindPage.MANAGE_MY_ACCOUNT.value
                val verificationMethodType = i.arg3 as VerificationMethodType
                // Only MOBILE, EMAIL and PASSWORD start a flow, and any other type skips the
                // service call but still closes the trace section.
                when (verificationMethodType) {
                    VerificationMethodType.MOBILE -> {
                        ServiceLocator3.getService().modifyMobile(this, value, bundle, true, null)
                    }
                    VerificationMethodType.EMAIL -> {
                        ServiceLocator3.getService().modifyMobileVerifyByEmail(this, value, bundle, true, null)
                    }
                    VerificationMethodType.PASSWORD -> {
                        ServiceLocator3.getService().modifyMobileVerifyByPassword(this, value, bundle, true, null)
                    }
                    else -> {}
                }
                TraceLogger.endSection("I18nSettingManageMyAccountActivity@7df8.changeMobileWithType\$1L")
            }
        }

        @JvmStatic
        fun runGuardedClickCover(i: ActionRunnable) {
            TraceLogger.beginSection("BannerViewHolder@3e1e.clickCover\$1")
            try {
                // The work is scheduled with zero delay instead of being run inline, so it runs
                // later through the dispatcher and not inside this trace section.
                TaskDispatcher.runDelayed(
                    0L,
                    AwS138S0400000_30_I1(
                        i.arg0 as ListenableFuture<*>,
                        i.arg1 as ObjectRef<*>,
                        i.arg2 as ChallengeTracker,
                        i.arg3 as StringBuilder,
                        21
                    )
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("BannerViewHolder@3e1e.clickCover\$1")
        }

        @JvmStatic
        fun runGuardedWatchLive(i: ActionRunnable) {
            TraceLogger.beginSection("AwemeParamMethod@7f80.watchLive\$1")
            try {
                // fetchRoomId already catches ordinary exceptions, so this filter mostly sees
                // Errors.
                i.fetchRoomId()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) throw th
            }
            TraceLogger.endSection("AwemeParamMethod@7f80.watchLive\$1")
        }
    }
}
