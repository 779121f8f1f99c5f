/*
 * Hosts a horizontal list of chat suggestion cells inside a search card. It exposes itself as
 * ISearchTakoSugListAbility within SearchCardScope, registering in onParentSet and unregistering
 * in onBeforeDestroy. Callers report suggestion exposure through showSugList, which counts each
 * position once, and clicks through hideSugList, which logs a search_result_click event and
 * launches the task dialog. The dialog's params come from baseParams and the card's CardState
 * providers. The SugListConfig mode picks where shown positions live: a lazily created array when
 * the mode is negative, otherwise the shownSugs field created on first use.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components

import app.ui.AbilityLocator
import app.ui.AbilityResolver
import app.ui.AssemBindable
import app.ui.BufferMode
import app.ui.CardExposureTracker
import app.ui.CardState
import app.ui.ChatManagerHolder
import app.ui.ContextWrapHelper
import app.ui.ExperimentInitializer
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MapUtils
import app.ui.PowerListView
import app.ui.RecyclerBinder
import app.ui.SugListConfig
import app.ui.SupervisorLazy
import app.ui.TaskDialogLauncher
import app.ui.ViewHolder2
import app.ui.ViewShapeUtils

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.SearchTakoSugListComponent.ISearchTakoSugListAbility
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoSugCell
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker

import online.lihon.tiktok.R

import org.json.JSONObject

class SearchTakoSugListAssem : ReusedUISlotAssem<SearchTakoSugListAssem>(),
    ISearchTakoSugListAbility, AssemBindable {

    val featureValue = SugListConfig.mode

    /**
     * Resolves the CardState ability on first access. getCardState may return null, so every
     * provider read below uses null-safe calls.
     */
    val cardStateLazy = SupervisorLazy(
        checkSupervisorPrepared(),
        AbilityResolver(this, CardState::class.java, null)
    )

    var sugListView: PowerListView? = null
    var titleView: TuxTextView? = null
    var shownSugs: SparseBooleanArray? = null

    val baseParams: MutableMap<String, String> = mutableMapOf()

    val lazyFunc1: LazyValue<SparseBooleanArray>? = if (featureValue < 0) LazyFactory.create {
        SparseBooleanArray()
    } else null
    val lazyFunc2: LazyValue<MutableMap<String, String>>? = if (featureValue < 0) LazyFactory.create {
        mutableMapOf<String, String>()
    } else null
    /**
     * Holds the shown positions when the mode is negative. The !! uses in showSugList rely on this
     * being non-null exactly in that mode.
     */
    val lazyFunc3: LazyValue<SparseBooleanArray>? = if (featureValue < 0) LazyFactory.create {
        SparseBooleanArray()
    } else null

    fun getCardState(): CardState? {
        return cardStateLazy.value as CardState?
    }

    override fun showSugList(
        position: Int,
        visibleQuery: String,
        dismissImmediately: Boolean
    ) {
        // Example: the first call for position 3 finds false, marks 3 and reports it, while a
        // second call for position 3 returns at once.
        val showSugs =
            if (featureValue < 0) lazyFunc3!!.value else (shownSugs
                ?: SparseBooleanArray().also {
                    shownSugs = it
                })
        if (showSugs.get(position)) {
            return
        }
        (if (featureValue < 0) lazyFunc3!!.value else (shownSugs
            ?: SparseBooleanArray().also {
                shownSugs = it
            })).put(position, true)
        // The position is marked even when dismissImmediately is true, so that position is never
        // reported later. Otherwise the report is local only and sends no AppLog event.
        if (!dismissImmediately) {
            reportClick(position, visibleQuery, null, true)
        }
    }

    override fun hideSugList(position: Int, visibleQuery: String, isAskMore: Boolean) {
        // The time is taken before reporting, so the dialog gets the moment of the click.
        val enterTime = System.currentTimeMillis()
        val buttonType = if (isAskMore) "click_ask_more" else "click_recommend_word"
        reportClick(position, visibleQuery, buttonType, false)

        val tagList: List<*>?
        val takoEventTracker: TakoEventTracker?
        val tagListProvider = if (ExperimentInitializer.isEnabled()) getCardState()?.tagListProvider else null
        if (tagListProvider != null) {
            tagList = tagListProvider.invoke()
            takoEventTracker = if (!tagList.isNullOrEmpty()) {
                TakoEventTracker("", "", ChatManagerHolder.instance.getSessionId(), "", null, 0)
            } else {
                null
            }
        } else {
            tagList = null
            takoEventTracker = null
        }

        val chatManager = ChatManagerHolder.instance
        // chatContent carries the visible query only for recommended words and is null for
        // ask-more clicks. The search id and keyword are read from baseParams keys.
        TaskDialogLauncher.launch(
            realChatManager = chatManager,
            enterContext = context,
            sourceKey = chatManager.getSourceKey(),
            buttonType = buttonType,
            enterTime = enterTime,
            searchId = baseParams["search_id"],
            searchKeyword = baseParams["search_keyword"],
            chatContent = visibleQuery.takeUnless { isAskMore },
            enterFrom = "search_chat_sug",
            sessionId = getCardState()?.sessionIdProvider?.invoke(),
            rightTags = getCardState()?.wordListProvider?.invoke(),
            leftTags = getCardState()?.askListProvider?.invoke(),
            tagList = tagList,
            takoEventTracker = takoEventTracker,
            tokenType = getCardState()?.extraParamsProvider?.invoke()?.get("token_type"),
            leftTagType = "text",
        )
    }

    fun reportClick(position: Int, visibleQuery: String?, buttonType: String?, localOnly: Boolean) {
        // The copy keeps card extras out of baseParams, and extras overwrite matching keys. For
        // example, a base search_id of a with an extra search_id of b reports b.
        val reportParams = baseParams.toMutableMap().apply {
            getCardState()?.extraParamsProvider?.invoke()?.let {
                putAll(it)
            }
        }
        CardExposureTracker.report(position, visibleQuery, reportParams, localOnly)
        // runCatching drops the AppLog event if building the JSON fails, without affecting the
        // exposure report already made.
        if (!localOnly) {
            runCatching {
                val params = JSONObject(MapUtils.toMap(reportParams))
                params.put("button_type", buttonType)
                AppLogNewUtils.onEventV3("search_result_click", params)
            }
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerAbility(this, SearchCardScope::class.java, this, ISearchTakoSugListAbility::class.java, null, null)
    }

    override fun onInit() {}

    override fun getLayoutResId(): Int {
        return R.layout.f1v
    }

    override fun onViewCreated(view: View) {
        sugListView = view.findViewById(R.id.v0r)
        titleView = view.findViewById(R.id.yjk)

        // Title attachment and list setup run only when the list view was found, and the title is
        // attached only if its view was found too.
        sugListView?.let { plv ->
            titleView?.let { titleView ->
                RecyclerBinder.attachTitle(plv, plv.context, titleView)
            }

            ViewShapeUtils.configHorizontalLayout(plv)
            plv.setTag(R.id.snm, AbilityLocator.ownerOf(this))
            plv.state.bufferMode = BufferMode.BUFFER
            plv.addCell(SearchTakoSugCell::class.java)
            // Both animation hooks are cleared so that cell updates appear without item
            // animations.
            plv.setAnimation(null)
            plv.itemAnimator = null
        }
    }

    /**
     * When the helper is enabled, the host view's context replaces the context passed in.
     */
    override fun wrapContext(context: Context): Context {
        return if (ContextWrapHelper.isEnabled()) getHostView().context else context
    }

    override fun onBindWithPayloads(holder: ViewHolder2, list: MutableList<Any?>?) {
    }

    override fun onUnbindData(data: Any?) {
    }

    override fun unBind() {
    }

    override fun onBeforeDestroy() {
        AbilityLocator.unregisterAbility(this, SearchCardScope::class.java, ISearchTakoSugListAbility::class.java, null)
    }

    override fun onBind(data: Any?) {}

    override fun isDataValid(data: Any?): Boolean {
        return true
    }
}
