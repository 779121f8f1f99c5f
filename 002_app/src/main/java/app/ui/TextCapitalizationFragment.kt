/*
 * Builds the text case panel, shows the stickers' current case state on its four options and
 * forwards taps to the view model. onCreateView looks up the views, paints the indicator
 * background and marks the default option selected. onActivityCreated then binds clicks, seeds the
 * punctuation switch from the first sticker and picks the initial option. Every selection change
 * goes through showCapitalizationOption, which keeps at most one indicator visible and tracks
 * selectedView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import online.lihon.tiktok.R

/**
 * 文本大小写变换Fragment 主要包含: 默认、大写、小写、首字母大写选项及标点开关
 */

class TextCapitalizationFragment : BaseFragment2<CapitalizationModel, CapitalizationEvent>() {

    /**
     * Filled on the first getViewModel call when lazyMode is 0 or more.
     */
    var cachedViewModel: TextEditViewModel? = null
    var dimmableView: View? = null
    var defaultOption: View? = null
    var upperOption: View? = null
    var lowerOption: View? = null
    var capitalizeOption: View? = null
    var titleView: View? = null
    var dimmedView: View? = null
    var capitalizeView: TuxTextView? = null
    var lowerView: TuxTextView? = null
    var keywordSwitch: SwitchView? = null
    var defaultIndicator: View? = null
    var upperIndicator: View? = null
    var lowerIndicator: View? = null
    var capitalizeIndicator: View? = null

    // 当前选中的选项view
    var selectedView: View? = null

    // 小于0时通过lazy获取viewModel, 否则在首次获取时缓存
    val lazyMode: Int = LazyViewModelSetting.value
    /**
     * Null when lazyMode is 0 or more, so getViewModel only dereferences it in the lazyMode < 0
     * branch.
     */
    val lazyViewModel: Lazy<TextEditViewModel?>? =
        if (lazyMode < 0) lazy { modelHolder.state.viewModel } else null

    /**
     * Returns the view model from modelHolder state; in cached mode a null result is stored but
     * read again on the next call, so a model that arrives later is still picked up.
     */
    fun getViewModel(): TextEditViewModel? {
        if (lazyMode < 0) {
            return lazyViewModel!!.value
        }
        var vm = cachedViewModel
        if (vm == null) {
            vm = modelHolder.state.viewModel
            cachedViewModel = vm
        }
        return vm
    }


