/*
 * Drives an anchor on the music detail page that leads into the AI live-photo flow, taking its
 * title, text, icon and cover from the AI live service and from the view model's albumParams. A
 * call to refresh shows a sheet and a call to prepareData opens the post album, but only after a
 * valid MusicDetail has been bound. A call made before that is stored in pendingSheet or
 * pendingAlbum, and bindDetail replays it. bindDetail also copies the music into albumParams, with
 * begin and end times read from the fragment arguments, and openPostAlbum and showAnchorSheet hand
 * those params to the service. Opening the album is refused, with a toast and a quota refresh,
 * when the service reports no quota left.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import androidx.annotation.RawRes
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.DetailValidator
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.ImageInfoCallback
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ToastBuilder
import app.ui.ViewHider5
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAILiveService
import com.ss.android.ugc.aweme.services.external.ImageMonitorParams
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import online.lihon.tiktok.R

class AILivePhotoOpenAlbumAssem : OpenAlbumAssem() {
    // A negative mode reads values through lazy delegates, otherwise they are cached by hand
    private val lazyMode = FeatureFlags52.lazyMode
    /**
     * Built only when lazyMode is negative; the getters use !! on these only in that same branch,
     * so a null here is never read.
     */
    private val lazyAiLiveService: LazyValue<IAILiveService?>? =
        if (lazyMode < 0) LazyFactory.create { pluggableSpi(IExternalService::class.java)?.getAILiveService() } else null
    private val lazyMusicBeginTime: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { fragment?.arguments?.getInt(ARG_MUSIC_BEGIN_TIME, 0) ?: 0 } else null
    private val lazyMusicEndTime: LazyValue<Int>? =
        if (lazyMode < 0) LazyFactory.create { fragment?.arguments?.getInt(ARG_MUSIC_END_TIME, 0) ?: 0 } else null

    /**
     * Manual caches for the non-negative mode, where null means not loaded yet. A service lookup
     * that returns null is retried on every read, while the Int values stay fixed once read.
     */
    private var cachedAiLiveService: IAILiveService? = null
    private var cachedMusicBeginTime: Int? = null
    private var cachedMusicEndTime: Int? = null

    val aiLiveService: IAILiveService?
        get() {
            if (lazyMode < 0) {
                return lazyAiLiveService!!.value
            }
            var service = cachedAiLiveService
            if (service == null) {
                service = pluggableSpi(IExternalService::class.java)?.getAILiveService()
                cachedAiLiveService = service
            }
            return service
        }

    /**
     * A request made before a detail is bound; refresh and prepareData each set one flag and clear
     * the other, so only the latest request is replayed.
     */
    private var pendingAlbum = false
    private var pendingSheet = false

    /**
     * Falls back to an empty title when there is no service, while getSubtitle below returns null
     * in that case.
     */
    override fun getTitle(): String = aiLiveService?.getDynamicString(
        R.string.music_detail_live_ai_makeup_cta_title,
    ).orEmpty()

    override fun getSubtitle(): String? = aiLiveService?.getDynamicString(
        R.string.music_detail_live_album_subtitle,
    )

    /**
     * Passes null as the second argument and the album's aiAliveInfo text, or an empty string, as
     * the third.
     */
    override fun getDescription(): String =
        aiLiveService?.getDynamicString(
            R.string.music_detail_live_ai_makeup_cta_desc,
            null,
            musicDetailVM2.albumParams?.aiAliveInfo?.text.orEmpty()
        ).orEmpty()

    @RawRes
    override fun getIconRes(): Int {
        return R.raw.icon_image_plus
    }

    override fun getCoverUrl(): String? = musicDetailVM2.albumParams?.aiAliveInfo?.styleImageUrl

    /**
     * Returns null when there is no service. Otherwise the listener is tagged with scene "sheet",
     * and each pixel-info callback logs a frame event using the view model's origin info, music id
     * and enter-from values.
     */
    override fun createPostprocessor(durationInSeconds: () -> Long?): ImageInfoCallback? {
        return aiLiveService?.provideImageMonitorListener(
            ImageMonitorParams(
                scene = "sheet",
                durationInSeconds = durationInSeconds,
                pixelInfoListener = {
                    MusicEventLogger.logAIAliveImageFrame(
                        it = it,
                        originAIAliveInfo = musicDetailVM2.albumParams?.originAIAliveInfo,
                        musicId = musicDetailVM2.musicId.orEmpty(),
                        enterFrom = musicDetailVM2.enterFrom,
                        enterMethod = "click_footer_redpacket",
                        isClick = "1"
                    )
                },
            )
        )
    }

    private var musicDetail: MusicDetail? = null

    /**
     * With no bound detail, records a sheet request and clears any pending album request for
     * bindDetail to replay.
     */
    override fun refresh() {
        val v = musicDetail
        if(v == null) {
            pendingSheet = true
            pendingAlbum = false
            return
        }

        showAnchorSheet()
    }

    /**
     * With no bound detail, records an album request in place of any pending sheet request.
     */
    override fun prepareData() {
        val v = musicDetail
        if(v == null) {
            pendingSheet = false
            pendingAlbum = true
            return
        }

        openPostAlbum()
    }

    /**
     * An invalid detail only hides the host view, so musicDetail keeps its old value and any
     * pending request stays queued.
     */
    override fun bindDetail(detail: MusicDetail?) {
        if (!DetailValidator.checkDetailValid(detail)) {
            ViewHider5.hide(hostView)
            return
        }

        // If albumParams is null it stays null, and a detail without music sets musicModel to
        // null. Otherwise begin, start, start-from-cut and end are stamped from the fragment
        // arguments.
        musicDetailVM2.albumParams =
            musicDetailVM2.albumParams?.copy(
                musicModel = detail?.music
                    ?.convertToMusicModel()
                    ?.apply {
                        setMusicBeginTime(this@AILivePhotoOpenAlbumAssem.musicBeginTime)
                        setMusicStart(this@AILivePhotoOpenAlbumAssem.musicBeginTime)
                        setMusicStartFromCut(this@AILivePhotoOpenAlbumAssem.musicBeginTime)
                        setMusicEndTime(this@AILivePhotoOpenAlbumAssem.musicEndTime)
                    }
            )

        // Set before the replay. The flags stay set afterwards, so each later valid bindDetail
        // repeats the same action.
        musicDetail = detail
        if(pendingSheet) {
            showAnchorSheet()
        } else if(pendingAlbum) {
            openPostAlbum()
        }
    }

    /**
     * Falls back to 0 when the fragment, its arguments or the key is missing. In the manual mode
     * the first read is cached, so later argument changes are not seen.
     */
    val musicBeginTime: Int
        get() {
            if (lazyMode < 0) {
                return lazyMusicBeginTime!!.value
            }
            var value = cachedMusicBeginTime
            if (value == null) {
                value = fragment?.arguments?.getInt(ARG_MUSIC_BEGIN_TIME, 0) ?: 0
                cachedMusicBeginTime = value
            }
            return value
        }

    /**
     * Follows the same rule as musicBeginTime, applied to the end-time argument.
     */
    private val musicEndTime: Int
        get() {
            if (lazyMode < 0) {
                return lazyMusicEndTime!!.value
            }
            var value = cachedMusicEndTime
            if (value == null) {
                value = fragment?.arguments?.getInt(ARG_MUSIC_END_TIME, 0) ?: 0
                cachedMusicEndTime = value
            }
            return value
        }

    /**
     * With a null service the quota check is skipped, and goPostAlbum below is skipped as well.
     */
    fun openPostAlbum() {
        val service = aiLiveService
        // A quota of zero or less blocks the album: a main-thread quota refresh is launched and
        // the service's toast text is shown.
        if (service != null && service.getQuotaRemain() <= 0) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.Main)) {
                aiLiveService?.refreshQuotaCache(RefreshQuotaScene.CLICK_ANCHOR)
            }
            // The refresh has already been launched, so it runs even when there is no host
            // activity to show the toast.
            val host = FragmentUtils3.getHostActivity(this) ?: return
            val toast = ToastBuilder(host)
            toast.setText(aiLiveService?.getDynamicString(R.string.music_detail_live_redpackage_toast))
            toast.show()
            return
        }
        // If the host activity, FragmentActivity, fragment manager or albumParams is missing, the
        // call ends silently.
        val ctx = FragmentUtils3.getHostActivity(this) ?: return
        val activity = ContextUtils.getFragmentActivityOrNoneFromContext(ctx) ?: return
        val manager = activity.supportFragmentManager ?: return
        val param = musicDetailVM2.albumParams ?: return

        aiLiveService?.goPostAlbum(ctx, param, this, manager)
    }

    fun showAnchorSheet() {
        // When there is no service, or it asks for no sheet, this falls through to openPostAlbum
        // and its quota check.
        if (aiLiveService?.shouldShowSheetWhenClickAnchor() != true) {
            return openPostAlbum()
        }

        val ctx = FragmentUtils3.getHostActivity(this) ?: return
        val activity = ContextUtils.getFragmentActivityOrNoneFromContext(ctx) ?: return
        val manager = activity.supportFragmentManager ?: return
        val param = musicDetailVM2.albumParams ?: return
        val sheet = aiLiveService?.provideAILiveSheetContentView(ctx, param)
        sheet?.show(manager, "ai_live")
        // Runs directly rather than in a coroutine, and runs even when the sheet was null and
        // nothing was shown.
        aiLiveService?.refreshQuotaCache(RefreshQuotaScene.CLICK_ANCHOR)
    }

    /**
     * The two private keys name the fragment arguments read by musicBeginTime and musicEndTime.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        private const val ARG_MUSIC_BEGIN_TIME = "extra_music_begin_time"
        private const val ARG_MUSIC_END_TIME = "extra_music_end_time"
    }
}
