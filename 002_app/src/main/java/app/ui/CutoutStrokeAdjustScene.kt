package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editorpro.capabilities.portrait.cutout.stroke.ui.StrokeAdjustLayoutManager

import online.lihon.tiktok.R

/**
 * Scene class for managing the cutout stroke adjustment UI.
 * This class handles the display and interaction of stroke adjustment controls.
 */
class CutoutStrokeAdjustScene :
    BaseFragment2<CutoutStrokeAdjustState, StrokeAction>() {

    /** RecyclerView for displaying stroke adjustment items */
    private var recyclerView: RecyclerView? = null

    /** Background view for the scene */
    private var backgroundView: TuxTextView? = null

    /** Bottom panel view containing control buttons */
    private var bottomPanel: BottomPanelView? = null

    /** Bottom bar API resolved from the DI container */
    private var presenter: BottomApi? = null

    /** Adapter for managing stroke adjustment items */
    private var strokeAdapter: StrokeAdjustAdapter? = null

    private var shouldAnimate: Boolean = true

    init {
        // The theme is set in init so it applies before onCreateView inflates the layout.
        setTheme(R.style.y1)
    }

    /**
     * Inflates the view for this scene.
     * @param inflater The LayoutInflater object.
     * @param container The parent view that the scene's UI should be attached to.
     * @param savedInstanceState If non-null, this scene is being re-constructed from a previous saved state.
     * @return The inflated view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return inflater.inflate(R.layout.c2s, container, false) as ViewGroup
    }

    /**
     * Called when the activity is created and the scene's view hierarchy is instantiated.
     * @param savedInstanceState If non-null, this scene is being re-constructed from a previous saved state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        VETracking.trackI18nLanguage(this) { }
        getVeComponent(duringComponentPage = "CutoutStrokeAdjustScene") { }
        AlsSceneSupport.register(this, "CutoutStrokeAdjustScene") { }

        // The cast throws if the logic container is of another type. requireNotNull throws if it
        // has no DI container.
        val diContainer = requireNotNull(
            (AlsSceneSupport.logicContainer(this) as FeatureAlsLogicContainer).diContainer
        )

        // resolve may return null, so every later presenter call uses `?.`.
        this.presenter = diContainer.resolve(null, BottomApi::class.java)
        // The title is empty and the reset button is hidden. The confirm icon becomes a tick of
        // 24dp with 16dp padding, replacing the 22dp and 20dp defaults.
        this.presenter?.setTitle("")
        this.presenter?.setButtonVisible(ResetMode.RESET, false)
        this.presenter?.setUiConfig(
            config = BottomUIConfig(
                confirmBtnIconResId = R.raw.icon_tick,
                iconSize = DimenUtils.toPx(DpConverter.toDp(24)),
                iconPadding = DimenUtils.toPx(DpConverter.toDp(16)),
            )
        )

        bottomPanel = findViewById(R.id.xir)

        backgroundView = findViewById(R.id.wp5)

        // A 200dp radius rounds the ends fully for any view under 400dp tall.
        backgroundView?.let {
            it.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a23
                radius = DpConverter.toDp(200)
            }.build(mView.context)
        }

        strokeAdapter =
            StrokeAdjustAdapter(
                requireSceneContext(),
                backgroundView
            )
        // With no item animator, replacing the list does not animate item changes.
        recyclerView = findViewById<RecyclerView>(R.id.xgj)?.apply {
            adapter = strokeAdapter
            layoutManager = StrokeAdjustLayoutManager(this@CutoutStrokeAdjustScene, requireSceneContext())
            itemAnimator = null
        }
        // The panel gets 14dp top and 32dp bottom padding, with no horizontal padding.
        bottomPanel?.setPadding(
            0f,
            DpConverter.toDp(14),
            0f,
            DpConverter.toDp(32)
        )

        this.presenter?.setListener(ConfirmActionListener(this))

        // Panel visibility in the state decides whether this scene is pushed or popped.
        this.observe(
            stateHolder(),
            PanelVisibleProperty,
            Lifecycle.State.STARTED
        ) { isPanelVisible ->
            if (!isPanelVisible) {
                onScenePop()
            } else {
                onScenePush()
            }
        }

        this.observe(
            stateHolder(),
            StrokeAdjustListProperty,
            Lifecycle.State.STARTED,
        ) { list ->
            strokeAdapter?.setList(list)
        }

        // Unlike the other observers, this one is not tied to a lifecycle state. Each scroll
        // request scrolls to the selected item.
        this.observe(
            stateHolder(),
            ScrollToSelectedColorItemProperty,
        ) {
            strokeAdapter?.scrollToSelectedItem(recyclerView)
        }

        this.strokeAdapter?.itemListener = StrokeItemClickListener(this)

        // This runs after every layout change. post delays the scroll until layout has finished,
        // so item positions are measured.
        this.recyclerView?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            recyclerView?.post {
                strokeAdapter?.scrollToSelectedItem(recyclerView)
            }
        }
    }
}
