/*
 * An assem shows a comment top bar inside the title panel. When its view is created it starts
 * hidden and resolves a top bar component for the current aweme from the context source. It then
 * inflates a CommonTopBarView once, applies styling and local icon drawables, makes the content
 * visible and binds the component. onParentSet registers this object as the ICommentTopBarAbility
 * of the host found from the parent fragment, and attaches it to the TitlePanelSheetAbility of the
 * enclosing TitlePanelRootScope. showTopBarTip may later hide the bar and drop both references,
 * after which onShow does nothing.
 */
package com.ss.android.ugc.aweme.commentv2.title

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.CommentTopBarMerger
import app.ui.CommentUtils
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ShowListener
import app.ui.SourceConverter
import app.ui.SourceLookupConfig
import app.ui.SourceRegistry
import app.ui.TitlePanelCommonParam
import app.ui.TitlePanelSheetAbility
import app.ui.TopBarComponentHelper
import app.ui.TopBarEvent
import app.ui.TopBarEventHelper
import app.ui.ViewPreloader
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.component.CommonTopBarView
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.service.ICommentTopBarAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent
import com.ss.android.ugc.aweme.feed.model.CommentTopBarText
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import online.lihon.tiktok.R

class TitlePanelSearchWordAssem : UISlotAssem(), ShowListener, ICommentTopBarAbility, ScopeProvider {
    /**
     * Cached result of getContextSource when featureFlag is not negative; while it is null the
     * registry lookup is retried on every call.
     */
    private var contextSource: CommentContextSource? = null

    /**
     * Resolved in onViewCreated; null before that and after showTopBarTip hides the bar, which
     * turns onShow and showTopBarTip into no-ops.
     */
    private var topBarComponent: CommentTopBarComponent? = null

    /**
     * Inflated only while null, so repeated onViewCreated calls do not add a second copy of the
     * layout.
     */
    private var topBarView: CommonTopBarView? = null

    /**
     * Volatile so the unlocked first read in sheetAbility sees a value written inside the
     * synchronized block.
     */
    @Volatile
    private var panelAbility: TitlePanelSheetAbility? = null

    /**
     * Remembered by sheetAbility so the root is located once it has been found.
     */
    private var rootScope: AbilityHost? = null

    /**
     * Cached TitlePanelRootScope match; stays null and is searched again while no match exists.
     */
    private var parentScope: AbilityScope? = null

    // A negative value makes the context source resolve lazily.
    private val featureFlag: Int = SourceLookupConfig.mode

    /**
     * The lazy lookup runs at most once, so a null result stays null, and unlike the field path it
     * has no TitlePanelCommonParam fallback.
     */
    private val lazyContextSource: Lazy<CommentContextSource?>? =
        if (featureFlag < 0) lazy {
            SourceRegistry.find(
                AbilityLocator.assemOwner(this), "source_default_key",
                CommentContextSource::class.java, null
            )?.source as CommentContextSource?
        } else null

