/*
 * Renders the anchor row placed outside the cover: a 12dp pin on a stroked background, a title and
 * an optional subtitle, with taps forwarded to handleAnchorClick. After filling the text, it
 * drives the card's ISearchCardElementVisibilityControlAbility: it hides other elements for
 * title-with-subtitle content or a wrapped title, and sets a state for a single title. The assem
 * declares SearchCardScope as its parent scope and finds the ability through ScopeChecker, caching
 * the host, the ability host and the ability across binds.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui

import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AssemBindable
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.LayoutWaiter
import app.ui.MultiLineContent
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SearchItem
import app.ui.SingleTitleContent
import app.ui.StringBuilderUtils
import app.ui.TextViewAttachListener
import app.ui.TitleSubtitleContent
import app.ui.TuxIconParams
import app.ui.ViewHolder2
import app.ui.setClickListener
import app.ui.setTextViewVisibility
import app.ui.setViewVisibility
import app.ui.updateVisibility
import android.app.Activity
import android.text.Layout
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardScope
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.abililty.ISearchCardElementVisibilityControlAbility
import online.lihon.tiktok.R

class SearchOutOfCoverAnchorAssem : ReusedUIContentAssem<SearchOutOfCoverAnchorAssem>(), AssemBindable,
    ScopeProvider {
    /**
     * Views are looked up by id from getView4() on first access and cached.
     */
    private val iconView: TuxIconView by lazy { getView4().findViewById<TuxIconView>(R.id.anchor_icon) }
    val titleView: TuxTextView by lazy { getView4().findViewById<TuxTextView>(R.id.anchor_title) }
    private val subtitleView: TuxTextView by lazy { getView4().findViewById<TuxTextView>(R.id.anchor_subtitle) }

    override fun onInit() {

    }

    override fun onPrepare(data: Any) {

    }

    override fun accepts(item: Any?): Boolean {
        if ((item as SearchItem).cardContent == null) {
            return false
        }
        return true
    }

    /**
     * Payloads are ignored, and the holder is handed to onBind as the item.
     */
    override fun bindWithPayloads(holder: ViewHolder2, payloads: MutableList<*>) {
        onBind(holder)
    }

    /**
     * The same scope list is checked in checkParentScope and searched in resolveVisibilityAbility.
     */
    override fun getParentScopes(): List<*> {
        return arrayListOf<Class<*>>(SearchCardScope::class.java)
    }

    override fun onBind(item: Any) {
        val searchItem = item as SearchItem
        // Here the return comes before the click listener, so an item without card content gets no
        // listener from this bind.
        val cardContent = searchItem.cardContent ?: return
        setClickListener(View.OnClickListener {
            (it.context as? Activity ?: return@OnClickListener).handleAnchorClick(
                searchItem.aweme, searchItem.itemSource, 4, pageConfig = searchItem.pageConfig, searchLocationId = searchItem.searchLocationId()
            )
        }, getView4())
        updateVisibility(View.VISIBLE, getView4())

        iconView.setTuxIcon(TuxIconParams().apply {
            icon = R.raw.icon_map_thumbtack_fill
            tintAttr = R.attr.a00
            width = DimenUtils.toPx(DpConverter.dp(12))
            height = DimenUtils.toPx(DpConverter.dp(12))
        })
        // The background is rebuilt on each bind from a colour attribute and a 2dp stroke,
        // resolved against the view's context.
        iconView.setBackgroundDrawable(GradientDrawableBuilder().apply {
            colorAttr = R.attr.o1
            strokeWidth = DpConverter.dp(2)
        }.build(getView4().context))
        
        when (val c = cardContent.content) {
            is TitleSubtitleContent -> {
                iconView.setViewVisibility(View.VISIBLE)
                titleView.maxLines = 1
                subtitleView.setTextViewVisibility(View.VISIBLE)

                titleView.text = c.title
                subtitleView.text = c.subtitle
                // Debug trace message; the built text is not used further.
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("[TitleAndSubTitle]: title = ").append(c.title)
                        .append(", subtitle = ").append(c.subtitle).append(" ==> call hide")
                )
                // Requires the ability to resolve; if it is null, !! throws NullPointerException.
                getVisibilityAbility()!!.hide()

            }

            is MultiLineContent -> {
                iconView.setViewVisibility(View.VISIBLE)
                titleView.maxLines = 2

                subtitleView.setTextViewVisibility(View.GONE)
                val textView = titleView
                // Hides only when the title wraps. A layout with lineCount 2 calls hide, and
                // lineCount 1 does nothing.
                val onLayout: (Layout) -> Unit = { layout ->
                    if (layout.lineCount > 1) {
                        getVisibilityAbility()?.hide()
                    }
                }
                textView.text = null
                // The layout is null until the text view has been laid out, so the check is
                // deferred to a LayoutWaiter attached through an attach-state listener.
                val layout = textView.layout
                if (layout != null) {
                    onLayout(layout)
                } else {
                    // Wait for the text to be laid out once the view is attached.
                    val waiter = LayoutWaiter(textView, onLayout)
                    textView.addOnAttachStateChangeListener(TextViewAttachListener(textView, waiter))
                }
            }
            is SingleTitleContent -> {
                iconView.setViewVisibility(View.VISIBLE)
                titleView.maxLines = 1
                subtitleView.setTextViewVisibility(View.GONE)
                titleView.text = c.title

                // Single-title content sets a state on the ability instead of hiding, and like
                // hide above it requires the ability to resolve.
                getVisibilityAbility()!!.setState(1)
            }
        }

    }

    override fun onViewCreated(view: View) {

    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SearchCardScope::class.java))
    }

    /**
     * Volatile so that the double-checked read in getVisibilityAbility sees a value written under
     * the lock.
     */
    @Volatile
    private var visibilityAbility: ISearchCardElementVisibilityControlAbility? = null
    /**
     * host is cached as soon as it is looked up, while abilityHost is kept only when the lookup
     * returns non-null.
     */
    private var host: AbilityHost? = null
    private var abilityHost: AbilityHost2? = null
    /**
     * Uses the cached ability host when present; otherwise it finds the host and then the
     * SearchCardScope ability host. If the ability host is still null it returns null, else it
     * fetches the ability and runs it through checkAbility.
     */
    fun resolveVisibilityAbility(): ISearchCardElementVisibilityControlAbility? {
        var h = abilityHost
        if (h == null) {
            var scopeHost = host
            if (scopeHost == null) {
                scopeHost = ScopeChecker.findHost(this)
                host = scopeHost
            }
            h = ScopeChecker.findAbilityHost(scopeHost, arrayOf<Class<*>>(SearchCardScope::class.java))
            abilityHost = h
            if (h == null) return null
        }
        val ability = h.getAbility(ISearchCardElementVisibilityControlAbility::class.java) as ISearchCardElementVisibilityControlAbility?
        ScopeChecker.checkAbility(ability, ISearchCardElementVisibilityControlAbility::class.java)
        return ability
    }

    /**
     * A null result is not cached, so every call retries resolution until an ability is found.
     * After that, the lock is skipped.
     */
    fun getVisibilityAbility(): ISearchCardElementVisibilityControlAbility? {
        if (visibilityAbility == null) {
            synchronized(this) {
                if (visibilityAbility == null) {
                    visibilityAbility = resolveVisibilityAbility()
                }
            }
        }
        return visibilityAbility
    }
    override fun unBind() {

    }
}
