/*
 * Hosts the adjust-clips bottom panel. It embeds a cut scene in its clip container, wires the
 * title-bar buttons and view-model subscriptions once the activity exists, and slides the panel in
 * or out when asked. Opening and closing both resize the video preview through editPreviewApi,
 * using the same top, bottom and panel heights. Opening also publishes the ratio of preview height
 * to screen height to the bottom view model. onActivityCreated has to run before togglePanel,
 * because togglePanel works on the view fields that onActivityCreated fills in.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.VideoEditObserver
import app.display.DmConfig
import app.listeners.ClickDispatcher
import com.bytedance.jedi.arch.BaseJediViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS12S0000001_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class EditAdjustClipsScene(
    override val diContainer: DiContainer,
) : SceneHost(), DiContainerOwner {

    val editPreviewApi by diContainer.instance<EditPreviewApi2>()
    val editAdjustApi by diContainer.instance<MusicImportController>()

    val editAdjustClipsModel by diContainer.instance<AdjustClipsModel>()

    private val bottomViewModel by diContainer.instance<EditAdjustClipsBottomViewModel>()
    private val videoEditViewModel by diContainer.instance<VideoEditViewModel>()
    private val playerController by diContainer.instance<CaptionSubscriber>()

    // Lazily creates the cut scene that is hosted inside this panel
    val cutSceneHolder = lazy(AwS539S0100000_36_I1(this, 533))
    /**
     * These references stay null until onActivityCreated looks them up; togglePanel reads dimView,
     * contentView and clipView.
     */
    var contentView: View? = null
    var dimView: View? = null
    var clipView: View? = null
    var titleView: View? = null
    var cancelView: View? = null
    var saveView: View? = null
    var saveRedView: View? = null

    // Height of the bottom panel; the wide layout uses a taller one
    fun getBottomHeight(): Int =
        dpToPx(if (editAdjustClipsModel.isWide) 320f else 265f, mActivity).toInt()

    // Space left for the preview between the title bar and the bottom panel
    fun getPanelHeight(): Int =
        ScreenUtils.getFullScreenHeight(mActivity) - dpToPx(52f, mActivity).toInt() - getBottomHeight() -
            SystemBarUtils.getTopBarHeight(requireActivity()) -
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                mActivity
            )

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val cutScene = cutSceneHolder.value as EditCutBaseScene
        val fragmentManager = cutScene.hostScene
        // The isAdded and isShowing checks keep a repeated onActivityCreated from adding the cut
        // scene twice or showing it again. The cut scene's hostScene is this panel and its
        // containerId is R.id.co2, the same view looked up as clipView below, so the cut UI sits
        // inside the view that togglePanel slides.
        if (!fragmentManager.isAdded(cutScene)) {
            fragmentManager.add(cutScene.containerId, cutScene, cutScene.tag)
        }
        if (!fragmentManager.isShowing(cutScene)) {
            fragmentManager.show(cutScene)
        }

        contentView = requireViewById(R.id.ust)

        dimView = requireViewById(R.id.mei)
        clipView = requireViewById<View?>(R.id.co2)

        titleView = requireViewById(R.id.tv_title)
        cancelView = requireViewById(R.id.tv_cancel)
        // Cancel, the two save views and the f83 view each get their own ClickDispatcher, with
        // distinct codes 40 to 43.
        ViewUtils.bindClickListener(ClickDispatcher(this, 40), cancelView)

        saveView = requireViewById<View?>(R.id.tv_save)
        saveRedView = requireViewById(R.id.tv_save_red)

        ViewUtils.bindClickListener(ClickDispatcher(this, 41), saveView)
        ViewUtils.bindClickListener(ClickDispatcher(this, 42), saveRedView)

        ViewUtils.bindClickListener(ClickDispatcher(this, 43), requireViewById<View>(R.id.f83))

        // Both subscriptions use this scene as lifecycle owner; the bottom view model one is keyed
        // by EditAdjustClipsAction.action.
        videoEditViewModel.stateData.observe(this, VideoEditObserver(this, 114))
        BaseJediViewModel.b63(bottomViewModel, this, EditAdjustClipsAction.action, AwS570S0100000_36_I1(this, 386))
    }

    /**
     * callback may be null and is handed, together with show, to PanelAnimatorCallback.
     */
    fun togglePanel(callback: Function0<*>?, show: Boolean) {
        // The parent is asked to show this scene only when it is a SceneHost that is not already
        // showing it; any other kind of parent is left alone.
        if (show && (parentScene !is SceneHost || !(parentScene as SceneHost).isShowing(this))
        ) {
            if (parentScene is SceneHost) {
                (parentScene as SceneHost).show(this)
            }
        }
        if (show) {
            // Opening fits the preview between the title bar (52dp plus the status bar) and the
            // panel, with keepRatio set so its aspect ratio is kept.
            val screenParams = ScreenParamsFactory.create(true, false, false, false)
            val top = dpToPx(52f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
            val bottom = getBottomHeight()
            val panelHeight = getPanelHeight()
            DmConfig.update()
            val params = ExportParamsFactory.create(screenParams, top, bottom, panelHeight, false, false, 1984)
            params.keepRatio = true
            editPreviewApi.applyParams(params)
            // DmConfig.update() is called before the screen height is read. For example, a panel
            // height of 1319 px over a 2400 px screen gives a ratio of about 0.55.
            val ratio = getPanelHeight().toFloat() / DmConfig.getScreenHeight()
            bottomViewModel.setState(AwS12S0000001_36_I1(ratio, 1))
        } else {
            // Closing applies basic params with colour b6 and the same top, bottom and panel
            // heights as opening.
            val color = resources.getColor(R.color.b6)
            val top = dpToPx(52f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
            val bottom = getBottomHeight()
            val panelHeight = getPanelHeight()
            DmConfig.update()
            editPreviewApi.applyParams(
                ExportParamsFactory.createBasic(color, top, bottom, panelHeight)
            )
        }
        // The dim view becomes GONE in both directions, while the content view becomes INVISIBLE,
        // keeping its layout space, only when closing.
        ViewUtils.setVisibility(8, dimView)
        if (!show) {
            ViewUtils.setVisibility(4, contentView)
        }
        // clipView slides by exactly the bottom panel height inside mView.
        ViewAnimator7.animate(
            view = clipView,
            show = show,
            distance = getBottomHeight(),
            container = mView,
            callback = PanelAnimatorCallback(this, show, callback)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // attachToRoot is false, so the inflated layout is returned for the host to attach.
        return ViewUtils.inflate(inflater, R.layout.tg, container, false) as ViewGroup
    }
}
