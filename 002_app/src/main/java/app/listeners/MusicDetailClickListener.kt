/*
 * Routes each debounced click to one of five handlers chosen by the tag, with target and arg
 * carrying the objects each handler casts to. The drafts handler logs an event, notifies the
 * entrance listener and, for search results with keywords and a biz value, opens the draft box
 * with those keywords. The use-sound handler either starts recording with the aweme's music or,
 * for unavailable music, uses an already selected track or fetches similar music. The other three
 * forward the click to an existing listener.
 */
package app.listeners

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.music.model.FetchSimilarMusicOption
import com.ss.android.ugc.aweme.music.service.IMusicDetailService
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.sound.StoryUseSoundComponent
import common.CommonHelpers
import app.ui.ContextUtils
import common.DebounceClickListener
import common.EventLogger
import common.EventMapBuilder
import common.MusicDraftEntrance
import common.MusicLibraryConfig
import common.SearchResultAweme
import common.SimilarMusicCallback
import common.SimilarMusicChecker
import common.SimilarMusicSwitch
import common.TipToast
import java.util.ArrayList
import java.util.UUID

/**
 * The parameter order is target, arg, tag, and each handler assumes fixed types for the first two.
 */
open class MusicDetailClickListener(
    @JvmField var target: Any?,
    @JvmField var arg: Any?,
    @JvmField val tag: Int
) : DebounceClickListener() {

    /**
     * Unknown tags fall back to the base class behaviour.
     */
    final override fun onDebouncedClick(v: View) {
        when (tag) {
            0 -> onDraftsEntryClick(this, v)
            1 -> onUseSoundClick(this, v)
            2 -> forwardClick(this, v)
            3 -> onBottomDescClick(this, v)
            4 -> onTopDescClick(this, v)
            else -> super.onDebouncedClick(v)
        }
    }

    fun onDraftsEntryClick(i: MusicDetailClickListener, v: View) {
        val viewHolder = i.target as MusicDraftEntrance
        with(EventMapBuilder()) {
            appendParam("enter_from", "music_detail_page")
            appendParam("entrance_type", "pin")
            appendIntParam(viewHolder.draftCount, "draft_cnt")
            appendParam("click_type", "body")
            appendParam("land_page", "draft_box")
            EventLogger.logEvent("recall_drafts_entrance_click", params)
        }
        // The entrance listener is notified before the draft screen is considered, so it fires
        // even when no screen opens.
        val draftListener = (i.target as MusicDraftEntrance).draftListener
        draftListener?.onEntranceClicked()
        // The draft activity opens only for a SearchResultAweme with non-null queryKeywords and
        // biz. Otherwise only the event and the listener notification happen.
        if ((i.target as MusicDraftEntrance).aweme is SearchResultAweme) {
            val it: List<String>? = ((i.target as MusicDraftEntrance).aweme as SearchResultAweme).queryKeywords
            if (it != null) {
                val biz: String?
                if ((i.target as MusicDraftEntrance).aweme is SearchResultAweme) {
                    biz = ((i.target as MusicDraftEntrance).aweme as SearchResultAweme).biz
                } else {
                    biz = null
                }
                if (biz != null) {
                    val bundle: Bundle = Bundle()
                    // The keywords are copied into an ArrayList because the bundle stores a string
                    // ArrayList.
                    val queryArray: ArrayList<String> = arrayListOf<String>()
                    queryArray.addAll(it)
                    CommonHelpers.putStringArrayList(bundle, "subType_query_keyword", queryArray)
                    CommonHelpers.putString("subType_query_type", biz, bundle)
                    // A negative mode takes the lazily created service, otherwise the cached one is used
                    val service: IAVDraftService?
                    if (viewHolder.draftServiceMode < 0) {
                        service = viewHolder.draftServiceLazy.value
                    } else {
                        var cached = viewHolder.draftService
                        // The first click in the non-negative mode fetches the service and stores
                        // it on the view holder, so later clicks reuse it.
                        if (cached == null) {
                            cached = IAVDraftService.get()
                            viewHolder.draftService = cached
                        }
                        service = cached
                    }

                    // arg must be a View, and its context is used to start the draft activity.
                    service?.openDraftActivity((i.arg as View).context, bundle)
                }
            }
        }
    }

    fun onUseSoundClick(i: MusicDetailClickListener, v: View) {
        val c = i.target as StoryUseSoundComponent
        val param = i.arg as VideoItemParams

        // activity is null when the component has no context or no activity can be found from it.
        val activity = c.context?.let { context -> ContextUtils.findActivity(context) }

        if (activity != null) {
            val adaption = pluggableSpi(IMSAdaptionService::class.java)
            // While adaption is active, a toast is shown and no sound is used.
            if (adaption != null && adaption.isAdaptionActive(activity)) {
                CommonHelpers.showToast(Toast.makeText(activity, activity.getString(2131833290), Toast.LENGTH_SHORT))
                return
            }
        }

        val aweme = param.aweme
        // An aweme without music ends the click silently.
        val music = aweme.music ?: return

        // A fresh id is made on each click and shared by the recording call and the similar-music
        // fetch.
        val effectId = UUID.randomUUID().toString()
        val type = "single_song"

        val external = pluggableSpi(IExternalService::class.java)
        // Missing services default both flags to false. The flag passed later is disabled &&
        // (!isRecording || activity == null), so disabled=true, isRecording=true with an activity
        // gives false.
        val disabled = external?.configService()?.avsettingsConfig()?.downloadEffectOrMusicAfterEnterCamera() ?: false
        val isRecording = external?.configService()?.shortVideoConfig()?.isRecording ?: false

        // Only unavailable music that the checker flags takes the alternative path. Available or
        // unflagged music goes straight to the final startRecordingSound call.
        if (!music.available()) {
            if (SimilarMusicChecker.shouldFetchSimilar(music)) {
                val selectedMusic = c.selectedMusic
                // A previously selected track takes precedence. If its music is null, nothing is
                // recorded, but the method still returns.
                if (selectedMusic != null) {
                    selectedMusic.music?.let { selected ->
                        c.startRecordingSound(
                            param, aweme, selected, type, type, effectId,
                            disabled && (!isRecording || activity == null), false
                        )
                    }
                    return
                }
                c.context
                var allowMusicAfterDetail = false
                // A failing switch lookup is treated as disabled.
                try {
                    allowMusicAfterDetail = SimilarMusicSwitch.isEnabled()
                } catch (e: Exception) {
                }
                // When disabled, the tip shows only if an activity exists, but the method returns
                // either way.
                if (!allowMusicAfterDetail) {
                    if (activity != null) {
                        with(TipToast(activity)) {
                            setText(2131839086)
                            show()
                        }
                    }
                    return
                }
                // The id falls back to an empty string, and the last argument is the negation of
                // MusicLibraryConfig.isEnabled().
                val option = FetchSimilarMusicOption(
                    music.idStr ?: "",
                    effectId,
                    type,
                    type,
                    0,
                    30,
                    !MusicLibraryConfig.isEnabled()
                )
                // Results are handled by SimilarMusicCallback. If the service is absent, the click
                // does nothing further.
                pluggableSpi(IMusicDetailService::class.java)?.fetchSimilarMusic(
                    option,
                    SimilarMusicCallback(c, activity, param, aweme, effectId)
                )
                return
            }
        }
        c.startRecordingSound(
            param, aweme, music, type, type, effectId,
            disabled && (!isRecording || activity == null), false
        )
    }

    /**
     * arg must be the View handed to the wrapped listener.
     */
    fun forwardClick(i: MusicDetailClickListener, v: View) {
        (i.target as View.OnClickListener).onClick(i.arg as View)
    }

    /**
     * Nothing happens when the view holder has no descClickListener. Otherwise it receives the
     * bound item and the view in arg.
     */
    fun onBottomDescClick(i: MusicDetailClickListener, v: View) {
        val self = i.target as MusicSquareViewHolder
        self.descClickListener?.onClickBottomDesc(self.boundItem, i.arg as View)
    }

    fun onTopDescClick(i: MusicDetailClickListener, v: View) {
        val self = i.target as MusicSquareViewHolder
        self.descClickListener?.onClickTopDesc(self.boundItem, i.arg as View)
    }
}
