/*
 * Sets up a comment bottom sheet inside a bulletin fragment scope. It first copies fields from a
 * lazily resolved hierarchy data object into an action view model and a list view model, then
 * configures the header views and click handlers. Between bindScope and unbindScope, the list view
 * model is exposed to the parent scope as a CommentListContract ability. After setup,
 * subscriptions keep the title and the comment count text in step with view model state. Every
 * view lookup is null-tolerant, so a view that is not found is skipped.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.comment.assem

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ActionEvent
import app.ui.ActionState
import app.ui.AssemCallbackDispatcher
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BulletinCommentHierarchyData
import app.ui.CommentCache
import app.ui.CommentListContract
import app.ui.DispatcherProvider
import app.ui.HierarchyDataSource
import app.ui.ImageLoader
import app.ui.LazyValue
import app.ui.LoadState
import app.ui.MapUtils2
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ServiceLocator
import app.ui.SheetEvent
import app.ui.SheetLoadEvent
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.UserService2
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.hide
import app.ui.show
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.comment.ability.BulletinCommentSheetAbility
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import online.lihon.tiktok.R

/**
 * Assem for the bulletin comment bottom sheet: fills the comment view models from the
 * hierarchy data and sets up the sheet header.
 */
class BulletinCommentSheetAssem : UIContentAssem(), AbilityHost, ScopeProvider {

    companion object {
        /**
         * Fallback used as 0 for ids, the comment count and text colors when the hierarchy data or
         * a context is absent.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until the first call to getDefaultViewModelProviderFactory, which fills it once and
     * returns it on every later call.
     */
    var viewModelFactoryCache: ViewModelFactoryCache? = null

    /**
     * The resolved value may be null, so every read in onViewCreated supplies its own fallback.
     */
    val hierarchyDataHolder = LazyValue(
        checkSupervisorPrepared(),
        HierarchyDataSource(this, BulletinCommentHierarchyData::class.java, "BulletinCommentSheetHierarchyData")
    )

    /**
     * Built the same way as actionViewModelHolder except for the class; reading value creates the
     * view model through this assem's factory and owner.
     */
    val listViewModelHolder = ViewModelLazy2(
        BulletinCommentListViewModel::class,
        null,
        ViewModelKeyFactory(),
        ViewModelOwnerProvider.ownerOf(this),
        AssemVMFactory.forAssem(this),
        { it },
        { this@BulletinCommentSheetAssem },
        AssemConfig(this, true, true),
        AssemCallbackDispatcher(this)
    )

    val actionViewModelHolder = ViewModelLazy2(
        BulletinCommentActionViewModel::class,
        null,
        ViewModelKeyFactory(),
        ViewModelOwnerProvider.ownerOf(this),
        AssemVMFactory.forAssem(this),
        { it },
        { this@BulletinCommentSheetAssem },
        AssemConfig(this, true, true),
        AssemCallbackDispatcher(this)
    )

    override fun checkParentScope() {
        ScopeChecker.requireParents(this, BulletinFragmentScope::class.java)
    }

    /**
     * Reading value here creates the list view model at bind time, so the parent scope can hold it
     * before onViewCreated fills in its fields.
     */
    override fun bindScope(parent: AssemHost) {
        ScopeChecker.findBinder(parent, BulletinFragmentScope::class.java).bindAbility(
            listViewModelHolder.value,
            CommentListContract::class.java
        )
    }

    /**
     * Unbinds the same lazily held instance that bindScope registered.
     */
    override fun unbindScope(parent: AssemHost) {
        ScopeChecker.findBinder(parent, BulletinFragmentScope::class.java).unbindAbility(
            listViewModelHolder.value,
            CommentListContract::class.java
        )
    }

    fun getHierarchyData(): BulletinCommentHierarchyData? {
        return hierarchyDataHolder.value
    }

    /**
     * Returns a new list on each call, with the same single scope that checkParentScope requires.
     */
    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>().apply {
            add(BulletinFragmentScope::class.java)
        }
    }

    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory {
        val factory: androidx.lifecycle.ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
        // Double-checked: the second read inside the lock makes concurrent first callers share one
        // cache. The super factory is only passed in when the cache is first built.
        return viewModelFactoryCache ?: synchronized(this) {
            viewModelFactoryCache ?: ViewModelFactoryCache(arrayOf(
                BulletinCommentListViewModel::class.java, { BulletinCommentListViewModel() },
                BulletinCommentActionViewModel::class.java, { BulletinCommentActionViewModel() }
            ), factory).also { viewModelFactoryCache = it }
        }
    }

