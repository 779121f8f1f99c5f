/*
 * Renders the cover area of a DM media card and, for tracks, mirrors preview playback in the UI.
 * onCreate starts a music-detail fetch for track cards that carry a music id. onViewCreated then
 * picks, per content type, how the cover loads, whether the placeholder row is hidden, and which
 * clicks go to the detail or play view model. Subscriptions feed the detail result into the
 * duration label and the play model's loading flag into a spinning icon. onPause stops playback
 * and reports a play end only when audio was playing, and every view lookup is cached in a
 * nullable field on first use.
 */
package com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.CircleOptions
import app.ui.ContentType
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.NoopComponentMarker
import app.ui.PlayCoordinator
import app.ui.StringUtils
import app.ui.SubscribeConfigs
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicDetailState
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicPlayState
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.service.IMusicService
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class MediaCoverAssem : UIContentAssem() {

    /**
     * Per-instance spinner animator, built and cached by getRotationAnimator only when
     * rotationAnimatorMode is zero or above; a negative mode uses sharedRotationAnimatorLazy
     * instead.
     */
    private var rotationAnimator: ObjectAnimator? = null

    // View references
    private var loadingIcon: TuxIconView? = null
    private var coverImage: SmartImageView? = null
    private var placeholderLayout: LinearLayout? = null
    private var timestampView: TuxTextView? = null

    /**
     * Read once at construction; its sign decides for the life of this instance whether the lazy
     * property or the cached field supplies the animator, so the two paths never mix.
     */
    val rotationAnimatorMode: Int = FeatureFlags.ANIMATOR_MODE

    /**
     * Built through AssemVMFactory, keyed by the view model class name, in the same way as in the
     * add-song and open-DSP assems of this package.
     */
    private val musicDetailVM: MusicDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, MusicDetailViewModel::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT,
        { MusicDetailViewModel::class.java.name },
        { state: MusicDetailState -> state },
        null,
        true,
    )

    val musicPlayVM: MusicPlayViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, MusicPlayViewModel::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT,
        { MusicPlayViewModel::class.java.name },
        { state: MusicPlayState -> state },
        null,
        true,
    )

    // Hierarchy data of the enclosing media card
    val hierarchyDataLazy = HierarchyDataLazy<MediaCardHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, MediaCardHierarchyData::class.java, null)
    )

    // Only built when the rotation animator mode is negative
    val sharedRotationAnimatorLazy: Lazy<ObjectAnimator>? = if (rotationAnimatorMode < 0) {
        lazy {
            // The spinner turns the view found under R.id.mch through a full 0 to 360 degrees
            // every 1000 ms, repeating forever (repeatCount -1), with linear timing so the speed
            // stays even; the per-instance path below builds the same animation.
            ObjectAnimator.ofFloat(LJJIZ()?.findViewById<View>(R.id.mch), View.ROTATION, 0f, 360f).apply {
                duration = 1000L
                repeatCount = -1
                interpolator = LinearInterpolator()
            }
        }
    } else {
        null
    }

    /**
     * Only read in onPause, so it is created only when a track was playing at pause time.
     */
    val musicPlayCoordinatorLazy: Lazy<PlayCoordinator> = lazy { PlayCoordinator(this) }

    /**
     * Every caller uses safe calls, so a null value sends onViewCreated into its empty else branch
     * and skips the fetch in onCreate.
     */
    val hierarchyData: MediaCardHierarchyData?
        get() = hierarchyDataLazy.value

    override fun onCreate() {
        super.onCreate()

        // Only a track card with a non-null music id starts a detail fetch here; other content
        // types never do.
        if (hierarchyData?.dmMessageConfig?.contentType == ContentType.TRACK) {
            if (StringUtils.isNotNull(hierarchyData?.dmMessageConfig?.musicId)) {
                musicDetailVM.musicId = hierarchyData?.dmMessageConfig?.musicId
                val viewModel = musicDetailVM
                // Resetting musicDetail to null before the fetch drops any detail held from
                // before, so the asyncSubscribe callbacks react to this fetch's outcome.
                viewModel.setState { copy(musicDetail = null) }
                // The fetch runs on assemVMScope, and onCreate returns without waiting for it.
                viewModel.assemVMScope.launch { viewModel.fetchMusicDetail() }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val contentType = hierarchyData?.dmMessageConfig?.contentType

        if (contentType == ContentType.TRACK) {
            val model = musicPlayVM
            // The flag is read before it is cleared; reading it afterwards would always give false
            // and onPlayEnd would never be reported.
            val wasPlaying = model.isPlaying
            model.isPlaying = false
            model.player.pause()
            // Both the plain isPlaying field and the state copy are set to false, so direct
            // readers and state subscribers agree.
            model.setState { copy(isPlaying = false) }
            if (wasPlaying) {
                val musicPlayCoordinator = musicPlayCoordinatorLazy.value
                hierarchyData?.dmMessageConfig
                musicPlayCoordinator.onPlayEnd(musicPlayVM.currentPlayInfo, false)
            }
        }
    }

    /**
     * With a negative mode, the shared lazy is returned, and its !! cannot fail because the lazy
     * is built under the same negative condition. Otherwise the icon is found once and cached in
     * loadingIcon, then the animator is built on the first call and cached. Later calls return
     * that same instance, so start and cancel always act on one animator.
     */
    fun getRotationAnimator(): ObjectAnimator {
        if (rotationAnimatorMode < 0) {
            return sharedRotationAnimatorLazy!!.value
        }
        var animator = rotationAnimator
        if (animator == null) {
            var icon: View? = loadingIcon
            if (icon == null) {
                icon = LJJIZ()?.findViewById<View>(R.id.mch)
                loadingIcon = icon as TuxIconView?
            }
            animator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f)
            animator.duration = 1000L
            animator.repeatCount = -1
            animator.interpolator = LinearInterpolator()
            rotationAnimator = animator
        }
        return animator!!
    }

    /**
     * Caches the R.id.got view found under LJJIZ(); a null result is not cached, so the lookup
     * repeats on the next call.
     */
    fun getPlaceholderLayout(): LinearLayout? {
        var layout: View? = placeholderLayout
        if (layout == null) {
            layout = LJJIZ()?.findViewById<View>(R.id.got)
            placeholderLayout = layout as LinearLayout?
        }
        return layout as LinearLayout?
    }

    /**
     * Same cache-on-first-success lookup as getPlaceholderLayout, for the R.id.m1a cover view.
     */
    fun getCoverImage(): SmartImageView? {
        var image: View? = coverImage
        if (image == null) {
            image = LJJIZ()?.findViewById<View>(R.id.m1a)
            coverImage = image as SmartImageView?
        }
        return image as SmartImageView?
    }

    /**
     * A detail with a music shows its presenterDuration, formatted by IMusicService, in the
     * timestamp view. A null detail, as sent by the onFail path, or a detail without music hides
     * the whole placeholder row instead.
     */
    fun bindMusicDuration(musicDetail: MusicDetail?) {
        if (musicDetail != null) {
            val music = musicDetail.music
            if (music != null) {
                var timestampTextView: View? = timestampView
                if (timestampTextView == null) {
                    timestampTextView = LJJIZ()?.findViewById<View>(R.id.tv_timestamp)
                    timestampView = timestampTextView as TuxTextView?
                }
                (timestampTextView as TextView).text = ServiceManager.get().getService(IMusicService::class.java)
                    .formatDuration(music.convertToMusicModel().presenterDuration)
                // Returning here skips the hide below, which is the fallback only for missing
                // data.
                return
            }
        }
        ViewVisibility.hide(getPlaceholderLayout())
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // A null hierarchy data or content type lands in else and leaves every view untouched.
        when (hierarchyData?.dmMessageConfig?.contentType) {
            ContentType.TRACK -> {
                if (StringUtils.isNotNull(hierarchyData?.dmMessageConfig?.musicId)) {
                    val layout = getPlaceholderLayout()
                    // A tap toggles playback; the resulting loading changes come back through the
                    // selectSubscribe below.
                    ViewUtils.setOnClick({ musicPlayVM.togglePlay() }, layout)
                    musicDetailVM.asyncSubscribe(
                        MusicDetailState::musicDetail,
                        onFail = { bindMusicDuration(null) },
                        onLoading = { },
                        onSuccess = { detail -> bindMusicDuration(detail) },
                    )
                    val model = musicPlayVM
                    // Both isPlaying and isLoading are selected, but only isLoading drives the
                    // spinner. cancel stops the rotation at its current angle rather than
                    // resetting it to 0.
                    selectSubscribe(
                        model,
                        MusicPlayState::isPlaying,
                        MusicPlayState::isLoading,
                        SubscribeConfigs.create(model.usedInReusedScene),
                        null,
                    ) { _: Boolean, isLoading: Boolean ->
                        // Spin the loading icon while the track is loading
                        if (isLoading) {
                            getRotationAnimator().start()
                        } else {
                            getRotationAnimator().cancel()
                        }
                    }
                } else {
                    // A track without a music id gets no play control or duration, so its row is
                    // hidden, but its cover still loads below.
                    ViewVisibility.hide(getPlaceholderLayout())
                }

                // The URL is parsed through UriProtector, and the request is bound to the
                // enclosing fragment before it targets the cover view and is displayed.
                val request = ImageLoader.load(UriProtector.parse(hierarchyData?.dmMessageConfig?.coverImageUrl))
                request.withFragment(FragmentUtils.findFragment(this))
                request.into(getCoverImage())
                ViewUtils.display(request)
            }

            ContentType.PLAYLIST,
            ContentType.AUDIOBOOK,
            ContentType.PODCAST,
            ContentType.ALBUM -> {
                // These types only show a cover; nothing is fetched for them and there is nothing
                // to play.
                ViewVisibility.hide(getPlaceholderLayout())
                val request = ImageLoader.load(UriProtector.parse(hierarchyData?.dmMessageConfig?.coverImageUrl))
                request.withFragment(FragmentUtils.findFragment(this))
                request.into(getCoverImage())
                ViewUtils.display(request)
            }

            ContentType.ARTIST -> {
                ViewVisibility.hide(getPlaceholderLayout())
                // When LJJIZ() is a CardView, its elevation drops to 0 and its background takes
                // the colour resolved from R.attr.v1; if either the context or the colour is null,
                // the default background stays.
                val cardView = LJJIZ()
                if (cardView is CardView) {
                    cardView.elevation = 0f
                    val context = getContext_2()
                    if (context != null) {
                        val color = AttrResolver.resolveColor(R.attr.v1, context)
                        if (color != null) {
                            cardView.setCardBackgroundColor(color)
                        }
                    }
                }
                val request = ImageLoader.load(UriProtector.parse(hierarchyData?.dmMessageConfig?.coverImageUrl))
                request.withFragment(FragmentUtils.findFragment(this))
                request.into(getCoverImage())
                // Artist covers are drawn as circles
                val circleOptions = CircleOptions()
                circleOptions.isCircle = true
                // The options are set after into(...) but before display, so the circle crop
                // applies to this load.
                request.displayOptions = ImageDisplayOptions(circleOptions)
                ViewUtils.display(request)
                // The whole card opens the artist page, and the context is read again at click
                // time rather than reused from above.
                ViewUtils.setOnClick({ musicDetailVM.openArtistPage(getContext_2(), hierarchyData?.dmMessageConfig) }, LJJIZ())
            }

            else -> {}
        }
    }
}
