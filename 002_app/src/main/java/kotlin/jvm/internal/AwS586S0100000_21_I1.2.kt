package kotlin.jvm.internal

import android.util.TypedValue
import android.view.View
import app.ActionItem
import app.ui.ActionItemParams
import app.AppLog
import app.ui.AvatarLoadOptions
import app.ui.AvatarLoaderFactory
import app.ui.BotCreateState
import app.ui.ChatTextState
import app.ui.ChatTitleFormatter
import app.ContentState
import app.ui.ContentViewState
import app.Conversation
import app.ui.DpConverter
import app.EmptyItems
import app.ui.FetchState
import app.IconDrawableBuilder
import app.LambdaBase
import app.LazyValue
import app.ui.ListUtils
import app.LogConfig
import app.SearchKeywordState
import app.ui.SearchResultState
import app.SearchTracker
import app.ui.SlotPosition
import app.SlotRegistry
import app.StatusBinder
import app.StatusModel
import app.StringBuilderUtils
import app.StringResolver
import app.TextSpanRenderer
import app.ui.TrackResult
import app.ui.UnknownStateException
import app.ViewHelper
import app.ViewUtils
import app.ui.ViewVisibility
import app.VisibilityToggles
import com.bytedance.tux.input.TuxTextView
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatSwitchAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatTextAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateProgressAssem
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchAssem
import com.ss.android.ugc.aweme.im.ui.assem.HistorySearchListAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinInputLayoutAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.search.InboxSearchFilterUserListFragment
import com.ss.android.ugc.aweme.inbox.search.InboxSearchResultBaseFragment
import com.ss.android.ugc.aweme.inbox.search.InboxSearchResultFragment
import com.ss.android.ugc.aweme.inbox.search.InboxSearchTabProtocol
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchDefaultAssem
import online.lihon.tiktok.R

/**
 * Two-argument callbacks; each invokeN handles one subscription and works on [target].
 */
