/*
 * Drives the "add to DSP" button on the music detail page. It follows the detail view model's
 * music result and picks which DSP platform the button names and which icon it shows. It also
 * offers a tooltip guide when the page resumes. Fragment arguments are read either through lazy
 * delegates or through cached fields, chosen once by a feature flag, and they feed the LogData
 * built for clicks. Event-bus subscriptions registered in onViewCreated re-run the button update
 * on auth and link changes, and onDestroy unregisters them.
 */
package com.ss.android.ugc.aweme.music.v2.assem.button

import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.Dispatchers2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.DspClickEvent
import app.ui.DspCampaignType
import app.ui.DspEntrySource
import app.ui.DspFeatureFlag
import app.ui.DspLinkCallback
import app.ui.DspLinkSource
import app.ui.DspLogUnknown
import app.ui.DspManager
import app.ui.DspNameFormatter
import app.ui.DspSyncFlag
import app.ui.DspSyncTask
import app.ui.DspTooltipFlag
import app.ui.DspTooltipRequest
import app.ui.DspExperimentFlag
import app.ui.FallbackTuxButton
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.IconSizeFlag
import app.ui.Music2DspAuthEvent
import app.ui.Music2DspLinkChangeEvent
import app.ui.NoopComponentMarker
import app.ui.ShowAddSongGuideEvent
import app.ui.Subscribe
import app.ui.WeakViewCallback

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspLinkState
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.DspSheetType
import com.ss.android.ugc.aweme.music.model.LogData
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicETBusinessModule
import com.ss.android.ugc.aweme.music.model.TT2DSPSongInfo
import com.ss.android.ugc.aweme.music.model.TTToDspLogExtra
import com.ss.android.ugc.aweme.music.v2.state.MusicDetailSafetyState
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class MusicDetailAddToDspButtonAssem : DynamicAssem() {
    private var music: Music? = null

    private var button: ActionButton2? = null

    /**
     * Set the first time tryShowTooltip gets past its guard and never cleared, so at most one
     * tooltip request is built for each instance.
     */
    private var isShowRequested: Boolean = false
    /**
     * Records whether the last built request passed shouldShow. buildLogData logs it as "1" or "0"
     * under has_tooltip.
     */
    private var hasTooltip: Boolean = false
    /**
     * Holds a request that was built with immediately = false until the next immediate call shows
     * it and clears it.
     */
    private var tooltipRequest: DspTooltipRequest? = null

    /**
     * Created in onViewCreated only when the flags allow it. While it is null, the add-song guide
     * event has no effect.
     */
    private var linkCallback: DspLinkCallback? = null
    /**
     * Written by updateButtonState only when the music has other than exactly one DSP song info.
     */
    private var matchedSongInfo: TT2DSPSongInfo? = null

    // Negative: fragment arguments are read through the lazy delegates; otherwise they are cached on first read.
    private val lazyArgsFlag: Int = FeatureFlags52.lazyArgsMode

    private var awemeId: String? = null

    /**
     * Non-null exactly when lazyArgsFlag < 0. That is why the !! in getAwemeId holds, and the same
     * pairing applies to the other Lazy fields.
     */
    private val awemeIdLazy: Lazy<String>? = if (lazyArgsFlag < 0) lazy { FragmentUtils3.findFragment(this)?.arguments?.getString("aweme_id") ?: "" } else null

    private var musicVolume: String? = null

    private val musicVolumeLazy: Lazy<String>? = if (lazyArgsFlag < 0) lazy { FragmentUtils3.findFragment(this)?.arguments?.getString("music_volume") ?: "" } else null

    private val logExtraLazy: Lazy<TTToDspLogExtra?>? = if (lazyArgsFlag < 0) lazy { FragmentUtils3.findFragment(this)?.arguments?.getSerializable("tt_to_dsp_log_extra") as? TTToDspLogExtra ?: TTToDspLogExtra() } else null

    private var ttToDspLogExtra: TTToDspLogExtra? = null

    private var promoIdValue: String? = null

    private val promoIdLazy: Lazy<String?>? = if (lazyArgsFlag < 0) lazy {
        FragmentUtils3.findFragment(this)?.arguments?.getString("promo_id")
    } else null

    private var showAddToDspStatus: Int? = null

    private val showAddToDspStatusLazy: Lazy<Int>? = if (lazyArgsFlag < 0) lazy { FragmentUtils3.findFragment(this)?.arguments?.getInt("show_add_to_dsp_button_status", 0) ?: 0 } else null

    /**
     * The view model is resolved lazily through the assem factory, keyed by the view model class
     * name.
     */
    private val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
        AssemVMFactory.createVMLazy(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            NoopComponentMarker,
            DslBuilderHolder,
            { viewModelClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * The platform the button currently names. Its eventName is sent in LogData, and it stays
     * UNKNOWN when no song info matched.
     */
    private var currentPlatform: DspPlatform = DspPlatform.UNKNOWN

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }


    override fun getLayoutId(): Int {
        return R.layout.dv_
    }

    /**
     * Unregisters from the event bus so the subscriber methods stop firing, then releases the link
     * callback if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        linkCallback?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Passes true so a stored or newly built tooltip request is shown at once instead of being
        // kept.
        tryShowTooltip(true)
    }

    override fun onViewCreated(view: View) {
        initViews()
        EventBus.getDefault().register(this)
        // The layout root must be an ActionButton2, because this unchecked cast throws for any
        // other view type.
        button = view as ActionButton2
        button?.setTag(R.id.iyc, "font_sync")
        button?.let { btn ->
            GradientDrawableBuilder().apply {
                cornerRadius = DpConverter.dpToPx(6)
                fillColor = R.attr.br
            }.build(btn.context).also { btn.background = it }
        }
        if (IconSizeFlag.isEnabled()) {
            button?.setIconHeight(DimenUtils.round(DpConverter.dpToPx(18)))
            button?.setIconWidth(DimenUtils.round(DpConverter.dpToPx(18)))
        }

        // Any result other than Success clears music. updateButtonState then finds no linked
        // platform and no song infos for a null music.
        musicDetailVM.asyncSubscribe(MusicDetailSafetyState::musicResult) {
            when (it) {
                is com.ss.android.ugc.aweme.music.v2.state.MusicResult.Success -> {
                    music = it.data
                    updateButtonState()
                }
                else -> {
                    music = null
                    updateButtonState()
                }
            }
        }

        // The link callback exists only when the DSP flag is on or the tooltip config is 0.
        if (DspFeatureFlag.isEnabled() || DspTooltipFlag.config.value == 0) {
            linkCallback = DspManager.createLinkCallback(DspLinkSource.create())
        }

        if (DspSyncFlag.config.value != 0) {
            // Runs the sync task on a background dispatcher tied to this lifecycle, so it is
            // cancelled with the assem.
            lifecycleScope.launch(Dispatchers2.background) { DspSyncTask.execute() }
        }
    }


    /**
     * When a platform is already linked, the button names that platform and shows its icon.
     * Otherwise it first shows the generic add label, then tries to name a platform from the
     * music's song infos. Example: infos for platforms A and B with preferred platform B select B
     * and notify the manager, while infos for A and C with preferred B and default C fall through
     * to C.
     */
    fun updateButtonState() {
        val status = DspManager.getLinkedPlatform(music)
        if (status == DspPlatform.UNKNOWN) {
            (button as? FallbackTuxButton)?.setFallbackEnabled(false)
            (button as? FallbackTuxButton)?.applyIconTint()
            (button as? TextView)?.setText(R.string.dj4)
            button?.setButtonStartIcon(R.raw.icon_list_add)
            currentPlatform = DspPlatform.UNKNOWN

            val cross2DspSongs = DspManager.getDspSongInfos(music)
            // A single song info is used as is, without consulting the preferred or default
            // platform.
            val singleSongInfo = if (cross2DspSongs.size == 1) cross2DspSongs.firstOrNull() else null
            val dspInfo = singleSongInfo ?: run {
                val userDsp = DspManager.getPreferredPlatform(DspEntrySource.MUSIC_DETAIL)
                    ?: DspPlatform.UNKNOWN
                matchedSongInfo =
                    cross2DspSongs.find { it.dspPlatform == userDsp.value }
                if (matchedSongInfo != null) {
                    DspManager.onPreferredPlatformMatched(DspEntrySource.MUSIC_DETAIL)
                }
                val nativeDspInfo =
                    if (matchedSongInfo == null) {
                        val favoriteDsp = DspManager.getDefaultPlatform()
                        cross2DspSongs.find { it.dspPlatform == favoriteDsp.value }
                    } else null
                // When neither a preferred nor a default platform matches, this return leaves
                // updateButtonState entirely, so the button keeps the generic label and icon set
                // above.
                matchedSongInfo ?: nativeDspInfo ?: return
            }
            (button as? FallbackTuxButton)?.setFallbackEnabled(true)
            (button as? TextView)?.text = context?.getString(
                if (DspExperimentFlag.isEnabled()) R.string.dj6 else R.string.dj5,
                DspNameFormatter.getDisplayName(DspPlatform.from(dspInfo.dspPlatform))
            )
            button?.cacheIconTint()
            button?.setButtonStartIcon(getIconResId(DspPlatform.from(dspInfo.dspPlatform)))
            currentPlatform = DspPlatform.from(dspInfo.dspPlatform)
            return
        }

        (button as? FallbackTuxButton)?.apply {
            setFallbackEnabled(true)
            setFallbackText(DspNameFormatter.getDisplayName(status))
            setFallbackStartIconResId(R.raw.icon_list_add)
        }
        (button as? TextView)?.text = context?.getString(R.string.dj5, DspNameFormatter.getDisplayName(status))
        button?.cacheIconTint()
        button?.setButtonStartIcon(getIconResId(status))
        currentPlatform = status
    }

    fun openDspSelectDialog(contextData: AddSongContextData, songInfos: List<TT2DSPSongInfo>) {
        DspManager.showDspSheet(
            FragmentUtils3.findFragment(this),
            contextData,
            DspSheetType.SELECT_DSP,
            songInfos,
            null,
            null
        )
    }
    /**
     * Each argument getter takes the lazy path when lazyArgsFlag < 0. Otherwise it reads the
     * fragment argument once and caches it in the matching field. A missing value becomes "" or a
     * new TTToDspLogExtra.
     */
    fun getTtToDspLogExtra(): TTToDspLogExtra? {
        if (lazyArgsFlag < 0) {
            return logExtraLazy!!.value
        }
        return ttToDspLogExtra ?: (FragmentUtils3.findFragment(this)?.arguments?.getSerializable("tt_to_dsp_log_extra") as? TTToDspLogExtra ?: TTToDspLogExtra()).also { ttToDspLogExtra = it }
    }

    fun getAwemeId(): String {
        if (lazyArgsFlag < 0) {
            return awemeIdLazy!!.value
        }
        return awemeId ?: (FragmentUtils3.findFragment(this)?.arguments?.getString("aweme_id") ?: "").also { awemeId = it }
    }

    fun getMusicVolume(): String {
        if (lazyArgsFlag < 0) {
            return musicVolumeLazy!!.value
        }
        return musicVolume ?: (FragmentUtils3.findFragment(this)?.arguments?.getString("music_volume") ?: "").also { musicVolume = it }
    }

    fun getPromoId(): String? {
        if (lazyArgsFlag < 0) {
            return promoIdLazy!!.value
        }
        // A null promo id is stored but fails the elvis check, so a missing promo_id is looked up
        // in the arguments again on every call.
        return promoIdValue ?: FragmentUtils3.findFragment(this)?.arguments?.getString("promo_id").also { promoIdValue = it }
    }


    /**
     * Fills the shared log extra with the music's meta_song_matched_type entry and the tooltip
     * flag, then packs the page arguments, the linked platform and currentPlatform into LogData.
     * The linked platform is queried again here, so it reflects the current link state rather than
     * the last button update.
     */
    fun buildLogData(): LogData {
        val logExtra = getTtToDspLogExtra()
        logExtra?.append(
            music?.logExtraMap?.filterKeys { it == "meta_song_matched_type" }
        )
        getTtToDspLogExtra()?.append("has_tooltip", if (hasTooltip) "1" else "0")
        return LogData(
            DspManager.getLinkedPlatform(music),
            DspEntrySource.MUSIC_DETAIL,
            DspLogUnknown.UNKNOWN,
            "single_song",
            FragmentUtils3.findFragment(this)?.arguments?.getString("first_enter_from") ?: "",
            MusicETBusinessModule.MDP,
            null,
            music,
            null,
            null,
            getAwemeId(),
            getMusicVolume(),
            "0",
            null,
            null,
            getTtToDspLogExtra(),
            logPb,
            getPromoId(),
            currentPlatform.eventName,
            false,
            getShowAddToDspStatus(),
            if (musicDetailVM.musicTypeEnabled) musicDetailVM.musicType else null
        )
    }

    private var logPb: String? = null


    /**
     * With immediately = true, a request stored earlier is shown and cleared first. Otherwise the
     * isShowRequested guard lets only the first call build a request. A request failing shouldShow
     * is dropped and hasTooltip becomes false. A passing one is shown now or kept for later.
     */
    fun tryShowTooltip(immediately: Boolean) {
        tooltipRequest?.let {
            if (immediately) {
                it.showTooltip(::openDspSelectDialog)
                tooltipRequest = null
                return
            }
        }

        if (isShowRequested) {
            return
        }
        isShowRequested = true

        // With no button yet, the call returns after isShowRequested has already been set, so no
        // later call builds a request.
        val view = button ?: return

        // The request gets the view and context only through weak references.
        val viewRef = WeakReference(view as android.view.View)
        val viewCallback = WeakViewCallback(viewRef)
        val contextRef: WeakReference<Context> = WeakReference(view.context)

        // Only the "homepage_hot" value of extra_music_from maps to FEED_FYP, and every other
        // value, including a missing one, maps to OTHER.
        val entrySource = if (FragmentUtils3.findFragment(this)?.arguments?.getString("extra_music_from") == "homepage_hot") {
            DspEntrySource.FEED_FYP
        } else {
            DspEntrySource.OTHER
        }

        // Passes the status and log-extra getters by reference, so the request reads them when it
        // needs them.
        val request = DspTooltipRequest(
            viewCallback,
            contextRef,
            entrySource,
            this.music,
            ::getShowAddToDspStatus,
            ::getTtToDspLogExtra
        )

        if (!request.shouldShow()) {
            tooltipRequest = null
            hasTooltip = false
            return
        }
        if (immediately) {
            request.showTooltip(::openDspSelectDialog)
        } else {
            tooltipRequest = request
        }
        hasTooltip = true
    }

    @Subscribe
    fun onReceiveMusic2DspAuthEvent(event: Music2DspAuthEvent) {
        updateButtonState()
    }

    @Subscribe
    fun onReceiveMusic2DspLinkChangeEvent(event: Music2DspLinkChangeEvent) {
        updateButtonState()
    }

    @Subscribe
    fun onReceiveShowAddSongGuideEvent(event: ShowAddSongGuideEvent) {
        // Acts only for the music on screen, while the page is at least RESUMED, and for a known
        // platform.
        if (event.musicId == music?.idStr
            && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            && event.dspPlatform != DspPlatform.UNKNOWN) {
            // Asks whether to guide an unlinked user. The last flag is true when any of the
            // music's song infos has alwaysShowInFyp set.
            if (linkCallback?.shouldShowGuide(
                    DspLinkState.UNLINKED,
                    false,
                    music?.tT2DSPSongInfos?.any { it.alwaysShowInFyp == true } ?: false
                ) == true) {
                linkCallback?.showGuide(
                    FragmentUtils3.findFragment(this),
                    event.dspPlatform.value,
                    "single_song",
                    event.source
                )
            }
        }
    }

    /**
     * Reads show_add_to_dsp_button_status with a default of 0, following the same lazy-or-cached
     * rule as the other argument getters.
     */
    private fun getShowAddToDspStatus(): Int {
        if (lazyArgsFlag < 0) {
            return showAddToDspStatusLazy!!.value
        }
        return showAddToDspStatus ?: (FragmentUtils3.findFragment(this)?.arguments?.getInt("show_add_to_dsp_button_status", 0) ?: 0).also { showAddToDspStatus = it }
    }

    fun reportClickEvent(clickEvent: DspClickEvent?) {
        val logData = buildLogData()
        // Only CAMPAIGN clicks with a specific DSP add specific_dsp. It is appended to the extra
        // held by the LogData just built.
        if (clickEvent?.type == DspCampaignType.CAMPAIGN) {
            clickEvent.specificDsp?.let {
                logData.ttToDspLogExtra?.append("specific_dsp", DspPlatform.from(it).eventName)
            }
        }
        DspManager.logAddToDspClick(logData)
    }

    companion object

    /**
     * Maps each known platform to its color icon. Any other value, including UNKNOWN, gets the
     * generic add icon.
     */
    fun getIconResId(platform: DspPlatform): Int {
        return when (platform) {
            DspPlatform.APPLE_MUSIC -> R.raw.icon_color_apple_music
            DspPlatform.AMAZON_MUSIC -> R.raw.icon_color_amazon_music
            DspPlatform.SPOTIFY -> R.raw.icon_color_spotify_icon
            DspPlatform.MELON -> R.raw.icon_color_melon
            DspPlatform.DEEZER -> R.raw.icon_color_deezer_icon
            DspPlatform.SOUND_CLOUD -> R.raw.icon_color_soundcloud
            DspPlatform.YOUTUBE_MUSIC -> R.raw.icon_color_youtube_music_icon
            DspPlatform.ANGHAMI -> R.raw.icon_color_anghami
            else -> R.raw.icon_list_add
        }
    }

}
