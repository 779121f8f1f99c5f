/*
 * Builds the effect discover (search) scene on top of a bottom sheet and routes its results back
 * into the sticker panel. Its injected APIs and view model resolve lazily on first use.
 * onCreateView always inflates the layout, binds the views and sets up the sheet. Only panel type
 * 1 also gets the list adapter, the search input listeners, the close button and the view model
 * subscription. The back key and a matching activity result both end in
 * effectDiscoverViewModel.hide(); the activity result first applies the chosen effect through
 * stickerApiComponent and may report a click.
 */
package app.ui

import Y.ACListenerS147S0100000_20_I1
import Y.ATListenerS357S0100000_20_I1
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.eventtracking.ab.EffectETGroupEnableConfig
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior
import java.util.Collections
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1
import kotlin.jvm.internal.AwS615S0100000_20_I1
import online.lihon.tiktok.R
import panel.core.StickerApiComponent

/**
 * 贴纸页面 搜索场景
 */
class EffectDiscoverScene(private val diContainer: DiContainer, private val mPanelType: Int) : Scene(),
    SceneJediView,
    DiContainerOwner,
    BackPressListener2,
    ActivityResultListener {

    /**
     * 主要API
     */
    val stickerApiComponent: StickerApiComponent by diContainer.inject(StickerApiComponent::class.java, null)
    /**
     * Each delegated dependency resolves from diContainer on its first read; the injectOptional
     * ones are typed nullable and may be null.
     */
    private val stickPanelApi: DisplayController by diContainer.inject(DisplayController::class.java, null)
    val cameraApiComponent: CameraApiComponent by diContainer.inject(CameraApiComponent::class.java, null)
    private val svcApiComponent: PanelContext5? by diContainer.injectOptional(PanelContext5::class.java, null)
    private val musicPlayApiComponent: BeautyApi? by diContainer.injectOptional(BeautyApi::class.java, null)
    val shortVideoContext: ShortVideoContext by diContainer.inject(ShortVideoContext::class.java, null)
    private val recommendedMusicApi: ChooseMusicRecommend? by diContainer.injectOptional(
        ChooseMusicRecommend::class.java,
        null
    )

    /**
     * Created only on first access, so the view model is looked up when onCreateView subscribes to
     * it or when a back press or result hides the panel.
     */
    @Suppress("UNCHECKED_CAST")
    val effectDiscoverViewModel: EffectDiscoverViewModel by lazy(
        AwS416S0200000_20_I1(this, EffectDiscoverViewModel::class, 19) as () -> EffectDiscoverViewModel
    )

    /**
     * 贴纸Adapter
     */
    lateinit var effectAdapter: EffectPanelPresenter2

    val promptSubject: SubjectEvents<String> = SubjectEvents()

    /**
     * effectLiveData wraps the same promptSubject instance, so anything emitted on promptSubject
     * is seen through this wrapper.
     */
    val effectLiveData = ObservableWrapper(promptSubject)

    /**
     * View相关
     */
    // 根容器
    lateinit var rootView: View
    /**
     * All lateinit views are assigned in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topPaddingView: View
    lateinit var headerLayout: ConstraintLayout
    lateinit var closeButtonView: View
    lateinit var footerLayout: ConstraintLayout

    // RecyclerView 可以滚动
    lateinit var effectRecyclerView: RecyclerView

    lateinit var badgeView: BadgeView2

    lateinit var titleText: TuxTextView

    lateinit var emptyText: TuxTextView

    // 搜索框
    lateinit var searchInput: SearchInputView

    // bottom behavior
    lateinit var bottomSheetBehavior: ViewPagerBottomSheetBehavior<View>

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * 创建ContentView
     * @param layoutInflater LayoutInflater
     * @param viewGroup ViewGroup?
     * @param bundle Bundle?
     * @return View
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated with attachToRoot false because the scene attaches the returned view itself.
        val view = ViewUtils.inflate(layoutInflater, R.layout.ewf, viewGroup, false)
        // 顶部留出状态栏高度
        topPaddingView = view.findViewById<View>(R.id.x5s).apply {
            // The height is replaced with the status bar height, for example 0 becomes 72 px. The
            // params are then set back so the view is laid out again.
            val params = layoutParams
            params.height = ScreenUtils3.statusBarHeight(context)
            ViewUtils.setLayoutParams(this, params)
        }
        headerLayout = view.findViewById(R.id.h9d)
        ViewUtils.bindClickListener(view.findViewById<ImageView>(R.id.e_e), ACListenerS147S0100000_20_I1(this, 18))
        footerLayout = view.findViewById(R.id.vhp)
        effectRecyclerView = view.findViewById(R.id.vhq)
        badgeView = view.findViewById(R.id.t82)
        titleText = view.findViewById(R.id.hr6)
        emptyText = view.findViewById(R.id.vgq)
        searchInput = view.findViewById(R.id.tv_search)
        closeButtonView = view.findViewById(R.id.cv7)
        // Only panel type 1 gets the adapter, the listeners and the subscription. For other types
        // effectAdapter stays uninitialized and must not be read.
        if (mPanelType == 1) {
            view.findViewById<View>(R.id.usi).apply {
                ViewUtils.setVisibility(View.VISIBLE, this)
                // Builds a dashed stroke background with a 10 dp dash, resolving the stroke colour
                // attribute against the view's context.
                val backgroundDrawable = GradientDrawableBuilder().run {
                    strokeColorAttr = R.attr.bv
                    dashWidth = DimensionUtils.dp(10)
                    build(view.context)
                }
                background = backgroundDrawable
            }
            // A null shootWay is passed on as an empty string.
            effectAdapter = EffectPanelPresenter2(
                stickerApiComponent,
                shortVideoContext.getRecordInfo(),
                shortVideoContext.shootWay ?: "",
                diContainer.findInstance(ExportSessionTarget::class.java, null),
                shortVideoContext.creativeModel,
                AwS585S0100000_20_I1(this, 40)
            )
            // The list is vertical and not reversed, so the first adapter item sits at the top.
            effectRecyclerView.let { recycler ->
                recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
                recycler.adapter = effectAdapter
            }
            searchInput.run {
                // The text watcher and the touch listener both get this scene, so input changes
                // and touches act on its state.
                addTextChangedListener(SearchTextWatcher(this@EffectDiscoverScene))
                setOnTouchListener(ATListenerS357S0100000_20_I1(this@EffectDiscoverScene, 1))
            }
            ViewUtils.setClickListener(ACListenerS147S0100000_20_I1(this, 19), closeButtonView)
            // Ties a view model property subscription to this scene as owner, with the update
            // handler bound to this scene.
            SubscribeUtils.subscribeProperty(
                this,
                effectDiscoverViewModel,
                EffectSearchInitializer,
                EffectSearchFilter,
                AwS615S0100000_20_I1(this, 4)
            )
        }
        rootView = view
        // rootView is kept before the sheet is set up, and the sheet setup runs for every panel
        // type.
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(view.findViewById<View>(R.id.g1i))
            .apply {
                // Peek height is the sum of two screen measures, for example 1800 + 120 = 1920 px.
                peekHeight = ScreenUtils2.getContentHeight(requireSceneContext()) + ScreenUtils2.getExtraHeight(
                    requireSceneContext()
                )
                // Hideable lets the sheet be dragged fully off screen; the callback receives this
                // scene so sheet state changes reach it.
                setHideable(true)
                setBottomSheetCallback(EffectDiscoverSheetCallback(this@EffectDiscoverScene))
            }
        return rootView
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and hides the panel; any other key returns false so other handlers can
        // process it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            effectDiscoverViewModel.hide()
            return true
        }
        return false
    }

    /**
     * @param requestCode Int
     * @param result Int
     * @param data Intent?
     * @return Boolean
     */
    override fun onActivityResult(requestCode: Int, result: Int, data: Intent?): Boolean {
        // -1 is Activity.RESULT_OK. Any other request code or result returns false and changes
        // nothing.
        if (requestCode == 10087 && result == -1
        ) {
            // A null intent or a missing effect extra still reaches hide() and returns true.
            if (data != null) {
                val intent = data
                val selectedEffect =
                    intent.getParcelableExtra<Effect>("request_code_select_effect_result")
                if (selectedEffect != null) {
                    // The search type is set before applying, so the applied effect carries this
                    // entry point.
                    selectedEffect.apply {
                        // 设置入口位置信息
                        setSearchType("prop_panel_discover")
                        // The selection is wrapped in a one-element list and applied with the flag
                        // true.
                        EffectApplier2.apply(
                            stickerApiComponent,
                            Collections.singletonList<Effect>(this),
                            true
                        )
                    }
                    // Defaults to -1 when the intent has no impression position.
                    val intExtra = intent.getIntExtra("impr_position", -1)
                    // The click is tracked only when the config is enabled, with the position from
                    // the intent and constant values for the other fields.
                    if (EffectETGroupEnableConfig.isEnabled()) {
                        stickerApiComponent.getTrackingProvider().getEffectTracker().trackEffectClick(
                            EffectClickInfo(
                                selectedEffect,
                                -1,
                                intExtra,
                                false,
                                false,
                                false,
                                false,
                                null,
                                "",
                                "",
                                1264
                            )
                        )
                    }
                }
            }
            effectDiscoverViewModel.hide()
            return true
        }
        return false
    }

    /**
     * @param isVisible Boolean
     */
    override fun onPanelVisibilityChanged(isVisible: Boolean) {
        // Visibility is forwarded to the sticker API only when FeatureGate.check() passes.
        if (FeatureGate.check()) {
            stickerApiComponent.setPanelVisibility(isVisible)
        }
    }
}
