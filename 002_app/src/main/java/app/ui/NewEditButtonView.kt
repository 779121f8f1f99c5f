package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

import kotlin.jvm.internal.AFwS156S0000000_31_I1

import online.lihon.tiktok.R

/**
 * 新剪辑按钮 视图
 */
class NewEditButtonView : BaseFragment<NewEditButtonState, NewEditButtonViewModel>() {

    // ============ 视图组件 ============
    var primaryView: View? = null          // 入口视图（zgc）
    var secondaryView: View? = null        // 备用视图（fh3）

    var iconView: ImageView? = null        // 图标（zgi）
    var cardView: View? = null             // 卡片容器（ypk）
    var backView: View? = null             // ypm
    var textSwitcher: TextSwitcherView? = null  // 文字（ypn）
    var labelView: View? = null            // h7l

    // Settings 缓存
    private val settingsFlag = FeatureFlags.cacheMode
    private var settingsFlagCache: Boolean? = null

    // Settings Lazy（flag < 0 时使用）
    private val settingsFlagLazy: LazyValue<Boolean>? =
        if (settingsFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(139)) else null

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val themeHelper = NewEditThemeConfig.themeHelper
        setTheme(themeHelper.themeResId())
        val view = ViewUtils.inflate(inflater, R.layout.ew9, container, false)
        if (view is ViewGroup) {
            ViewPaddingUtils.updatePadding(view, top = ScreenUtils.getStatusBarHeight(AppContextHolder.context))
            view.layoutParams.height = stateHolder().state.height

            val icon = view.findViewById<ImageView>(R.id.zgi)
            iconView = icon
            if (icon != null) {
                val themedContext = themeHelper.themedContext(getSceneContext())
                if (themedContext != null) {
                    val color = ThemeAttrs.resolveColor(R.attr.fzy, themedContext)
                    if (color != null) {
                        icon.setImageDrawable(TintedIconDrawable(color))
                    }
                }
            }

            val value: Boolean
            if (settingsFlag < 0) {
                value = settingsFlagLazy!!.getValue()
            } else {
                value = settingsFlagCache ?: (NewEditEntrySetting.lazyValue.getValue() as Boolean).also {
                    settingsFlagCache = it
                }
            }

            if (!value) {
                val entryView = view.findViewById<View>(R.id.zgc)
                primaryView = entryView
                if (entryView != null) {
                    val titleView = entryView.findViewById<TextView>(R.id.zge)
                    if (titleView != null) {
                        if (EditorProGate.isEnabled()) {
                            titleView.setText(2131830033)
                        } else if ((NewEditTextSetting.lazyValue.getValue() as Number).toInt() == 1) {
                            titleView.setText(2131834180)
                        }
                    }
                }
            }
            primaryView?.let { ViewUtils.setOnClickListener(IndexedClickListener(this, 3), it) }

            val label = view.findViewById<View>(R.id.h7l)
            labelView = label
            if (label != null) {
                ViewUtils.setOnClickListener(IndexedClickListener(this, 4), label)
            }

            cardView = view.findViewById(R.id.ypk)
            backView = view.findViewById(R.id.ypm)

            val switcher = view.findViewById<TextSwitcherView>(R.id.ypn)
            if (switcher != null) {
                switcher.setTuxFont(61)
                switcher.setTextSizeSp(13.0f)
                switcher.setTextColorAttr(R.attr.a2i)
                if (ExperimentGate.isEnabled()) {
                    switcher.setText(getString(2131851735))
                }
            }
            textSwitcher = switcher

            backView?.let { ViewUtils.setOnClickListener(IndexedClickListener(this, 1), it) }
            cardView?.let { ViewUtils.setOnClickListener(IndexedClickListener(this, 2), it) }

            val fallback = view.findViewById<View>(R.id.fh3)
            secondaryView = fallback
            if (fallback != null) {
                ViewUtils.setOnClickListener(IndexedClickListener(this, 5), fallback)
            }
            return view
        }
        return FrameLayout(requireSceneContext())
    }
}