    // Resolved once from the title panel root scope and cached.
    private val sheetAbility: TitlePanelSheetAbility?
        get() {
            // Fast path without locking; only a non-null cached ability returns here.
            panelAbility?.let { return it }
            synchronized(this) {
                // Re-checked under the lock because another thread may have stored the ability
                // meanwhile.
                panelAbility?.let { return it }
                // Reuses parentScope if known; otherwise finds the root, caching it in rootScope,
                // and searches it for a TitlePanelRootScope.
                val scope = parentScope
                    ?: ScopeChecker.findScope(
                        rootScope ?: ScopeChecker.locateRoot(this).also { rootScope = it },
                        arrayOf<Class<*>>(TitlePanelRootScope::class.java)
                    ).also { parentScope = it }
                val ability = scope?.getAbility(TitlePanelSheetAbility::class.java)
                // A null result is stored too, but the fast path skips null, so the lookup repeats
                // on the next access.
                panelAbility = ability
                return ability
            }
        }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(TitlePanelRootScope::class.java))
    }

    override fun getParentScopes(): List<Class<out Any>> {
        return mutableListOf<Class<out Any>>(TitlePanelRootScope::class.java)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override val enableMerge: Boolean
        get() {
            return false
        }

    override fun getLayoutId() = R.layout.a54

    fun getFragment() = FragmentFinder.findFragment(contentView)

    /**
     * Tries a CommentContextSource registered under "source_default_key" first, then a
     * TitlePanelCommonParam under the same key converted by SourceConverter; only a non-null
     * result stays cached.
     */
    fun getContextSource(): CommentContextSource? {
        if (featureFlag < 0) return lazyContextSource?.value
        if (contextSource == null) {
            contextSource = SourceRegistry.find(
                AbilityLocator.assemOwner(this), "source_default_key",
                CommentContextSource::class.java, null
            )?.source as CommentContextSource?
                ?: (SourceRegistry.find(
                    AbilityLocator.assemOwner(this), "source_default_key",
                    TitlePanelCommonParam::class.java, null
                )?.source as TitlePanelCommonParam?)?.let {
                    SourceConverter.convert(it)
                }
        }
        return contextSource
    }

    override fun onParentSet() {
        super.onParentSet()
        // Binding is tied to the parent fragment's view lifecycle owner and is skipped when there
        // is no parent fragment or no host for it.
        FragmentUtils.parentFragment(this)?.let { fragment ->
            CommentUtils.findHost(fragment)?.let { ti ->
                AbilityLocator.bind(
                    ti, this, ICommentTopBarAbility::class.java, null,
                    FragmentUtils.parentFragment(this)?.viewLifecycleOwner
                )
            }
        }

        // Nothing is attached when no TitlePanelSheetAbility can be found.
        sheetAbility?.attachPanel(this)
    }

    override fun onShow() {
        // Reports the top bar as shown only after onViewCreated has resolved a component.
        topBarComponent?.let { component ->
            TopBarEventHelper.onShowTopBar(
                getFragment()?.activity, getFragment(),
                component, getContextSource()?.aweme(), getContextSource()
            )
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Hidden first; it stays gone unless a component resolves below.
        ViewUtils.setVisibility(View.GONE, contentView)
        // A null result from buildTopBar gives a null bizType for resolveTopBar.
        val bizType = TopBarComponentHelper.buildTopBar(
            getFragment()?.activity, getContextSource()?.aweme(), getContextSource()?.eventType(),
            getContextSource()?.commonModel?.feedParam
        )?.bizType
        TopBarComponentHelper.resolveTopBar(getContextSource()?.aweme(), bizType, true)?.let { resolved ->
            topBarComponent = resolved
            // The merged component then has its container forced to height 34, with top and left
            // padding of 16, before it is bound.
            CommentTopBarMerger.merge(resolved)
            topBarComponent?.container?.let { container ->
                container.setHeight(34)
                container.padding?.setTop(16)
                container.padding?.setLeft(16)
            }
            // ViewPreloader is tried first; a null from it falls back to a plain inflate of the
            // same layout into contentView.
            if (topBarView == null && contentView != null) {
                if (ViewPreloader.inflate(
                        contentView.context, contentView.context,
                        R.layout.ahc, contentView as ViewGroup, true
                    ) == null
                ) {
                    ViewUtils.inflate(
                        R.layout.ahc, ViewUtils.layoutInflater(contentView.context),
                        contentView as ViewGroup
                    )
                }
                topBarView = contentView?.findViewById<CommonTopBarView>(R.id.eoa)
            }
        }

        topBarComponent?.let { component ->
            val showTopBar = TopBarEventHelper.resolveTopBarFlag(
                getFragment()?.activity, getFragment(),
                component, getContextSource()?.aweme(), getContextSource()
            ) == true
            // Only icons marked local with a localType get a drawable built from that type and
            // stored on the icon before binding.
            listOf(component.icon, component.tailIcon).forEach { icon ->
                if (icon != null && icon.isLocal == true && icon.localType != null) {
                    icon.localResDrawable = TopBarEventHelper.localDrawable(
                        contentView.context, icon.localType,
                        component, getContextSource()?.aweme(),
                        getContextSource()
                    )
                }
            }
            TopBarEventHelper.applyTopBarStyle(
                getFragment()?.activity, getFragment(),
                component, getContextSource()?.aweme(), getContextSource()
            )
            // Made visible whenever a component exists; bind runs only if the view was found, and
            // its callback reports the show.
            ViewUtils.setVisibility(View.VISIBLE, contentView)
            topBarView?.bind(component, showTopBar) {
                TopBarEventHelper.onShowTopBar(
                    getFragment()?.activity, getFragment(),
                    component, getContextSource()?.aweme(), getContextSource()
                )
            }
        }
    }

    override fun showTopBarTip(type: Int, tip: String) {
        topBarComponent?.let { component ->
            if (TopBarComponentHelper.bindTopBar(
                    getFragment()?.activity,
                    getContextSource()?.aweme(),
                    getContextSource(), component, true
                ) != 0
            ) {
                TopBarComponentHelper.clearTopBarTip(getContextSource()?.aweme())
                contentView?.let { ViewUtils.setVisibility(View.GONE, it) }
                topBarView?.let { commentTopBarView ->
                    val visibility = commentTopBarView.visibility
                    commentTopBarView.visibility = View.GONE
                    VisibilityAnimator.animateVisibility(
                        visibility,
                        View.GONE,
                        commentTopBarView
                    )
                }
                // Clearing both references stops later work in onShow and here, and lets a later
                // onViewCreated inflate a fresh view.
                topBarView = null
                topBarComponent = null
            }
        }
    }

    override fun showTopBarTexts(
        type: Int,
        tip: String,
        aweme: Aweme?,
        icon: CommentTopBarText?,
        tailIcon: CommentTopBarText?,
        text: CommentTopBarText?,
        tipText: CommentTopBarText?,
        ctaText: CommentTopBarText?,
        subText: CommentTopBarText?,
        noticeText: CommentTopBarText?
    ) {
    }

    override fun onTopBarEvent(event: TopBarEvent) {
    }

}
