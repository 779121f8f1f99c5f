/*
 * Holds a set of static callbacks, each of which takes one untyped argument and casts it to the
 * type it expects. A callback then does one of three things: it configures the object in place and
 * returns Unit, it returns the argument or a value read from it, or it returns a new state object
 * built through that type's copyDefault helper. The configuring callbacks fill builders for screen
 * components, with class references, container ids, named children, banner icons and interactions,
 * request rules and bundle flags. The state callbacks switch loading, error, visibility and toggle
 * values. Some callbacks pass a getArr result into a builder, and those numbers match invoke names
 * here (594 in invoke595, 650 in invoke651), so one configuration can nest another. Nothing is
 * kept between calls, and a cast to a non-null type throws on null or on an argument of another
 * type.
 */
package kotlin.jvm.internal

import app.ui.ActionDispatcher
import app.ui.ActionStyles
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemConfig2
import app.ui.AssemDefaultPolicy
import app.ui.AuthHandler
import app.ui.ClassRefs
import app.ui.ComponentBuilder
import app.ui.CountedListState
import app.ui.DebouncedHolder
import app.ui.DefaultHandler
import app.ui.DialogBuilder4
import app.ui.DialogVisibility
import app.ui.DownloadDialogState
import app.ui.DownloadEventLogger
import app.ui.DownloadProgress
import app.ui.EmptyMarker
import app.ui.ErrorReporter
import app.ui.ErrorResult
import app.ui.EventParams8
import app.ui.EventPoster
import app.ui.LambdaBase
import app.ui.ListLoadState
import app.ui.LoadState20
import app.ui.LoadingState2
import app.ui.LogSwitch
import app.ui.MusicInfoWrapper
import app.ui.OptionsState
import app.ui.PageState
import app.ui.PagerState
import app.ui.PanelItemState
import app.ui.PopupState3
import app.ui.PostState
import app.ui.PublishAction
import app.ui.PublishEventListener
import app.ui.PublishPageState
import app.ui.RefreshEvent
import app.ui.RequestConfig
import app.ui.RequestLevel
import app.ui.RequestState
import app.ui.RequestTarget
import app.ui.ServiceHub
import app.ui.SuccessResult
import app.ui.TemplateListWrapper
import app.ui.TemplateWrapper
import app.ui.TimingRule
import app.ui.ToggleState
import app.ui.ValueHolder5
import android.os.BaseBundle
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolDescAssem
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolDescLayoutAssem
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolDetailListAssem
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolLoadingBackBtnAssem
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolNotAvailableFullPageAssem
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolShootAssem
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem
import com.ss.android.ugc.aweme.detail.prefab.DetailPageStatusViewAssem
import com.ss.android.ugc.aweme.favorite.assem.NearbyFavoriteListAssem
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.ConfigBannerTemplate
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate
import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistoryMainPageAssem
import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesYourListsMainPageAssem
import com.ss.android.ugc.aweme.vibefeed.viewmodel.VibeFeedUser
import com.ss.android.ugc.now.interaction.assem.NowFakeCommentInputAssem
import online.lihon.tiktok.R
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Open one-argument function type over untyped values; the callbacks live in the companion as
 * static methods that take an instance of this class as an explicit, nullable first parameter.
 */
