package kotlin.jvm.internal

import X._02qW
import X._02td
import X._02y1
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.ActionButton2
import app.ui.ActivityHost
import app.ui.AuthHandler
import app.ui.AuthPlatform
import app.ui.CollectionUtils
import app.ui.ContactCallback
import app.ui.ContactWidgetState
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker28
import app.ui.FavoriteListConfig
import app.ui.FavoriteListState
import app.ui.FavoriteSeriesItem
import app.ui.HostActivity
import app.ui.InvitePanelHolder
import app.ui.LambdaBase
import app.ui.LayoutChangeForwarder
import app.ui.ListState3
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.LoadingState17
import app.ui.LoadingStatus
import app.ui.LogConfig
import app.ui.Logger4
import app.ui.MyListState
import app.ui.PinyinUtils
import app.ui.PowerListView
import app.ui.ProcessedSeriesCenterResult
import app.ui.RegisteredContactState
import app.ui.SeriesBinder
import app.ui.SeriesCenterState
import app.ui.SeriesPanelItem
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.SubPageViewState
import app.ui.SuccessResult
import app.ui.TimeUtils3
import app.ui.UnregisteredContact
import app.ui.UnregisteredContactState
import app.ui.UrlHasher
import app.ui.ViewUtils
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.aime.AIMEDetailFragment
import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel
import com.ss.android.ugc.aweme.creativedetail.CreativeToolDetailFragment
import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction
import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteDetailPageComponent
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell.SeriesPanelSquareItemCell
import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM
import com.ss.android.ugc.aweme.relation.auth.model.RegisteredContactUser
import com.ss.android.ugc.aweme.relation.auth.widget.contact.ContactMaFWidgetVM
import com.ss.android.ugc.aweme.relation.ffp.ui.AnimationAuthFragment
import com.ss.android.ugc.aweme.relation.ffp.ui.FFPMainFragment
import com.ss.android.ugc.aweme.relation.ffp.vm.AnimationAuthVM
import com.ss.android.ugc.aweme.relation.fragment.muflist.FullScreenAuthFragment
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestViewModel
import com.ss.android.ugc.aweme.series.favorite.assem.SeriesFavoriteListAssem
import com.ss.android.ugc.aweme.series.favorite.fragments.SeriesFavoriteFragment
import com.ss.android.ugc.aweme.series.feed.api.MyListResponse
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.profile.assme.SeriesProfileTabAssem
import com.ss.android.ugc.aweme.series.serieslist.assem.SeriesListAssem
import com.ss.android.ugc.aweme.vibefeed.feed.component.InvitePanelAssem
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcProgressAssem
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursInviteFriendsViewModel
import com.ss.android.ugc.tiktok.addyours.ui.vm.UserRecommendListViewModel
import comparators.DispatchComparator

