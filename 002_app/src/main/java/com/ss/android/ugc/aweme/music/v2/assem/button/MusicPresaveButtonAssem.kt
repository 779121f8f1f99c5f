/*
 * Shows a presave button whose icon reflects which streaming platform the track's album is linked
 * to, and reports presave show and click events. onViewCreated styles the button, registers on the
 * default EventBus, subscribes to MusicDetailViewModel state, logs a show event and binds the
 * album in DspManager. onDestroy unregisters, so the two calls must stay paired. Auth and
 * link-change events both rerun updateButtonState, which reads the shared music and buttonView
 * fields, while logPresaveEvent gathers ids, platform data and the prompt source into
 * PreSaveLogData and a ReportData.
 */
package com.ss.android.ugc.aweme.music.v2.assem.button

import android.view.View
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DspManager
import app.ui.FallbackTuxButton
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.IconSizeFlag
import app.ui.FeatureFlags52
import app.ui.Music2DspAuthEvent
import app.ui.Music2DspLinkChangeEvent
import app.ui.PresaveAction
import app.ui.ReportSource
import app.ui.Subscribe
import app.ui.DslBuilderHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.PresaveDefaultHolder
import app.ui.PresaveStateHolder
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.PreSaveLogData
import com.ss.android.ugc.aweme.music.report.model.ReportData
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import Y.AObjectS89S0100000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class MusicPresaveButtonAssem : DynamicAssem() {

    /**
     * Filled on the first getAwemeId call outside negative mode; it holds an empty string when no
     * fragment or argument is found.
     */
    var awemeIdCache: String? = null

    var music: Music? = null
    /**
     * Set in onViewCreated; while it is null, updateButtonState updates no view.
     */
    var buttonView: ActionButton2? = null

    // A negative mode reads the fragment arguments through the lazy provider
    val argsMode: Int = FeatureFlags52.mode

    val awemeIdLazy: LazyValue<*>? = if (argsMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 481)) else null

    val musicDetailVMLazy: AssemVMLazy

    init {
        val vmClass = MusicDetailViewModel::class
        musicDetailVMLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.createKey(this, vmClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            AObjectS89S0100000_24_I1(vmClass, 397),
            PresaveDefaultHolder,
            null,
            true
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.dv_
    }

    override fun onViewCreated(view: View) {
        prepareView()
        // Registration lets the @Subscribe handlers below run. EventBus throws if the same
        // instance registers twice, so this must run once per onDestroy.
        EventBus.getDefault().register(this)
        
        val button = view as ActionButton2
        buttonView = button
        button.setTag(R.id.iyc, "font_sync")
        
        buttonView?.let { btn ->
            val bg = GradientDrawableBuilder()
            bg.radius = DpConverter.dp(6)
            bg.attrColor = R.attr.br
            btn.background = bg.build(button.context)
        }
        
        // Icons are forced to 18dp square only behind the flag; otherwise the layout's own icon
        // size stays.
        if (IconSizeFlag.isEnabled()) {
            buttonView?.setIconHeight(DimenUtils.toPixelSize(DpConverter.dp(18)))
            buttonView?.setIconWidth(DimenUtils.toPixelSize(DpConverter.dp(18)))
        }

        val vm = musicDetailVMLazy.value
        vm.asyncSubscribe(
            PresaveStateHolder,
            subscriber = AwS558S0100000_24_I1(this, 238)
        )
        
        // A show event is logged each time the view is created.
        logPresaveEvent(this, show = true)
        
        // Skipped while music is null, so no album is bound.
        music?.let { m ->
            DspManager.bindAlbum(m, m.getTT2DspAlbumInfo())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun getAwemeId(): String {
        if (argsMode < 0) {
            return awemeIdLazy!!.value as String
        }
        if (awemeIdCache == null) {
            val fragment = FragmentUtils3.findFragment(this)
            awemeIdCache = fragment?.arguments?.getString("aweme_id") ?: ""
        }
        return awemeIdCache!!
    }

    /**
     * Both DSP events are handled the same way: updateButtonState recomputes the icon and text
     * from the current music.
     */
    @Subscribe
    fun onReceiveMusic2DspAuthEvent(event: Music2DspAuthEvent) {
        updateButtonState()
    }

    @Subscribe
    fun onReceiveMusic2DspLinkChangeEvent(event: Music2DspLinkChangeEvent) {
        updateButtonState()
    }

    /**
     * When platformOf reports UNKNOWN and exactly one platform is listed, that platform's coloured
     * icon is shown after cacheIconTint; otherwise a list-add icon is shown with applyIconTint.
     * For example, an album linked only to Spotify gives the Spotify icon, while two platforms or
     * a known primary platform give list-add. Every branch sets the same text resource and turns
     * the fallback off.
     */
    fun updateButtonState() {
        val bt = DspManager
        val platform = bt.platformOf(music?.getTT2DspAlbumInfo())
        val unknown = DspPlatform.UNKNOWN
        
        if (platform == unknown) {
            val platforms = bt.platformsOf(null, music?.getTT2DspAlbumInfo(), null, null)
            if (platforms.size == 1) {
                buttonView?.cacheIconTint()
                buttonView?.let { btn ->
                    val platform2 = ListProtector.get(platforms, 0)
                    val iconRes = when (platform2) {
                        DspPlatform.APPLE_MUSIC -> R.raw.icon_color_apple_music
                        DspPlatform.AMAZON_MUSIC -> R.raw.icon_color_amazon_music
                        DspPlatform.SPOTIFY -> R.raw.icon_color_spotify_icon
                        else -> R.raw.icon_list_add
                    }
                    btn.setButtonStartIcon(iconRes)
                }
                (buttonView as? FallbackTuxButton)?.setFallbackEnabled(false)
                buttonView?.setText(2131826580)
            } else {
                buttonView?.setButtonStartIcon(R.raw.icon_list_add)
                (buttonView as? FallbackTuxButton)?.applyIconTint()
                (buttonView as? FallbackTuxButton)?.setFallbackEnabled(false)
                buttonView?.setText(2131826580)
            }
        } else {
            buttonView?.setButtonStartIcon(R.raw.icon_list_add)
            (buttonView as? FallbackTuxButton)?.applyIconTint()
            (buttonView as? FallbackTuxButton)?.setFallbackEnabled(false)
            buttonView?.setText(2131826580)
        }
    }

    companion object {
        /**
         * Builds one record for both the local log and the report. musicId is the album's meta id
         * or empty, firstEnterFrom comes from the fragment arguments or is empty, and subCount
         * counts the listed platforms. The prompt source is sent only when the view model marks
         * prompt text.
         */
        @JvmStatic
        fun logPresaveEvent(assem: MusicPresaveButtonAssem, show: Boolean = false, click: Boolean = false) {
            val musicId = assem.music?.getTT2DspAlbumInfo()?.metaAlbumId ?: ""
            val platform = DspManager.platformOf(assem.music?.getTT2DspAlbumInfo())
            
            val fragment = FragmentUtils3.findFragment(assem)
            val firstEnterFrom = fragment?.arguments?.getString("first_enter_from") ?: ""
            
            val music = assem.music
            val awemeId = assem.getAwemeId()
            val isDspSupported = DspManager.platformOf(assem.music?.getTT2DspAlbumInfo()) != DspPlatform.UNKNOWN
            val isMusicSupported = DspManager.platformOf(assem.music?.getTT2DspAlbumInfo()) != DspPlatform.UNKNOWN
            val subCount = DspManager.platformsOf(assem.music, assem.music?.getTT2DspAlbumInfo(), null, null).size
            val sourceParam = if ((assem.musicDetailVMLazy.value as MusicDetailViewModel).isPromptText) (assem.musicDetailVMLazy.value as MusicDetailViewModel).promptSource else null
            
            val data = PreSaveLogData(
                platform,
                "single_song",
                firstEnterFrom,
                null,
                music,
                awemeId,
                null,
                null,
                musicId,
                isDspSupported,
                isMusicSupported,
                subCount,
                sourceParam,
                null
            )
            
            // show wins when both flags are set; with neither set no log call runs, yet the report
            // below still goes out.
            if (show) {
                DspManager.logPresaveShow(data)
            } else if (click) {
                DspManager.logPresaveClick(data)
            }
            
            // Any call without show is reported with the click action.
            val action = if (show) PresaveAction.PRESAVE_SHOW else PresaveAction.PRESAVE_CLICK
            DspManager.reportTtToDsp(
                ReportData(
                    action.value,
                    ReportSource.TT_TO_DSP.value,
                    assem.getAwemeId(),
                    assem.music?.idStr,
                    assem.music?.matchedSongInfo?.getId(),
                    null,
                    musicId
                )
            )
        }
    }
}