    override fun onViewCreated(view: android.view.View) {
        super.onViewCreated(view)

        // The action view model takes enterFrom from extraParams, while the list view model below
        // takes it from the enterFrom field.
        actionViewModelHolder.value.apply {
            groupId = getHierarchyData()?.commentGroupId ?: DEFAULT_VALUE.toLong()
            authorId = getHierarchyData()?.authorId ?: DEFAULT_VALUE.toLong()
            isAuthor = getHierarchyData()?.isAuthor ?: false
            avatarUrl = getHierarchyData()?.avatarUrl
            commentEnabled = getHierarchyData()?.isCommentEnabled ?: false
            allowReply = getHierarchyData()?.allowReply ?: false
            hasMore = getHierarchyData()?.hasMore ?: false
            source = getHierarchyData()?.source ?: ""
            enterFrom = getHierarchyData()?.extraParams ?: MapUtils2.emptyMap()
        }

        listViewModelHolder.value.apply {
            groupId = getHierarchyData()?.commentGroupId ?: DEFAULT_VALUE.toLong()
            authorId = getHierarchyData()?.authorId ?: DEFAULT_VALUE.toLong()
            isAuthor = getHierarchyData()?.isAuthor ?: false
            avatarUrl = getHierarchyData()?.avatarUrl
            commentEnabled = getHierarchyData()?.isCommentEnabled ?: false
            allowReply = getHierarchyData()?.allowReply ?: false
            hasMore = getHierarchyData()?.hasMore ?: false
            source = getHierarchyData()?.source ?: ""
            enterFrom = getHierarchyData()?.enterFrom
            // Captured once so that the same number feeds both setState and updateCommentCount.
            val count = getHierarchyData()?.commentCount ?: DEFAULT_VALUE
            isMuted = getHierarchyData()?.isMuted ?: false
            // These three values survive only when isCursorValid is true and the string is
            // non-empty. For example, isCursorValid false with cursor "abc" yields null.
            itemId = getHierarchyData()?.itemId?.takeIf { getHierarchyData()?.isCursorValid == true && it.isNotEmpty() }
            cursor = getHierarchyData()?.cursor?.takeIf { getHierarchyData()?.isCursorValid == true && it.isNotEmpty() }
            nextCursor = getHierarchyData()?.nextCursor?.takeIf { getHierarchyData()?.isCursorValid == true && it.isNotEmpty() }
            // groupId and authorId must already be assigned above, because they form the cache key
            // with itemId. The lookup runs while locked on CommentCache, and a clone of the cached
            // comment is stored.
            replyTarget = itemId?.let { id ->
                synchronized(CommentCache) {
                    CommentCache.cache.lookup(CommentCache.buildKey(groupId.toString(), authorId.toString(), id))?.comment?.clone()
                }
            }
            // True exactly when itemId passed the cursor filter above.
            isLoading = itemId != null
            setState { it.copy(countValue = count) }
            setListStatus(LoadState.DEFAULT, null)
        }

        // Sets the initial count text before the count subscription can deliver updates.
        updateCommentCount(getHierarchyData()?.commentCount ?: DEFAULT_VALUE)

        LJJIZ().findViewById<android.view.View>(R.id.d70)?.let {
            ViewUtils.bindClickListener({ actionViewModelHolder.value.onCloseClick() }, it)
        }

        // The reply row (d78) appears only when both allowReply and isCommentEnabled are true;
        // otherwise d72 is shown in its place.
        if (getHierarchyData()?.allowReply == true && getHierarchyData()?.isCommentEnabled == true) {
            LJJIZ().findViewById<android.view.View>(R.id.d78)?.show()
            LJJIZ().findViewById<android.view.View>(R.id.d72)?.hide()
            LJJIZ().findViewById<android.view.View>(R.id.d76)?.let {
                ViewUtils.bindClickListener({ actionViewModelHolder.value.onInteractionClick() }, it)
            }
            LJJIZ().findViewById<android.view.View>(R.id.d74)?.let {
                ViewUtils.bindClickListener({ actionViewModelHolder.value.onTitleClick() }, it)
            }
            LJJIZ().findViewById<SmartImageView>(R.id.d73)?.run {
                // Loads the current account's avatar, with the default avatar icon as both
                // placeholder and error image, and forces a refresh.
                ViewUtils.submitImage(ImageLoader.load((ServiceLocator.accountService() as UserService2).getAvatarUrl()).apply {
                    placeholder(TuxIconParams().apply {
                        resId = R.raw.icon_color_default_avatar
                    }.build(LJJIZ().context))
                    error(TuxIconParams().apply {
                        resId = R.raw.icon_color_default_avatar
                    }.build(LJJIZ().context))
                    into(this@run)
                    forceRefresh = true
                })
            }
            LJJIZ().findViewById<android.view.View>(R.id.d7a)?.let {
                ViewUtils.bindClickListener({ actionViewModelHolder.value.onSendClick() }, it)
            }
            // Seeds the title from the current action state so the header is right before the
            // first SheetEvent arrives.
            updateTitle((actionViewModelHolder.value.getState_2() as ActionState).titleText)
        } else {
            LJJIZ().findViewById<android.view.View>(R.id.d78)?.hide()
            LJJIZ().findViewById<android.view.View>(R.id.d72)?.show()
        }

        // If no BulletinCommentSheetAbility is found in this scope, the reply is not opened.
        if (getHierarchyData()?.shouldOpenReply == true) {
            AbilityLocator.findAbility(AbilityLocator.scopeOf(this), BulletinCommentSheetAbility::class.java, null)
                ?.showReply(null, false, getHierarchyData()?.enterFrom)
        }

        // The trailing int is the default-argument mask of the subscribe helper.
        SubscribeHelper.selectSubscribe(
            this,
            actionViewModelHolder.value,
            SheetEvent.ALL,
            null,
            { title -> updateTitle(title) },
            6
        )

        // Subscribes on the main dispatcher with a callback that does nothing.
        SubscribeHelper.selectSubscribe(
            this,
            actionViewModelHolder.value,
            ActionEvent.ALL,
            DispatcherProvider.mainDispatcher(),
            { },
            4
        )

        // Each new count from the list view model rewrites the count text on the main dispatcher.
        listViewModelHolder.value.asyncSubscribe(
            SheetLoadEvent.ALL,
            this,
            DispatcherProvider.mainDispatcher()
        ) { count ->
            updateCommentCount(count)
        }
    }

