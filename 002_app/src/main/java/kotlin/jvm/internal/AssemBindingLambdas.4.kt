/*
 * Holds static bodies for one Function1 class. Every function takes the owning AssemBindingLambdas
 * instance and one untyped argument, and none of them reads that instance. Many cast the argument
 * to a builder and set assembly fields on it in place, such as the component class, the container
 * view id, the visibility or the inflation mode, and then return Unit. Others return a changed
 * copy of an immutable state object, pull an id or key out of a model, log an event, or hand the
 * argument back. There are no fields and no shared state here, so call order does not matter.
 */
package kotlin.jvm.internal

import X.ApiException
import X.AppServices
import X.AssemBuilder
import X.AvatarConfig
import X.AvatarListParams
import X.AwemeChecker
import X.CellComponent
import X.CellHolder
import X.CollectionEvent
import X.CollectionState
import X.CommentTracker
import X.ComponentBinder
import X.ComponentBuilder
import X.ComponentMode
import X.ComponentViewBuilder
import X.ContextUtils
import X.DensityUtils
import X.DimenUtils
import X.EmojiType
import X.EmptyUpdate
import X.ErrorResult
import X.ExperimentManager
import X.FeatureToggles
import X.FeedAssemBuilder
import X.FeedItemWrapper
import X.IconDrawableBuilder
import X.ImageSize
import X.InflatableAssemBuilder
import X.ItemSource
import X.LambdaBase
import X.LayoutRequest
import X.ListStateHolder
import X.ListUtils
import X.PlayerState
import X.PollState
import X.PollViewState
import X.ScreenUtils
import X.StoryExtra
import X.StoryViewerState
import X.SuccessResult
import X.UserSourceA
import X.ValueHolder
import X.ViewAssemBuilder
import X.ViewInflater
import X.ViewUtils
import X.VisibilityState
import X.WrappedEvent
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.discover.model.SearchMinisItem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.contentclassification.TUCContentClassificationMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.general.TUCGeneralMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.photosensitive.TUCPhotosensitiveMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.report.TUCReportMaskAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3PerformanceOptConfigV2
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextCommentInputAssem
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextCompatAssem
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextEmojiAnimAssem
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextFeedListAssem
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextNavBarAssem
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextPageStateAssem
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextPlayerManagerAssem
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextShareActionBridgeAssem
import com.ss.android.ugc.aweme.friendstab.text.assem.FriendsV3TextStatusAssem
import com.ss.android.ugc.aweme.service.IPostModeService
import com.ss.android.ugc.aweme.tako.aivideo.detail.cell.TakoAIVideoCell
import com.ss.android.ugc.aweme.ui.feed.collection.PhotoNumIndicatorInCollectionAssem
import com.ss.android.ugc.aweme.ui.feed.collection.PhotoPinchInterceptorInCollectionComponent
import com.ss.android.ugc.aweme.ui.feed.collection.PhotoScrollControlInCollectionComponent
import com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursMultiHubAssem
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/**
 * Extends LambdaBase and implements Function1 over Any?. The companion functions take an instance
 * as their first parameter but never touch it, so their results depend only on the second argument
 * and on global services.
 */
open class AssemBindingLambdas : LambdaBase(), Function1<Any?, Any?> {

