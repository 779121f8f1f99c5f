/*
 * Shows the search box slot and keeps it in step with the shared SearchBoxFYPViewModel. After
 * inflation it subscribes to two state fields: a reinforce event triggers a relayout, and a
 * visibility event shows or hides the box. It then pushes the box below the status bar, styles the
 * icon and text, may fill the hint with the last search word, and wires up clicks. The search box
 * ability is found lazily through the parent SearchBoxComponentScope, and both the scope host and
 * the ability are cached in fields.
 */
package com.ss.android.ugc.aweme.search.entry.searchbox.ui

import app.ui.ViewUtils
import app.ui.StringUtils2
import app.ui.AbilityHost
import app.ui.DimensionUtils
import app.ui.AbilityHost3
import app.ui.AbilityBinder
import app.ui.DrawableUtils
import app.ui.SceneUtils
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.AbilityBinder2
import app.ui.DensityUtils
import app.ui.RelationButtonBinder
import app.ui.RelationViewModelHolder
import app.ui.ViewModelFactory
import app.ui.AwemeTrackHelper
import app.ui.AssemScopes
import app.ui.AssemEventBinder
import app.ui.ViewRecycler
import app.ui.SearchWordsTracker
import app.ui.SearchBoxComponentAbility
import app.ui.SearchConfigHolder
import app.ui.WindowInsetsHelper
import app.ui.SearchBoxClickHandler
import app.ui._FYPSearchBoxState

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.entry.searchbox.communication.SearchBoxComponentScope
import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel

import online.lihon.tiktok.R

