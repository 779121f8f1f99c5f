/*
 * Renders a settings operation row that can play a one-time highlight. onViewCreated caches the
 * bubble root and the accessory holder. onBind, reached directly or through dh, fills title,
 * subtitle and icon, picks a switch or a prompt accessory by type key, and tints the bubble
 * through scaleDimension. When the data asks for it, a chained AnimatorSet fades the highlight in
 * and out, and LJJI cancels it.
 */
package com.ss.android.ugc.aweme.tako.otherpage.settings.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.otherpage.settings.vm.TakoSettingsVM
import app.ui.AccessoryHolder
import common.AssemBindable
import app.ui.AssemVMFactory
import app.ui.BubbleView
import common.CheckedListener
import common.ColorMath
import app.ui.DarkModeChecker
import common.DefaultStateInitializer
import app.ui.DimenUtils
import common.LazyFactory
import common.OperationItemData
import app.ui.PromptCellAccessory
import common.SlotItem
import app.ui.SwitchAccessory
import app.ui.TuxIconParams
import common.ViewModelArgs
import common.ViewModelScopes
import online.lihon.tiktok.R

class TakoSettingsOperationItemAssem : ReusedUISlotAssem<TakoSettingsOperationItemAssem>(), AssemBindable {

    var bubbleView: BubbleView? = null
    var accessoryHolder: AccessoryHolder? = null
    var rootLayout: ConstraintLayout? = null
    var linkTextView: TextView? = null
    /**
     * Set before the animators are built, so later binds of this instance do not start a second
     * pulse.
     */
    var animationStarted: Boolean = false
    var animatorSet: AnimatorSet? = null

    private val vm: TakoSettingsVM by run {
        val vmClass = TakoSettingsVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            ViewModelArgs,
            ViewModelScopes.DEFAULT,
            { vmClass.java.name },
            DefaultStateInitializer,
            null,
            true
        )
    }

    val baseColor = LazyFactory.create { Color.WHITE }
    val highlightColor = LazyFactory.create { Color.WHITE }

    /**
     * Maps a 0..1 highlight amount to a background color. A null amount counts as 0, and the
     * amount is scaled by 50 in dark mode or 33 otherwise, so 0.5 gives 25 or 16.5. The scaled
     * value is passed through DimenUtils.toPx and blended with baseColor.
     */
    fun scaleDimension(scaleFactor: Float?): Int {
        val factor = scaleFactor ?: 0f
        val context = context_2
        // 深色模式下使用更高的透明度系数
        return ColorMath.blend(
            DimenUtils.toPx(factor * (if (context != null && DarkModeChecker.isDarkMode(context)) 50 else 33)),
            (baseColor.value as Number).toInt()
        )
    }

    /**
     * Stops whichever stage is pending or running so its update listener no longer writes to the
     * bubble, then clears the set's listeners.
     */
    override fun LJJI() {
        // 取消并清理所有动画监听器
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
    }

    override fun Qh() {}

    override fun Yc(item: Any?) {}

    override fun bb(item: Any?): Boolean {
        return true
    }

    override fun dh(item: SlotItem, payloads: List<Any?>) {
        onBind(item)
    }

    override fun dr(): Int {
        return R.layout.fsn
    }

    override fun onBind(data: Any?) {
        data as OperationItemData
        val setItem = data.item

        accessoryHolder?.let { holder ->
            holder.setTitle(setItem.titleProvider?.invoke(holder.context) { data.clickCallback?.invoke(data) } ?: setItem.title)

            holder.setSubtitle(setItem.subtitle)

            // 处理图标
            setItem.iconRes?.let {
                holder.setIcon(TuxIconParams().apply {
                    iconRes = it
                    iconAttr = R.attr.a2i
                })
            }

            val clickCallback = data.clickCallback
            // Keys 0, 1, 2 and 10001 get a switch showing checked == true. Any other key gets a
            // prompt cell whose tap passes this row's data to the click callback.
            val accessory = when (setItem.typeKey) {
                "0", "1", "2", "10001" -> SwitchAccessory(holder.context).apply {
                    // 设置复选框的选中状态
                    setChecked(setItem.checked == true)
                    // 使用 setOnCheckedChange 方法处理状态变化
                    setOnCheckedChange(CheckedListener(clickCallback, data))
                }
                else -> PromptCellAccessory(holder.context, null).apply {
                    // 设置点击监听器
                    setOnClick(View.OnClickListener {
                        clickCallback?.invoke(data)
                    })
                }
            }

            holder.setAccessory(accessory)
            linkTextView?.also {
                // Link movement lets clickable spans in linkTextView respond to taps.
                if (setItem.titleProvider != null) {
                    it.setMovementMethod(LinkMovementMethod.getInstance())
                }
            }
        }

        // 处理背景气泡
        bubbleView?.setUI {
            // At rest, checked rows use amount 1 and others use 0.
            backgroundColor = scaleDimension(if (setItem.checked == true) 1f else 0f)
        }

        if (data.shouldAnimate && !animationStarted) {
            animationStarted = true

            bubbleView?.let { bubble ->
                // 1. 出现动画
                val appearAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 300L
                    // 3. 添加延迟
                    startDelay = 500L
                    // isActivated stays true from the fade-in's start until the fade-out ends.
                    addListener(onStart = {
                        bubble.isActivated = true
                    })

                    addUpdateListener { animator ->
                        bubble.setUI { backgroundColor = scaleDimension(animator.animatedValue as? Float) }
                    }
                }

                // 2. 消失动画
                val disAppearAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 300L

                    // 3. 添加延迟
                    startDelay = 3000L

                    addUpdateListener { animator ->
                        bubble.setUI { backgroundColor = scaleDimension(animator.animatedValue as? Float) }
                    }
                    addListener(onEnd = {
                        bubble.isActivated = false
                    })
                }

                // 4. 组合动画 (这是一个串行组合)
                animatorSet = AnimatorSet().apply {
                    // after() orders the fade-out behind the fade-in, and the set is kept so LJJI
                    // can cancel it.
                    play(disAppearAnimator).after(appearAnimator)
                    start()
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        bubbleView = view as? BubbleView
        accessoryHolder = view.findViewById(R.id.yj7)
        rootLayout = view.findViewById(R.id.dtl)
        linkTextView = view.findViewById(R.id.za1)
    }

    override fun unBind() {}
}
