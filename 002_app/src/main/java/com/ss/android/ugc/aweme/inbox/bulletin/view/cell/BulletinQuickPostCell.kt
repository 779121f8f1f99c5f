/*
 * Renders one quick-post shortcut row in the bulletin list and passes a publish request to
 * whichever bulletin ability the enclosing fragment scope provides. Each ability is reached in one
 * of two ways: through a lazy built at construction, or through a getter that looks it up in the
 * scope and caches it. lookupMode is read once per cell and decides which path every getter takes.
 * onItemViewCreated sets the rounded background once per inflated view. onBindItemView runs for
 * each item: it fills the title and icon, sizes the row, attaches the click listener and decides
 * whether the poll guide dot shows. dispatchPublish chooses between the post-type and
 * quick-publish abilities.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.BadgeView3
import app.ui.BulletinLogger
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.IconLoadCallback
import app.ui.IconResolver2
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.PollNewProductGuide
import app.ui.PostOptHolder
import app.ui.PostStyleHolder
import app.ui.PublishActionType
import app.ui.Reflection
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.SettingsManager2
import app.ui.ViewModelKeyProvider
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.click.PublishClickListener
import scopes.FragmentScopes

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.IBulletinQuickPublishAbility
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinPostTypeAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction

/**
 * The cell is valid only under BulletinFragmentScope or BulletinEditFragmentScope. Its scope,
 * layout and binding overrides are final, so a subclass cannot replace them.
 */
open class BulletinQuickPostCell : PowerCell(), ScopeProvider, ScopedCell {

    // Below zero, abilities come from the lazies instead of the cached lookups
    val lookupMode = FeatureFlags52.lookupMode

    val fallbackLazy = if (lookupMode < 0) LazyFactory.create { ViewModelStore() } else null
    /**
     * The owner is created once. It hands out the store kept in viewModelStore and creates that
     * store on first request, so every view model obtained through getViewModelStoreOwner for this
     * cell shares one store.
     */
    val storeOwnerLazy = LazyFactory.create {
        ViewModelStoreOwner { viewModelStore ?: ViewModelStore().also { viewModelStore = it } }
    }
    var viewModelStore: ViewModelStore? = null

    /**
     * This lazy exists only when lookupMode is below zero, and getPostTypeAbility dereferences it
     * with !! only under that same condition, so it is not null when read.
     */
    val postTypeAbilityLazy = if (lookupMode < 0) LazyFactory.create {
        FragmentScopes.of(this)?.let { AbilityLocator.find(it, BulletinPostTypeAbility::class.java, null) }
    } else null
    val quickPublishAbilityLazy = if (lookupMode < 0) LazyFactory.create {
        FragmentScopes.of(this)?.let { AbilityLocator.find(it, IBulletinQuickPublishAbility::class.java, null) }
    } else null
    val commonAbilityLazy = if (lookupMode < 0) LazyFactory.create {
        FragmentScopes.of(this)?.let { AbilityLocator.find(it, BulletinCommonAbility::class.java, null) }
    } else null
    /**
     * The getters fill these fields when lookupMode is zero or above. A field stays null after a
     * failed lookup, so the next call searches the scope again.
     */
    var cachedPostTypeAbility: BulletinPostTypeAbility? = null
    var cachedQuickPublishAbility: IBulletinQuickPublishAbility? = null
    var cachedCommonAbility: BulletinCommonAbility? = null

    val tooltipAbilityLazy = if (lookupMode < 0) LazyFactory.create {
        FragmentScopes.of(this)?.let { AbilityLocator.find(it, BulletinTooltipAbility::class.java, null) }
    } else null
    var cachedTooltipAbility: BulletinTooltipAbility? = null

