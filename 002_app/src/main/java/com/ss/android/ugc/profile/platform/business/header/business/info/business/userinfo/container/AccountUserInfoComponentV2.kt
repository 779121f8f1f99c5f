/*
 * Lays out a profile header row of account info items and decides, from the measured width of the
 * visible items, whether they sit side by side or stack vertically. It registers two child item
 * kinds, binds header components into them, and registers itself as IAccountUserInfoAbility in the
 * fragment scope from onCreate until onDestroy. With the adaptive flag off, updateLayout only caps
 * the width of the first text tagged t3c; with it on, it sums item widths, flips orientation,
 * resets line limits, hides t33-tagged views and strips leading separators. lastVertical keeps the
 * previous decision so orientation and line limits change only when it flips. createLayout must
 * run first, since updateLayout and updateAccountInfo return early while the root view isRefine is
 * null.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container

import app.ui.AbilityLocator
import app.ui.AccountLayoutFactory
import app.ui.ArgsFactory
import app.ui.CellLifecycleCallback
import app.ui.ConfigBinder
import app.ui.DimenConverter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags25
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.Logger4
import app.ui.PostRunnable
import app.ui.ServiceHub
import app.ui.StringBuilderUtils
import app.ui.StringUtils3
import app.ui.ViewUtils

import android.app.Activity
import android.content.res.Configuration
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.AccountLabelInfoComponent
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.AccountNameInfoComponent
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.CommonInfoBaseUIComponent
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IAccountUserInfoAbility
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IHeaderAccountInfoAbility

import online.lihon.tiktok.R

class AccountUserInfoComponentV2 :
    HeaderBaseContainerComponent(), IAccountUserInfoAbility, CellLifecycleCallback {

    /**
     * Built lazily from an AccountLayoutFactory bound to this component; createLayout reads its
     * value while building the root's layout params.
     */
    val accountLayoutLazy = LazyFactory.create(
        AccountLayoutFactory(this)
    )
    /**
     * Null until the first adaptive pass, so that pass differs from both true and false and always
     * applies orientation and line limits.
     */
    var lastVertical: Boolean? = null

    override fun registerItems() {
        // The base item class is picked from the adaptive flag once, when items are registered.
        registerItem(
            "user_info_base_item",
            if (FeatureFlags25.isAdaptiveUserInfoEnabled()) AccountNameInfoComponent::class else CommonInfoBaseUIComponent::class,
            null,
            -1,
            false
        )
        registerItem(
            "user_account_base_item",
            AccountLabelInfoComponent::class,
            null,
            -1,
            false
        )
    }

    override fun setComponents(components: ProfileComponents) {
        bindComponents(
            components.components
        )
    }

    override fun refreshComponents() {
        // When header data or its component list is null, null is passed straight to
        // bindComponents.
        val components = getHeaderData()?.profileComponents?.components
        bindComponents(components)
    }

    // 子项总宽度超出可用宽度时切换为竖排
    override fun updateLayout() {
        val linearLayout = isRefine ?: return
        if (!FeatureFlags25.isAdaptiveUserInfoEnabled()) {
            // 按可见的图标和文本数量重设带 t3c 标记的文本最大宽度
            var textViewCount = 0
            var iconCount = 0
            for (i in 0 until linearLayout.childCount) {
                val child = linearLayout.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    if (child is TuxIconView) iconCount++ else textViewCount++
                }
            }
            // Only the first child tagged t3c that is a TuxTextView gets the new width; the method
            // returns right after it.
            for (i in 0 until linearLayout.childCount) {
                val child = linearLayout.getChildAt(i)
                if (child.getTag(R.id.t3c) == true && child is TuxTextView) {
                    val context = context ?: return
                    val maxWidth = ArgsFactory.maxTextWidth(iconCount, textViewCount, context)
                    // The width is assigned only when it differs, so an unchanged width does not
                    // trigger another layout.
                    if (child.maxWidth != maxWidth) {
                        child.maxWidth = maxWidth
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("resetViewWidth, maxWidth = ").append(maxWidth)
                                .append(", textViewCount = ").append(textViewCount)
                                .append(", iconCount = ").append(iconCount)
                        )
                    }
                    return
                }
            }
            return
        }
        val context = context ?: return
        // INVISIBLE and GONE children are both left out, so they neither add width nor get
        // restyled.
        val items = ArrayList<View>()
        for (i in 0 until linearLayout.childCount) {
            val child = linearLayout.getChildAt(i)
            if (child.visibility == View.VISIBLE) items.add(child)
        }
        if (items.isEmpty()) return

        // The space is computed as if there were one text and no icons; a zero or negative result
        // stops the pass and leaves the layout as it was.
        val available = ArgsFactory.maxTextWidth(0, 1, context)
        if (available <= 0) return
        var totalNeed = 0
        for (v in items) {
            totalNeed += measureWidth(v)
        }
        // Example: visible items needing 120, 90 and 80 px against 250 px available total 290, so
        // the row goes vertical; a total exactly equal to the space stays horizontal.
        val vertical = totalNeed > available
        Logger4.info(
            "AccountUserInfoComponentV2",
            "updateSecondLine: totalNeed=$totalNeed, available=$available, vertical=$vertical, last=$lastVertical, childTexts=${items.map { v -> StringUtils3.truncate(20, findTextView(v)?.text ?: "") }}"
        )
        if (lastVertical != vertical) {
            lastVertical = vertical
            // 容器切方向
            if (linearLayout is LinearLayout) {
                linearLayout.orientation =
                    if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            }
            // 标签行数：竖排=2，横排=1
            val lines = if (vertical) 2 else 1
            for (v in items) {
                val tv = findTextView(v) ?: continue
                if (tv.maxLines != lines) {
                    // One line means single-line mode; Int.MAX_VALUE lifts any width cap, such as
                    // one set by the non-adaptive branch.
                    tv.setSingleLine(lines <= 1)
                    tv.maxLines = lines
                    tv.maxWidth = Int.MAX_VALUE
                    // 通知 item 行数变化
                    (tv.getTag(R.id.t3b) as? ((Int) -> Unit))?.invoke(lines)
                }
            }
        }

        // 遍历子树，按 t33 标记设置可见性
        for (v in items) {
            // Views tagged t33 are shown only in the horizontal layout.
            setSecondaryVisibility(v, !vertical)
            // 竖排时去掉可见文本前导的 ' · '
            if (vertical) {
                val tv = findTextView(v)
                if (tv != null) {
                    val text = tv.text
                    // Only an exact three-character prefix of space, middle dot, space is removed;
                    // for example " · Creator" becomes "Creator".
                    if (text != null && text.length >= 3 && text.subSequence(
                            0,
                            3
                        ).toString() == " \u00B7 "
                    ) {
                        tv.text = text.subSequence(3, text.length)
                    }
                }
            }
        }

        // Posts a PostRunnable holding the items and this component to the root's message queue,
        // so it runs after this method has returned.
        HandlerHook.viewPost(linearLayout, PostRunnable(items, this))
    }

    override fun updateAccountInfo() {
        val root = isRefine ?: return
        // Hands the root view to the header account-info ability found in this component's scope,
        // passing debugScoreView as the index and an empty tag when assemTagInternal is null.
        AbilityLocator.find(
            AbilityLocator.componentScope(this),
            IHeaderAccountInfoAbility::class.java,
            null
        )?.addAccountInfoItem(
            debugScoreView,
            root,
            assemTagInternal.orEmpty()
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Registration is skipped when no fragment is found; onDestroy removes the same ability
        // from the same fragment scope.
        FragmentUtils3.findFragment(this)?.let { fragment ->
            AbilityLocator.register(
                FragmentUtils2.fragmentScope(fragment, null),
                this,
                IAccountUserInfoAbility::class.java,
                null,
                null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentUtils3.findFragment(this)?.let { fragment ->
            AbilityLocator.unregister(
                FragmentUtils2.fragmentScope(fragment, null),
                IAccountUserInfoAbility::class.java,
                null
            )
        }
    }

    override fun createLayout(config: ProfileComponentUIConfig) {
        isRefine = LinearLayout(context).apply {
            // If context is null the block exits early, so isRefine is still assigned but without
            // these params or styles.
            val context = context ?: return@apply
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // 触发懒加载初始化
                accountLayoutLazy.value
                topMargin = DimenConverter.toInt(
                    DimenUtils.toPx(
                        DpConverter.of(2)
                    )
                )
            }
            orientation = LinearLayout.HORIZONTAL
            ViewUtils.applyLayoutParams(this, lp)
            ConfigBinder.bind(this, config)
            ServiceHub.instance.getProfileService().getUiHelper().applyLayoutStyle(this, context, null, null)
        }
    }

    override fun addUserInfoItem(index: Int, view: View, tag: String) {
        // Argument order differs from the ability method: addChildView takes the tag first.
        addChildView(tag, index, view)
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {}

    /**
     * A t33-tagged view is toggled and its children are not visited; untagged groups are searched
     * recursively and untagged leaves are left alone.
     */
    fun setSecondaryVisibility(view: View, show: Boolean) {
        if (view.getTag(R.id.t33) == true) {
            val vis = if (show) View.VISIBLE else View.GONE
            if (view.visibility != vis) ViewUtils.setVisibility(vis, view)
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setSecondaryVisibility(
                view.getChildAt(i),
                show
            )
        }
    }

    companion object {
        /**
         * Width is margins plus padding plus content; a GONE view counts as 0, but an INVISIBLE
         * one still counts.
         */
        fun measureWidth(v: View): Int {
            if (v.visibility == View.GONE) return 0
            val lp = v.layoutParams
            var w = 0
            if (lp is ViewGroup.MarginLayoutParams) {
                w += lp.leftMargin + lp.rightMargin
            }
            w += v.paddingLeft + v.paddingRight
            w += when (v) {
                is TuxTextView -> {
                    // Uses the unwrapped single-line text width, rounded up, so 57.2 px becomes 58
                    // regardless of maxWidth.
                    val width =
                        Layout.getDesiredWidth(v.text ?: "", v.paint)
                            .let { Math.ceil(it.toDouble()).toInt() }
                    width
                }

                is TuxIconView -> v.layoutParams?.width?.takeIf { it > 0 } ?: v.measuredWidth
                is ViewGroup -> {
                    var sum: Int
                    sum = 0
                    // Child widths are summed as if laid out side by side, with each child's own
                    // margins and padding included.
                    for (i in 0 until v.childCount) sum += measureWidth(
                        v.getChildAt(i)
                    )
                    sum
                }

                else -> v.layoutParams?.width?.takeIf { it > 0 }
                    ?: v.measuredWidth
            }
            return w
        }

        /**
         * Inside a group, findViewById returns only the first descendant with id t1b, or null.
         */
        fun findTextView(v: View): TuxTextView? = when (v) {
            is TuxTextView -> v
            is ViewGroup -> v.findViewById(R.id.t1b)
            else -> null
        }
    }
}
