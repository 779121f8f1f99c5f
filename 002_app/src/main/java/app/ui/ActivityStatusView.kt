/*
 * Shows a single status dot inside a FrameLayout and redraws it from whatever is assigned to
 * activityStatus. The constructor reads the dot size, stroke width, stroke color and showInactive
 * flag from styled attributes. It then builds the dot with those values and with active and
 * inactive colors resolved from the theme, makes it GONE and adds it as the only child. Each later
 * change to activityStatus maps the status type to a visual kind, then hides the dot or shows it
 * in the active or inactive state, and records in activeApplied whether the active state was
 * applied. updateStrokeColor can recolor the dot's stroke at any time after construction.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.app.R.styleable
import online.lihon.tiktok.R

/**
 * Container that shows an activity status dot for the current [activityStatus].
 */
class ActivityStatusView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    /**
     * Created once in init and shared by the activityStatus setter and updateStrokeColor.
     */
    val activityStatusDotView: ActivityStatusDotView
    /**
     * Read once from the showInactive attribute, defaulting to false; when false an inactive
     * status hides the dot instead of drawing it in the inactive color.
     */
    @JvmField
    val showInactive: Boolean
    /**
     * Set to true only when the latest accepted status took the ACTIVE path; every change first
     * resets it to false, so INACTIVE and NONE leave it false.
     */
    @JvmField
    var activeApplied: Boolean = false

    var activityStatus: ActivityStatusViewData? = null
        set(value) {
            // An equal value returns here, so re-assigning the same status neither touches the dot
            // nor resets activeApplied.
            if (value == field) {
                return
            }
            field = value
            val uiState =
                when (value?.type) {
                    ActivityStatusType.IS_ACTIVE -> {
                        ActivityStatusUiState(visualKind = ActivityStatusVisualKind.ACTIVE)
                    }
                    ActivityStatusType.IS_INACTIVE -> {
                        val visualKind =
                            if (showInactive) {
                                ActivityStatusVisualKind.INACTIVE
                            } else {
                                ActivityStatusVisualKind.NONE
                            }
                        ActivityStatusUiState(visualKind = visualKind)
                    }
                    else -> ActivityStatusUiState(visualKind = ActivityStatusVisualKind.NONE)
                }

            activeApplied = false
            when (uiState.visualKind) {
                ActivityStatusVisualKind.NONE -> {
                    ViewVisibilityUtils.hide(activityStatusDotView)
                }
                ActivityStatusVisualKind.INACTIVE -> {
                    activityStatusDotView.setActive(false)
                    ViewVisibilityUtils.show(activityStatusDotView)
                }
                ActivityStatusVisualKind.ACTIVE -> {
                    activityStatusDotView.setActive(true)
                    ViewVisibilityUtils.show(activityStatusDotView)
                    activeApplied = true
                }
            }
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                styleable.ActivityStatusViewContainer,
            )
        val viewSize: Int
        val strokeWidth: Int
        val strokeColor: Int
        // All four reads sit inside try so the TypedArray is recycled even if a read throws; the
        // vals are definitely assigned before the dot is built below.
        try {
            // A missing attribute gives 0, which makes the square dot 0 by 0 pixels.
            viewSize =
                typedArray.getDimensionPixelSize(
                    styleable.ActivityStatusViewContainer_viewSize,
                    0,
                )
            showInactive =
                typedArray.getBoolean(
                    styleable.ActivityStatusViewContainer_showInactive,
                    false,
                )
            strokeWidth =
                typedArray.getDimensionPixelSize(
                    styleable.ActivityStatusViewContainer_dotStrokeWidth,
                    0,
                )
            strokeColor =
                typedArray.getColor(
                    styleable.ActivityStatusViewContainer_dotStrokeColor,
                    0,
                )
        } finally {
            typedArray.recycle()
        }

        activityStatusDotView =
            ActivityStatusDotView(context).apply {
                val params = FrameLayout.LayoutParams(viewSize, viewSize)
                ViewInitHooks.onViewCreated(this)
                layoutParams = params
                setDrawStroke(true)
                setStrokeWidth(strokeWidth)
                setStrokeColor(strokeColor)
                // When the resolver returns null the color becomes 0; the inactive color below
                // follows the same rule.
                val activeColor =
                    ThemeColorResolver.resolve(
                        R.attr.o8,
                        context,
                    ) ?: 0
                setActiveStatusColor(activeColor)
                val inactiveColor =
                    ThemeColorResolver.resolve(
                        R.attr.a2i,
                        context,
                    ) ?: 0
                setInactiveStatusColor(inactiveColor)
                // Hidden until a status is set
                val oldVisibility = visibility
                visibility = View.GONE
                // The hook receives the visibility the dot had before this change together with
                // GONE.
                VisibilityHooks.onVisibilityChanged(oldVisibility, View.GONE, this)
            }
        this.addView(activityStatusDotView)
    }

    /**
     * A null value leaves the stroke unchanged; a non-null value goes through ThemeColorResolver
     * the same way the attribute ids in init do, and a null result becomes 0.
     */
    fun updateStrokeColor(value: Int?) {
        if (value != null) {
            val resolved = ThemeColorResolver.resolve(value, context) ?: 0
            activityStatusDotView.setStrokeColor(resolved)
        }
    }
}