open class LambdaDispatcher2 : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        /**
         * Identity callback: returns its argument unchanged without a cast, so null and any type
         * pass through; invoke63 and invoke639 to invoke642 behave the same way.
         */
        @JvmStatic
        fun invoke6(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return statusCallback
        }

        @JvmStatic
        fun invoke60(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Binds NearbyFavoriteListAssem into container R.id.uvj; as in every binder here, the
            // component class goes into featureEnabledCache through ClassRefs.of.
            val assemBinding = statusCallback as AssemBinding
            assemBinding.featureEnabledCache = ClassRefs.of(NearbyFavoriteListAssem::class.java)
            assemBinding.containerId = R.id.uvj
            return Unit
        }

        @JvmStatic
        fun invoke61(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Hands the object from getArr(86) to the dispatcher; invoke62 and invoke64 do the
            // same with 87 and 91.
            val safeListCaller = statusCallback as ActionDispatcher
            safeListCaller.dispatch(ArrayHolder.getArr(86))
            return Unit
        }

        @JvmStatic
        fun invoke62(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val safeListCaller = statusCallback as ActionDispatcher
            safeListCaller.dispatch(ArrayHolder.getArr(87))
            return Unit
        }

        @JvmStatic
        fun invoke63(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return statusCallback
        }

        @JvmStatic
        fun invoke64(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val safeListCaller = statusCallback as ActionDispatcher
            safeListCaller.dispatch(ArrayHolder.getArr(91))
            return Unit
        }

        @JvmStatic
        fun invoke65(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Builds a fresh CountedListState instead of copying: the first value restarts at
            // ValueHolder5(0), and featureEnabledCache is the only field taken from the old state.
            val eventParams8 = statusCallback as CountedListState
            return CountedListState(ValueHolder5(0), eventParams8.featureEnabledCache)
        }

        @JvmStatic
        fun invoke66(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Ignores its argument and returns Unit, for callers that need a callback which does
            // nothing.
            return Unit
        }

        @JvmStatic
        fun invoke592(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Binds DetailPageStatusViewAssem and adds the pair book_detail_page and scene through
            // putParam, which differs from the class-only binders below.
            val binder = statusCallback as AssemBinder
            binder.featureEnabledCache = ClassRefs.of(DetailPageStatusViewAssem::class.java)
            binder.putParam("book_detail_page", "scene")
            return Unit
        }

        @JvmStatic
        fun invoke593(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Sets only the component class, with no container id or children; invoke596,
            // invoke597, invoke598 and invoke600 follow the same pattern with their own classes.
            val assemBinder = statusCallback as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.of(CreativeToolDetailListAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke594(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Sets the description component with the DEFAULT policy; invoke595 passes
            // getArr(594), whose number matches this method, as its desc child.
            val componentBuilder = statusCallback as ComponentBuilder
            componentBuilder.featureEnabledCache = ClassRefs.of(CreativeToolDescAssem::class.java)
            componentBuilder.defaultPolicy = AssemDefaultPolicy.DEFAULT
            return Unit
        }

        @JvmStatic
        fun invoke595(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Layout config that sets its own class and then registers one child under the key
            // desc, built from getArr(594).
            val assemConfig2 = statusCallback as AssemConfig2
            assemConfig2.featureEnabledCache = ClassRefs.of(CreativeToolDescLayoutAssem::class.java)
            assemConfig2.addChild("desc", getArr(594))
            return Unit
        }

        @JvmStatic
        fun invoke596(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val assemBinder = statusCallback as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.of(CreativeToolShootAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke597(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val assemBinder = statusCallback as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.of(CreativeToolLoadingBackBtnAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke598(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val assemBinder = statusCallback as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.of(CreativeToolNotAvailableFullPageAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke599(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Detail page container: sets the class and container R.id.f7f, then adds two
            // children, navbar from getArr(597) and status from getArr(598). These numbers match
            // invoke597 (loading back button) and invoke598 (not-available full page).
            val assemConfig2 = statusCallback as AssemConfig2
            assemConfig2.featureEnabledCache = ClassRefs.of(DetailPageContainerAssem::class.java)
            assemConfig2.containerId = R.id.f7f
            assemConfig2.addChild("navbar", getArr(597))
            assemConfig2.addChild("status", getArr(598))
            return Unit
        }

        @JvmStatic
        fun invoke600(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Same binding as invoke597: the loading back button class, with nothing else set.
            val assemBinder = statusCallback as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.of(CreativeToolLoadingBackBtnAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke601(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Binds SeriesYourListsMainPageAssem into R.id.vwh; invoke602 binds
            // SeriesHistoryMainPageAssem into R.id.vvb in the same way.
            val assemBinding = statusCallback as AssemBinding
            assemBinding.featureEnabledCache = ClassRefs.of(SeriesYourListsMainPageAssem::class.java)
            assemBinding.containerId = R.id.vwh
            return Unit
        }

        @JvmStatic
        fun invoke602(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val assemBinding = statusCallback as AssemBinding
            assemBinding.featureEnabledCache = ClassRefs.of(SeriesHistoryMainPageAssem::class.java)
            assemBinding.containerId = R.id.vvb
            return Unit
        }

        @JvmStatic
        fun invoke603(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Returns the value field of the wrapper; invoke604 and invoke612 unwrap
            // TemplateWrapper and MusicInfoWrapper the same way.
            return (statusCallback as TemplateListWrapper).value
        }

        @JvmStatic
        fun invoke604(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return (statusCallback as TemplateWrapper).value
        }

        @JvmStatic
        fun invoke605(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Binds NowFakeCommentInputAssem into container R.id.ejn.
            val componentBuilder = statusCallback as ComponentBuilder
            componentBuilder.featureEnabledCache = ClassRefs.of(NowFakeCommentInputAssem::class.java)
            componentBuilder.containerId = R.id.ejn
            return Unit
        }

        @JvmStatic
        fun invoke606(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Banner icon using the exclamation mark circle raw resource with tint attribute er;
            // invoke607 and invoke609 use the same icon with tints a00 and es, so the tint is the
            // only thing that tells them apart.
            val iconBuilder = statusCallback as StandardFeedBottomBannerConfig.IconBuilder
            iconBuilder.setLocalRes(R.raw.icon_exclamation_mark_circle_fill)
            iconBuilder.setTintRes(R.attr.er)
            return Unit
        }

        @JvmStatic
        fun invoke607(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val iconBuilder = statusCallback as StandardFeedBottomBannerConfig.IconBuilder
            iconBuilder.setLocalRes(R.raw.icon_exclamation_mark_circle_fill)
            iconBuilder.setTintRes(R.attr.a00)
            return Unit
        }

        @JvmStatic
        fun invoke608(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val interactionBuilder = statusCallback as StandardFeedBottomBannerConfig.InteractionBuilder
            // Gives the banner no interaction; invoke610 is identical.
            interactionBuilder.withNothing()
            return Unit
        }

        @JvmStatic
        fun invoke609(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val iconBuilder = statusCallback as StandardFeedBottomBannerConfig.IconBuilder
            iconBuilder.setLocalRes(R.raw.icon_exclamation_mark_circle_fill)
            iconBuilder.setTintRes(R.attr.es)
            return Unit
        }

        @JvmStatic
        fun invoke610(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val interactionBuilder = statusCallback as StandardFeedBottomBannerConfig.InteractionBuilder
            interactionBuilder.withNothing()
            return Unit
        }

        @JvmStatic
        fun invoke611(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Request rule: level NECESSARY, a RequestTarget for AuthHandler.CONTACT and timing
            // NORMAL_TIME_AND_TYPE; invoke655 sets the same three fields to the same values.
            val dialogInfo = statusCallback as RequestConfig
            dialogInfo.level = RequestLevel.NECESSARY
            dialogInfo.target = RequestTarget(AuthHandler.CONTACT)
            dialogInfo.timing = TimingRule.NORMAL_TIME_AND_TYPE
            return Unit
        }

        @JvmStatic
        fun invoke612(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return (statusCallback as MusicInfoWrapper).value
        }

        @JvmStatic
        fun invoke613(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Moves the page state to loading by building a copy through copyDefault with a fresh
            // LoadingState2 and false.
            return PageState.copyDefault(statusCallback as PageState, LoadingState2(), false, 2)
        }

        @JvmStatic
        fun invoke614(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val debouncedHolder = statusCallback as DebouncedHolder
            // Installs a new DefaultHandler on each call, which replaces any handler the holder
            // had before.
            debouncedHolder.handler = DefaultHandler()
            return Unit
        }

        @JvmStatic
        fun invoke615(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Sends RESTORE_SCHEDULE to the listener with a null payload and returns Unit.
            val publishEventListener = statusCallback as PublishEventListener
            publishEventListener.onEvent(PublishAction.RESTORE_SCHEDULE, null)
            return Unit
        }

        @JvmStatic
        fun invoke616(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Pager copy whose first value is 1; invoke617 passes 0 there with all else equal, so
            // the pair switches that field between 1 and 0.
            return PagerState.copyDefault(statusCallback as PagerState, 1, 0, null, null, 14)
        }

        @JvmStatic
        fun invoke617(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return PagerState.copyDefault(statusCallback as PagerState, 0, 0, null, null, 14)
        }

        @JvmStatic
        fun invoke618(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // List state copy that puts in a fresh LoadingState2 and zero for the three numeric
            // arguments.
            return ListLoadState.copyDefault(statusCallback as ListLoadState, LoadingState2(), 0, 0, 0, null, null, 254)
        }

        @JvmStatic
        fun invoke619(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Toggle copy with the second flag true; invoke620 passes false there with all else
            // equal.
            return ToggleState.copyDefault(statusCallback as ToggleState, false, true, false, 5)
        }

        @JvmStatic
        fun invoke620(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return ToggleState.copyDefault(statusCallback as ToggleState, false, false, false, 5)
        }

        @JvmStatic
        fun invoke621(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Pager copy that resets with ValueHolder5(0); invoke622 also passes
            // ValueHolder5(Unit) in the next slot and a different final number.
            return PagerState.copyDefault(statusCallback as PagerState, 0, 0, ValueHolder5(0), null, 11)
        }

        @JvmStatic
        fun invoke622(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return PagerState.copyDefault(statusCallback as PagerState, 0, 0, ValueHolder5(0), ValueHolder5(Unit), 3)
        }

        @JvmStatic
        fun invoke623(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // OptionsState copy with true in the last boolean slot; invoke624 and invoke625 each
            // put their one true in a different slot, so each picks its own option.
            return OptionsState.copyDefault(statusCallback as OptionsState, null, 0, false, false, null, true, 191)
        }

        @JvmStatic
        fun invoke624(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return OptionsState.copyDefault(statusCallback as OptionsState, null, 0, false, true, null, false, 239)
        }

        @JvmStatic
        fun invoke625(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return OptionsState.copyDefault(statusCallback as OptionsState, null, 0, true, false, null, false, 247)
        }

        @JvmStatic
        fun invoke626(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Flags the bundle with from_empty_click set to true, overwriting any value already
            // stored under that key.
            val baseBundle = statusCallback as BaseBundle
            baseBundle.putBoolean("from_empty_click", true)
            return Unit
        }

        @JvmStatic
        fun invoke627(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Adds two dialog actions whose callbacks come from LambdaDispatcher3.getArr with 844
            // and 845; the first takes a string resource id, the second an index and
            // ActionStyles.defaultStyle().
            val dialogBuilder = statusCallback as DialogBuilder4
            dialogBuilder.addTextAction(2131849342, LambdaDispatcher3.getArr(844))
            dialogBuilder.addAction(1, ActionStyles.defaultStyle(), LambdaDispatcher3.getArr(845))
            return Unit
        }

        @JvmStatic
        fun invoke628(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Download dialog copy with its visibility set to DISMISS; invoke629 sets SHOW and
            // invoke634 repeats this DISMISS copy exactly.
            return DownloadDialogState.copyDefault(statusCallback as DownloadDialogState, null, null, null, null, null, null, ValueHolder5(DialogVisibility.DISMISS), null, null, 959)
        }

        @JvmStatic
        fun invoke629(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return DownloadDialogState.copyDefault(statusCallback as DownloadDialogState, null, null, null, null, null, null, ValueHolder5(DialogVisibility.SHOW), null, null, 959)
        }

        @JvmStatic
        fun invoke630(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // The nullable cast lets a null argument through to ErrorReporter.report, so this
            // callback does not fail on null.
            val error = statusCallback as Throwable?
            val level = LogSwitch.level
            ErrorReporter.report(error)
            return Unit
        }

        @JvmStatic
        fun invoke631(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Download dialog copy that stores EmptyMarker.INSTANCE in the second slot, leaving
            // the visibility slot to copyDefault.
            return DownloadDialogState.copyDefault(statusCallback as DownloadDialogState, null, ValueHolder5(EmptyMarker.INSTANCE), null, null, null, null, null, null, null, 1021)
        }

        @JvmStatic
        fun invoke632(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Marks the download as started: a DownloadProgress with state DOWNLOADING and 0 goes
            // into the progress slot.
            return DownloadDialogState.copyDefault(statusCallback as DownloadDialogState, null, null, null, null, null, null, null, ValueHolder5(DownloadProgress(LoadState20.DOWNLOADING, 0, 4)), null, 895)
        }

        @JvmStatic
        fun invoke633(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Only logs the cancel action and returns Unit; the dialog state is untouched, and
            // closing it takes a DISMISS copy such as invoke634.
            DownloadEventLogger.logAction("cancel")
            return Unit
        }

        @JvmStatic
        fun invoke634(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return DownloadDialogState.copyDefault(statusCallback as DownloadDialogState, null, null, null, null, null, null, ValueHolder5(DialogVisibility.DISMISS), null, null, 959)
        }

        @JvmStatic
        fun invoke635(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Posts a new RefreshEvent with both flags false through EventPoster.
            EventPoster.post(RefreshEvent(false, false, 6))
            return Unit
        }

        @JvmStatic
        fun invoke636(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // PublishPageState copy with ValueHolder5(true) in the seventh state slot; invoke638
            // places it in the sixth, so the two raise different one-shot values.
            return PublishPageState.copyDefault(statusCallback as PublishPageState, false, null, null, null, null, null, ValueHolder5(true), null, 191)
        }

        @JvmStatic
        fun invoke637(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val panelItemState = statusCallback as PanelItemState
            // Copy that keeps the item's own featureEnabledCache and passes null for the second
            // field.
            return PanelItemState.copyDefault(panelItemState, panelItemState.featureEnabledCache, null, 2)
        }

        @JvmStatic
        fun invoke638(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return PublishPageState.copyDefault(statusCallback as PublishPageState, false, null, null, null, null, ValueHolder5(true), null, null, 223)
        }

        @JvmStatic
        fun invoke639(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Identity callback, like invoke6.
            return statusCallback
        }

        @JvmStatic
        fun invoke640(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return statusCallback
        }

        @JvmStatic
        fun invoke641(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return statusCallback
        }

        @JvmStatic
        fun invoke642(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return statusCallback
        }

        @JvmStatic
        fun invoke643(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Post state copy that records an ErrorResult carrying a Throwable with message
            // dark_post_failed; invoke645 is identical and invoke644 puts LoadingState2 in the
            // same slot.
            return PostState.copyDefault(statusCallback as PostState, null, null, null, ErrorResult(Throwable("dark_post_failed")), null, null, false, false, 4031)
        }

        @JvmStatic
        fun invoke644(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return PostState.copyDefault(statusCallback as PostState, null, null, null, LoadingState2(), null, null, false, false, 4031)
        }

        @JvmStatic
        fun invoke645(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return PostState.copyDefault(statusCallback as PostState, null, null, null, ErrorResult(Throwable("dark_post_failed")), null, null, false, false, 4031)
        }

        @JvmStatic
        fun invoke646(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Unlike invoke644, this puts LoadingState2 in the slot after the result, with its own
            // final number, so a second status is set to loading.
            return PostState.copyDefault(statusCallback as PostState, null, null, null, null, LoadingState2(), null, false, false, 3967)
        }

        @JvmStatic
        fun invoke647(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val iconBuilder = statusCallback as StandardFeedBottomBannerConfig.IconBuilder
            // Closed caption icon with no tint set on the builder.
            iconBuilder.setLocalRes(R.raw.icon_vertical_closed_caption_fill)
            return Unit
        }

        @JvmStatic
        fun invoke648(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val iconBuilder = statusCallback as StandardFeedBottomBannerConfig.IconBuilder
            // Playlist icon; the tint attribute a2k is applied only when the feature flag from
            // ServiceHub returns true, otherwise no tint is set here.
            iconBuilder.setLocalRes(R.raw.icon_playlist_fill)
            if (ServiceHub.holder.service().features().isPlaylistTintEnabled()) {
                iconBuilder.setTintRes(R.attr.a2k)
            }
            return Unit
        }

        @JvmStatic
        fun invoke649(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val interactionBuilder = statusCallback as StandardFeedBottomBannerConfig.InteractionBuilder
            // Adds an arrow interaction built from getArr(66); invoke650 is identical.
            interactionBuilder.withArrow(getArr(66))
            return Unit
        }

        @JvmStatic
        fun invoke650(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val interactionBuilder = statusCallback as StandardFeedBottomBannerConfig.InteractionBuilder
            interactionBuilder.withArrow(getArr(66))
            return Unit
        }

        @JvmStatic
        fun invoke651(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Sets the banner interaction from getArr(650), whose number matches the arrow
            // callback above.
            val builder = statusCallback as StandardFeedBottomBannerConfig.Builder
            builder.interaction(getArr(650))
            return Unit
        }

        @JvmStatic
        fun invoke652(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // The nullable cast accepts null. Only a ConfigBannerTemplate gets updateConfig with
            // getArr(651), so null or any other template leaves the banner as it is. By number the
            // chain runs from 651 to 650 to 66.
            val standardFeedBottomBannerTemplate = statusCallback as StandardFeedBottomBannerTemplate?
            if (standardFeedBottomBannerTemplate is ConfigBannerTemplate) {
                (standardFeedBottomBannerTemplate as? ConfigBannerTemplate)?.updateConfig(getArr(651))
            }
            return Unit
        }

        @JvmStatic
        fun invoke653(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Request state copy with LoadingState2 in the result slot; invoke654 puts
            // SuccessResult(false) in the same slot.
            return RequestState.copyDefault(statusCallback as RequestState, null, null, LoadingState2(), null, 11)
        }

        @JvmStatic
        fun invoke654(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return RequestState.copyDefault(statusCallback as RequestState, null, null, SuccessResult(false), null, 11)
        }

        @JvmStatic
        fun invoke655(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val dialogInfo = statusCallback as RequestConfig
            dialogInfo.level = RequestLevel.NECESSARY
            dialogInfo.target = RequestTarget(AuthHandler.CONTACT)
            dialogInfo.timing = TimingRule.NORMAL_TIME_AND_TYPE
            return Unit
        }

        @JvmStatic
        fun invoke656(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Event parameters for the friends home page: scene homepage_friends, reason
            // auto_must.
            val eventParams8 = statusCallback as EventParams8
            eventParams8.scene = "homepage_friends"
            eventParams8.reason = "auto_must"
            return Unit
        }

        @JvmStatic
        fun invoke657(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Reads the user id straight from the feed user.
            return (statusCallback as VibeFeedUser).userId
        }

        @JvmStatic
        fun invoke658(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            val popupState = statusCallback as PopupState3
            // Flips expanded on each call: a state with expanded true yields a copy with false,
            // and false yields true.
            return PopupState3.copyDefault(popupState, null, !popupState.expanded, null, 5)
        }

        @JvmStatic
        fun invoke659(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            // Popup copy with ValueHolder5(true) in the first slot and expanded false; invoke660
            // puts ValueHolder5(true) in the third slot instead, also collapsing the popup.
            return PopupState3.copyDefault(statusCallback as PopupState3, ValueHolder5(true), false, null, 6)
        }

        @JvmStatic
        fun invoke660(lambda: LambdaDispatcher2?, statusCallback: Any?): Any? {
            return PopupState3.copyDefault(statusCallback as PopupState3, null, false, ValueHolder5(true), 3)
        }

    }
}
