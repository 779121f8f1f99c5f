/*
 * Shows one tab of the owning tab layout, either as the tab's own custom view or as a lazily
 * inflated icon and title, and keeps it in step with that layout's padding, colours, text sizes
 * and width limits. Assigning `tab` runs updateTab, which picks the content views and hands them
 * to updateTabContent for text, icon, margins and content description. onMeasure narrows the width
 * spec, then adjusts title size and line count and measures a second time when either changes.
 * performClick asks HangoutMicGuard for confirmation before switching tabs while on mic, and
 * otherwise selects the tab.
 */
package app.ui

import Y.TabClickRunnable
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R
import u4.AppConfig

class LiveTabView(
    @JvmField
    val tabLayout: PageChangeListener3,
    context: Context
) : LinearLayout(context) {

    /**
     * The setter compares by reference, so assigning the same TabItem6 again does not rebuild the
     * view even if its fields have changed.
     */
    var tab: TabItem6? = null
        set(value) {
            if (value !== field) {
                field = value
                updateTab()
            }
        }

    @JvmField
    var titleView: StyledTextView? = null

    @JvmField
    var iconView: LiveIconView? = null

    @JvmField
    var customView: View? = null

    /**
     * Replaced by the maxLines of the inflated title or of a custom view's text1; onMeasure falls
     * back to it when the tab sets no maxLines of its own.
     */
    @JvmField
    var defaultMaxLines: Int = 2

    @JvmField
    var textView: TextView? = null

    @JvmField
    var systemIconView: LiveIconView? = null

    /**
     * Not installed as the background; it is kept so drawableStateChanged can push pressed and
     * selected states into it.
     */
    @JvmField
    var tabBackground: Drawable? = null

    init {
        setupBackground(context)
        val pl = tabLayout.tabPaddingStart
        val pt = tabLayout.tabPaddingTop
        val pe = tabLayout.tabPaddingEnd
        val pb = tabLayout.tabPaddingBottom
        setPaddingRelative(pl, pt, pe, pb)
        gravity = Gravity.CENTER
        // Horizontal tabs put the icon beside the text, vertical tabs put it above, which decides
        // which icon margin updateTabContent sets.
        orientation = if (tabLayout.horizontalTabs) HORIZONTAL else VERTICAL
        isClickable = true
        clipChildren = false
        clipToPadding = false
        AppConfig.applyBackground(this, ThemeColors.forContext(context))
    }

    private fun updateTab() {
        val t = tab
        val viewToUse: View? = t?.customView
        if (t != null && viewToUse != null) {
            val parent = viewToUse.parent
            // A view can have only one parent, so a custom view still held elsewhere is detached
            // first; otherwise addView would throw.
            if (parent !== this) {
                if (parent != null) {
                    ViewUtils.detachFromParent(viewToUse, parent as ViewGroup)
                }
                addView(viewToUse)
            }
            customView = viewToUse
            // The default title and icon are hidden, not removed, so they can be reused if the tab
            // later drops its custom view.
            titleView?.let { ViewUtils.setVisibility(it, GONE) }
            iconView?.let {
                ViewUtils.setViewVisibility(it, GONE)
                it.setImageDrawable(null)
            }
            // Custom layouts that use the standard text1 and icon ids still get the tab's text and
            // icon through updateTabContent.
            textView = viewToUse.findViewById(android.R.id.text1)
            textView?.let { defaultMaxLines = it.maxLines }
            systemIconView = viewToUse.findViewById(android.R.id.icon)
        } else {
            // Without a custom view, any previously held one is removed and the custom-layout
            // references are cleared.
            customView?.let { cv ->
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, cv)
                removeView(cv)
                customView = null
            }
            textView = null
            systemIconView = null
        }

        if (customView == null) {
            // Default views are inflated once and reused; the icon goes in at index 0 so it comes
            // before the title.
            if (iconView == null) {
                val inf = ViewUtils.getLayoutInflater(context)
                val iv = ViewUtils.inflate(inf, R.layout.djf, this, false) as LiveIconView
                addView(iv, 0)
                iconView = iv
                tabLayout.iconTintList?.let { iv.setIconTintList(it) }
            }
            if (titleView == null) {
                val inf5 = ViewUtils.getLayoutInflater(context)
                val sv = ViewUtils.inflate(inf5, R.layout.djg, this, false) as StyledTextView
                addView(sv)
                titleView = sv
                defaultMaxLines = sv.maxLines
            }
            titleView!!.setTextAppearance(tabLayout.tabTextAppearance)
            tabLayout.tabTextColor?.let { titleView!!.setTextColor(it) }
            updateTabContent(titleView, iconView)
        } else if (textView != null || systemIconView != null) {
            updateTabContent(textView, systemIconView)
        }

        if (t != null) {
            if (!TextUtils.isEmpty(t.contentDescription)) {
                setContentDescription(t.contentDescription)
            }
            val lines = t.lines
            if (lines > 0) titleView!!.setTabLines(lines)
            val ts = t.textSize
            // The size is written onto the shared tab layout, where onMeasure reads it as the
            // target title size.
            if (ts > 0) tabLayout.tabTextSize = ts.toFloat()
            t.typeface?.let { titleView?.setTypeface(it) }
        }

        val selected: Boolean
        if (t == null) {
            selected = false
        } else {
            // Selection is derived by comparing positions, so a tab with no tab layout cannot be
            // shown and is rejected here.
            val customLayout = t.tabLayout
            if (customLayout == null) {
                throw IllegalArgumentException("Tab not attached to a TabLayout")
            }
            selected = customLayout.selectedTabPosition == t.position
        }
        isSelected = selected
    }

    private fun setupBackground(context: Context) {
        val res = tabLayout.tabBackgroundRes
        tabBackground = if (res != 0) {
            ResourceDrawables.getDrawable(res, context)?.also {
                // Brings a stateful background up to the view's current state right away instead
                // of waiting for the next state change.
                if (it.isStateful) it.state = drawableState
            }
        } else null

        val transparentFill = GradientDrawable().apply { setColor(Color.TRANSPARENT) }
        // With no ripple colour the tab gets a plain transparent fill; otherwise the ripple is
        // bounded by a white mask, unless full bleed is asked for.
        val rippleBg = tabLayout.rippleColor?.let { rip ->
            val mask = GradientDrawable().apply {
                cornerRadius = 1e-5f
                setColor(Color.WHITE)
            }
            val colors: ColorStateList? = ColorStateListUtils.toRippleColors(rip)
            // An unbounded ripple has neither content nor mask
            if (tabLayout.rippleFullBleed) {
                RippleDrawable(colors, null, null)
            } else {
                RippleDrawable(colors, transparentFill, mask)
            }
        }
        background = rippleBg ?: transparentFill
        tabLayout.invalidate()
    }

    private fun updateTabContent(text: TextView?, icon: LiveIconView?) {
        val t = tab
        // mutate() gives this tab its own drawable state, so changes made through the icon view do
        // not reach other users of the same drawable.
        val iconDrawable: Drawable? = t?.icon?.mutate()
        val tabText = t?.text
        if (icon != null) {
            if (iconDrawable != null) {
                icon.setImageDrawable(iconDrawable)
                ViewUtils.setViewVisibility(icon, VISIBLE)
                // Showing an icon or text also forces the tab view itself visible, animating from
                // whatever visibility it had.
                val oldVis = visibility
                visibility = VISIBLE
                VisibilityAnimator.animateVisibility(oldVis, VISIBLE, this)
            } else {
                ViewUtils.setViewVisibility(icon, GONE)
                icon.setImageDrawable(null)
            }
        }
        val hasText = !TextUtils.isEmpty(tabText)
        if (text != null) {
            if (hasText) {
                text.text = tabText
                ViewUtils.setTextVisibility(VISIBLE, text)
                val oldVis = visibility
                visibility = VISIBLE
                VisibilityAnimator.animateVisibility(oldVis, VISIBLE, this)
            } else {
                ViewUtils.setTextVisibility(GONE, text)
                text.text = null
            }
        }
        if (icon != null) {
            val iconParams = icon.layoutParams as MarginLayoutParams
            var iconMinMargin = 0
            // The 8dp gap is applied only when text and a visible icon both appear; otherwise the
            // margin is 0.
            if (hasText && icon.visibility == VISIBLE) {
                iconMinMargin = tabLayout.dpToPx(8)
            }
            // Horizontal tabs take the gap as the icon's end margin and vertical tabs as its
            // bottom margin, and the other margin is zeroed; layout is requested only when the
            // value changes.
            if (tabLayout.horizontalTabs) {
                if (iconMinMargin != iconParams.marginEnd) {
                    iconParams.marginEnd = iconMinMargin
                    iconParams.bottomMargin = 0
                    ViewUtils.updateLayoutParams(icon, iconParams)
                    icon.requestLayout()
                }
            } else if (iconMinMargin != iconParams.bottomMargin) {
                iconParams.bottomMargin = iconMinMargin
                iconParams.marginEnd = 0
                ViewUtils.updateLayoutParams(icon, iconParams)
                icon.requestLayout()
            }
        }
        val cd = tab?.contentDescription
        // With text present the description is cleared so accessibility reads the text; the tab's
        // description is used only when there is no text.
        ContentDescriptionUtils.setDescription(this, if (hasText) null else cd)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val drawableState = drawableState
        var changed = false
        val bg = tabBackground
        if (bg != null && bg.isStateful) {
            // Only a stateful background can change here, and a change invalidates both this view
            // and the owning layout.
            changed = bg.setState(drawableState) or false
        }
        if (changed) {
            invalidate()
            tabLayout.invalidate()
        }
    }

    /**
     * Returns the width spanned by the visible title, icon and custom view. For example, an icon
     * at 0..16 and a title at 20..80 give 80, and 0 when none is visible.
     */
    fun getContentWidth(): Int {
        var visible = false
        var left = 0
        var right = 0
        val views: Array<View?> = arrayOf(titleView, iconView, customView)
        for (view in views) {
            if (view != null && view.visibility == VISIBLE) {
                left = if (visible) Math.min(left, view.left) else view.left
                right = if (visible) Math.max(right, view.right) else view.right
                visible = true
            }
        }
        return right - left
    }

    fun getTitleView(): View? = titleView

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Accessibility services see this view as TabSelectorView rather than as a LinearLayout.
        event.className = TabSelectorView::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = TabSelectorView::class.java.name
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var wSpec = widthMeasureSpec
        val specWidth = MeasureSpec.getSize(wSpec)
        val specMode = MeasureSpec.getMode(wSpec)
        val maxWidth = tabLayout.tabMaxWidth
        val fixed = tabLayout.tabFixedWidth

        // A fixed width is used as is unless it exceeds the maximum tab width
        if (fixed > 0) {
            if (maxWidth > 0 && fixed > maxWidth) {
                if (specMode == 0 || specWidth > maxWidth) {
                    wSpec = MeasureSpec.makeMeasureSpec(tabLayout.fallbackTextWidth, Int.MIN_VALUE)
                }
            } else {
                wSpec = MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY)
            }
        } else if (maxWidth > 0) {
            if (specMode == 0 || specWidth > maxWidth) {
                wSpec = MeasureSpec.makeMeasureSpec(tabLayout.fallbackTextWidth, Int.MIN_VALUE)
            }
        }

        super.onMeasure(wSpec, heightMeasureSpec)

        if (titleView != null) {
            val tabTextFontPadding = tabLayout.includeFontPadding
            if (tabTextFontPadding != null) {
                titleView!!.setIncludeFontPadding(tabTextFontPadding)
            }

            var textSize = tabLayout.tabTextSize
            var maxLinesButton = defaultMaxLines

            val t = tab
            if (t != null) {
                val tMaxLines = t.maxLines
                if (tMaxLines > 0) maxLinesButton = tMaxLines
            }

            // A title that wraps with no visible icon switches to the multi-line size; a visible
            // icon limits the title to one line.
            if (iconView == null || iconView!!.visibility != VISIBLE) {
                val tt = titleView
                if (tt != null && tt.lineCount > 1) {
                    textSize = tabLayout.multiLineTextSize
                }
            } else {
                maxLinesButton = 1
            }

            val currentTextSize = titleView!!.textSize
            val lineCount = titleView!!.lineCount
            val currentMaxLines = titleView!!.maxLines

            // The second measure pass runs only if the target size or line limit differs from what
            // the title has now.
            if (textSize != currentTextSize || (currentMaxLines >= 0 && maxLinesButton != currentMaxLines)) {
                // Keep the current size if the larger text would no longer fit on one line
                if (tabLayout.autoSizeMode == 1 && textSize > currentTextSize && lineCount == 1) {
                    val layout = titleView!!.layout
                    if (layout == null ||
                        (layout.getLineWidth(0) * (textSize / layout.paint.textSize)).let { computedW ->
                            val containerW = measuredWidth - paddingLeft - paddingRight
                            computedW > containerW
                        }
                    ) {
                        return
                    }
                }
                // Unit 0 is pixels, matching the pixel value from the tab layout.
                titleView!!.setTextSize(0, textSize)
                titleView!!.maxLines = maxLinesButton
                t?.let {
                    val maxWidthSet = it.maxWidth
                    if (maxWidthSet > 0) {
                        titleView!!.maxWidth = maxWidthSet
                    }
                    titleView!!.minWidth = it.minWidth
                }
                // Measures again so the new size, line limit and tab width bounds take effect.
                super.onMeasure(wSpec, heightMeasureSpec)
            }
        }
    }

    override fun performClick(): Boolean {
        val t = tab
        if (t != null) {
            val handler = tabLayout.tabClickHandler
            if (handler != null) {
                val controller = (handler as TabClickHandlerImpl).controller
                // While on mic, switching to another tab has to be confirmed first
                if (HangoutMicGuard.isOnMic() && t.position != controller.tabLayout.selectedTabPosition) {
                    val activity = controller.host.getHostActivity()
                    val selectRunnable = TabClickRunnable(t, controller, 72)
                    HangoutMicGuard.showConfirmDialog(
                        activity,
                        AwS531S0100000_28_I1(selectRunnable, 1395),
                        AwS531S0100000_28_I1(null as Runnable?, 1396)
                    )
                    return true
                }
            }
        }
        val handled = super.performClick()
        val currentTab = tab
        if (currentTab != null) {
            if (!handled) {
                // The click sound is played here only when super.performClick reported that
                // nothing handled the click.
                playSoundEffect(SoundEffectConstants.CLICK)
            }
            // The layout is marked as user-selected before select() runs.
            tabLayout.userSelected = true
            currentTab.select()
            return true
        }
        return handled
    }

    override fun setSelected(selected: Boolean) {
        val changed = isSelected != selected
        super.setSelected(selected)
        // Passes the selected state down so the title, icon and custom view pick up their selected
        // colours and drawables.
        titleView?.isSelected = selected
        iconView?.isSelected = selected
        customView?.isSelected = selected
    }
}
