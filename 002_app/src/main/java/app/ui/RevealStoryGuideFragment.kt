/*
 * Shows an onboarding layer over the reveal story editor: a full-size hollow overlay built from
 * the reveal model, stacked under a show-story button near the bottom. Once the view exists, the
 * fragment passes it to the host's requestLayoutOverlayView and subscribes to blur and button
 * state while at least STARTED. It then runs the guide. The guide shakes the button left and right
 * unless a preference marks it as shown. While a counter in GuideSettings is below 2, it also
 * shows a tooltip dialog placed at the button after 500 ms. onStop dismisses that dialog if it is
 * still showing.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.als.extensions.runDelayed
import com.ss.android.ugc.aweme.edit.RevealStoryCreationModel
import online.lihon.tiktok.R

/**
 * Reads RevealBlurOverlayState and calls back through RevealBlurOverlayAction for layout and for
 * the reveal model.
 */
class RevealStoryGuideFragment :
    BaseFragment2<RevealBlurOverlayState, RevealBlurOverlayAction>() {

    private var revealPreviewView: HollowOverlayImageView? = null
    /**
     * Read by the shake animators and by the tooltip, which places itself at this button's screen
     * location; it is null until onCreateView runs.
     */
    private var revealButton: ActionButton2? = null
    private var buttonAnimator: ViewPropertyAnimator? = null
    /**
     * Most recent tooltip dialog, kept so onStop can close it; each tooltip display replaces it.
     */
    private var guideDialog: PopupDialog? = null
    
    override fun onStop() {
        super.onStop()
        // 关闭对话框
        guideDialog?.let { 
            // The isShowing check skips dialogs that were already closed by the close icon, the
            // back key or an outside touch.
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    // ── Fragment lifecycle ───────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val frameLayout = FrameLayout(requireSceneContext())
        
        // ========== View A: 遮罩层 View ==========
        val context = requireSceneContext()
        // The model is fetched from the host once, at view creation, so the overlay is bound to
        // its state at that moment.
        val revealInfo: RevealStoryCreationModel = fragmentAction.revealInfo()
        val viewA = HollowOverlayFactory.create(context)
        HollowOverlayFactory.bind(viewA, revealInfo, HollowOverlayFactory.DEFAULT_STYLE)
        viewA.setupOverlayView()
        // An empty click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        viewA.setOnClickListener { }
        // INVISIBLE rather than GONE keeps the overlay measured and laid out while it is hidden.
        viewA.visibility = View.INVISIBLE
        revealPreviewView = viewA
        
        // ========== View B: 显示按钮的 View ==========
        // 创建按钮
        val revealButton = ActionButton2(requireSceneContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                bottomMargin = 86.dp.px
            }
            setButtonVariant(-1)
            // The start icon follows the checked state: a crossed eye when checked, a plain eye
            // otherwise. The plain eye set below matches the initial unchecked look.
            setOnStateListener { isChecked ->
                // 根据状态更新图标
                setButtonStartIcon(
                    if (isChecked) {
                        R.raw.icon_eye_crossed_fill
                    } else {
                        R.raw.icon_eye_fill
                    }
                )
            }
            setText(getString(R.string.video_editor_edit_reveal_button_show_story))
            setMaxWidth(114514)
            setButtonStartIcon(R.raw.icon_eye_fill)
            setOnClickListener {
            }
        }
        this.revealButton = revealButton
        
        // 将两个 View 添加到 FrameLayout 中，堆叠显示
        frameLayout.addView(viewA)
        // Added after the overlay, so the button is drawn on top of it.
        frameLayout.addView(revealButton)
        
        return frameLayout
    }

    /**
     * 设置覆盖层视图的布局参数
     */
    private fun View.setupOverlayView() {
        // Match parent in both directions, so the overlay covers the whole FrameLayout root.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the root view to the host before the observers and the guide start.
        fragmentAction.requestLayoutOverlayView(view)
        
        // 观察状态变化
        observeState(
            stateFlow,
            ShowBlurSelector,
            Lifecycle.State.STARTED
        ) { _, _ ->
        }
        
        observeState(
            stateFlow,
            BlurBitmapSelector,
            Lifecycle.State.STARTED
        ) { _, _ -> }
        
        observeState(
            stateFlow,
            ShowButtonSelector,
            Lifecycle.State.STARTED
        ) { _, _ -> }
        
        // 启动新手引导
        startThreePhaseGuide()
    }

    
    /**
     * 启动新手引导
     * 编辑按钮颤抖，随后展示预览按钮 Tooltip
     */
    private fun startThreePhaseGuide() {
        // 编辑按钮颤抖
        startPhase1EditButtonShake()
        
        // 预览按钮 Tooltip
        startPhase3PreviewButtonShake()
    }

    /**
     * 编辑按钮颤抖
     */
    private fun startPhase1EditButtonShake() {
        // A stored shown flag under this key suppresses the shake.
        val shouldShowGuide = !RevealGuidePrefs.isShown("reveal_story_guide_edit_button_shake_shown")
        
        if (shouldShowGuide) {
            // 创建左右晃动动画
            val animatorLeft = createShakeAnimator(this, -2.5f, 2.5f)
            val animatorRight = createShakeAnimator(this, 2.5f, -2.5f)
            val animatorSet = AnimatorSet().apply {
                // The two swings run one after the other: -2.5 to 2.5 px, then 2.5 to -2.5 px of
                // translationX. Each takes 150 ms, so one pass lasts 300 ms and leaves the button
                // at -2.5 px.
                playSequentially(animatorLeft, animatorRight)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }
                    
                    override fun onAnimationEnd(animator: Animator) {
                    }
                    
                    override fun onAnimationCancel(animator: Animator) {
                    }
                    
                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
            }
            
            animatorSet.start()
            
            // 5秒后停止动画
            runDelayed(5000L) {
                // Stops the set if it is still running 5000 ms after it was started.
                animatorSet.cancel()
            }
        }
    }

    
    /**
     * 显示预览按钮 Tooltip
     */
    private fun showPreviewButtonTooltip() {
        // 获取ActionButton2的左上角坐标
        val location = IntArray(2)
        // Fills location with the button's top-left screen coordinates; if revealButton is null,
        // the array stays at 0,0.
        revealButton?.getLocationOnScreen(location)
        
        // 创建PopupDialog作为Tooltip
        guideDialog = PopupDialog(requireSceneContext()).apply {
            // 按按钮坐标设置 Dialog 位置
            window?.apply {
                // With TOP|START gravity, x and y are offsets from the top-left of the screen. For
                // example, a button at (300, 1800) puts the dialog's origin at (300, 1800).
                setGravity(Gravity.TOP or Gravity.START)
                val layoutParams = attributes
                layoutParams.x = location[0]
                layoutParams.y = location[1]
                attributes = layoutParams
            }
            
            // 设置Dialog属性
            setCancelable(true)
            // Both the back key and touches outside the dialog close the tooltip.
            setCanceledOnTouchOutside(true)
            
            // 创建Tooltip内容视图
            val container = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setBackgroundResource(R.raw.img_bubble_bg_tooltip)
                // Padding is 12 dp horizontally and 6.5 dp vertically around the text and the
                // close icon.
                setPadding(12.dp.px, 6.5.dp.px, 12.dp.px, 6.5.dp.px)
            }
            
            // 创建Tooltip TextView
            val tooltipTextView = TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                text = getString(R.string.video_editor_edit_reveal_button_preview_button_tooltip)
                setTextColor(Color.WHITE)
                textSize = 14f
            }
            
            // 创建可关闭的ImageView
            val closeImageView = ImageView(context).apply {
                // A 16 dp close icon, centred vertically at the end side of the bubble, with 8 dp
                // kept on its left.
                layoutParams = FrameLayout.LayoutParams(
                    16.dp.px,
                    16.dp.px,
                    Gravity.CENTER_VERTICAL or Gravity.END
                ).apply {
                    leftMargin = 8.dp.px
                }
                setImageResource(R.raw.icon_small_x)
                setOnClickListener {
                    dismiss() // 关闭Dialog
                }
            }
            
            // 创建小三角形View，指向下方的ActionButton2
            val arrowView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 居中显示，让小三角指向下方
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }
                // 创建小三角形drawable
                setImageResource(R.raw.arrow_tip)
                // Mirrors the arrow drawable vertically for use as the tip below the bubble.
                scaleY=-1f
            }
            
            // 将TextView和ImageView添加到container中
            container.addView(tooltipTextView)
            container.addView(closeImageView)
            
            // 气泡在上，小三角在下
            val tooltipLayout = LinearLayout(context).apply {
                // The bubble and the arrow are stacked vertically, bubble first and arrow under
                // it.
                orientation = LinearLayout.VERTICAL
            }
            tooltipLayout.addView(container)
            tooltipLayout.addView(arrowView)
            
            // 设置为Dialog内容
            setContentView(tooltipLayout)
            
            show()
            
            // Set after show(). From then on the window takes no input focus, so key events go to
            // the focusable window behind it.
            window?.apply {
                // 设置 Dialog 不获取焦点
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
        }
    }
    