open class AwS586S0100000_21_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    lateinit var target: Any

    companion object {
        @JvmStatic
        fun invoke10(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val a: TuxTextView = p0 as TuxTextView
            val c = (p1 as Number).toInt()
            if ((db.target as ChatTextState).tagTextResId != null) {
                a.setTuxFont(42)
                val g: String = StringBuilderUtils.release(StringBuilderUtils.obtain().append('[')
                    .append(a.context.getString((db.target as ChatTextState).tagTextResId!!)).append(']'))
                val color: TypedValue = TypedValue()
                a.context.theme.resolveAttribute(R.attr.a2a, color, true)
                a.setTextColor(color.data)
                val i = EmptyItems.INSTANCE
                return TextSpanRenderer.render(a, g, c, 0, i, 42)
            }
            return null
        }

        @JvmStatic
        fun invoke100(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            p1 as Boolean
            (db.target as ChatSwitchAssem).accessory?.setChecked(p1)
            return Unit
        }

        @JvmStatic
        fun invoke101(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: ActionItem = p1 as ActionItem
            if (a is ActionItemParams) {
                a as ActionItemParams
                val b = a
                if ((b != null && (db.target as ChatTextAssem).getBadgeView().visibility == View.VISIBLE != b.visible)) ViewUtils.setVisibility(
                    (if (b.visible) View.VISIBLE else View.GONE),
                    (db.target as ChatTextAssem).getBadgeView()
                )
            }
            return Unit
        }

        @JvmStatic
        fun invoke102(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            p1 as Boolean
            (db.target as ChatTextAssem).setActionEnabled(p1)
            return Unit
        }

        @JvmStatic
        fun invoke103(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: ActionItem = p1 as ActionItem
            val b = (db.target as ChatTextAssem).getActionView()
            b.setTitle(StringResolver.resolve(a.getTitleResId() ?: 0))
            return Unit
        }

        @JvmStatic
        fun invoke104(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: ActionItem = p1 as ActionItem
            if (a is ActionItemParams) {
                a as ActionItemParams
                val b0: ActionItemParams = a
                if (b0 != null) {
                    val b = (db.target as ChatTextAssem).getActionView()
                    val ib: IconDrawableBuilder = IconDrawableBuilder()
                    ib.resId = b0.iconRes
                    ib.attrId = (if (b0.iconAttr != 0) b0.iconAttr else (if (b0.useDefaultAttr) R.attr.a0f else R.attr.a2a))
                    b.setIcon(ib)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke105(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: ActionItem = p1 as ActionItem
            if ((a is ActionItemParams)) {
                a as ActionItemParams
                val b0: ActionItemParams = a
                if ((b0 != null && (db.target as ChatTextAssem).promptAccessory?.text != b0.text)) (db.target as ChatTextAssem).promptAccessory?.setText(b0.text)
            }
            return Unit
        }

        @JvmStatic
        fun invoke106(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val u: UrlModel? = p1 as UrlModel?
            if (u != null) {
                val ds = ((db.target as IMBotCreateProgressAssem).vmLazy.getValue() as BotCreateState)
                AvatarLoaderFactory.get().load(ds.chatId, "ai_creation").into(null, u, AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255))
            }
            return Unit
        }

        @JvmStatic
        fun invoke107(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            if ((db.target as HistorySearchAssem).shouldReport) {
                if (ListUtils.asList(arrayOf<Any?>(ContentState.SUCCESS, ContentState.NO_RESULT, ContentState.FAIL)).contains(p1)) {
                    (db.target as HistorySearchAssem).reportSearchResult((db.target as HistorySearchAssem).getResultViewModel().getState() as ContentViewState)
                    (db.target as HistorySearchAssem).shouldReport = false
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke108(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: ContentState = p1 as ContentState
            val logLevel = LogConfig.level
            AppLog.i("HistorySearchListAssem", StringBuilderUtils.release(StringBuilderUtils.obtain().append("subscribe state = ").append(a)))
            val b: HistorySearchListAssem = db.target as HistorySearchListAssem
            when(a) {
                ContentState.LOADING -> {
                    VisibilityToggles.show(b.getEmptyView())
                    VisibilityToggles.setGone(b.getListView())
                }
                ContentState.INIT -> {
                    VisibilityToggles.hide(b.getEmptyView())
                    VisibilityToggles.setGone(b.getListView())
                }
                ContentState.SUCCESS -> {
                    VisibilityToggles.show(b.getEmptyView())
                    VisibilityToggles.setGone(b.getListView())
                }
                ContentState.NO_RESULT -> {
                    VisibilityToggles.hide(b.getEmptyView())
                    VisibilityToggles.show(b.getListView())
                }
                ContentState.FAIL -> {
                    VisibilityToggles.hide(b.getEmptyView())
                    VisibilityToggles.setGone(b.getListView())
                }
                else -> throw UnknownStateException()
            }
            return Unit
        }

        @JvmStatic
        fun invoke109(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            if ((((db.target as BulletinInputLayoutAssem).viewModelLazy as LazyValue<*>).getValue() as BulletinProfileViewModel).hasPollAction()) SlotRegistry.attach((db.target as BulletinInputLayoutAssem), SlotPosition.SLOT_LEFT_AREA, AFwS187S0000000_21_I1.`get$arr$`(153))
            return Unit
        }

        @JvmStatic
        fun invoke11(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any? {
            val a: TuxTextView = p0 as TuxTextView
            val color: TypedValue = TypedValue()
            a.context.theme.resolveAttribute(R.attr.a2d, color, true)
            val b: Int = color.data
            a.setTextColor(b)
            a.setTuxFont(61)
            val c = (p1 as Number).toInt()
            val d = (db.target as ChatTextState).user
            val e: Conversation? = (db.target as ChatTextState).conversation
            val f: String? = e?.getConversationId() ?: ""
            val g: String = ChatTitleFormatter.format(d, f ?: "")
            val i = EmptyItems.INSTANCE
            return TextSpanRenderer.render(a, g, c, 0, i, 61)
        }

        @JvmStatic
        fun invoke110(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: FetchState = p1 as FetchState
            when(a) {
                FetchState.INIT -> {
                    db.target as InboxSearchFilterUserListFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchFilterUserListFragment", "onInit")
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getUserListView())
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getStatusView())
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getFilterStatusView())
                }
                FetchState.REFRESH -> {
                    db.target as InboxSearchFilterUserListFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchFilterUserListFragment", "onRefresh")
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getUserListView())
                    (db.target as InboxSearchFilterUserListFragment).getUserListView().getState().setData(EmptyItems.INSTANCE, null)
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getStatusView())
                    ViewVisibility.setVisibility(0, (db.target as InboxSearchFilterUserListFragment).getFilterStatusView())
                }
                FetchState.SUCCESS -> {
                    db.target as InboxSearchFilterUserListFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchFilterUserListFragment", "onSuccess")
                    ViewVisibility.setVisibility(0, (db.target as InboxSearchFilterUserListFragment).getUserListView())
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getStatusView())
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getFilterStatusView())
                }
                FetchState.NO_RESULT -> {
                    db.target as InboxSearchFilterUserListFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchFilterUserListFragment", "onNoResult")
                    (db.target as InboxSearchFilterUserListFragment).getStatusView().setStatus(StatusModel().apply { StatusBinder.bindDefault(this) })
                    (db.target as InboxSearchFilterUserListFragment).getStatusView().setTopMargin(DpConverter.dp(186))
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getUserListView())
                    ViewVisibility.setVisibility(0, (db.target as InboxSearchFilterUserListFragment).getStatusView())
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getFilterStatusView())
                }
                else -> {
                    db.target as InboxSearchFilterUserListFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchFilterUserListFragment", "onError")
                    (db.target as InboxSearchFilterUserListFragment).getStatusView().setStatus(StatusModel().apply { StatusBinder.bind(this, AwS524S0100000_21_I1((db.target as InboxSearchFilterUserListFragment), 1524)) })
                    (db.target as InboxSearchFilterUserListFragment).getStatusView().setTopMargin(DpConverter.dp(150))
                    (db.target as InboxSearchFilterUserListFragment).getStatusView().setButtonTopMargin(DpConverter.dp(24))
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getUserListView())
                    ViewVisibility.setVisibility(0, (db.target as InboxSearchFilterUserListFragment).getStatusView())
                    ViewHelper.hide((db.target as InboxSearchFilterUserListFragment).getFilterStatusView())
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke111(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: SearchKeywordState = p1 as SearchKeywordState
            val logLevel = LogConfig.level
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("searchKeyWordVM.subscribe() - tabName = ")
                .append((db.target as InboxSearchResultBaseFragment).getTabName()).append(", keyWord = ").append(a.keyWord)
                .append(", isSelected = ").append((db.target as InboxSearchResultBaseFragment).isPageSelected))
            (db.target as InboxSearchResultBaseFragment).getSearchResultViewModel().setKeyWord(a.keyWord)
            if (a.keyWord.length == 0) {
                (db.target as InboxSearchResultBaseFragment).pendingRefresh = true
                (db.target as InboxSearchResultBaseFragment).getSearchResultViewModel().clearData()
            } else {
                if ((db.target as InboxSearchResultBaseFragment).isPageSelected) {
                    (db.target as InboxSearchResultBaseFragment).pendingRefresh = false
                    (db.target as InboxSearchResultBaseFragment).getSearchResultViewModel().refresh()
                } else {
                    (db.target as InboxSearchResultBaseFragment).pendingRefresh = true
                    (db.target as InboxSearchResultBaseFragment).getSearchResultViewModel().clearData()
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke112(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: FetchState = p1 as FetchState
            when(a) {
                FetchState.INIT -> {
                    db.target as InboxSearchResultFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchResultFragment", "onInit()")
                    ViewHelper.hide((db.target as InboxSearchResultFragment).getTabLayout())
                    ViewHelper.hide((db.target as InboxSearchResultFragment).getViewPager())
                }
                FetchState.REFRESH -> {
                    db.target as InboxSearchResultFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchResultFragment", "onRefresh()")
                    val protocol: InboxSearchTabProtocol? = (db.target as InboxSearchResultFragment).tabProtocol
                    if (protocol != null && !protocol.isEnabled()) {
                        if (!(db.target as InboxSearchResultFragment).isTabReady) ViewHelper.hide((db.target as InboxSearchResultFragment).getTabLayout())
                        else ViewVisibility.setVisibility(0, (db.target as InboxSearchResultFragment).getTabLayout())
                        (db.target as InboxSearchResultFragment).getViewPager().refreshTab()
                        ViewVisibility.setVisibility(0, (db.target as InboxSearchResultFragment).getViewPager())
                    } else {
                        ViewHelper.hide((db.target as InboxSearchResultFragment).getViewPager())
                    }
                    (db.target as InboxSearchResultFragment).sessionId = NetworkUtils.getServerTimeMills()
                }
                FetchState.SUCCESS -> {
                    db.target as InboxSearchResultFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchResultFragment", "onShowList()")
                    ViewHelper.hide((db.target as InboxSearchResultFragment).getViewPager())
                    ViewVisibility.setVisibility(0, (db.target as InboxSearchResultFragment).getTabLayout())
                    val b = (NetworkUtils.getServerTimeMills() - (db.target as InboxSearchResultFragment).sessionId)
                    val d: FetchState = FetchState.SUCCESS
                    val e = (db.target as InboxSearchResultFragment).getTabLayout().getState().getItemCount()
                    SearchTracker.trackFetch(d, b, e)
                }
                FetchState.NO_RESULT -> {
                    db.target as InboxSearchResultFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchResultFragment", "onNoResult()")
                    if (!(db.target as InboxSearchResultFragment).isTabReady) ViewHelper.hide((db.target as InboxSearchResultFragment).getTabLayout())
                    else ViewVisibility.setVisibility(0, (db.target as InboxSearchResultFragment).getTabLayout())
                    (db.target as InboxSearchResultFragment).getTabLayout().getState().setData(EmptyItems.INSTANCE, null)
                    (db.target as InboxSearchResultFragment).getViewPager().setStatus(StatusModel().apply { StatusBinder.bindDefault(this); this.textResId = 2131836889; })
                    (db.target as InboxSearchResultFragment).getViewPager().setTopMargin(DpConverter.dp(100))
                    ViewVisibility.setVisibility(0, (db.target as InboxSearchResultFragment).getViewPager())
                    val b = (NetworkUtils.getServerTimeMills() - (db.target as InboxSearchResultFragment).sessionId)
                    val d: FetchState = FetchState.NO_RESULT
                    val e = 0
                    SearchTracker.trackFetch(d, b, e)
                }
                else -> {
                    db.target as InboxSearchResultFragment
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchResultFragment", "onError()")
                    if (!(db.target as InboxSearchResultFragment).isTabReady) ViewHelper.hide((db.target as InboxSearchResultFragment).getTabLayout())
                    else ViewVisibility.setVisibility(0, (db.target as InboxSearchResultFragment).getTabLayout())
                    (db.target as InboxSearchResultFragment).getTabLayout().getState().setData(EmptyItems.INSTANCE, null)
                    (db.target as InboxSearchResultFragment).getViewPager().setStatus(StatusModel().apply { StatusBinder.bind(this, AwS524S0100000_21_I1((db.target as InboxSearchResultFragment), 1525)) })
                    (db.target as InboxSearchResultFragment).getViewPager().setTopMargin(DpConverter.dp(100))
                    (db.target as InboxSearchResultFragment).getViewPager().setButtonTopMargin(DpConverter.dp(24))
                    ViewVisibility.setVisibility(0, (db.target as InboxSearchResultFragment).getViewPager())
                    val b = (NetworkUtils.getServerTimeMills() - (db.target as InboxSearchResultFragment).sessionId)
                    val d: FetchState = FetchState.ERROR
                    val e = 0
                    SearchTracker.trackFetch(d, b, e)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke113(db: AwS586S0100000_21_I1, p0: Any?, p1: Any?): Any {
            val a: SearchResultState = p1 as SearchResultState
            when(a.state) {
                FetchState.NO_RESULT -> {
                    db.target as InboxSearchDefaultAssem
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchDefaultAssem", "showEmpty()")
                    ViewHelper.hide((db.target as InboxSearchDefaultAssem).getRootView().findViewById<View>(R.id.l7g))
                    ViewVisibility.setVisibility(0, (db.target as InboxSearchDefaultAssem).getRootView().findViewById<View>(R.id.l7f))
                    val c = TrackResult.NO_RESULT
                    val d = (NetworkUtils.getServerTimeMills() - (db.target as InboxSearchDefaultAssem).lastServerTime)
                    val e = a.trackParams
                    SearchTracker.trackResult(c, d, e)
                }
                FetchState.LOADING -> (db.target as InboxSearchDefaultAssem).showResults(a.results)
                FetchState.SUCCESS -> {
                    (db.target as InboxSearchDefaultAssem).showResults(a.results)
                    val c = TrackResult.SUCCESS
                    val d = (NetworkUtils.getServerTimeMills() - (db.target as InboxSearchDefaultAssem).lastServerTime)
                    val e = a.trackParams
                    SearchTracker.trackResult(c, d, e)
                }
                else -> {
                    db.target as InboxSearchDefaultAssem
                    val logLevel = LogConfig.level
                    AppLog.i("InboxSearchDefaultAssem", "hideAll()")
                    ViewHelper.hide((db.target as InboxSearchDefaultAssem).getRootView().findViewById<View>(R.id.l7g))
                    ViewHelper.hide((db.target as InboxSearchDefaultAssem).getRootView().findViewById<View>(R.id.l7f))
                }
            }
            return Unit
        }

    }
}