open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {

    @JvmField
    val `$t`: Int

    @JvmField
    var l0: Any?

    @JvmField
    var l1: Any?

    constructor(fragment: AIMEDetailFragment, model: AIMEDetailModel, d: Int) : super(1) {
        `$t` = d
        when (d) {
            209, 210, 211, 212 -> {
                l0 = model
                l1 = fragment
            }
            else -> {
                l0 = fragment
                l1 = model
            }
        }
    }

    constructor(host: ActivityHost, assem: ProfileAigcProgressAssem, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 117) assem else host
        l1 = if (d != 117) host else assem
    }

    constructor(button: ActionButton2, holder: InvitePanelHolder, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 222) holder else button
        l1 = if (d != 222) button else holder
    }

    constructor(action: BannerCommonAction, protocol: FeedCommonBannerProtocol, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 158) protocol else action
        l1 = if (d != 158) action else protocol
    }

    constructor(context: Context, tracker: EventTracker28, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 200) tracker else context
        l1 = if (d != 200) context else tracker
    }

    constructor(model: UserRecommendListViewModel, list: List<*>, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 11) model else list
        l1 = if (d != 11) list else model
    }

    constructor(button: ActionButton2, assem: InvitePanelAssem, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 171) assem else button
        l1 = if (d != 171) button else assem
    }

    constructor(handler: AuthHandler, model: SocialRecRequestViewModel, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 146) model else handler
        l1 = if (d != 146) handler else model
    }

    constructor(detail: MusicDetail, fragment: MusicDetailFragment, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 133) fragment else detail
        l1 = if (d != 133) detail else fragment
    }

    constructor(view: StatusView, component: FootNoteDetailPageComponent, d: Int) : super(1) {
        `$t` = d
        l0 = if (d in 30..31) component else view
        l1 = if (d in 30..31) view else component
    }

    constructor(cell: SeriesPanelSquareItemCell, item: SeriesPanelItem, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 35) cell else item
        l1 = if (d != 35) item else cell
    }

    constructor(fragment: CreativeToolDetailFragment, model: CreativeToolDetailModel, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 164) fragment else model
        l1 = if (d != 164) model else fragment
    }

    constructor(vm: PcsCourseVideoPlayerVM, list: List<*>, d: Int) : super(1) {
        `$t` = d
        l0 = if (d != 80) vm else list
        l1 = if (d != 80) list else vm
    }

    companion object {

        @JvmStatic
        fun `invoke$83`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val vm = lambda.l0 as ContactMaFWidgetVM
            val contactCallback = lambda.l1 as ContactCallback
            val unregisterItemList: List<UnregisteredContact> = contactCallback.unregisterItemList
            val unregisteredStates = ArrayList<UnregisteredContactState>(
                CollectionUtils.sizeOrDefault(unregisterItemList, 10)
            )
            for (user in unregisterItemList) {
                val name = PinyinUtils.toPinyin(user.contactName, false)
                val phoneNumberHash = UrlHasher.hash(user.phoneNumber)
                val requestTime = vm.inviteTimeStore.getLong(phoneNumberHash, -1L)
                // true while an earlier invite to this number is still recent; stale entries are erased
                var status = false
                if (requestTime != -1L) {
                    val expired = !TimeUtils3.isRecent(requestTime)
                    if (expired) {
                        vm.inviteTimeStore.erase(phoneNumberHash)
                    }
                    status = !expired
                }
                unregisteredStates.add(UnregisteredContactState(name, user, status, vm.widgetConfig))
            }
            val sortedUnregistered = ListUtils3.sortedWith(ContactMaFWidgetVM.unregisteredComparator, unregisteredStates)
            val config = (lambda.l0 as ContactMaFWidgetVM).widgetConfig
            if (config.contactOnlyMode && !config.showRegisteredUsers) {
                val state = ContactWidgetState(
                    SuccessResult(_02td.INSTANCE),
                    SuccessResult(sortedUnregistered),
                    SuccessResult(lambda.l1 as ContactCallback),
                    ContactMaFWidgetVM.buildSectionPair(sortedUnregistered)
                )
                ContactMaFWidgetVM.lastPendingState = state
                return state
            }
            var registerItemList: List<*> = (lambda.l1 as ContactCallback).registerItemList
            if (config.sortRegisteredUsers) {
                registerItemList = ListUtils3.sortedWith(DispatchComparator(7), registerItemList)
            }
            val registeredStates = ArrayList<RegisteredContactState>(
                CollectionUtils.sizeOrDefault(registerItemList, 10)
            )
            var index = 0
            for (item in registerItemList) {
                val next = index + 1
                if (index < 0) {
                    ListUtils.throwIndexOverflow()
                    throw NullPointerException()
                }
                val user = item as RegisteredContactUser
                registeredStates.add(RegisteredContactState(user, index, (lambda.l0 as ContactMaFWidgetVM).widgetConfig))
                index = next
            }
            val state = ContactWidgetState(
                SuccessResult(registeredStates),
                SuccessResult(sortedUnregistered),
                SuccessResult(lambda.l1 as ContactCallback),
                ContactMaFWidgetVM.buildSectionPair(sortedUnregistered)
            )
            ContactMaFWidgetVM.lastContactState = state
            return state
        }

        @JvmStatic
        fun `invoke$84`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            return (lambda.l0 as Function2<Any?, Any?, Any?>).invoke(arg, (lambda.l1 as Fragment).arguments)
        }

        @JvmStatic
        fun `invoke$85`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            (lambda.l0 as View).clearFocus()
            val fragment = lambda.l1 as FFPMainFragment
            val child = fragment.currentChildFragment
            if (child != null) {
                fragment.mainViewModel().onPageClosed(_02qW.LIZ(child.javaClass))
            }
            val mainFragment = lambda.l1 as FFPMainFragment
            mainFragment.currentChildFragment = null
            mainFragment.updateTabs()
            return Unit
        }

        @JvmStatic
        fun `invoke$86`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            return (lambda.l0 as Function2<Any?, Any?, Any?>).invoke(
                arg,
                `INVOKEVIRTUAL_com_ss_android_ugc_aweme_relation_ffp_ui_FindFriendsTabActivity$special$$inlined$viewModel$default$2$1_com_ss_android_ugc_aweme_lancet_IntentLancet_getExtras$0`(
                    (lambda.l1 as HostActivity).intent
                )
            )
        }

        @JvmStatic
        fun `invoke$87`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val booleanValue = arg as Boolean
            val vm: AnimationAuthVM = (lambda.l0 as AnimationAuthFragment).authViewModel()
            val platform = lambda.l1 as AuthPlatform
            vm.authResults.put(platform, booleanValue)
            @Suppress("UNUSED_VARIABLE")
            val logLevel = LogConfig.level
            Logger4.info(
                "[ffp]_Anim",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("update ").append(platform).append(' ').append(booleanValue)
                )
            )
            if (booleanValue) {
                (lambda.l0 as AnimationAuthFragment).authViewModel().onAuthStarted()
                (lambda.l0 as AnimationAuthFragment).authHelper().startAuth(lambda.l1 as AuthPlatform, "click")
            } else {
                (lambda.l0 as AnimationAuthFragment).authViewModel()
                    .setStateImmediate(AFwS192S0000000_24_I1.`get$arr$`(433))
                Logger4.info("[ffp]_Anim", "auth flow end!")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$88`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            if (arg as Boolean) {
                ViewUtils.setVisibility(8, lambda.l0 as LinearLayout)
                (lambda.l1 as FullScreenAuthFragment).permissionViewModel().onAuthStarted()
                (lambda.l1 as FullScreenAuthFragment).createAuthHelper((lambda.l0 as LinearLayout).context)
                    .startAuth(AuthPlatform.CONTACT, "click")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$89`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            if (arg as Boolean) {
                ViewUtils.setVisibility(8, lambda.l0 as LinearLayout)
                (lambda.l1 as FullScreenAuthFragment).permissionViewModel().onAuthStarted()
                (lambda.l1 as FullScreenAuthFragment).createAuthHelper((lambda.l0 as LinearLayout).context)
                    .startAuth(AuthPlatform.FACEBOOK, "click")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$9`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val viewModel = lambda.l0 as AddYoursInviteFriendsViewModel
            val title = lambda.l1 as CharSequence
            viewModel.setState(AwS558S0100000_24_I1(title, 45))
            return Unit
        }

        @JvmStatic
        fun `invoke$90`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val state = (lambda.l0 as SeriesFavoriteListAssem).listViewModel().currentState as FavoriteListState
            val itemData: List<FavoriteSeriesItem>? = state.listState.items
            val hasData = itemData != null && itemData.isNotEmpty()

            val assem = lambda.l0 as SeriesFavoriteListAssem
            val wrapper = assem.statusView
            if (wrapper != null) {
                SeriesBinder.setVisible(wrapper, !hasData)
                // a negative style falls back to the default status; otherwise the empty status is built once and cached
                val status = if (assem.statusStyle >= 0) assem.emptyStatus ?: StatusModel().apply {
                    assem.statusView?.setTopMargin(DimenUtils.toPixels(DpConverter.dp(52)))
                    title = assem.getContext()?.let {
                        assem.statusTextConfig.prepareTitle()
                        it.getString(2131848964)
                    } ?: ""
                    message = assem.getContext()?.let {
                        assem.statusTextConfig.prepareMessage()
                        it.getString(2131848963)
                    } ?: ""
                }.also { assem.emptyStatus = it } else assem.defaultStatus.value as StatusModel
                wrapper.setStatus(status)
            }

            val view: PowerListView = (lambda.l0 as SeriesFavoriteListAssem).listAssem
            val counter = lambda.l1 as _02y1
            val listener = AwS420S0200000_24_I1(view, counter, 20)
            view.addOnLayoutChangeListener(LayoutChangeForwarder(view, listener))
            SeriesBinder.setVisible(view, hasData)
            return Unit
        }

        @JvmStatic
        fun `invoke$91`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assem = arg as Assembler
            assem.configureScope(
                lambda.l0 as SeriesFavoriteFragment,
                AwS549S0100000_15_I1(lambda.l1 as FavoriteListConfig, 423)
            )
            assem.registerAssems(lambda.l0 as SeriesFavoriteFragment, AFwS192S0000000_24_I1.`get$arr$`(240))
            return Unit
        }

        @JvmStatic
        fun `invoke$92`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            return MyListState.copyOf(
                arg as MyListState,
                null,
                lambda.l0 as MyListResponse,
                ListState3(null, null, null, lambda.l1 as List<*>, 7),
                3
            )
        }

        @JvmStatic
        fun `invoke$93`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            (lambda.l0 as SeriesProfileTabAssem).refreshLayout.isRefreshing = false
            val assem = lambda.l0 as SeriesProfileTabAssem
            if (assem.isAutoScrollPending && assem.isInitialLoadDone) {
                ViewUtils.updateVisibility(0, assem.listAssem)
                ViewUtils.changeVisibility(lambda.l1 as StatusView, 8)
            } else {
                ViewUtils.updateVisibility(8, assem.listAssem)
                (lambda.l1 as StatusView).setStatus(
                    (lambda.l0 as SeriesProfileTabAssem).emptyStatus.value as StatusModel
                )
                ViewUtils.changeVisibility(lambda.l1 as StatusView, 0)
            }
            val tabAssem = lambda.l0 as SeriesProfileTabAssem
            tabAssem.isAutoScrollPending = false
            tabAssem.isInitialLoadDone = false
            return Unit
        }

        @JvmStatic
        fun `invoke$94`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            (lambda.l0 as SeriesProfileTabAssem).refreshLayout.isRefreshing = false
            ViewUtils.updateVisibility(0, (lambda.l0 as SeriesProfileTabAssem).listAssem)
            ViewUtils.changeVisibility(lambda.l1 as StatusView, 8)
            val assem = lambda.l0 as SeriesProfileTabAssem
            assem.isAutoScrollPending = false
            assem.isInitialLoadDone = false
            return Unit
        }

        @JvmStatic
        fun `invoke$95`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val state = arg as SubPageViewState
            val result = lambda.l0 as SeriesCenterListResponse
            val scenes: List<*> = result.scenes ?: _02td.INSTANCE
            return SubPageViewState.copyOf(state, null, lambda.l1 as SeriesCenterCenterScene, scenes, result, null, 35)
        }

        @JvmStatic
        fun `invoke$96`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val state = arg as SeriesCenterState
            val scene = (lambda.l0 as ProcessedSeriesCenterResult).scene
            val res = lambda.l1 as SeriesCenterListResponse
            val collections: List<ShortDramaOverview>? = res.collections
            val loadingState = if (res.status_code == 0 && collections != null && collections.isNotEmpty()) {
                LoadingState17.SUCCESS
            } else {
                LoadingState17.NETWORK_ERROR
            }
            val status = LoadingStatus(loadingState)
            val scenes: List<*> = (lambda.l1 as SeriesCenterListResponse).scenes ?: _02td.INSTANCE
            val items = (lambda.l0 as ProcessedSeriesCenterResult).items
            val listState = ListState3(null, null, null, items, 7)
            val response = lambda.l1 as SeriesCenterListResponse
            return SeriesCenterState.copyOf(
                state, status, false, 0, null, scene, scenes, response, response.bannerConfig, listState, 29
            )
        }

        @JvmStatic
        fun `invoke$97`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            ViewUtils.updateVisibility(8, (lambda.l0 as SeriesListAssem).listAssem)
            (lambda.l1 as StatusView).setStatus((lambda.l0 as SeriesListAssem).errorStatus.value as StatusModel)
            ViewUtils.changeVisibility(lambda.l1 as StatusView, 0)
            return Unit
        }

        @JvmStatic
        fun `invoke$98`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assem = lambda.l0 as SeriesListAssem
            assem.withState(
                assem.listViewModel(),
                AwS389S0200000_24_I1(lambda.l0 as SeriesListAssem, lambda.l1 as StatusView, 99)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$99`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            ViewUtils.updateVisibility(0, (lambda.l0 as SeriesListAssem).listAssem)
            ViewUtils.changeVisibility(lambda.l1 as StatusView, 8)
            return Unit
        }
    }
}