/**
 * 预览按钮 Tooltip，最多展示 2 次
 */
private fun startPhase3PreviewButtonShake() {
    // 获取预览按钮 Tooltip 展示次数
    val tooltipShownCount = (GuideSettings.get(0, "reveal_story_guide_preview_button_tooltip_shown") as Number).toInt()
    
    // The stored count is raised before the delayed show. For example, a count of 0 shows the
    // tooltip and stores 1, a count of 1 shows it and stores 2, and a count of 2 does nothing.
    if (tooltipShownCount < 2) {
        GuideSettings.put(tooltipShownCount + 1, "reveal_story_guide_preview_button_tooltip_shown")
        // 延迟500ms后展示预览按钮 Tooltip
        runDelayed(500L) {
            // Because of the wait, the button's screen position is read 500 ms after the guide
            // starts rather than during view creation.
            showPreviewButtonTooltip()
        }
    }
}

    
    companion object {
        /**
         * 创建晃动动画
         */
        fun createShakeAnimator(
            fragment: RevealStoryGuideFragment,
            startX: Float,
            endX: Float
        ): ValueAnimator {
            // Builds one 150 ms swing. Each frame writes the animated value to the fragment's
            // revealButton translationX, and nothing happens while revealButton is null.
            return ValueAnimator.ofFloat(startX, endX).apply {
                duration = 150L
                interpolator = InterpolatorFactory.defaultInterpolator()
                addUpdateListener {
                    fragment.revealButton?.translationX = it.animatedValue as Float
                }
            }
        }
    }

}
