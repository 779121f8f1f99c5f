package app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.ies.cutsame.util.Size
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam
import com.ss.android.ugc.aweme.image.collage.view.CenterLinearLayoutManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import listener.ViewClickListener
import online.lihon.tiktok.R

class ImageCollageFragment : BaseFragment2<EditSessionState, CollageViewModel>(), BackPressListener2, ActivityResultListener {
    var cachedPreviewHeight: Int? = null
    var cachedLayoutState: CollageLayoutState? = null
    var cachedImageAdapter: ImageCollageAdapter? = null
    var cachedCollageEditor: CollageGestureHandler? = null
    var cachedStatusBarHeight: Int? = null
    var cachedPreviewHolder: ImagePreviewHelper? = null
    var cachedPanelAdapter: CollageAdapterState? = null
    var collageIntParam: CollageIntParam? = null
    var albumButton: AlbumButtonView? = null
    var imageRecycler: RecyclerView? = null
    var panelRecycler: RecyclerView? = null
    var topIcon: TuxIconView? = null
    var bottomView: View? = null
    var cancelIcon: TuxIconView? = null
    var editFrame: FrameLayout? = null
    var contentContainer: FrameLayout? = null
    var previewContainer: ViewGroup? = null
    var tintIcon: TintableIconView? = null
    var layoutController: PhotoTransitionAnimator? = null

