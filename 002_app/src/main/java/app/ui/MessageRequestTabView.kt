/*
 * Builds one rounded, horizontally laid-out tab that shows a label for its MessageRequestTab. It
 * switches text and background colours between a selected and an unselected look. A click sets
 * tabSelected, whose setter redraws through updateAppearance and calls onSelected only when the
 * value changes to true. The init block calls updateAppearance once, so the unselected look is in
 * place before any click. Exposure tracking uses a fixed threshold of 0.3.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * Individual tab view
 */
class MessageRequestTabView(
    context: Context,
    val tabType: MessageRequestTab,
    val onSelected: () -> Unit
) : LinearLayout(context), ExposureAware {
    
    val labelView: TuxTextView
    
    var tabSelected: Boolean = false
        set(value) {
            // Only a real change has an effect. Clicking a tab that is already selected does
            // nothing and does not fire onSelected again; setting it to false only redraws.
            if (field != value) {
                field = value
                updateAppearance()
                if (value) {
                    onSelected()
                }
            }
        }
    
    var tabStyle: TabStyle? = null
    
    init {
        labelView = TuxTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            // Because the when is used as an expression, it must cover every MessageRequestTab.
            // PRIORITY, RISKY and MESSAGE_REQUEST_SPAM are given null, so those tabs get no label
            // text.
            text = when (tabType) {
                MessageRequestTab.ALL, MessageRequestTab.ALL_WITHOUT_STORY_REACTIONS ->
                    AppContextHolder.getString(R.string.a_p)
                MessageRequestTab.BUSINESS ->
                    AppContextHolder.getString(R.string.bkq) // Business tab
                MessageRequestTab.CREATOR ->
                    AppContextHolder.getString(R.string.bkg)
                MessageRequestTab.SUBSCRIBER ->
                    AppContextHolder.getString(R.string.pnx)
                MessageRequestTab.HIGH_LEVEL_MEMBER ->
                    AppContextHolder.getString(R.string.pko)
                MessageRequestTab.PRIORITY, MessageRequestTab.RISKY, MessageRequestTab.MESSAGE_REQUEST_SPAM ->
                    null
                // Takes the plural form for a quantity of 1, with "1" as the format argument.
                MessageRequestTab.LONG_TIME_FOLLOWER ->
                    AppContextHolder.context.resources.getQuantityString(R.plurals.m, 1, "1")
                MessageRequestTab.ONE_WAY_FOLLOWER ->
                    AppContextHolder.getString(R.string.ppf)
                MessageRequestTab.WITH_MUTUAL_FRIEND ->
                    AppContextHolder.getString(R.string.pkp)
                MessageRequestTab.NEW_FOLLOWER ->
                    AppContextHolder.getString(R.string.ovw)
                MessageRequestTab.AI_REPLIED ->
                    AppContextHolder.getString(R.string.qmp)
            }
            setTuxFont(62)
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
        }
        
        // Setup the tab view
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Height is fixed at 32 dp converted to pixels and width wraps the label; 12 dp of
        // horizontal padding is added below.
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            DimenUtils.px(DpConverter.dp(32))
        )
        ViewSetup.prepare(this)
        layoutParams = params
        ViewPadding.update(
            this,
            DimenUtils.px(DpConverter.dp(12)),
            0,
            DimenUtils.px(DpConverter.dp(12)),
            0
        )
        addView(labelView)
        
        // Clicks can only select the tab; deselecting has to come from code setting tabSelected to
        // false.
        setOnClickListener { tabSelected = true }
        updateAppearance()
    }
    
    fun updateAppearance() {
        val textColor = if (tabSelected) R.attr.jd else R.attr.a2a
        labelView.setTextColorRes(textColor)
        
        // Update background
        background = GradientDrawable().apply {
            cornerRadius = DpConverter.dp(8).toFloat()
            shape = GradientDrawable.RECTANGLE
            val colorAttr = if (tabSelected) R.attr.jc else R.attr.br
            // Falls back to transparent when there is no context or the attribute is not resolved
            setColor(context?.let { ThemeColors.resolveAttr(colorAttr, it) } ?: 0)
        }
    }

    // ====== ExposureAware implementation ======

    override val exposureRatioThreshold: Float
        get() = 0.3f
}