    companion object {
        @JvmStatic
        fun invoke447(i: AssemBindingLambdas, o: Any?): Any? {
            // A wrong argument type throws ClassCastException here. The same applies to every cast
            // below.
            val z = o as CollectionState;
            // Either a null current() or a null value inside it gives a null source, which takes
            // the empty-list branch below.
            val source = z.listData.current()?.value as Collection<*>?;
            // Copy the current items, or fall back to the shared empty list
            val items: Any = if (source != null) ArrayList(source) else emptyList<Any?>();
            // Copying into a new ArrayList means later changes to the original collection do not
            // show up in the SuccessResult. The other positional arguments and the trailing number
            // pass straight to CollectionState.copy.
            return CollectionState.copy(z, null, SuccessResult(ValueHolder(items)), false, null, true, 29);
        }
        @JvmStatic
        fun invoke448(i: AssemBindingLambdas, o: Any?): Any? {
            // Puts a fresh EmptyUpdate into the second argument, true into the third and false
            // into the sixth. invoke449 is identical, so a change to one usually has to be made to
            // the other too.
            return CollectionState.copy(o as CollectionState, null, EmptyUpdate(), true, null, false, 49);
        }
        @JvmStatic
        fun invoke449(i: AssemBindingLambdas, o: Any?): Any? {
            return CollectionState.copy(o as CollectionState, null, EmptyUpdate(), true, null, false, 49);
        }
        @JvmStatic
        fun invoke45(i: AssemBindingLambdas, o: Any?): Any? {
            val source = o as ItemSource;
            // Yields the uid only when the source is a UserSourceA. Any other ItemSource gives
            // null instead of throwing.
            return if (source is UserSourceA) (source as? UserSourceA)?.user?.uid else null;
        }
        @JvmStatic
        fun invoke450(i: AssemBindingLambdas, o: Any?): Any? {
            // Unlike the success and empty cases above, this fills the first argument with an
            // ErrorResult around an ApiException and leaves the update slot null.
            return CollectionState.copy(o as CollectionState, ErrorResult(ApiException(7)), null, false, null, false, 62);
        }
        @JvmStatic
        fun invoke451(i: AssemBindingLambdas, o: Any?): Any? {
            // Passes a fresh EmptyUpdate, false for both flags, and 0L for the long field.
            return CollectionEvent.copy(o as CollectionEvent, EmptyUpdate(), false, 0L, false, null, 30);
        }
        @JvmStatic
        fun invoke452(i: AssemBindingLambdas, o: Any?): Any? {
            (o as FeedAssemBuilder).apply {
                // The four mask builders below share container R.id.e71, ON_DEMAND visibility and
                // ASYNC mode, and differ only in the assem class. A change to the shared settings
                // therefore has to be repeated in all four.
                containerId = R.id.e71;
                assemClass = TUCReportMaskAssem::class;
                visibility = VisibilityState.ON_DEMAND;
                mode = ComponentMode.ASYNC;
            }
            return Unit;
        }
        @JvmStatic
        fun invoke453(i: AssemBindingLambdas, o: Any?): Any? {
            (o as FeedAssemBuilder).apply {
                containerId = R.id.e71;
                assemClass = TUCPhotosensitiveMaskAssem::class;
                visibility = VisibilityState.ON_DEMAND;
                mode = ComponentMode.ASYNC;
            }
            return Unit;
        }
        @JvmStatic
        fun invoke454(i: AssemBindingLambdas, o: Any?): Any? {
            (o as FeedAssemBuilder).apply {
                containerId = R.id.e71;
                assemClass = TUCGeneralMaskAssem::class;
                visibility = VisibilityState.ON_DEMAND;
                mode = ComponentMode.ASYNC;
            }
            return Unit;
        }
        @JvmStatic
        fun invoke455(i: AssemBindingLambdas, o: Any?): Any? {
            (o as FeedAssemBuilder).apply {
                containerId = R.id.e71;
                assemClass = TUCContentClassificationMaskAssem::class;
                visibility = VisibilityState.ON_DEMAND;
                mode = ComponentMode.ASYNC;
            }
            return Unit;
        }
        @JvmStatic
        fun invoke456(i: AssemBindingLambdas, o: Any?): Any? {
            // A missing clientKey becomes an empty string, so the result is never null. invoke457
            // does the same thing.
            return (o as SearchMinisItem).clientKey ?: "";
        }
        @JvmStatic
        fun invoke457(i: AssemBindingLambdas, o: Any?): Any? {
            return (o as SearchMinisItem).clientKey ?: "";
        }
        @JvmStatic
        fun invoke458(i: AssemBindingLambdas, o: Any?): Any? {
            (o as AvatarConfig).apply {
                enabled = true;
                imageSize = ImageSize.LARGE_MEDIUM_THUMB;
                // Runs 96 through DensityUtils.dpToPx and then DimenUtils.roundToPx rather than
                // using 96 directly, as invoke484 does.
                sizePx = DimenUtils.roundToPx(DensityUtils.dpToPx(96));
                animate = false;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke459(i: AssemBindingLambdas, o: Any?): Any? {
            // Only the second argument gets a value, a ValueHolder of EmojiType.EMOJI. The rest
            // are passed as null.
            return ListStateHolder.copy(o as ListStateHolder, null, ValueHolder(EmojiType.EMOJI), null, 119);
        }
        @JvmStatic
        fun invoke46(i: AssemBindingLambdas, o: Any?): Any? {
            // Unlike invoke45, this casts directly and throws if the argument is not a
            // UserSourceA. invoke498 is identical.
            return (o as UserSourceA).user.uid;
        }
        @JvmStatic
        fun invoke460(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                // invoke460 to invoke468 form the first group of text-page builders. invoke469 to
                // invoke476 repeat them with the same containers, except for the comment input
                // assem, so the two groups stay in step only by hand.
                assemClass = FriendsV3TextCompatAssem::class;
                containerId = R.id.i_q;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke461(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextNavBarAssem::class;
                containerId = R.id.prm;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke462(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextFeedListAssem::class;
                containerId = R.id.i9u;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke463(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextPageStateAssem::class;
                containerId = R.id.ngw;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke464(i: AssemBindingLambdas, o: Any?): Any? {
            (o as AssemBuilder).apply {
                // Only the class is set. Unlike the view builders around it, no container id is
                // given.
                assemClass = FriendsV3TextPlayerManagerAssem::class;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke465(i: AssemBindingLambdas, o: Any?): Any? {
            (o as AssemBuilder).apply {
                assemClass = FriendsV3TextShareActionBridgeAssem::class;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke466(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextStatusAssem::class;
                containerId = R.id.x73;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke467(i: AssemBindingLambdas, o: Any?): Any? {
            (o as InflatableAssemBuilder).apply {
                assemClass = FriendsV3TextEmojiAnimAssem::class;
                // Shares container R.id.ngw with the page state assem from invoke463.
                containerId = R.id.ngw;
                // Reads the experiment config on every call and casts it to
                // FriendsV3PerformanceOptConfigV2, so a config of another type throws. When the
                // flag is off, mode keeps whatever value the builder already holds.
                if ((ExperimentManager.performanceConfig.value as FriendsV3PerformanceOptConfigV2).enableAsyncInflateAssem) {
                    mode = ComponentMode.ASYNC;
                }
            };
            return Unit;
        }
        @JvmStatic
        fun invoke468(i: AssemBindingLambdas, o: Any?): Any? {
            (o as InflatableAssemBuilder).apply {
                assemClass = FriendsV3TextCommentInputAssem::class;
                // The comment input assem is set up only in this first group. The second group
                // ends at invoke476 without it.
                containerId = R.id.ek7;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke469(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextCompatAssem::class;
                containerId = R.id.i_q;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke47(i: AssemBindingLambdas, o: Any?): Any? {
            // Returns the argument unchanged, as do invoke485, invoke498, invoke501 and invoke504.
            return o;
        }
        @JvmStatic
        fun invoke470(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextNavBarAssem::class;
                containerId = R.id.prm;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke471(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextFeedListAssem::class;
                containerId = R.id.i9u;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke472(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextPageStateAssem::class;
                containerId = R.id.ngw;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke473(i: AssemBindingLambdas, o: Any?): Any? {
            (o as AssemBuilder).apply {
                assemClass = FriendsV3TextPlayerManagerAssem::class;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke474(i: AssemBindingLambdas, o: Any?): Any? {
            (o as AssemBuilder).apply {
                assemClass = FriendsV3TextShareActionBridgeAssem::class;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke475(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewAssemBuilder).apply {
                assemClass = FriendsV3TextStatusAssem::class;
                containerId = R.id.x73;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke476(i: AssemBindingLambdas, o: Any?): Any? {
            (o as InflatableAssemBuilder).apply {
                assemClass = FriendsV3TextEmojiAnimAssem::class;
                containerId = R.id.ngw;
                // Same experiment check as invoke467. The config is read again at call time, not
                // cached.
                if ((ExperimentManager.performanceConfig.value as FriendsV3PerformanceOptConfigV2).enableAsyncInflateAssem) {
                    mode = ComponentMode.ASYNC;
                }
            };
            return Unit;
        }
        @JvmStatic
        fun invoke477(i: AssemBindingLambdas, o: Any?): Any? {
            // Uses the getAuthorUid extension on Aweme. invoke478 returns the same value.
            return (o as Aweme).getAuthorUid();
        }
        @JvmStatic
        fun invoke478(i: AssemBindingLambdas, o: Any?): Any? {
            return (o as Aweme).getAuthorUid();
        }
        @JvmStatic
        fun invoke479(i: AssemBindingLambdas, o: Any?): Any? {
            // Logs a fixed event name and ignores the argument. invoke480 does the same with a
            // report-cancel name.
            CommentTracker.logEvent("comment_batch_management_block_cancel_ck");
            return Unit;
        }
        @JvmStatic
        fun invoke48(i: AssemBindingLambdas, o: Any?): Any? {
            (o as View).apply {
                // Halving the alpha and turning off clicks together makes the view both look and
                // act inactive. Alpha alone would still let taps through.
                ViewUtils.setAlpha(this, 0.5F);
                isClickable = false;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke480(i: AssemBindingLambdas, o: Any?): Any? {
            CommentTracker.logEvent("comment_batch_management_report_cancel_ck");
            return Unit;
        }
        @JvmStatic
        fun invoke481(i: AssemBindingLambdas, o: Any?): Any? {
            // Does nothing with the argument and returns Unit. invoke491 and invoke493 are the
            // same.
            return Unit;
        }
        @JvmStatic
        fun invoke482(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewGroup).addView(
                IconDrawableBuilder().apply {
                    // Builds a chevron icon tinted through the theme attribute R.attr.er and
                    // appends it as the last child of the group. invoke483 is identical.
                    iconRes = R.raw.icon_chevron_right_offset_fill_ltr;
                    tintAttr = R.attr.er;
                } as Any as View
            )
            return Unit;
        }
        @JvmStatic
        fun invoke483(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ViewGroup).addView(
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_chevron_right_offset_fill_ltr;
                    tintAttr = R.attr.er;
                } as Any as View
            )
            return Unit;
        }
        @JvmStatic
        fun invoke484(i: AssemBindingLambdas, o: Any?): Any? {
            (o as AvatarConfig).apply {
                // Sets the size to a raw 96 with no density conversion, unlike invoke458.
                imageSize = ImageSize.MEDIUM_THUMB_LARGE;
                sizePx = 96;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke485(i: AssemBindingLambdas, o: Any?): Any? {
            return o;
        }
        @JvmStatic
        fun invoke486(i: AssemBindingLambdas, o: Any?): Any? {
            (o as Number).toInt().also{
                // The argument must be a Number or the cast throws. The task returned by
                // AppServices.instance.getTask() is then run directly within this call.
                AppServices.instance.getTask().run();
            };
            return Unit;
        }
        @JvmStatic
        fun invoke487(i: AssemBindingLambdas, o: Any?): Any? {
            // Creates a new TakoAIVideoCell around the holder on every call.
            return TakoAIVideoCell(o as CellHolder);
        }
        @JvmStatic
        fun invoke488(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ComponentViewBuilder).apply {
                assemClass = PhotoNumIndicatorInCollectionAssem::class;
                // The indicator is the only collection component here that gets a container,
                // R.id.r8x. invoke489 and invoke490 set only a class.
                containerId = R.id.r8x;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke489(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ComponentBuilder).apply {
                assemClass = PhotoScrollControlInCollectionComponent::class;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke49(i: AssemBindingLambdas, o: Any?): Any? {
            // Replaces the options slot with the result of ListUtils.merge over the current
            // options and leaves the other copy arguments null.
            return PollState.copy(o as PollState, null, ListUtils.merge("", (o as PollState).options), null, 5);
        }
        @JvmStatic
        fun invoke490(i: AssemBindingLambdas, o: Any?): Any? {
            (o as ComponentBuilder).apply {
                assemClass = PhotoPinchInterceptorInCollectionComponent::class;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke491(i: AssemBindingLambdas, o: Any?): Any? {
            return Unit;
        }
        @JvmStatic
        fun invoke492(i: AssemBindingLambdas, o: Any?): Any? {
            // Returns a one-element immutable list. The wrapper gets a quarter of the screen
            // height with integer division, so a 2400 px screen gives 600, and so does 2403.
            return Collections.singletonList(FeedItemWrapper(o as Aweme, ScreenUtils.getScreenHeight() / 4));
        }
        @JvmStatic
        fun invoke493(i: AssemBindingLambdas, o: Any?): Any? {
            return Unit;
        }
        @JvmStatic
        fun invoke494(i: AssemBindingLambdas, o: Any?): Any? {
            (o as FeedAssemBuilder).apply {
                // The assem class comes from IPostModeService, looked up through ServiceManager at
                // call time. The component therefore depends on whichever implementation that
                // lookup returns.
                assemClass = (ServiceManager.get().getService(IPostModeService::class.java)).getPostModeAssemClass();
                containerId = R.id.f16;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke495(i: AssemBindingLambdas, o: Any?): Any? {
            (o as InflatableAssemBuilder).apply {
                containerId = R.id.f6x;
                assemClass = AddYoursMultiHubAssem::class;
                // Uses DEFERRED mode rather than the ASYNC mode the mask and emoji builders use.
                mode = ComponentMode.DEFERRED;
            };
            return Unit;
        }
        @JvmStatic
        fun invoke496(i: AssemBindingLambdas, o: Any?): Any? {
            // Passes zeros, false and nulls by position together with the trailing number. Which
            // fields actually change is decided inside PlayerState.copy.
            return PlayerState.copy(o as PlayerState, 0, 0, false, false, false, false, null, false, null, null, null, false, 0, null, null, null, false, false, false, null, null, 0L, false, 33488895);
        }
        @JvmStatic
        fun invoke497(i: AssemBindingLambdas, o: Any?): Any? {
            // The inner return exits with null when extra is missing. Otherwise let yields a copy
            // of the extra with true and false as its two flags.
            return ((o as StoryViewerState).extra ?: return null)?.let { StoryExtra.copy(it, true, false) };
        }
        @JvmStatic
        fun invoke498(i: AssemBindingLambdas, o: Any?): Any? {
            return o;
        }
        @JvmStatic
        fun invoke499(i: AssemBindingLambdas, o: Any?): Any? {
            // Differs from invoke500 in two places: the first argument stays null and the
            // thirteenth is true. invoke500 supplies a fresh AvatarListParams there and passes
            // false.
            return StoryViewerState.copy(o as StoryViewerState, null, null, null, false, null, null, null, 0, 0, 0L, 0L, false, true, null, null, 28671);
        }
        @JvmStatic
        fun invoke5(i: AssemBindingLambdas, o: Any?): Any? {
            // Inflates layout R.layout.c_0, using a context that ContextUtils.toContext derives
            // from the request's parent.
            return ViewInflater.inflate(R.layout.c_0, (o as LayoutRequest).parent.let { ContextUtils.toContext(it) });
        }
        @JvmStatic
        fun invoke50(i: AssemBindingLambdas, o: Any?): Any? {
            // Ignores the argument and builds a new view state around PollState(0) on every call.
            return PollViewState(PollState(0));
        }
        @JvmStatic
        fun invoke500(i: AssemBindingLambdas, o: Any?): Any? {
            return StoryViewerState.copy(o as StoryViewerState, AvatarListParams(EmptyUpdate(), null, null, null, 14), null, null, false, null, null, null, 0, 0, 0L, 0L, false, false, null, null, 32766);
        }
        @JvmStatic
        fun invoke501(i: AssemBindingLambdas, o: Any?): Any? {
            return o;
        }
        @JvmStatic
        fun invoke502(i: AssemBindingLambdas, o: Any?): Any? {
            // Both checks must pass. Kotlin's == on strings compares content, so a null or
            // different source gives false even for a valid item.
            return (AwemeChecker.isValid((o as WrappedEvent).item)) && ((o as WrappedEvent).source == "create_playlist");
        }
        @JvmStatic
        fun invoke503(i: AssemBindingLambdas, o: Any?): Any? {
            // Creates the component through FeatureToggles and binds it to the holder's position
            // and payload before returning it. Callers therefore always receive a component that
            // is already bound.
            return (FeatureToggles.instance.create(o as CellHolder) as CellComponent).also {
                ComponentBinder.bind(it, (o as CellHolder).position, (o as CellHolder).payload);
            };
        }
        @JvmStatic
        fun invoke504(i: AssemBindingLambdas, o: Any?): Any? {
            return o;
        }
        @JvmStatic
        fun invoke505(i: AssemBindingLambdas, o: Any?): Any? {
            // Throws on anything that is not a UserSourceA, exactly like invoke46.
            return (o as UserSourceA).user.uid;
        }


    }
}