class SearchBoxSlotAssem :
    UISlotAssem(),
    AbilityBinder {
    /**
     * The view model is obtained through the owner resolved for this assem and is keyed by the
     * view model class's Java name.
     */
    val viewModelLazy: AssemVMLazy<SearchBoxFYPViewModel> = SearchBoxFYPViewModel::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, viewModelClass),
            AssemConfig.DEFAULT,
            AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true
        )
    }

    var scope: AbilityHost? = null

    @Volatile
    var searchBoxAbility: SearchBoxComponentAbility? = null

    var scopeAbility: AbilityHost3? = null

    // Resolved from the parent SearchBoxComponentScope on first access and cached afterwards.
    val searchBoxComponentAbility: SearchBoxComponentAbility?
        get() {
            // Double-checked locking. The volatile field is read without the lock first, then read
            // again under the lock so two threads never resolve it at the same time. A null result
            // is stored, but it fails this check, so the next access repeats the lookup.
            searchBoxAbility?.let { return it }
            synchronized(this) {
                searchBoxAbility?.let { return it }
                var host = scopeAbility
                val ability: SearchBoxComponentAbility?
                if (host == null) {
                    // The host and scope are kept once found. Later retries after a null ability
                    // skip the host search and only query the cached scope.
                    var abilityHost = scope
                    if (abilityHost == null) {
                        abilityHost = AbilityBinder2.findHost(this)
                        scope = abilityHost
                    }
                    host = AbilityBinder2.findScope(abilityHost, arrayOf<Class<*>>(SearchBoxComponentScope::class.java))
                    scopeAbility = host
                    ability = host?.getAbility(SearchBoxComponentAbility::class.java) as SearchBoxComponentAbility?
                } else {
                    ability = host.getAbility(SearchBoxComponentAbility::class.java) as SearchBoxComponentAbility?
                }
                searchBoxAbility = ability
                return ability
            }
        }

    /**
     * Stays empty unless the last search word was placed in the hint during onViewCreated.
     */
    var searchWord: String = ""

    val insetsView: View by lazy { contentView }

    val contentLayout: LinearLayout by lazy { contentView.findViewById<LinearLayout>(R.id.gbz) }

    /**
     * Reset to the current time each time a visibility event makes the box visible, and 0 before
     * that.
     */
    var startTime: Long = 0

    var wordShown = false

    val iconView: TuxIconView by lazy { contentView.findViewById<TuxIconView>(R.id.gby) }

    val hintTextView: TuxTextView by lazy { contentView.findViewById<TuxTextView>(R.id.gc0) }

    val secondaryTextView: TextView by lazy { contentView.findViewById<TextView>(R.id.gc_) }

    override val layoutId: Int
        get() = R.layout.f4j

    override fun checkParentScope() {
        AbilityBinder2.checkParentScope(this, arrayOf<Class<*>>(SearchBoxComponentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(SearchBoxComponentScope::class.java)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        ViewRecycler.recycle(contentView)

        // The event payload is ignored here. Only the change matters, and it forces the layout to
        // be measured again.
        AssemEventBinder.selectSubscribe(this, viewModelLazy.value, _FYPSearchBoxState::reinforceEvent, null, { _ ->
            contentLayout.requestLayout()
        }, 6)

        // The pair's first value is the visibility. The second (lockOnTop from the view model) is
        // not used here. A null event leaves the box as it is.
        AssemEventBinder.selectSubscribe(this, viewModelLazy.value, _FYPSearchBoxState::visibilityEvent, AssemScopes.main(), { visibilityEvent ->
            if (visibilityEvent != null) {
                val visible = visibilityEvent.first
                contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
                if (visible) {
                    startTime = System.currentTimeMillis()
                }
            }
        }, 4)

        val assemContext = context
        // With no context, a fixed 35dp converted to pixels stands in for the status bar height.
        val statusBarHeight = if (assemContext != null) {
            SceneUtils.getStatusBarHeight(assemContext)
        } else {
            DensityUtils.roundToInt(DimensionUtils.dpToPx(35))
        }
        // The insets callback always returns this height, computed once here, whatever insets
        // arrive.
        WindowInsetsHelper.doOnApplyInsets(insetsView, { _ -> statusBarHeight })

        val marginParams = contentLayout.layoutParams as? ViewGroup.MarginLayoutParams
        // For example, an existing 8px top margin and a 72px status bar give an 80px margin.
        // Without margin params the base is 0.
        val topMargin = (marginParams?.topMargin ?: 0) + statusBarHeight
        DrawableUtils.updateMargins(contentLayout, null, topMargin, null, null, false, 29)
        contentLayout.background.isAutoMirrored = true
        iconView.setAutoMirrored(true)
        // The shadow colour comes from a theme attribute and falls back to black when there is no
        // context.
        hintTextView.setShadowLayer(
            1.0f,
            0.0f,
            1.0f,
            context?.let { AttrResolver.resolveColor(R.attr.zs, it) } ?: Color.BLACK
        )
        ViewUtils.applyAlpha(hintTextView, 0.75f)
        secondaryTextView.setShadowLayer(
            1.0f,
            0.0f,
            1.0f,
            context?.let { AttrResolver.resolveColor(R.attr.zs, it) } ?: Color.BLACK
        )
        // The hint is replaced only when the config flag equals 1, a non-empty last search word
        // exists and a context is present. Only then are searchWord and wordShown set and the show
        // tracked.
        if (SearchConfigHolder.get().wordShowInSearchBox == 1) {
            val awemeWord = AwemeTrackHelper.INSTANCE.getLastSearchWord()
            if (StringUtils2.isNotEmpty(awemeWord) && context != null) {
                searchWord = awemeWord
                hintTextView.text = context?.getString(R.string.fig, awemeWord)?:""
                wordShown = true
                SearchWordsTracker.trackWordShow(awemeWord)
            }
        }
        RelationButtonBinder.bind(contentLayout, RelationViewModelHolder.factoryLazy.value as ViewModelFactory)
        ViewUtils.setClickHandler(SearchBoxClickHandler(this), contentLayout)
        // Returning false leaves the touch unconsumed, so the click handler set above still
        // receives clicks.
        contentLayout.setOnTouchListener { _, _ -> false }
    }

}
