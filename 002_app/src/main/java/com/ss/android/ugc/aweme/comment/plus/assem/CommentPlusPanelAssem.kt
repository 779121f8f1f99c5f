/*
 * Shows a four-column grid of plus-panel buttons inside the comment keyboard scope, but not in
 * landscape. When the view is created it builds an adapter from PanelParams, hides the panel view
 * and the keyboard icon group, and fills the list. After that it rebuilds the list each time the
 * view model's featureEnabledCache changes, and on updateMaxInputLimit once an adapter exists.
 * Each rebuild reads PlusPanelSettings and maps the configured keys to registered buttons. It
 * keeps only the buttons visible for the current params and adds each newly seen one to the icon
 * group. It swaps the adapter contents only when the id order differs.
 */
package com.ss.android.ugc.aweme.comment.plus.assem

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.CommentUtils
import app.ui.ContextSourceDelegate
import app.ui.DispatcherProvider
import app.ui.IconGroupItem
import app.ui.KeyboardEvents
import app.ui.Logger
import app.ui.PanelButton
import app.ui.PanelButtonRegistry
import app.ui.PanelClickListener
import app.ui.PanelParams
import app.ui.PanelTracker
import app.ui.PlusPanelAdapter
import app.ui.PlusPanelSettings
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.VMFactoryArgs
import app.ui.VMKeyProvider
import app.ui.VMStateHolder
import app.ui.ViewModelResolver
import app.ui.VisibilityAnimator
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardIconGroupAssemAbility
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardProtocol
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import online.lihon.tiktok.R

class CommentPlusPanelAssem : UISlotAssem(), IKeyboardProtocol, ScopeProvider {

    companion object {
        private const val TAG = "CommentPlusPanelAssem"
    }

    /**
     * Resolved lazily, so the view model is first looked up when onViewCreated subscribes to it.
     */
    private val viewModel: KeyboardVMV2 by lazy {
        ViewModelResolver.resolve(
            this,
            KeyboardVMV2::class,
            VMStateHolder.DEFAULT,
            VMKeyProvider(KeyboardVMV2::class),
            VMFactoryArgs(),
            null
        )
    }
    private val recyclerView: RecyclerView by lazy {
        getContainerView().findViewById<RecyclerView>(R.id.plus_panel_recyclerview)
    }
    private val panelView: View by lazy {
        getContainerView().findViewById<View>(R.id.plus_panel_view)
    }

    private var adapter: PlusPanelAdapter? = null
    val contextSource: CommentContextSource? by ContextSourceDelegate()
    /**
     * Raw ids already passed to addIconGroupItem; cleared in onViewCreated so a recreated view
     * registers them again rather than skipping them.
     */
    private val shownButtonIds = mutableSetOf<String>()

    override fun checkParentScope() {
        ScopeChecker.check(this, CommentKeyboardScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(CommentKeyboardScope::class.java)

    override fun getLayoutId(): Int = R.layout.comment_plus_panel

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Returning here leaves adapter null, which is what makes updateMaxInputLimit skip
        // refreshing in landscape.
        if (CommentUtils.isLandscape(contextSource)) {
            Logger.info(TAG, "onViewCreated landscape → skip PlusPanel render")
            return
        }
        PanelTracker.start()
        val a = PlusPanelAdapter(
            params = buildPanelParams(),
            listener = PanelClickListener(this),
        )
        adapter = a
        // Four columns, vertical: six visible buttons lay out as a row of four and a row of two.
        recyclerView.layoutManager =
            GridLayoutManager(getContainerView().context, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = a
        // The previous visibility is captured so the animator gets both the from and to states.
        val old = panelView.visibility
        panelView.visibility = View.GONE
        VisibilityAnimator.animate(old, View.GONE, panelView)
        shownButtonIds.clear()
        val ability: IKeyboardIconGroupAssemAbility? =
            AbilityLocator.find(AbilityLocator.scopeOf(this), IKeyboardIconGroupAssemAbility::class.java, null)
        ability?.hideIconGroup()
        // Fills the list once now; the subscription below repeats this on every
        // featureEnabledCache change and ignores the emitted value.
        refreshButtons()
        SubscribeHelper.subscribe(
            this,
            viewModel,
            KeyboardEvents.featureEnabledCache,
            dispatcher = DispatcherProvider.main()
        ) { feature ->
            refreshButtons()
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onKeyboardHidden() {
    }

    override fun updateMaxInputLimit() {
        if (CommentUtils.isLandscape(contextSource)) return
        // A null adapter means onViewCreated has not run or returned early for landscape, so there
        // is no list to refresh.
        if (adapter == null) return
        refreshButtons()
    }

    /**
     * Reads contextSource and orientation on every call, so each refresh judges visibility against
     * current values.
     */
    fun buildPanelParams(): PanelParams {
        val source = contextSource
        return PanelParams(
            aweme = source?.aweme(),
            commentScope = AbilityLocator.scopeOf(this),
            source = contextSource,
            isLandscapePlaying = CommentUtils.isLandscape(contextSource),
        )
    }

    fun refreshButtons() {
        val config = PlusPanelSettings.get()
        val params = buildPanelParams()
        // Config order is kept; keys unknown to byRaw or without a registered button are dropped,
        // so [A, B, C] with B unknown gives [A, C] before the visibility filter.
        val visible = config.plusPanelButtons.mapNotNull { raw ->
            IconGroupItem.byRaw[raw]?.let { PanelButtonRegistry.map[it] }
        }.filter { it.isVisible(params) }

        val ability: IKeyboardIconGroupAssemAbility? =
            AbilityLocator.find(AbilityLocator.scopeOf(this), IKeyboardIconGroupAssemAbility::class.java, null)

        // Diagnostic text; the result is not used.
        buildString {
            append("refreshButtons config=")
            append(config.plusPanelButtons)
            append(" visible.size=")
            append(visible.size)
            append(" iconGroupAbility=")
            append(ability != null)
            append(" poll=")
            append(ability?.isIconGroupItemVisible(IconGroupItem.POLL))
            append(" product=")
            append(ability?.isIconGroupItemVisible(IconGroupItem.PRODUCT))
            append(" groupChat=")
            append(ability?.isIconGroupItemVisible(IconGroupItem.GROUP_CHAT))
            append(" gift=")
            append(ability?.isIconGroupItemVisible(IconGroupItem.GIFT))
        }

        // Set.add returns false for ids already present, so each button reaches the icon group at
        // most once per view creation, and ids are not removed if a button later becomes
        // invisible.
        visible.forEach { button ->
            if (shownButtonIds.add(button.id.raw)) {
                ability?.addIconGroupItem(button.id)
            }
        }
        adapter?.let { a ->
            val oldList = a.items
            val oldIds = oldList.map { it.id.raw }
            val newIds = visible.map { it.id.raw }

            // Contents are replaced only when the ordered id lists differ, but
            // notifyDataSetChanged below runs either way, so items are rebound even when the ids
            // match.
            if (oldIds != newIds) {
                (a.items as ArrayList<PanelButton>).clear()
                (a.items as ArrayList<PanelButton>).addAll(visible)
            }
            a.notifyDataSetChanged()
        }
    }
}