    /**
     * A positive count picks a plural resource, with the count used as both quantity and format
     * argument; for example, 3 gives the plural form formatted with 3. A count of zero or less
     * uses a fixed string. Missing resources give "".
     */
    fun updateCommentCount(count: Int) {
        LJJIZ().findViewById<android.widget.TextView>(R.id.d71)?.text = if (count > 0) LJJIZ().resources?.getQuantityString(2131755186, count, count) ?: "" else LJJIZ().resources?.getString(2131825260) ?: ""
    }

    /**
     * An empty title shows a fallback string colored from attr ur, hides d74 and shows d7a. Any
     * other text is shown colored from attr a2a, and the visibility of d74 and d7a is swapped.
     * Without a context, the color falls back to DEFAULT_VALUE.
     */
    fun updateTitle(text: String) {
        if (text.isEmpty()) {
            LJJIZ().findViewById<android.widget.TextView>(R.id.d77)?.text = getContext_2()?.getString(2131829481)
            LJJIZ().findViewById<android.widget.TextView>(R.id.d77)?.setTextColor(getContext_2()?.let { AttrResolver.resolveColor(R.attr.ur, it) } ?: DEFAULT_VALUE)
            LJJIZ().findViewById<android.view.View>(R.id.d74)?.hide()
            LJJIZ().findViewById<android.view.View>(R.id.d7a)?.show()
        } else {
            LJJIZ().findViewById<android.widget.TextView>(R.id.d77)?.text = text
            LJJIZ().findViewById<android.widget.TextView>(R.id.d77)?.setTextColor(getContext_2()?.let { AttrResolver.resolveColor(R.attr.a2a, it) } ?: DEFAULT_VALUE)
            LJJIZ().findViewById<android.view.View>(R.id.d74)?.show()
            LJJIZ().findViewById<android.view.View>(R.id.d7a)?.hide()
        }
    }
}
