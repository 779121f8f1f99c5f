/*
 * Base list cell for server-described cards: each item is an outer FrameLayout holding a container
 * FrameLayout (containerViewId), which holds the inflated layout (contentViewId). onCreateItemView
 * picks a theme from getCardTheme and the system dark setting, stores it in isLightTheme and
 * isSystemDark, and inflates the layout in a ThemedContext. onBindItemView then sizes the item and
 * applies gravity. It re-inflates the layout when the entry's theme disagrees with the stored
 * flags. It then runs bindContent, bindMargin, bindBackground and click binding in that order, and
 * reports timings to the card host. Subclasses supply getLayoutId and bindContent.
 */
package com.bytedance.pipo.stellar.base.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import app.ui.AbilityLocator
import app.ui.BindContext
import app.ui.CardEntry2
import app.ui.CardFactory4
import app.ui.CardHost2
import app.ui.CardAttachListener
import app.ui.CardPreDrawListener
import app.ui.CardStyleUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FloatParser
import app.ui.FragmentUtils2
import app.ui.ListItem2
import app.ui.LongParser
import app.ui.ThemeUtils
import app.ui.ThemedContext
import app.ui.ViewClickBinder
import app.ui.ViewUtils
import app.ui.click.CardClickAction
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.pipo.stellar.base.fragment.StellarCardHostAbility
import app.ui.PowerListView

abstract class StellarCardAdapter<T : CardEntry2> : PowerCell(), CardFactory4<T> {

    /**
     * Time spent in [onCreateItemView].
     */
    var lastCreateDurationMs = 0L

    /**
     * Milliseconds spent in onBindItemView from just after the height is applied until the click
     * listener is bound; sent to reportBind together with lastCreateDurationMs.
     */
    var lastBindDurationMs = 0L
    /**
     * Set to null at the start of every bind and passed unchanged to reportBind.
     */
    var lastBindPosition: Long? = null

    /**
     * Theme flag of the currently inflated layout, set in onCreateItemView and again after each
     * re-inflation in onBindItemView; null before creation.
     */
    var isLightTheme: Boolean? = null
    /**
     * System dark setting captured in onCreateItemView; onBindItemView reads it but does not
     * refresh it.
     */
    var isSystemDark: Boolean? = null

    /**
     * Id given to the inner container FrameLayout so binds can look it up with findViewById.
     */
    val containerViewId = 2094665495
    /**
     * Id assigned to each inflated content view, both at creation and after a theme re-inflation.
     */
    val contentViewId = 1471851158

    @LayoutRes
    abstract override fun getLayoutId(): Int

    /**
     * Read only in onCreateItemView; null is treated like NORMAL, following the system dark
     * setting.
     */
    open fun getCardTheme(): BindContext? {
        return null
    }

    /**
     * Unwraps a single ThemedContext layer so new ThemedContexts are not stacked on an earlier
     * one.
     */
    final override fun getContext(): Context {
        return super.getContext().let { // no nested themed context
            if (it is ThemedContext) {
                it.baseContext
            } else {
                it
            }
        }
    }

    /**
     * Adds this instance's runtime class, not the base class, to the list's cell classes.
     */
    open fun registerCell(powerList: PowerListView) {
        powerList.addCellClass(javaClass)
    }

