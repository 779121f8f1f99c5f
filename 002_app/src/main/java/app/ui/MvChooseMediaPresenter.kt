package app.ui

import android.graphics.Bitmap
import android.view.View
import be.BaseComponent
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.grid.QuickGridModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AwS410S0200000_14_I1
import kotlin.jvm.internal.AwS38S1000000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import online.lihon.tiktok.R

class MvChooseMediaPresenter(diContainer: DiContainer, sceneHost: SceneHost) : BaseComponent<
    SlotUiApi,
    SlotUiHost,
    MvChooseMediaState,
    MvChooseMediaViewState
>(sceneHost), SlotUiApi, CoroutineScope {

    private val diContainer: DiContainer = diContainer
    private val viewHost: SceneHost = sceneHost

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private var exitAnimRes = R.anim.ao
    private var currentView: SlotUiHost? = null

    @Volatile
    private var mediaReady: Boolean = false

    @Volatile
    private var showPending: Boolean = false

    override val layoutRes: Int
        get() = R.anim.an

    override val stateProvider: () -> MvChooseMediaState = AFwS134S0000000_14_I1.`get$arr$`(613)

    override fun createViewState(): () -> SlotUiHost {
        return AwS517S0100000_14_I1(this, 667)
    }

    private val viewStateFactory: () -> MvChooseMediaViewState = AwS517S0100000_14_I1(this, 666)

    override fun viewProvider(): () -> MvChooseMediaViewState {
        return viewStateFactory
    }

    private fun loadBitmapsFromSelection() {
        val mediaList = (currentState() as MvChooseMediaState).mediaHolder.mediaList
        val bitmaps = ArrayList<Bitmap>()
        launch {
            loadBitmaps(mediaList, this@MvChooseMediaPresenter, bitmaps)
        }
    }

    fun applyQuickGridModel() {
        val host = viewHost
        if (host is MvChoosePhotoScene) {
            val controller = host.videoImageMixedController
            if (controller != null) {
                val previewView: View? = controller.getPreviewView()
                if (previewView != null) {
                    val quickGridModel = QuickGridModel(false, "", 0, 0)
                    quickGridModel.gridTypeExtra = (currentState() as MvChooseMediaState).gridType

                    if (controller is VideoImageMixedController) {
                        val ctx: ShortVideoContext? = controller.shortVideoContext
                        if (ctx != null) {
                            val creativeModel: CreativeModel? = ctx.creativeModel
                            if (creativeModel != null) {
                                creativeModel.quickGridModel = quickGridModel
                            }
                        }
                    }

                    controller.applyPreview(previewView, false, false, false, true, false, false)
                }
            }
        }
    }

    fun cancel() {
        exitAnimRes = R.anim.ao
        hide()
    }

    override fun hide() {
        mediaReady = false
        showPending = false
        setState(AFwS175S0000000_14_I1.`get$arr$`(264))
        val view = currentView
        if (view != null) {
            val anim = exitAnimRes
            if (anim == 0) {
                viewHost.hide(view)
            } else {
                viewHost.hide(view, anim)
            }
        }
    }

    override fun onMediaSelected(list: ArrayList<TikTokMediaModel>) {
        setState(AwS548S0100000_14_I1(list, 612))
        show()
        loadBitmapsFromSelection()
    }

    fun onBitmapsLoaded(list: ArrayList<Bitmap>) {
        val state = currentState() as MvChooseMediaState
        val mediaCount = state.mediaHolder.mediaList.size
        if (list.size == mediaCount) {
            showPending = true
            if (!mediaReady) {
                MainThreadExecutor4.post(
                    AwS410S0200000_14_I1(this, list, 103)
                )
                return
            }
            MainThreadExecutor4.post(
                AwS410S0200000_14_I1(this, list, 102)
            )
        }
    }

    fun onReadyChanged(ready: Boolean) {
        if (ready) {
            mediaReady = true
            if (showPending) {
                setState(AFwS175S0000000_14_I1.`get$arr$`(265))
            }
        } else {
            mediaReady = true
        }
    }

    fun showMessage(msg: String) {
        setState(AwS38S1000000_14_I1(msg, 15))
    }

    override fun setExitAnimated(z: Boolean) {
        if (z) {
            exitAnimRes = R.anim.ao
        } else {
            exitAnimRes = 0
        }
        hide()
    }
}
