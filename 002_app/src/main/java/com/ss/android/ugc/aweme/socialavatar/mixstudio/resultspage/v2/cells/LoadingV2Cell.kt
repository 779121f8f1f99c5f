/*
 * A list cell that plays a looping alpha-player loading animation behind a round plus button;
 * tapping the button opens the mix studio fragment. onCreateItemView builds the view tree, fills
 * the loadingView and iconContainer fields, then starts a coroutine. That coroutine fetches a JSON
 * config and a video through Forest, merges them into a DataSource in loadDataSource, and assigns
 * the result to the LoadingView. onPageSelected reads the results state and the status repository,
 * and when a task is still running it gives haptic feedback and records the page as shown.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells

import app.ui.BackgroundBuilder
import app.ui.CellModel
import app.ui.DensityUtils
import app.ui.ForestHolder
import app.ui.HapticFeedbackHelper
import app.ui.LayoutParamsFactory
import app.ui.LoadingView
import app.ui.MathUtils
import app.ui.PreviewCellContract
import app.ui.TCCMixStudioResultsState
import app.ui.ViewScaleUtils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bytedance.forest.model.RequestParams
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.Gson
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import online.lihon.tiktok.R

class LoadingV2Cell : PowerCell<CellModel>(), PreviewCellContract {

    /**
     * Both view models come from assemViewModel; only resultsVM is read here, for its state in
     * onItemViewCreated and onPageSelected.
     */
    private val baseVM by assemViewModel(MixStudioBaseViewModel::class)
    val resultsVM by assemViewModel(MixStudioResultsPageViewModel::class)

    // Sizes are given in dp and converted to pixels on first use.
    val iconSize: Int by lazy { MathUtils.roundToInt(DensityUtils.dpToPx(56)) }

    /**
     * Both views are centered and 258dp is larger than the 170dp button, so the animation extends
     * past the circle on every side.
     */
    val lottieSize: Int by lazy { MathUtils.roundToInt(DensityUtils.dpToPx(258)) }

    val backgroundSize: Int by lazy { MathUtils.roundToInt(DensityUtils.dpToPx(170)) }

    /**
     * Both view fields stay null until onCreateItemView assigns them.
     */
    var iconContainer: FrameLayout? = null
    var loadingView: LoadingView? = null
    /**
     * Resolved once on first access and may be null; onPageSelected then treats the task as not
     * running.
     */
    val statusRepository: MixStudioStatusRepository? by lazy {
        pluggableSpi(MixStudioStatusRepository::class.java)
    }

    override fun onItemViewCreated() {
        // The subscription only logs each featureEnabledCache value and changes no view.
        resultsVM.selectSubscribe(TCCMixStudioResultsState::featureEnabledCache) {
            nodebugCheck("onItemViewCreated") { "featureEnabledCache: $it" }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val container = FrameLayout(parent.context).apply {
            layoutParams = LayoutParamsFactory.create(-1, -1, 0, 0, 0, 252)
        }
        LoadingView(parent.context).apply {
            val params = FrameLayout.LayoutParams(lottieSize, lottieSize, Gravity.CENTER)
            ViewScaleUtils.centerCrop(this)
            layoutParams = params
            loadingView = this
        }
        FrameLayout(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(backgroundSize, backgroundSize, Gravity.CENTER)
            background = BackgroundBuilder().apply {
                // A corner radius this large rounds the square background into a full circle.
                cornerRadius = Float.MAX_VALUE
                colorAttr = R.attr.a0q
            }.build(parent.context)

            val icon = TuxIconView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(iconSize, iconSize).also {
                    it.gravity = Gravity.CENTER
                }
                setIconRes(R.raw.icon_plus_fill)
                setTintColorRes(R.attr.a2c)
            }
            addView(icon)

            // If the context is not a FragmentActivity, the safe cast yields null and a tap does
            // nothing.
            setOnClickListener {
                (context as? FragmentActivity)?.startFragment(MixStudioFragment.newInstance(), PageScene.GENERAL)
            }
            iconContainer = this
        }
        // Children draw in the order they are added, so the icon button added next sits on top of
        // the animation.
        container.addView(loadingView)
        container.addView(iconContainer)

        // The config is applied only after both fetches finish; if loadDataSource returns null,
        // the LoadingView is given a null config.
        lifecycleScope.launch {
            loadingView?.config = loadDataSource(parent.context)
        }
        return container
    }

    override fun onPageSelected(position: Int) {
        // A null repository gives a null flow value, which is not true, so the cell then skips the
        // feedback and the write.
        if ((resultsVM.getState_2() as TCCMixStudioResultsState).ready.not() &&
            statusRepository?.isTaskRunningFlow()?.value == true
        ) {
            HapticFeedbackHelper(itemView.context).performSwipeHapticFeedback()
            // The write runs in a new scope on the Default dispatcher, so it is not tied to this
            // cell's lifecycle.
            CoroutineScope(Dispatchers.Default).launch {
                com.ss.android.ugc.aweme.socialavatar.mixstudio.toolkits.TcmMixStudioInputRepository.setMixStudioPageShowed(
                    "v2"
                )
            }
        }
    }

    // Builds the alpha player source from the fetched config and video; null if either step fails
    // or the config has no portrait entry.
    suspend fun loadDataSource(context: Context): DataSource? {
        // The config is fetched first and the video second; each call suspends until its Forest
        // callback resumes it.
        return try {
            val config = fetchLoadingConfig(context)
            val uri = fetchLoadingVideo()
            val playerConfig = DataSource()
            // With a null config or a missing portrait entry, let returns null, so the DataSource
            // built above is thrown away and the function returns null.
            config?.portrait?.let { portraitConfig ->
                val source = DataSource.DataInfo(uri)
                source.scaleType = portraitConfig.align
                source.version = portraitConfig.version
                source.totalFrame = portraitConfig.totalFrame
                source.videoWidth = portraitConfig.videoWidth
                source.videoHeight = portraitConfig.videoHeight
                source.actualWidth = portraitConfig.actualWidth
                source.actualHeight = portraitConfig.actualHeight
                source.alphaArea = portraitConfig.alphaFrame
                source.rgbArea = portraitConfig.rgbFrame
                playerConfig.portraitDataInfo = source
                playerConfig.isLoop = true
                playerConfig
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Resumes with the path of the response URI, or an empty string when the path is null; that
     * string becomes the DataInfo source.
     */
    suspend fun fetchLoadingVideo() = suspendCancellableCoroutine<String> { cont ->
        ForestHolder.get().fetchResourceAsync(
            "",
            RequestParams().apply {
                channel = CHANNEL
                bundle = ALPHA_PLAYER_LOADING_VIDEO
                waitGeckoUpdate = true
            }
        ) { response ->
            cont.resume(response.uri.path.orEmpty())
        }
    }

    suspend fun fetchLoadingConfig(context: Context) =
        suspendCancellableCoroutine<AlphaPlayerVideoFileModel?> { cont ->
            ForestHolder.get().fetchResourceAsync(
                "",
                RequestParams().apply {
                    channel = CHANNEL
                    bundle = ALPHA_PLAYER_LOADING_CONFIG
                    waitGeckoUpdate = true
                }
            ) { response ->
                var configFile: AlphaPlayerVideoFileModel?
                try {
                    // A missing byte array gives null, and malformed JSON throws, which the catch
                    // below also turns into null. Kotlin's String(bytes) decodes the bytes as
                    // UTF-8.
                    configFile = response.provideBytes()?.let {
                        Gson().fromJson(String(it), AlphaPlayerVideoFileModel::class.java)
                    }
                } catch (e: Exception) {
                    configFile = null
                }
                cont.resume(configFile)
            }
        }

    /**
     * Nothing happens on preview.
     */
    override fun onPreview() {}

    private companion object {
        /**
         * The channel and the two bundle paths identify Forest resources; the video and config sit
         * in the same folder, so the config gives the frame layout for that exact video.
         */
        private const val CHANNEL = "tiktok_social_user_relation_res"
        private const val ALPHA_PLAYER_LOADING_VIDEO =
            "imagine_studio/alpha_player_loading_582k/output.mp4"
        private const val ALPHA_PLAYER_LOADING_CONFIG =
            "imagine_studio/alpha_player_loading_582k/config.json"
    }
}