    /**
     * The entry is cast unchecked to T, so the list must pair this cell with entries of its own
     * type.
     */
    final override fun onBindItemView(item: ListItem2) {
        val entry = item as T
        val v = itemView
        val params = v.layoutParams
        val heightRatio = FloatParser.parseFloat(entry.height)

        // Example: height "1" with margin top "8" and bottom "4" adds both converted margins to
        // the resolved height. The string "-2" parses to -2 and gets none. A non-numeric height
        // gives a null ratio and no margins.
        var height = CardStyleUtils.resolveHeight(v.context, entry.height)
        // heights of 1 or more also take the vertical margins
        if (heightRatio != null && heightRatio >= 1) {
            // A missing margin side counts as 0 before conversion.
            val topMargin = DimenUtils.toPx(DpConverter.toDp(entry.margin?.top?.let { LongParser.parseInt(it) } ?: 0))
            val bottomMargin = DimenUtils.toPx(DpConverter.toDp(entry.margin?.bottom?.let { LongParser.parseInt(it) } ?: 0))
            height += topMargin + bottomMargin
        }

        params.height = height
        ViewUtils.setLayoutParams(v, params)
        // Bind timing starts after the height is applied, so sizing is excluded from
        // lastBindDurationMs.
        val startCreationTime = System.currentTimeMillis()

        lastBindPosition = null
        val cardGravity = CardStyleUtils.gravityOf(entry.layoutGravity)
        // START is left as is; any other gravity is written onto the container's FrameLayout
        // params.
        if (cardGravity != Gravity.START) {
            itemView.findViewById<FrameLayout>(containerViewId).let {
                val layoutParams = it.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = cardGravity
                    ViewUtils.setFrameLayoutParams(it, layoutParams)
                }
            }
        }

        // switch view according to bind content if theme is different
        val theme = entry.theme.let { theme ->
            when (theme) {
                // Example: a card created as NORMAL on a dark system has both flags true. A LIGHT
                // bind re-inflates and sets isLightTheme false. A later NORMAL bind sees false !=
                // true and re-inflates as DARK, which restores true. A null result means the
                // current layout already fits.
                BindContext.NORMAL -> {
                    if (isLightTheme != isSystemDark) {
                        // if system theme has changed, also change this view
                        when (isSystemDark) {
                            true -> BindContext.DARK
                            else -> BindContext.LIGHT
                        }
                    } else {
                        null
                    }
                }
                // LIGHT re-inflates only while the flag is true, and DARK only while it is false.
                // Re-inflation flips the flag, so repeating the same theme reuses the layout.
                BindContext.LIGHT -> if (isLightTheme == true) BindContext.LIGHT else null
                BindContext.DARK -> if (isLightTheme == false) BindContext.DARK else null
                // Example: OPPOSITE on a dark system, with the flag true (matching), picks LIGHT,
                // which then sets the flag false.
                BindContext.OPPOSITE -> when {
                    isLightTheme == isSystemDark -> {
                        // if system theme has changed, also change this view
                        // OPPOSITE theme should always be different from system theme
                        when (isSystemDark) {
                            true -> BindContext.LIGHT
                            else -> BindContext.DARK
                        }
                    }
                    else -> null
                }
            }
        }
        if (theme != null) {
            // Only DARK yields true, so every LIGHT outcome inflates with the false theme.
            val isLightMode = theme == BindContext.DARK
            val themedContext = ThemedContext(
                itemView.context,
                ThemeUtils.themeFor(isLightMode),
            )
            // Inflated with a null parent, whereas onCreateItemView passes the list as parent.
            val contentView = ViewUtils.inflate(ViewUtils.getLayoutInflater(themedContext), getLayoutId(), null, false)

            itemView.findViewById<FrameLayout>(containerViewId)?.apply {
                // Old content is removed first so the container holds a single view with
                // contentViewId.
                ViewUtils.removeAllViews(this)
                addView(contentView)

                // assign content Id
                contentView.id = contentViewId

                // Here the hook receives the container, while onCreateItemView passes the list
                // parent.
                onContentViewCreated(contentView, this)
            }

            // Stored even when the container lookup returned null.
            isLightTheme = isLightMode
        }

        // bindContent is skipped when no view carries contentViewId.
        val animView = v.findViewById<View>(contentViewId)
        if (animView != null) {
            bindContent(animView, entry)
        }

        bindMargin(entry)
        bindBackground(entry)

        // A null action clears the listener, so a reused view does not keep an earlier card's
        // click.
        entry.action?.let {
            ViewUtils.bindClickListener(CardClickAction(entry, this, it), v)
        } ?: ViewUtils.bindClickListener(null, v)

