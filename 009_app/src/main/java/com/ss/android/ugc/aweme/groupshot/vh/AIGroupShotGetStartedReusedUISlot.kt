/*
 * A reusable slot that shows a get-started banner with three template cover images for the group
 * shot feature in a chat. When its view is created, it styles three cards and finds the chat's
 * session info. It then logs an entrance event and launches a coroutine that collects template
 * lists from the view model. Each non-empty list is sorted and its top three templates become
 * covers. The session comes from a lazy value or a cached field depending on paramMode, and the
 * collecting job is cancelled when the slot is destroyed.
 */
package com.ss.android.ugc.aweme.groupshot.vh

import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.AccountUtils
import app.ui.AiGroupShotEntrance
import app.ui.AttrResolver
import app.ui.BoardItemSlot
import app.ui.CachedViewModelFactory
import app.ui.CardDimens
import app.ui.ChatSessionHolder
import app.ui.CoverTemplates
import app.ui.EntranceMode
import app.ui.GetStartedBannerItem
import app.ui.GroupShotRepository
import app.ui.ImServiceHolder
import app.ui.ImageLoader
import app.ui.JsonUtils
import app.ui.LayoutFillMode
import app.ui.OutlinedCalls
import app.ui.ParamInjectionConfig
import app.ui.PowerItemHolder
import app.ui.SupervisorLazy
import app.ui.SupervisorParamProvider
import app.ui.TemplateChatComparator
import app.ui.TemplateItem
import app.ui.TemplateOrderComparator
import app.ui.TemplateSelectionVMCreator
import app.ui.TemplateVersionComparator
import app.ui.activityViewModel
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotExtras
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotTemplateSelectionVM
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AIGroupShotGetStartedReusedUISlot : ReusedUISlotAssem<AIGroupShotGetStartedReusedUISlot>(),
    BoardItemSlot<GetStartedBannerItem> {
    companion object {
        /**
         * Passed to getTemplateList as its second argument when the view is created.
         */
        const val initialIndex = 0
    }

    /**
     * Filled on the first sessionInfo read when paramMode is non-negative; a null result is not
     * stored, so later reads ask the holder again.
     */
    var cachedSessionInfo: SessionInfo? = null
    /**
     * Set by onViewCreated and cancelled by onSlotDestroy.
     */
    var job: Job? = null

    /**
     * The cover views stay null until onViewCreated assigns them, and loadCover ignores null
     * views.
     */
    var firstCover: SmartImageView? = null
    var secondCover: SmartImageView? = null
    var thirdCover: SmartImageView? = null

    /**
     * Built once by getDefaultViewModelProviderFactory and reused afterwards.
     */
    var viewModelFactory: CachedViewModelFactory? = null

    /**
     * Read once at construction, it decides which path the sessionInfo getter takes.
     */
    val paramMode: Int = ParamInjectionConfig.mode

    val viewModel by activityViewModel<AIGroupShotTemplateSelectionVM>()

    /**
     * Both session paths read sessionInfo from the ChatSessionHolder this lazy value resolves.
     */
    val sessionHolderLazy = SupervisorLazy(
        checkSupervisorPrepared(),
        SupervisorParamProvider(this, ChatSessionHolder::class.java, null)
    )

    // A negative mode resolves the session through this lazy value instead of the injected holder
    val sessionInfoLazy: Lazy<SessionInfo?>? = if (paramMode < 0) {
        lazy { (sessionHolderLazy.value as ChatSessionHolder?)?.sessionInfo }
    } else {
        null
    }

    val sessionInfo: SessionInfo?
        get() {
            if (paramMode < 0) {
                // The non-null assertion holds because sessionInfoLazy is created exactly when
                // paramMode is negative.
                return sessionInfoLazy!!.value
            }
            var info = cachedSessionInfo
            if (info == null) {
                info = (sessionHolderLazy.value as ChatSessionHolder?)?.sessionInfo
                cachedSessionInfo = info
            }
            return info
        }

    // Orders the templates by the locally stored effect versions and picks three covers,
    // repeating the last template when fewer than three exist
    suspend fun sortTemplates(chatId: String, templates: List<TemplateItem>): CoverTemplates {
        // Maps each stored effectId to its version; if an effectId appears more than once, the
        // last record wins.
        val effectIdWithVersion = GroupShotRepository.instance.getRecords(AccountUtils.currentUserId())
            .associate {
                it.effectId to it.version
            }
        val sorted = templates.sortedWith(
            TemplateOrderComparator(TemplateVersionComparator(TemplateChatComparator(chatId), effectIdWithVersion))
        )
        // For sorted [A, B] this gives covers A, B, B, and for [A] it gives A, A, A. Callers must
        // not pass an empty list.
        return CoverTemplates(
            ListProtector.get(sorted, 0) as TemplateItem,
            sorted.getOrNull(1) ?: sorted.last(),
            sorted.getOrNull(2) ?: sorted.last(),
        )
    }

    override fun onSlotDestroy() {
        // Stops collecting the template flow once the slot goes away.
        job?.cancel()
    }

    fun loadCover(template: TemplateItem, imageView: SmartImageView?) {
        if (imageView == null) {
            return
        }
        // Nothing loads while the slot has no context.
        val context = context ?: return
        val extras = JsonUtils.fromJson(AIGroupShotExtras::class.java, template.effect.extra) as AIGroupShotExtras?
        val coverImg = extras?.coverImg ?: ""
        val request = ImageLoader.load("${template.urlPrefixes.first()}$coverImg")
        // The same drawable serves as both placeholder and error image.
        request.placeholder(context.getDrawable(2130972330))
        request.error(context.getDrawable(2130972330))
        request.into(imageView)
        OutlinedCalls.display(request)
    }

    override fun onRecycled() = Unit

    override fun onPreBind(item: GetStartedBannerItem) = Unit

    override fun canBind(item: GetStartedBannerItem): Boolean = true

    override fun onBindPayloads(holder: PowerItemHolder, payloads: List<Any>) = Unit

    override fun getLayoutId(): Int = 2080702517

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            // Double-checked locking: the field is read again under the lock so concurrent callers
            // share one factory.
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    // Asks for the template selection view model to be built by
                    // TemplateSelectionVMCreator, with other classes going to the default factory.
                    val created = CachedViewModelFactory(
                        arrayOf<Any>(AIGroupShotTemplateSelectionVM::class.java, TemplateSelectionVMCreator(this)),
                        defaultFactory
                    )
                    viewModelFactory = created
                    return created
                }
            }
        }
        // Reached only when the first or second read found an existing factory.
        return factory!!
    }

    override fun onBind(data: GetStartedBannerItem) = Unit

    override fun onViewCreated(view: View) {
        val cardViews = listOf<CardView>(
            view.findViewById(2080637068),
            view.findViewById(2080637070),
            view.findViewById(2080637066),
        )
        // Card colors are left unchanged when the attribute does not resolve.
        AttrResolver.resolveColor(2131100646, view.context)?.let { backgroundColor ->
            cardViews.forEach {
                it.setCardBackgroundColor(backgroundColor)
            }
        }
        val radius = CardDimens.cornerRadius
        cardViews.forEach {
            it.radius = radius
        }
        firstCover = view.findViewById(2080637069)
        secondCover = view.findViewById(2080637071)
        thirdCover = view.findViewById(2080637067)
        view.setTag(2131376813, LayoutFillMode.FIRST_ITEM_FILL_TOP)

        // Without session info, nothing is logged and no covers load.
        val sessionInfo = sessionInfo ?: return
        ImServiceHolder.instance.groupShotLogger().logEntrance(
            "chat",
            AiGroupShotEntrance.GROUP_SHOT_CARD,
            EntranceMode.INITIATE,
            sessionInfo.chatType
        )
        job = lifecycleScope.launch {
            viewModel.getTemplateList(sessionInfo.boxId, initialIndex).collect { templates ->
                if (templates.isEmpty()) {
                    return@collect
                }
                // The chat's boxId serves as the chat id for both the request and the ordering.
                val covers = sortTemplates(sessionInfo.boxId, templates)
                loadCover(covers.first, firstCover)
                loadCover(covers.second, secondCover)
                loadCover(covers.third, thirdCover)
            }
        }
    }

    override fun unBind() = Unit
}