    // A negative mode builds the collaborators through lazy holders; otherwise they are cached on first use
    val initMode: Int = FeatureFlags.lazyInitMode
    var selectedIndex: Int = -1
    val imageAdapterLazy = if (initMode < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(73)) else null
    val adapterStateLazy = if (initMode < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(71)) else null
    val statusBarHeightLazy = if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 240)) else null
    val baseWidth: Int = PlayerLayoutUtils.baseWidth
    val previewHeightLazy = if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 235)) else null
    val layoutStateLazy = if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 233)) else null
    val editorHostLazy = LazyFactory.create(AwS539S0100000_36_I1(this, 236))
    val previewHolderLazy = if (initMode < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(72)) else null
    val actionHandlerLazy = LazyFactory.create(AwS539S0100000_36_I1(this, 239))
    val collageEditorLazy = if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 234)) else null

    val collageEditor: CollageGestureHandler
        get() {
            if (initMode < 0) {
                return collageEditorLazy!!.getValue() as CollageGestureHandler
            }
            var editor = cachedCollageEditor
            if (editor == null) {
                editor = CollageGestureHandler(
                    layoutState,
                    stateHolder.state.editor,
                    actionHandlerLazy.getValue() as CollageActionHandler
                )
                cachedCollageEditor = editor
            }
            return editor
        }

    val publishModel: VideoPublishEditModel
        get() = stateHolder.state.publishModel

    fun removePreview() {
        val btn = this.albumButton
        if (btn != null) {
            val parent = btn.parent
            if (parent is ViewGroup) {
                ViewUtils.removeView(btn, parent)
            }
        }
        this.albumButton = null
        this.selectedIndex = -1
    }

    override fun onDestroyView() {
        val holder: ImagePreviewHelper = previewHolder
        val p = holder.previewView
        if (p != null) {
            p.setController(null)
            val parent = p.parent
            if (parent is ViewGroup) {
                ViewUtils.removeView(p, parent)
            }
        }

        holder.previewView = null
        super.onDestroyView()
    }

    override fun onHide() {
        val scene = SceneHostFinder.find(this)
        if (scene is SceneVisibilityListener) {
            scene.removeBackPressListener(this)
            scene.removeActivityResultListener(this)
        }
    }

    override fun onShow() {
        layoutController?.restore(AwS539S0100000_36_I1(this, 237), AwS539S0100000_36_I1(this, 238))

        val scene = SceneHostFinder.find(this)
        if (scene is SceneVisibilityListener) {
            scene.addBackPressListener(this)
            scene.addActivityResultListener(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            topIcon?.performClick()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var animator: PhotoTransitionAnimator? = null
        val root = findViewById(R.id.uvj) as ViewGroup?
        if (root != null) {
            val statusBarHeight: Int
            if (initMode < 0) {
                statusBarHeight = statusBarHeightLazy!!.getValue() as Int
            } else {
                var cached = cachedStatusBarHeight
                if (cached == null) {
                    cached = ScreenUtils.getStatusBarHeight(sceneContext)
                    cachedStatusBarHeight = cached
                }
                statusBarHeight = cached
            }
            RtlUtils.setPadding(root, null, statusBarHeight, null, null, 29)
            root.setOnTouchListener(RootTouchListener.INSTANCE)
        }

        val context = this.requireSceneContext()
        val config = SceneConfig(context)
        config.immersive = true
        config.navBarStyle = NavBarStyle.NO_NAV_BAR
        config.headerView = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.d_7, root, false)
        val panelHeight = PhotoTransitionAnimator.panelHeight
        config.sections = ListUtils.toList(arrayOf(SceneParam(panelHeight, 2)))
        config.footerView = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.d_6, root, false)
        val panel = CanvasPanel(config)
        root?.addView(panel, -1, -1)

        this.imageRecycler = findViewById(R.id.v0n) as RecyclerView?
        this.panelRecycler = findViewById(R.id.uz6) as RecyclerView?
        this.cancelIcon = findViewById(R.id.m11) as TuxIconView?
        this.bottomView = findViewById(R.id.edi)
        this.topIcon = findViewById(R.id.lyr) as TuxIconView?
        val frameHeight = (baseWidth / 0.75f).toInt()
        this.editFrame = findViewById(R.id.edj) as FrameLayout?
        val previewGroup = findViewById(R.id.jau) as ViewGroup?
        if (previewGroup != null) {
            previewGroup.layoutParams.height = frameHeight
        }
        this.previewContainer = previewGroup

        val contentLayout = findViewById(R.id.spx) as FrameLayout?
        if (contentLayout != null) {
            contentLayout.layoutParams.height = frameHeight
        }
        this.contentContainer = contentLayout
        if (CollageBackgroundSetting.isEnabled()) {
            val background = findViewById(R.id.sr7) as TintableIconView?
            if (background != null) {
                background.layoutParams.height = frameHeight
                background.setColorRes(R.attr.or)
            }
            this.tintIcon = background
        }

        val imageList = this.imageRecycler
        if (imageList != null) {
            imageList.setHasFixedSize(true)
            imageList.layoutManager = CenterLinearLayoutManager(imageList.context)
            imageList.adapter = imageAdapter
        }
        imageAdapter.listener = ImageListListener(this)

        val panelList = this.panelRecycler
        if (panelList != null) {
            panelList.layoutManager = CenterLinearLayoutManager(panelList.context)
            panelList.adapter = panelAdapter
            panelList.addOnScrollListener(PanelScrollListener(this))
        }
        panelAdapter.listener = PanelItemListener(this)

        val cancel = this.cancelIcon
        if (cancel != null) {
            ViewUtils.setOnClick(cancel, ViewClickListener(this, 33))
        }

        val back = this.topIcon
        if (back != null) {
            ViewUtils.setOnClick(back, ViewClickListener(this, 34))
        }

        (editorHostLazy.getValue() as GestureInteractor).addItem(GestureInteractItem(0, collageEditor))
        BaseFragment2.bindObserver(this, stateHolder, CollageSelectionObserver.INSTANCE, AFwS211S0000000_35_I1.`get$arr$`(94))
        BaseFragment2.bindObserver(this, stateHolder, CollageDragObserver.INSTANCE, AwS560S0100000_26_I1(this, 187))
        BaseFragment2.bindObserver(this, stateHolder, CollageSwapObserver.INSTANCE, AwS560S0100000_26_I1(this, 188))

        val bottom = this.bottomView
        if (bottom != null) {
            val controller = stateHolder.state.videoController
            if (controller != null) {
                val initSize = controller.getVeEditor().initSize
                val width = initSize.width
                val offset: Int
                val statusBarHeight: Int
                // Vertical offset that centers the 3:4 preview in the space above the bottom panel
                if (Build.VERSION.SDK_INT >= 35) {
                    offset = (ScreenUtils.getScreenHeight(this.sceneContext) - panelHeight - width * 4 / 3) / 2
                    statusBarHeight = ScreenUtils.getStatusBarHeight(this.sceneContext)
                } else {
                    val parentScene: Scene? = mParentScene
                    val parentView: View? = parentScene?.mView
                    val height: Int =
                        if (parentView != null) parentView.height else ScreenUtils.getScreenHeight(this.sceneContext)
                    offset = (height - panelHeight - ScreenUtils.getStatusBarHeight(this.sceneContext) - width * 4 / 3) / 2
                    statusBarHeight = ScreenUtils.getStatusBarHeight(this.sceneContext)
                }
                val top = offset + statusBarHeight

                animator = PhotoTransitionAnimator(
                    bottom,
                    controller,
                    stateHolder.state.txtContent,
                    initSize.width,
                    initSize.height,
                    top
                )
            }
        }
        this.layoutController = animator
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == 10011 && resultCode == -1) {
            var result: ArrayList<Parcelable>? = null
            val list: ArrayList<MediaModel>?
            if (data != null) {
                list = data.getParcelableArrayListExtra("photo_mode_add_media_data")
                result = data.getParcelableArrayListExtra("key_choose_media_data")
            } else {
                list = null
            }

            if (list != null && !list.isEmpty() && result != null && !result.isEmpty()) {
                val mediaModel = CollectionUtils.firstOrNull(list)
                if (mediaModel != null) {
                    val info = CollageImageConverter.toCollageInnerImageInfo(mediaModel)
                    val cell = layoutState.getCell(selectedIndex) ?: return false
                    layoutState.setCellInfo(selectedIndex, info)
                    viewModel.callback.invoke(cell)
                    return true
                }
                return false
            }

            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        this.setTheme(R.style.y1)
        return ViewUtils.inflate(inflater, R.layout.ewx, container, false) as ViewGroup
    }

    val layoutState: CollageLayoutState
        get() {
            if (initMode < 0) {
                return layoutStateLazy!!.getValue() as CollageLayoutState
            }
            var state = cachedLayoutState
            if (state == null) {
                state = CollageLayoutState(Size(baseWidth, previewHeight))
                cachedLayoutState = state
            }
            return state
        }

    val panelAdapter: CollageAdapterState
        get() {
            if (initMode < 0) {
                return adapterStateLazy!!.getValue() as CollageAdapterState
            }
            var adapter = cachedPanelAdapter
            if (adapter == null) {
                adapter = CollageAdapterState()
                cachedPanelAdapter = adapter
            }
            return adapter
        }

    val previewHolder: ImagePreviewHelper
        get() {
            if (initMode < 0) {
                return previewHolderLazy!!.getValue() as ImagePreviewHelper
            }
            var holder = cachedPreviewHolder
            if (holder == null) {
                holder = ImagePreviewHelper()
                cachedPreviewHolder = holder
            }
            return holder
        }

    val previewHeight: Int
        get() {
            if (initMode < 0) {
                return previewHeightLazy!!.getValue() as Int
            }
            var height = cachedPreviewHeight
            if (height == null) {
                height = (baseWidth / 0.75f).toInt()
                cachedPreviewHeight = height
            }
            return height
        }

    val imageAdapter: ImageCollageAdapter
        get() {
            if (initMode < 0) {
                return imageAdapterLazy!!.getValue() as ImageCollageAdapter
            }
            var adapter = cachedImageAdapter
            if (adapter == null) {
                adapter = ImageCollageAdapter()
                cachedImageAdapter = adapter
            }
            return adapter
        }
}