    /**
     * Returns the inflated root; the option and indicator fields stay null if an id is missing
     * from the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.y1)
        val root = ViewUtils.inflateView(inflater, R.layout.c1x, container, false) as ViewGroup
        dimmableView = root.findViewById(R.id.djr)
        root.findViewById<View>(R.id.djt)
        defaultOption = root.findViewById(R.id.lny)
        upperOption = root.findViewById(R.id.lno)
        lowerOption = root.findViewById(R.id.lr9)
        capitalizeOption = root.findViewById(R.id.lnp)
        root.findViewById<View>(R.id.tv_TT)
        root.findViewById<View>(R.id.tv_tt)
        root.findViewById<View>(R.id.tv_Tt)
        dimmedView = root.findViewById(R.id.djs)
        titleView = root.findViewById(R.id.wdy)
        capitalizeView = root.findViewById(R.id.we0)
        lowerView = root.findViewById(R.id.dju)
        keywordSwitch = root.findViewById(R.id.y0f)
        defaultIndicator = root.findViewById(R.id.ceb)
        upperIndicator = root.findViewById(R.id.ce_)
        lowerIndicator = root.findViewById(R.id.cef)
        capitalizeIndicator = root.findViewById(R.id.cea)

        // 创建并设置选项指示器背景
        val indicatorDrawable = GradientDrawableBuilder().apply {
            fillColorAttr = R.attr.v1
            cornerRadius = 10.dpToPx()
            strokeWidth = 2.dpToPx().dimen()
            strokeColorAttr = R.attr.a00
        }.build(requireSceneContext())
        // One drawable instance is set as the background of all four indicators.
        defaultIndicator?.background = indicatorDrawable
        upperIndicator?.background = indicatorDrawable
        lowerIndicator?.background = indicatorDrawable
        capitalizeIndicator?.background = indicatorDrawable

        // 默认显示为'不修改'选项
        defaultIndicator?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
        upperIndicator?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
        lowerIndicator?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
        capitalizeIndicator?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
        // Starting with defaultOption selected means a later
        // showCapitalizationOption(defaultOption, ...) returns early and leaves this initial
        // indicator state untouched.
        selectedView = defaultOption
        return root
    }

    // 统一管理选项选中状态的切换 - 隐藏所有选项的选中指示器，显示当前选中项的指示器
    fun showCapitalizationOption(selected: View?, indicator: View?, action: () -> Unit) {
        // Reselecting the current option does nothing, so the indicators do not change and the
        // action does not run; if selected is null twice in a row, the second call also returns
        // here.
        if (selectedView == selected) return

        // 隐藏所有选项的指示器
        defaultIndicator?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
        upperIndicator?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
        lowerIndicator?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
        capitalizeIndicator?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }

        // 显示当前选中项的指示器
        indicator?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }

        selectedView = selected
        // The action runs later on TaskRunner's queue, after the indicator update.
        TaskRunner.post { action() }
    }

    // 视图创建完成后设置点击事件和绑定数据 - 为四个选项和标点开关添加点击监听器，观察状态和事件变化
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        defaultOption?.let {
            ViewUtils.bindClickListener(View.OnClickListener {
                // The view model is updated before showCapitalizationOption, so tapping the
                // already-selected option still reapplies the case but does not close the panel.
                getViewModel()?.setUpperCapitalize(false)
                showCapitalizationOption(defaultOption, defaultIndicator) {
                    closePanel()
                }
            }, it)
        }

        upperOption?.let {
            ViewUtils.bindClickListener(View.OnClickListener {
                getViewModel()?.setUpperCapitalize(true)
                showCapitalizationOption(upperOption, upperIndicator) {
                    closePanel()
                }
            }, it)
        }

        lowerOption?.let {
            ViewUtils.bindClickListener(View.OnClickListener {
                getViewModel()?.setLowerCapitalize()
                showCapitalizationOption(lowerOption, lowerIndicator) {
                    closePanel()
                }
            }, it)
        }

        capitalizeOption?.let {
            ViewUtils.bindClickListener(View.OnClickListener {
                getViewModel()?.setCapitalize()
                showCapitalizationOption(capitalizeOption, capitalizeIndicator) {
                    closePanel()
                }
            }, it)
        }

        keywordSwitch?.let {
            ViewUtils.bindSwitchClickListener(it, View.OnClickListener {
                // Passes the switch's checked state as it reads when the click listener runs.
                getViewModel()?.setShowPunctuation(keywordSwitch?.isChecked == true)
            })
        }

        subscribeState(modelHolder, StateFlowKey, Lifecycle.State.STARTED) { state ->
        }

        BaseFragment2.observeState(this, modelHolder, CapitalizationEventKey) { event ->
        }

        // 获取当前文字贴纸列表
        val textStickerApi = getViewModel()!!.getTextStickerApi()
        val itemModelList = textStickerApi?.getModels() ?: emptyList<TextStickerModel>()
        val model = itemModelList.firstOrNull()

        // 打开panel时 根据第一个贴纸的showPunctuation初始化keywordSwitch
        keywordSwitch?.isChecked = model?.compatModel?.showPunctuation ?: true 

        val sortedModels = itemModelList.map { it.compatModel.capitalizationState }
        // 所有贴纸的capitalizationState都相同时取该状态 否则为NONE
        var targetState: CapitalizationState = if (sortedModels.isNotEmpty() && sortedModels.all { it == sortedModels.last() }) {
            sortedModels.last()
        } else {
            CapitalizationState.NONE
        }
        // 设置多语言文案
        lowerView?.text = mView.context.getString(2131834832)
        // The option labels are set from string resources at this point, after the clicks are
        // bound.
        capitalizeView?.text = mView.context.getString(2131834833)

        // 文字解析结果包含默认值时 选项置灰且不可点击 否则恢复正常且都可点击
        val text = getViewModel()?.info?.text
        // When the view model has no text, this block is skipped, and the options keep their
        // clickability and the default indicator set in onCreateView.
        if (text != null) {
            val currentTexts = CapitalizationParser.parse(text)
            // A match dims the panel to 0.34 alpha, disables all four options and forces NONE,
            // which hides every indicator below.
            if (currentTexts.contains(CapitalizationDefaults.value())) {
                dimmableView?.let { ViewUtils.setAlphaValue(it, 0.34f) }
                upperOption?.setClickable(false)
                lowerOption?.setClickable(false)
                defaultOption?.setClickable(false)
                capitalizeOption?.setClickable(false)
                targetState = CapitalizationState.NONE
            } else {
                dimmableView?.let { ViewUtils.setAlphaValue(it, 1.0f) }
                upperOption?.setClickable(true)
                lowerOption?.setClickable(true)
                defaultOption?.setClickable(true)
                capitalizeOption?.setClickable(true)
            }
            // NONE and any other state fall through to the else branch, which clears selectedView
            // and hides all indicators.
            when (targetState) {
                CapitalizationState.ALL_UPPER -> {
                    showCapitalizationOption(upperOption, upperIndicator) {}
                }
                CapitalizationState.ALL_LOWER -> {
                    showCapitalizationOption(lowerOption, lowerIndicator) {}
                }
                CapitalizationState.CAPITALIZE -> {
                    showCapitalizationOption(capitalizeOption, capitalizeIndicator) {}
                }
                CapitalizationState.DEFAULT -> {
                    showCapitalizationOption(defaultOption, defaultIndicator) {}
                }
                else -> {
                    showCapitalizationOption(null, null) {}
                }
            }
        }
    }
}
