package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editorpro.capabilities.effects.adjustfilter.ui.HorizontalCenterLayoutManager
import kotlin.jvm.internal.AFwS217S0000000_38_I1
import kotlin.jvm.internal.AFwS221S0000000_41_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

class CutoutBrushScene : BaseFragment2<SegmentConfig, SceneCallbacks>() {
    var panel: LinearLayout? = null
    var seekBar: ThumbSlider? = null
    var seekValueView: TuxTextView? = null
    var recyclerView: RecyclerView? = null

    var toolbar: BottomApi? = null

    val mode = FeatureFlags52.value

    init {
        setTheme(R.style.y1)
    }

    // 模式为负时适配器由懒加载提供，否则按需创建
    val adapterLazy = if (mode < 0) LazyFactory.create(AwS541S0100000_38_I1(this, 270)) else null

    var adapter: ListStore2? = null

    fun getRecyclerView(): RecyclerView? {
        val view = requireView()
        return recyclerView ?: view.findViewById<RecyclerView?>(R.id.cqm).also {
            recyclerView = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AlsTracker.track(this, AFwS221S0000000_41_I1.`get$arr$`(68))
        ActivityResolver.register(this, "CutoutBrushScene", false, AFwS217S0000000_38_I1.`get$arr$`(56), 2)
        ActivityHelper.registerScene(this, "CutoutBrushScene", AwS568S0100000_34_I1(this, 246))
        // 依赖服务
        val alsLogicService = requireNotNull((ActivityHelper.container(this) as FeatureAlsLogicContainer).LLJL)
        this.toolbar = alsLogicService.resolve<Any?, Any?>(null, BottomApi::class.java) as BottomApi?
        val bottomApi = toolbar
        bottomApi?.setTitle("")
        bottomApi?.setResetMode(ResetMode.RESET, false)
        bottomApi?.setConfig(BottomUIConfig(DimenUtils.roundToPx(DpConverter.dpToPx(24)), DimenUtils.roundToPx(DpConverter.dpToPx(16)), 2, R.raw.icon_tick))
        this.panel = findViewById<LinearLayout>(R.id.cqj)
        this.seekValueView = findViewById<TuxTextView>(R.id.cql)
        val view2 = findViewById<ThumbSlider>(R.id.cqk)
        this.seekBar = view2
        if (view2 != null) {
            view2.setVibrate(false)
            val progressDrawable = ProgressDrawable()
            val context = sceneContext
            val colorPrimary = if (context != null) {
                AttrResolver.resolveColor(R.attr.a2a, context)
            } else {
                null
            }
            progressDrawable.trackColor = colorPrimary ?: Color.WHITE
            val context2 = sceneContext
            val colorSecondary = if (context2 != null) {
                AttrResolver.resolveColor(R.attr.a0q, context2)
            } else {
                null
            }
            progressDrawable.progressColor = colorSecondary ?: Color.WHITE
            view2.progressDrawable = progressDrawable
            view2.progress = flowState().value.brushSize.first.toInt()
        }
        getRecyclerView()?.adapter = getAdapter()
        getRecyclerView()?.layoutManager = HorizontalCenterLayoutManager(requireSceneContext())
        getRecyclerView()?.itemAnimator = null
        getAdapter().listener = AdapterListener(this)
        toolbar?.setListener(CutoutChangeListener(this@CutoutBrushScene))
        observeFlow(flowState(), SizeFlow, Lifecycle.State.STARTED, AwS548S0100000_14_I1(this, 348))
        observeFlow(flowState(), ModeFlow, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 169))
        observeFlow(flowState(), EraseFlow, Lifecycle.State.STARTED, AwS560S0100000_26_I1(this, 378))
        observeFlow(flowState(), RestoreFlow, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 170))
        observeFlow(flowState(), UndoFlow, Lifecycle.State.STARTED, AwS560S0100000_26_I1(this, 377))
        seekBar?.let {
            ViewUtils.bindSeekListener(it, TouchListener(this@CutoutBrushScene))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.c2m, container, false) as ViewGroup
    }

    fun getAdapter(): ListStore2 {
        if (mode < 0) {
            return adapterLazy!!.value as ListStore2
        }
        return adapter ?: ListStore2(requireSceneContext()).also {
            adapter = it
        }
    }
}