        lastBindDurationMs = System.currentTimeMillis() - startCreationTime
        // Skipped when getCardHost returns null.
        getCardHost()?.reportBind(lastBindDurationMs, entry.id, lastCreateDurationMs, lastBindPosition)
        val preDrawStartTime = System.currentTimeMillis()
        // The pre-draw listener gets its own start time, separate from the bind timing above.
        ViewUtils.adjustTopMargin(itemView.getViewTreeObserver(), CardPreDrawListener(this, preDrawStartTime))
    }

    /**
     * Card host of the current fragment, if it provides one.
     */
    fun getCardHost(): CardHost2? {
        // Null when there is no current fragment, when no StellarCardHostAbility is found for its
        // host, or when the ability has no host for this item view.
        val fragment = currentFragment ?: return null
        val stellarCardHost = AbilityLocator.locate(FragmentUtils2.hostOf(fragment, null), StellarCardHostAbility::class.java, null) ?: return null
        return stellarCardHost.cardHostFor(itemView)
    }

    /**
     * Called from onBindItemView after theme handling and before bindMargin and bindBackground,
     * with the view tagged contentViewId.
     */
    abstract fun bindContent(contentView: View, value: T)

    /**
     * Default does nothing; runs after every inflation, both at creation and on theme
     * re-inflation.
     */
    open fun onContentViewCreated(contentView: View, containerView: ViewGroup) {

    }

    /**
     * The container gets margin, padding and size; the content view gets only width and height.
     */
    open fun bindMargin(entry: T) {
        itemView.findViewById<View>(containerViewId)?.let {
            CardStyleUtils.applyMargin(it, entry.margin, entry.cardPadding, entry.width, entry.height)
        }
        itemView.findViewById<View>(contentViewId)?.let {
            CardStyleUtils.applyMargin(it, null, null, entry.width, entry.height)
        }
    }

    /**
     * Passes false for a LIGHT entry theme and null for every other theme.
     */
    open fun bindBackground(entry: T) {
        val isLightMode = entry.theme == BindContext.LIGHT
        CardStyleUtils.applyBackground(itemView.findViewById(containerViewId), entry.background, if (isLightMode) false else null)
    }

    /**
     * Builds an outer FrameLayout (match width, wrap height) around a container that does not
     * clip, so content may draw outside its bounds.
     */
    final override fun onCreateItemView(parent: ViewGroup): View {
        val startCreationTime = System.currentTimeMillis()

        val v = FrameLayout(parent.context)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        ViewUtils.setFrameLayoutParams(v, layoutParams)

        val cardView = FrameLayout(parent.context).apply {
            clipChildren = false
            clipToPadding = false
            id = containerViewId
        }

        // The system setting is stored before the theme choice that depends on it.
        val isSystemDark = CardStyleUtils.isSystemDark(parent.context).also {
            this.isSystemDark = it
        }
        // Maps the card theme to the flag: DARK gives true, LIGHT false, NORMAL or null the system
        // value, and OPPOSITE its negation.
        val isLightTheme = parent.context.let {
            getCardTheme()
        }.let {
            when (it) {
                BindContext.NORMAL, null -> isSystemDark
                BindContext.LIGHT -> false
                BindContext.DARK -> true
                BindContext.OPPOSITE -> !isSystemDark
            }
        }
        this.isLightTheme = isLightTheme
        val themedContext = ThemedContext(
            parent.context,
            ThemeUtils.themeFor(isLightTheme),
        )
        // The list parent supplies layout params, but the view is not attached; it is added to the
        // container below.
        val contentView = ViewUtils.inflate(ViewUtils.getLayoutInflater(themedContext), getLayoutId(), parent, false)
        // The hook runs before the view is added to the container and before it gets
        // contentViewId.
        onContentViewCreated(contentView, parent)

        cardView.addView(contentView)
        // assign content Id
        contentView.id = contentViewId

        // Timing covers theme choice and inflation; adding the container to the outer view is
        // excluded.
        lastCreateDurationMs = System.currentTimeMillis() - startCreationTime

        v.addView(cardView)
        return v
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Attached after PowerCell's own setup has run.
        ViewClickBinder.bind(itemView, CardAttachListener(this))
    }

    open fun onRecycle() {}
}