    /**
     * The store-owner argument is getViewModelStoreOwner, so this view model is kept in the
     * per-cell store that storeOwnerLazy creates.
     */
    val profileViewModelLazy = ViewModelLazy2(
        Reflection.kotlinClass(BulletinProfileViewModel::class.java),
        { getViewModelStoreOwner() },
        AssemVMFactory(),
        ViewModelOwnerProvider.ownerOf(this),
        ViewModelKeyProvider.keyOf(this),
        { it },
        null,
        null,
        null
    )
    val iconViewLazy = LazyFactory.create {
        itemView.findViewById<TuxIconView>(online.lihon.tiktok.R.id.ep1)
    }
    val titleViewLazy = LazyFactory.create {
        itemView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.lfu)
    }
    val dotViewLazy = LazyFactory.create {
        itemView.findViewById<BadgeView3>(online.lihon.tiktok.R.id.egm)
    }
    /**
     * The callback is built from the title view, so it can only be created once itemView exists.
     * bindIcon receives this same instance on every bind.
     */
    val iconCallbackLazy = LazyFactory.create {
        IconLoadCallback(titleViewLazy.value as TuxTextView)
    }

    /**
     * This checks the same two scopes that getParentScopes returns, so change both together.
     */
    final override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf(BulletinFragmentScope::class.java, BulletinEditFragmentScope::class.java)
        )
    }

    final override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(BulletinFragmentScope::class.java, BulletinEditFragmentScope::class.java)
    }

    final override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return storeOwnerLazy.value as ViewModelStoreOwner
    }

    final override fun getScope(): AbilityHost? = FragmentScopes.of(this)

    final override fun getLayoutId() = online.lihon.tiktok.R.layout.a67

    final override fun onItemViewCreated() {
        super.onItemViewCreated()
        val view = itemView
        val builder = GradientDrawableBuilder()
        builder.colorAttr = online.lihon.tiktok.R.attr.a0q
        // The corner radius is 20dp only when the presenter style is 1 and the opt state is
        // quick_post_opt; otherwise it is 16dp. The same pair of conditions picks the row height
        // in onBindItemView.
        builder.cornerRadius = DpConverter.dpToPx(
            if ((PostStyleHolder.presenterStyle.value as Number).toInt() == 1 && PostOptHolder.optState.value == "quick_post_opt") 20 else 16
        )
        view.background = builder.build(itemView.context)
    }

    final override fun onBindItemView(item: ListItem2) {
        // The cast throws ClassCastException if this cell is handed any other item type.
        val publishAction = item as BulletinPublishAction
        super.onBindItemView(publishAction)
        IconResolver2.bindText(titleViewLazy.value as TuxTextView, publishAction.text)

        val optState = PostOptHolder.optState
        // The gap between icon and title is 6dp under quick_post_opt and 4dp otherwise. It is
        // applied below as the title's left margin.
        val ivPadding = DimenUtils.toIntPx(DpConverter.dpToPx(if (optState.value == "quick_post_opt") 6 else 4))
        // The icon is made visible on every bind, whatever state a reused view was left in.
        ViewUtils.setIconVisibility(iconViewLazy.value as TuxIconView, View.VISIBLE)
        IconResolver2.bindIcon(iconViewLazy.value as TuxIconView, publishAction.iconUrlModel, iconCallbackLazy.value as IconLoadCallback)
        val titleLayoutParams = (titleViewLazy.value as View).layoutParams as ViewGroup.MarginLayoutParams
        titleLayoutParams.leftMargin = ivPadding
        ViewUtils.setTextLayoutParams(titleViewLazy.value as TuxTextView, titleLayoutParams)
        val itemLayoutParams = itemView.layoutParams
        // Example: style 1 with quick_post_opt gives a 40dp row. Style 1 with any other opt state,
        // or any other style, gives 32dp.
        itemLayoutParams.height = DimenUtils.toIntPx(
            DpConverter.dpToPx(
                if ((PostStyleHolder.presenterStyle.value as Number).toInt() == 1 && optState.value == "quick_post_opt") 40 else 32
            )
        )
        ViewUtils.setLayoutParams(itemView, itemLayoutParams)
        // Changing the params alone does not re-measure the view. This request makes the new
        // height and margin take effect.
        itemView.requestLayout()
        val view = itemView
        // A new listener is attached on every bind and carries the current action, replacing the
        // one bound for an earlier item.
        ViewUtils.bindClickListener(PublishClickListener(this, publishAction), view)

        // The guide dot shows only for poll actions whose stored show_count is still below the
        // bulletin_quick_post_dot_max_show setting. If that setting reads 0, no count is below it
        // and the dot stays hidden.
        if (publishAction.publishActionType == PublishActionType.POLL.postType) {
            if (PollNewProductGuide.store().getInt("show_count", 0)
                < SettingsManager2.getInstance().getIntValue(31744, 0, "bulletin_quick_post_dot_max_show", true)
            ) {
                ViewUtils.setBadgeVisibility(dotViewLazy.value as BadgeView3, View.VISIBLE)
                // The isGuideDotShown flag gates the increment, so repeated binds while the flag
                // is set count as one showing. Example: max 3, stored count 2 and flag clear means
                // the dot shows and show_count becomes 3; later checks then find 3 not below 3 and
                // hide it.
                if (!PollNewProductGuide.isGuideDotShown) {
                    PollNewProductGuide.isGuideDotShown = true
                    val showCount = PollNewProductGuide.store().getInt("show_count", 0)
                    PollNewProductGuide.store().storeInt("show_count", showCount + 1)
                }
                // Returning here keeps the dot visible. Every other path falls through to hide it,
                // which matters because a recycled view may still show the dot from an earlier
                // poll item.
                return
            }
        }
        ViewUtils.setBadgeVisibility(dotViewLazy.value as BadgeView3, View.GONE)
    }

    fun getPostTypeAbility(): BulletinPostTypeAbility? {
        // On the cached path the scope lookup runs only while the cache is empty. If
        // FragmentScopes.of gives null or the ability is absent, null is returned and the search
        // repeats on the next call.
        return if (lookupMode < 0) postTypeAbilityLazy!!.value as BulletinPostTypeAbility? else cachedPostTypeAbility ?: let {
            FragmentScopes.of(this)?.let {
                AbilityLocator.find(it, BulletinPostTypeAbility::class.java, null)
            }.also {
                cachedPostTypeAbility = it
            }
        }
    }

    fun getQuickPublishAbility(): IBulletinQuickPublishAbility? {
        // The quick-publish and common getters follow the same two-path rule as
        // getPostTypeAbility, as does the tooltip getter.
        if (lookupMode < 0) return quickPublishAbilityLazy!!.value as IBulletinQuickPublishAbility?
        return cachedQuickPublishAbility ?: let {
            FragmentScopes.of(this)?.let {
                AbilityLocator.find(it, IBulletinQuickPublishAbility::class.java, null)
            }.also {
                cachedQuickPublishAbility = it
            }
        }
    }

    fun getCommonAbility(): BulletinCommonAbility? {
        return if (lookupMode < 0) commonAbilityLazy!!.value as BulletinCommonAbility? else cachedCommonAbility ?: let {
            FragmentScopes.of(this)?.let {
                AbilityLocator.find(it, BulletinCommonAbility::class.java, null)
            }.also {
                cachedCommonAbility = it
            }
        }
    }

    fun getTooltipAbility(): BulletinTooltipAbility? {
        return if (lookupMode < 0) tooltipAbilityLazy!!.value as BulletinTooltipAbility? else cachedTooltipAbility ?: let {
            FragmentScopes.of(this)?.let {
                AbilityLocator.find(it, BulletinTooltipAbility::class.java, null)
            }.also {
                cachedTooltipAbility = it
            }
        }
    }

    /**
     * The post-type ability is preferred; the quick-publish ability is used only when no post-type
     * ability is found. If neither can be reached from the scope, the call is only logged.
     */
    fun dispatchPublish(type: Int, data: String?, enableImeType: List<Any?>?, onlySave: Boolean) {
        if (getPostTypeAbility() != null) {
            getPostTypeAbility()?.submitQuickPost(type, data, enableImeType, true)
        } else if (getQuickPublishAbility() != null) {
            getQuickPublishAbility()?.submitQuickPost(type, data, enableImeType, true)
        } else {
            BulletinLogger.log("BulletinQuickPostCell click but not found ability")
        }
    }
}
