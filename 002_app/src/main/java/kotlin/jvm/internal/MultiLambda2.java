/*
 * Packs thirteen unrelated one-argument callbacks into a single Function1 class. The final tag,
 * chosen at construction, picks which static body invoke runs, and the four Object fields carry
 * that body's captured values, which it casts back to the types its constructor took. The bodies
 * do the following: attach detail-page assems; show a limited-free popup; apply a mix-video page
 * response to its view model and resume a waiting continuation; defer a feed-card action; share;
 * fill template-banner params; wire image-load listeners; handle a download share choice; build an
 * ad disclaimer banner; block a user; dismiss a popup fragment; merge playlist items; and report
 * friend authorization. Each constructor only stores its arguments, so the caller must pass the
 * tag whose body expects that field layout.
 */
package kotlin.jvm.internal;

import common.FragmentOps;
import common.AsyncLoadTask;
import common.HostActivity;
import common.StringBuilderUtils;
import common.LambdaBase;
import common.PropertyRef;
import common.ClassLookup;
import app.ui.KClassRef;
import common.CollectionUtils;
import common.Result2;
import common.EmptyItems;
import common.Observable2;
import common.IntHolder;
import common.ObjectHolder;
import common.SettingsManager2;
import app.ui.StringUtils4;
import app.ui.ListUtils3;
import common.SchedulerProvider;
import common.Resumable;
import app.ui.ContextUtils;
import app.ui.IoScheduler;
import app.ui.ParamBuilder;
import app.ui.AssemVMFactory;
import app.ui.NewListFactory;
import common.ComponentBuilder;
import app.ui.AssemDefaultPolicy;
import common.BooleanHolder;
import app.ui.DisposableHandle2;
import app.ui.ImpressionTrackerHolder;
import app.ui.DarkModeChecker;
import app.ui.FeedVmFactoryA;
import app.ui.ViewModelLazy2;
import app.ui.ViewModelOwnerProvider;
import app.ui.EventBinder;
import app.ui.ActivityGetter;
import app.ui.ActivityGetterB;
import app.ui.FindFriendsFactory3;
import app.ui.ResultFactory2;
import app.ui.ResultBuilder;
import app.ui.CursorResult;
import common.ShareChannel;
import app.ui.DownloadHelper;
import app.ui.DownloadController;
import app.ui.ShareChannel2;
import app.ui.ListAppender;
import app.ui.SuccessResult2;
import app.ui.ClickableSpanImpl;
import app.ui.EventParamUtils;
import app.ui.ConstantHolder;
import app.ui.MiniDramaETInjectServiceHolder;
import app.ui.FriendsAuthParams;
import app.ui.ConfigState5;
import app.ui.ItemWrapper4;
import app.ui.BottomBannerFactory;
import app.ui.AssemBinder2;
import app.ui.BlockManagerHolder;
import app.ui.ResultSubscriber;
import app.ui.ForestImageLoader;
import common.ForestTaskProvider;
import app.ui.ErrorSubscriber;
import app.ui.SharePackageHolder2;
import app.ui.ShareCallback6;
import app.ui.ShareHelper;
import app.ui.SeriesTabState;
import app.ui.SeriesTabListener;
import app.ui.BitmapHolder4;
import app.ui.AdFeedHolder;

import listeners.DisclaimerClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionStandardBannerAssem;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.commercialize.model.AdDisclaimer;
import com.ss.android.ugc.aweme.commercialize.model.DisclaimerText;
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.ConfigBannerTemplate;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.DownloadAndShareViewModel;
import com.ss.android.ugc.aweme.minidrama.common.component.impl.SeriesLimitedFreeServiceImpl;
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService;
import com.ss.android.ugc.aweme.minidrama.common.component.service.MiniDramaLimitedFreePopUpConfig;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.BaseSeriesTopTabVM;
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse;
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosManageViewModel;
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel;
import com.ss.android.ugc.aweme.model.DramaDNUFeedCardConfig;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsAuthCell;
import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsPageVM;
import com.ss.android.ugc.aweme.relation.ffp.vm.RecFriendsVM;
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;
import com.ss.android.ugc.aweme.template.TemplateAnchorConfig;
import com.ss.android.ugc.aweme.template.TemplateDetailFragment;
import com.ss.android.ugc.aweme.template.assem.TemplateBannerAssem;
import com.ss.android.ugc.aweme.template.datamodel.TemplateBannerModel;
import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel;
import com.ss.android.ugc.aweme.template.datamodel.TemplatePugcCreatorStatisticModel;
import com.ss.android.ugc.aweme.template.datamodel.TemplateStructModel;
import com.ss.android.ugc.aweme.utils.FeedForestFetchRequestController;
import com.ss.android.ugc.tiktok.tns.userrelation.block.api.BlockManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * Nothing checks that the tag agrees with the constructor that was used. A body that reads fields
 * laid out for another tag fails at its first cast, and a tag outside 0–12 makes invoke return
 * null.
 */
public class MultiLambda2 extends LambdaBase implements Function1 {

    /**
     * Fixed per instance. Values 0 to 12 each select one dispatchFunction1InvokeN body, matched by
     * number.
     */
    public final int tag;
    /**
     * The four capture slots are public and not final, and their meaning depends entirely on the
     * tag. Most constructors fill them in argument order; the DownloadController constructor
     * reorders them.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;
    public Object captured3;

    /**
     * Tag 0: the Assembler argument first attaches the container assem together with the first
     * captured list. Only after that is the assem bound to a corner-binding lambda built from the
     * captured map and second list. The method always returns Unit.
     */
    public static final Object dispatchFunction1Invoke0(MultiLambda2 capture, Object arg) {
        Assembler assembler = (Assembler) arg;
        assembler.attach((DetailPageContainerAssem) capture.captured0, (List) capture.captured1);
        AssemBinder2.bind((DetailPageContainerAssem) capture.captured0, new CornerBindingLambda((Map) capture.captured2, (List) capture.captured3, 49));
        return Unit.INSTANCE;
    }

    /**
     * Tag 1 receives the popup bitmap. It does anything only when the tab state, its
     * fragment-manager provider and the manager that provider returns are all non-null; otherwise
     * it returns Unit and leaves the popup flag untouched.
     */
    public static final Object dispatchFunction1Invoke1(MultiLambda2 capture, Object arg) {
        Bitmap bitmap = (Bitmap) arg;
        BaseSeriesTopTabVM baseSeriesTopTabVM = (BaseSeriesTopTabVM) capture.captured0;
        SeriesTabState seriesTabState = baseSeriesTopTabVM.tabState;
        if (seriesTabState != null) {
            Function0 function0 = seriesTabState.fragmentManagerProvider;
            if (function0 != null) {
                FragmentManager fragmentManager = (FragmentManager) function0.invoke();
                if (fragmentManager != null) {
                    ISeriesLimitedFreeService iSeriesLimitedFreeService = (ISeriesLimitedFreeService) capture.captured1;
                    MiniDramaLimitedFreePopUpConfig miniDramaLimitedFreePopUpConfig = (MiniDramaLimitedFreePopUpConfig) capture.captured2;
                    Function0 function02 = (Function0) capture.captured3;
                    // The view model is marked as showing a popup before the show event is logged
                    // and before the popup is requested.
                    baseSeriesTopTabVM.setPopupShowing(true);
                    ConstantHolder constantHolder2 = ConstantHolder.instance;
                    String enterFrom = baseSeriesTopTabVM.getEnterFrom();
                    constantHolder2.getClass();
                    ParamBuilder params = new ParamBuilder();
                    constantHolder2.getClass();
                    EventParamUtils.fillEnterFrom(params, enterFrom, false, false);
                    MiniDramaETInjectService.Companion.getClass();
                    MiniDramaETInjectService injectService = MiniDramaETInjectServiceHolder.obtain();
                    // The show event goes out only when the inject service can be obtained. The
                    // popup request below does not depend on it.
                    if (injectService != null) {
                        injectService.onEventV3("series_limited_free_popup_show", params.values);
                    }
                    // tabState is read again here rather than reusing the earlier reference. If it
                    // is null at this point, no popup is requested, yet the showing flag set above
                    // stays true.
                    SeriesTabState seriesTabState2 = baseSeriesTopTabVM.tabState;
                    if (seriesTabState2 != null) {
                        int i = seriesTabState2.position;
                        baseSeriesTopTabVM.getEnterFrom();
                        // The captured Function0 is handed over twice: once wrapped in a
                        // DispatchLambda7 together with the view model, and once unwrapped as the
                        // last argument. The tab position comes from the freshly read state.
                        iSeriesLimitedFreeService.showLimitedFreePopup(fragmentManager, i, new BitmapHolder4(bitmap), miniDramaLimitedFreePopUpConfig, new DispatchLambda7(baseSeriesTopTabVM, function02, 38), function02);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 2 applies a mix-videos page response to a MixVideosViewModel. It registers impression
     * data, updates the has-more flags and cursors, picks the selected video, and resumes the
     * captured continuation with either a plain or a cursor result. It ends by pushing a state
     * update built from the raw list.
     */
    public static final Object dispatchFunction1Invoke2(MultiLambda2 capture, Object arg) {
        MixVideosResponse mixVideosResponse = (MixVideosResponse) capture.captured0;
        List<Aweme> list = mixVideosResponse.mixVideos;
        // The log payload is stored under its impression id. When logPb is null, both the key and
        // the payload are null.
        ImpressionTrackerHolder.tracker.putLogPb(mixVideosResponse.logPb != null ? mixVideosResponse.logPb.getImprId() : null, ((MixVideosResponse) capture.captured0).logPb);
        if (list != null) {
            int size = list.size();
            // For each video index i, the video is passed through the aweme cache, and a request
            // key is built from the cached video's aid followed by the literal "19". That key is
            // registered at index i with the response's impression id. If the cache returns null,
            // the key is built from a null aid.
            for (int i = 0; i < size; i++) {
                Aweme aweme = list != null ? (Aweme) ListProtector.get(list, i) : null;
                Aweme cachedAweme = ((IAwemeService) ServiceManager.get().getService(IAwemeService.class)).cacheAweme(aweme);
                IRequestIdService iRequestIdService = (IRequestIdService) ServiceManager.get().getService(IRequestIdService.class);
                String requestKey = StringBuilderUtils.release(StringBuilderUtils.obtain().append(cachedAweme != null ? cachedAweme.getAid() : null).append("19"));
                MixVideosResponse mixVideosResponse2 = (MixVideosResponse) capture.captured0;
                iRequestIdService.setRequestId(i, requestKey, mixVideosResponse2.logPb != null ? mixVideosResponse2.logPb.getImprId() : null);
            }
        }
        // The shared IntHolder's current value decides which flags change. With 4, both flags come
        // from hasMoreLoadBefore and hasMoreLoadMore. With 1, only hasMoreAfter comes from
        // hasMore. With 2 on a reversed model, hasMore moves into hasMoreBefore, hasMoreAfter is
        // cleared and the holder is rewritten to 1. Any other value leaves both flags unchanged.
        IntHolder intRef = (IntHolder) capture.captured1;
        if (intRef.element == 4) {
            ((MixVideosViewModel) capture.captured2).hasMoreBefore = ((MixVideosResponse) capture.captured0).hasMoreLoadBefore;
            ((MixVideosViewModel) capture.captured2).hasMoreAfter = ((MixVideosResponse) capture.captured0).hasMoreLoadMore;
        } else if (intRef.element == 1) {
            ((MixVideosViewModel) capture.captured2).hasMoreAfter = ((MixVideosResponse) capture.captured0).hasMore;
        } else if (intRef.element == 2 && ((MixVideosViewModel) capture.captured2).isReversed) {
            ((MixVideosViewModel) capture.captured2).hasMoreBefore = ((MixVideosResponse) capture.captured0).hasMore;
            ((MixVideosViewModel) capture.captured2).hasMoreAfter = false;
            ((IntHolder) capture.captured1).element = 1;
        }
        ((MixVideosViewModel) capture.captured2).minCursor = ((MixVideosResponse) capture.captured0).minCursor;
        ((MixVideosViewModel) capture.captured2).maxCursor = ((MixVideosResponse) capture.captured0).maxCursor;
        // The list is read again from the response. It is the list the continuation is resumed
        // with, while the earlier read drives request ids and the final state update.
        List<Aweme> list2 = ((MixVideosResponse) capture.captured0).mixVideos;
        // The label lets the no-more-pages case leave the else block early. Control still reaches
        // the final setState below.
        pagination:
        if (list2 == null || list2.isEmpty()) {
            // A null or empty list resumes the caller with an empty success result, then sets a
            // state from the string table. No video is selected.
            Resumable continuation = (Resumable) capture.captured3;
            ResultBuilder resultBuilder = ResultFactory2.ResultFactory;
            EmptyItems emptyList = EmptyItems.INSTANCE;
            resultBuilder.getClass();
            SuccessResult2 emptyResult = new SuccessResult2(emptyList);
            Result2.constructor_impl(emptyResult);
            continuation.resumeWith(emptyResult);
            ((MixVideosViewModel) capture.captured2).setState(StringTable2.forIndex(126));
        } else {
            // Selection order: an already known target video wins. Next comes the first video
            // whose aid equals a non-empty target aid. Otherwise a reversed model loaded more than
            // once selects the last video, and every other case selects the first.
            MixVideosViewModel mixVideosViewModel = (MixVideosViewModel) capture.captured2;
            Aweme aweme2 = mixVideosViewModel.targetAweme;
            if (aweme2 != null) {
                mixVideosViewModel.selectAweme(aweme2);
            } else if (!list2.isEmpty()) {
                if (StringUtils4.isNotEmpty(((MixVideosViewModel) capture.captured2).getTargetAid())) {
                    MixVideosViewModel targetModel = (MixVideosViewModel) capture.captured2;
                    // A linear search for the first match; next ends as null when no aid matches,
                    // which falls through to the fallback selection.
                    Iterator it = list2.iterator();
                    Object next;
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!Intrinsics.areEqual(((Aweme) next).getAid(), targetModel.getTargetAid()));
                    Aweme aweme3 = (Aweme) next;
                    if (aweme3 != null) {
                        ((MixVideosViewModel) capture.captured2).selectAweme(aweme3);
                    } else {
                        MixVideosViewModel mixVideosViewModel2 = (MixVideosViewModel) capture.captured2;
                        // Fallback when the target aid is not in this page. With isReversed and
                        // loadCount 2, hasMore becomes hasMoreBefore, hasMoreAfter is cleared, the
                        // holder becomes 1 and the last video is selected. With loadCount 1, the
                        // video at index 0 is selected and no flag changes.
                        if (mixVideosViewModel2.isReversed && mixVideosViewModel2.loadCount > 1) {
                            mixVideosViewModel2.hasMoreBefore = ((MixVideosResponse) capture.captured0).hasMore;
                            ((MixVideosViewModel) capture.captured2).hasMoreAfter = false;
                            ((IntHolder) capture.captured1).element = 1;
                            ((MixVideosViewModel) capture.captured2).selectAweme((Aweme) ListUtils3.last(list2));
                        } else {
                            mixVideosViewModel2.selectAweme((Aweme) ListProtector.get(list2, 0));
                        }
                    }
                } else {
                    MixVideosViewModel mixVideosViewModel3 = (MixVideosViewModel) capture.captured2;
                    if (mixVideosViewModel3.isReversed && mixVideosViewModel3.loadCount > 1) {
                        mixVideosViewModel3.hasMoreBefore = ((MixVideosResponse) capture.captured0).hasMore;
                        ((MixVideosViewModel) capture.captured2).hasMoreAfter = false;
                        ((IntHolder) capture.captured1).element = 1;
                        ((MixVideosViewModel) capture.captured2).selectAweme((Aweme) ListUtils3.last(list2));
                    } else {
                        mixVideosViewModel3.selectAweme((Aweme) ListProtector.get(list2, 0));
                    }
                }
            }
            // Forward cursor for the result: the response's maxCursor when more follows, otherwise
            // null.
            Long maxCursor;
            // When neither direction has more, the caller gets a plain success list of wrapped
            // videos without cursors. The break then skips the cursor result so the continuation
            // resumes only once.
            if (!((MixVideosViewModel) capture.captured2).hasMoreAfter) {
                if (!((MixVideosViewModel) capture.captured2).hasMoreBefore) {
                    // Nothing more to load in either direction: resume with the plain list
                    Resumable continuation2 = (Resumable) capture.captured3;
                    ResultBuilder resultBuilder2 = ResultFactory2.ResultFactory;
                    // The initial capacity comes from CollectionUtils.sizeOrDefault on the list.
                    // Each video is wrapped in an ItemWrapper4 with a null second field, keeping
                    // the list's order.
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list2, 10));
                    for (Aweme aweme4 : list2) {
                        arrayList.add(new ItemWrapper4(aweme4, null));
                    }
                    resultBuilder2.getClass();
                    SuccessResult2 successResult = new SuccessResult2(arrayList);
                    Result2.constructor_impl(successResult);
                    continuation2.resumeWith(successResult);
                    break pagination;
                }
                maxCursor = null;
            } else {
                maxCursor = ((MixVideosResponse) capture.captured0).maxCursor;
            }
            // The backward cursor is present only when hasMoreBefore is set. For example,
            // hasMoreAfter true and hasMoreBefore false gives a CursorResult of (null, response
            // maxCursor, wrapped videos).
            Long minCursor = ((MixVideosViewModel) capture.captured2).hasMoreBefore ? Long.valueOf(((MixVideosResponse) capture.captured0).minCursor) : null;
            Resumable continuation3 = (Resumable) capture.captured3;
            ResultBuilder resultBuilder3 = ResultFactory2.ResultFactory;
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(list2, 10));
            for (Aweme aweme5 : list2) {
                arrayList2.add(new ItemWrapper4(aweme5, null));
            }
            resultBuilder3.getClass();
            CursorResult cursorResult = new CursorResult<>(minCursor, maxCursor, arrayList2);
            Result2.constructor_impl(cursorResult);
            continuation3.resumeWith(cursorResult);
        }
        // Runs after the continuation has resumed, using the first list read and the holder as it
        // now stands, so a rewrite to 1 above is what this state lambda sees. It is skipped when
        // the response list was null.
        if (list != null) {
            ((MixVideosViewModel) capture.captured2).setState(new DispatchLambda7(list, (IntHolder) capture.captured1, 46));
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 3 turns the DramaDNUFeedCardConfig argument into a DeferredAction. The action runs at
     * once if the holder is ready; otherwise it is parked as pendingAction, replacing any action
     * parked earlier.
     */
    public static final Object dispatchFunction1Invoke3(MultiLambda2 capture, Object arg) {
        DeferredAction task = new DeferredAction((DramaDNUFeedCardConfig) arg, (Context) capture.captured1, (Aweme) capture.captured2, (HomeViewPagerAbility) capture.captured3, 3);
        AdFeedHolder adFeedHolder = (AdFeedHolder) capture.captured0;
        if (adFeedHolder.ready) {
            task.invoke();
        } else {
            adFeedHolder.pendingAction = task;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 4 shares only when the received string is non-null and non-empty, using the package's
     * share content, the holder's target and a callback over holder, string and context. The
     * captured Function1 is called with TRUE whether or not sharing happened, after the share
     * call.
     */
    public static final Object dispatchFunction1Invoke4(MultiLambda2 capture, Object arg) {
        String str = (String) arg;
        if (str != null && str.length() > 0) {
            Context context = (Context) capture.captured1;
            AwemeSharePackage awemeSharePackage = (AwemeSharePackage) capture.captured2;
            SharePackageHolder2 sharePackageHolder2 = (SharePackageHolder2) capture.captured3;
            ShareHelper.share(context, awemeSharePackage, sharePackageHolder2.target, str, awemeSharePackage.getShareContent(), new ShareCallback6(sharePackageHolder2, str, context));
        }
        ((Function1) capture.captured0).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Tag 5 fills a component builder for TemplateBannerAssem with the default policy. It puts the
     * statistic and banner models under their keys only when they are present. group_id,
     * author_id, enter_from and template_id are always put, with an empty string standing in for a
     * missing source. putParam takes the value first and the key second.
     */
    public static final Object dispatchFunction1Invoke5(MultiLambda2 capture, Object arg) {
        ComponentBuilder componentBuilder = (ComponentBuilder) arg;
        componentBuilder.assemClass = ClassLookup.getKClass(TemplateBannerAssem.class);
        componentBuilder.policy = AssemDefaultPolicy.DEFAULT;
        TemplatePugcCreatorStatisticModel templatePugcCreatorStatisticModel = (TemplatePugcCreatorStatisticModel) capture.captured0;
        if (templatePugcCreatorStatisticModel != null) {
            componentBuilder.putParam(templatePugcCreatorStatisticModel, "pugc_creator_statistic");
        }
        TemplateBannerModel templateBannerModel = (TemplateBannerModel) capture.captured1;
        if (templateBannerModel != null) {
            componentBuilder.putParam(templateBannerModel, "banner_info");
        }
        // Both anchorConfig and the aweme id it returns may be null, and either case falls back to
        // the empty string declared with templateId.
        TemplateAnchorConfig templateAnchorConfig = ((TemplateDetailFragment) capture.captured2).anchorConfig;
        String templateId = "";
        String awemeId;
        if (templateAnchorConfig == null || (awemeId = templateAnchorConfig.getAwemeId()) == null) {
            awemeId = "";
        }
        componentBuilder.putParam(awemeId, "group_id");
        TemplateStructModel templateInfo = ((TemplateDetailModel) capture.captured3).getTemplateInfo();
        String authorId;
        if (templateInfo == null || (authorId = templateInfo.getAuthorId()) == null) {
            authorId = "";
        }
        componentBuilder.putParam(authorId, "author_id");
        // enter_from is always the fixed string anchor_detail.
        componentBuilder.putParam("anchor_detail", "enter_from");
        // Template info is fetched again instead of reused. template_id stays empty when the info
        // or its id is null.
        TemplateStructModel templateInfo2 = ((TemplateDetailModel) capture.captured3).getTemplateInfo();
        if (templateInfo2 != null) {
            String infoTemplateId = templateInfo2.getTemplateId();
            if (infoTemplateId != null) {
                templateId = infoTemplateId;
            }
        }
        componentBuilder.putParam(templateId, "template_id");
        return Unit.INSTANCE;
    }

    /**
     * Tag 6 calls the captured function with the argument to obtain a load task. It attaches a
     * success subscriber, built from the image loader and the captured callback, and a failure
     * subscriber that reports to the fetch controller. The task is cast to AsyncLoadTask, so a
     * result of another type throws.
     */
    public static final Object dispatchFunction1Invoke6(MultiLambda2 capture, Object arg) {
        AsyncLoadTask loadTask = (AsyncLoadTask) ((Function1) capture.captured0).invoke(arg);
        loadTask.addListener(new ResultSubscriber((ForestImageLoader) capture.captured1, (Function1) capture.captured2));
        loadTask.addFailureListener(new ErrorSubscriber((FeedForestFetchRequestController) capture.captured3));
        return Unit.INSTANCE;
    }

    /**
     * Tag 7 forwards the Boolean argument to the controller's helper, if one is set, together with
     * the channel, the controller's download params and the context. Unless the channel reports
     * itself handled, the share panel is dismissed by posting TRUE to the view model's
     * dismissPanel value.
     */
    public static final Object dispatchFunction1Invoke7(MultiLambda2 capture, Object arg) {
        boolean booleanValue = ((Boolean) arg).booleanValue();
        DownloadController downloadController = (DownloadController) capture.captured0;
        DownloadHelper downloadHelper = downloadController.helper;
        if (downloadHelper != null) {
            downloadHelper.onShareSelected((ShareChannel) capture.captured1, booleanValue, downloadController.downloadParams, (Context) capture.captured2);
        }
        if (!((ShareChannel) capture.captured1).isHandled()) {
            ((DownloadAndShareViewModel) capture.captured3).dismissPanel.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 8 builds the ad disclaimer bottom banner and returns a ConfigBannerTemplate, or null.
     * Null comes back when there is no host activity or disclaimer, when the type is not 1, 2 or
     * 3, when type-2 text or a type-3 banner cannot be built, or when the template cannot be
     * created. Only a returned template sets the captured BooleanHolder to true.
     */
    public static final Object dispatchFunction1Invoke8(MultiLambda2 capture, Object arg) {
        Context context = (Context) arg;
        Aweme aweme1 = (Aweme) capture.captured0;
        Fragment fragment = ((VideoItemParams) capture.captured1).fragment;
        HostActivity activity = fragment != null ? fragment.getActivity() : null;
        final List<Runnable> list = ((AdFeeDeductionStandardBannerAssem) capture.captured2).pendingRunnables;
        if (activity != null) {
            AwemeRawAd awemeRawAd = aweme1.getAwemeRawAd();
            AdDisclaimer disclaimer = awemeRawAd != null ? awemeRawAd.getDisclaimer() : null;
            if (disclaimer != null) {
                Function1 bannerContent;
                // Each disclaimer type yields a Function1 that later fills the same banner
                // builder. Type 1 uses the pure text, type 2 builds styled text, and type 3
                // delegates to BottomBannerFactory.
                int i = disclaimer.type;
                if (i == 1) {
                    final String str = disclaimer.pureText;
                    bannerContent = new TextState(str, 10);
                } else if (i == 2) {
                    // Type 2 reads the raw ad and its disclaimer again and returns null if either
                    // one, or its text list, is missing.
                    AwemeRawAd awemeRawAd2 = aweme1.getAwemeRawAd();
                    if (awemeRawAd2 == null) {
                        return null;
                    }
                    AdDisclaimer disclaimer2 = awemeRawAd2.getDisclaimer();
                    if (disclaimer2 == null) {
                        return null;
                    }
                    final List<DisclaimerText> list2 = disclaimer2.textList;
                    if (list2 == null) {
                        return null;
                    }
                    final AwemeRawAd awemeRawAd3 = awemeRawAd2;
                    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // The theme color is resolved once and reused for every non-clickable piece.
                    final int color = DarkModeChecker.resolveColor(R.attr.et, context);
                    // Pieces are appended in list order, each span covering exactly the text just
                    // added. For example, "See " then "terms" of type 1 puts a clickable span on
                    // 4..9. Type-1 pieces get a click listener bound to the ad, the piece, the
                    // activity and the video; other pieces get the color. A span that throws
                    // leaves its text in place without styling.
                    for (final DisclaimerText disclaimerText : list2) {
                        final String str2 = disclaimerText.text;
                        if (disclaimerText.type == 1) {
                            final ClickableSpanImpl clickableSpanImpl = new ClickableSpanImpl(context, new DisclaimerClickListener(awemeRawAd3, disclaimerText, activity, aweme1, 0));
                            int length = spannableStringBuilder.length();
                            spannableStringBuilder.append(str2);
                            int length2 = str2.length() + length;
                            try {
                                spannableStringBuilder.setSpan(clickableSpanImpl, length, length2, 17);
                            } catch (Throwable th) {
                                // a span that cannot be set is skipped
                            }
                        } else {
                            int length3 = spannableStringBuilder.length();
                            spannableStringBuilder.append(str2);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                            int length4 = str2.length() + length3;
                            try {
                                spannableStringBuilder.setSpan(foregroundColorSpan, length3, length4, 17);
                            } catch (Throwable th2) {
                                // a span that cannot be set is skipped
                            }
                        }
                    }
                    // The finished styled text is handed to the banner through an ActionFunction.
                    bannerContent = new ActionFunction(spannableStringBuilder, 693);
                } else {
                    if (i != 3) {
                        return null;
                    }
                    List<String> list3 = disclaimer.pidList;
                    // The pid list is copied into a mutable list, or passed as null, and the
                    // assem's pending runnables go along with it. A null banner from the factory
                    // ends the call with null.
                    bannerContent = BottomBannerFactory.create(aweme1, activity, list3 != null ? ListUtils3.toMutableList(list3) : null, true, list);
                    if (bannerContent == null) {
                        return null;
                    }
                }
                // Order matters: the builder gets its id and a context-based style first, then the
                // content function, and build comes last, so the content is present in the built
                // config.
                StandardFeedBottomBannerConfig.Builder builder = new StandardFeedBottomBannerConfig.Builder("bottom_banner_ad_deduction");
                builder.style(new LambdaDispatcher12(context, 662));
                bannerContent.invoke(builder);
                StandardFeedBottomBannerConfig build = builder.build();
                ConfigBannerTemplate create = ConfigBannerTemplate.Companion.create(build);
                if (create != null) {
                    ((BooleanHolder) capture.captured3).element = true;
                    return create;
                }
            }
        }
        return null;
    }

    /**
     * Tag 9 asks the block manager to block the captured user, using an empty uid when the user
     * has none. Nothing is sent if the manager, the request or the scheduled handle is null.
     */
    public static final Object dispatchFunction1Invoke9(MultiLambda2 capture, Object arg) {
        BlockManagerHolder blockManagerHolder = BlockManager.Companion;
        String uid = ((User) capture.captured0).getUid();
        if (uid == null) {
            uid = "";
        }
        blockManagerHolder.getClass();
        BlockManager blockManager = BlockManagerHolder.blockManager;
        if (blockManager != null) {
            Observable2<BaseResponse> request = blockManager.blockUser(uid);
            if (request != null) {
                // Subscription runs on the provider's scheduler and results are observed on
                // IoScheduler. Two handlers are attached, one built from the context and the
                // Function1 and one from the context and the Function0, with
                // EventBinder.EMPTY_ACTION between them.
                DisposableHandle2 scheduled = request.subscribeOn(SchedulerProvider.scheduler()).observeOn(IoScheduler.scheduler());
                if (scheduled != null) {
                    EventBinder.subscribe(scheduled, new ContextLambda((Context) capture.captured2, (Function1) capture.captured1, 90), EventBinder.EMPTY_ACTION, new CapturingLambda2((Context) capture.captured2, (Function0) capture.captured3, 39));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 10 removes the fragment held in the ObjectHolder, if any, in its own committed
     * transaction. It then forwards the argument to the optional captured callback and finally
     * calls onDismiss on each listener of the service in iteration order.
     */
    public static final Object dispatchFunction1Invoke10(MultiLambda2 capture, Object arg) {
        Fragment fragment = (Fragment) ((ObjectHolder) capture.captured0).element;
        if (fragment != null) {
            FragmentOps transaction = ((FragmentManager) capture.captured3).beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
        Function1 function1 = (Function1) capture.captured1;
        if (function1 != null) {
            function1.invoke(arg);
        }
        ((SeriesLimitedFreeServiceImpl) capture.captured2).getClass();
        Iterator it = ((SeriesLimitedFreeServiceImpl) capture.captured2).listeners.iterator();
        while (it.hasNext()) {
            ((SeriesTabListener) it.next()).onDismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 11 rebuilds the playlist from a ConfigState5. The merged list holds the state's items,
     * then the captured list, then, when not editing and the setting matches, the state's extra
     * items. When the state's items are null, the merged list stays empty even if the captured
     * list has entries.
     */
    public static final Object dispatchFunction1Invoke11(MultiLambda2 capture, Object arg) {
        ConfigState5 configState5 = (ConfigState5) arg;
        List<Aweme> list = configState5.items;
        ObjectHolder objectRef = new ObjectHolder();
        objectRef.element = new ArrayList();
        if (list != null) {
            List list2 = (List) capture.captured3;
            MixVideosManageViewModel mixVideosManageViewModel = (MixVideosManageViewModel) capture.captured0;
            ListAppender.appendAll((ArrayList) objectRef.element, ListUtils3.copyOf(list));
            ListAppender.appendAll((ArrayList) objectRef.element, list2 != null ? ListUtils3.copyOf(list2) : null);
            if (!mixVideosManageViewModel.isEditing) {
                // The extra items are appended only when the int setting read under
                // playlist_reverse_order equals 1.
                if (SettingsManager2.getInstance().getInt(31744, 1, "playlist_reverse_order", true) == 1) {
                    ListAppender.appendAll((ArrayList) objectRef.element, configState5.extraItems);
                }
            }
        }
        ((MixVideosManageViewModel) capture.captured0).setState(new ActionFunction(objectRef, 920));
        // While editing, the caller receives a page result built from the captured list with the
        // response's maxCursor and a null first cursor; otherwise it receives an empty result. The
        // resume happens after the state update.
        if (((MixVideosManageViewModel) capture.captured0).isEditing) {
            Resumable continuation = (Resumable) capture.captured1;
            ResultBuilder resultBuilder = ResultFactory2.ResultFactory;
            Long l = ((MixVideosResponse) capture.captured2).maxCursor;
            List list3 = (List) capture.captured3;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list3, 10));
            for (Aweme aweme : (List<Aweme>) list3) {
                arrayList.add(new ItemWrapper4(aweme, null));
            }
            CursorResult cursorResult = ResultBuilder.pageResult(resultBuilder, null, l, arrayList, 1);
            Result2.constructor_impl(cursorResult);
            continuation.resumeWith(cursorResult);
        } else {
            Resumable continuation2 = (Resumable) capture.captured1;
            SuccessResult2 emptyResult = ResultBuilder.emptyResult(ResultFactory2.ResultFactory);
            Result2.constructor_impl(emptyResult);
            continuation2.resumeWith(emptyResult);
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 12 acts only on a true argument. It resolves the activity from the context and throws
     * IllegalArgumentException with "Required value was null." when there is none. It then reports
     * a click on the find-friends page view model, hides the auth entry on the cell's RecFriendsVM
     * and runs afterAuth with the channel, context and params.
     */
    public static final Object dispatchFunction1Invoke12(MultiLambda2 capture, Object arg) {
        if (((Boolean) arg).booleanValue()) {
            RecFriendsAuthCell recFriendsAuthCell = (RecFriendsAuthCell) capture.captured0;
            Context context = (Context) capture.captured1;
            recFriendsAuthCell.getClass();
            HostActivity activity = ContextUtils.findActivity(context);
            if (activity == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            // A new activity-scoped ViewModelLazy2 is assembled on each call from the class,
            // factories and owner producer. getValue then resolves the FindFriendsPageVM that
            // receives the report.
            KClassRef vmClass = ClassLookup.getKClass(FindFriendsPageVM.class);
            StatelessLambda statelessLambda = StatelessLambda.forIndex(852);
            StringTable2 stringTable2 = StringTable2.forIndex(782);
            ActivityGetter activityGetter = new ActivityGetter(activity);
            ActivityGetterB activityGetterB = new ActivityGetterB(activity);
            FindFriendsFactory3 findFriendsFactory3 = new FindFriendsFactory3(activity);
            NewListFactory newListFactory = new NewListFactory();
            FeedVmFactoryA vmFactory = AssemVMFactory.factoryFor(activity);
            Function0 ownerProducer = ViewModelOwnerProvider.ownerOf(activity);
            ((FindFriendsPageVM) new ViewModelLazy2<>(vmClass, statelessLambda, newListFactory, vmFactory, ownerProducer, stringTable2, activityGetter, activityGetterB, findFriendsFactory3).getValue())
                    .reportAuth((ShareChannel2) capture.captured2, "click");
            AssemVMLazy lazy = ((RecFriendsAuthCell) capture.captured0).recFriendsVM;
            PropertyRef<Object>[] properties = RecFriendsAuthCell.delegatedProperties;
            ((RecFriendsVM) lazy.getValue()).setAuthVisible(false);
            RecFriendsAuthCell recFriendsAuthCell2 = (RecFriendsAuthCell) capture.captured0;
            ShareChannel2 shareChannel2 = (ShareChannel2) capture.captured2;
            Context context2 = (Context) capture.captured1;
            FriendsAuthParams friendsAuthParams = (FriendsAuthParams) capture.captured3;
            recFriendsAuthCell2.getClass();
            RecFriendsAuthCell.afterAuth(shareChannel2, context2, friendsAuthParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Field layout matches what the tag 0 body reads. Every constructor passes arity 1 to the base
     * class before storing the tag.
     */
    public MultiLambda2(DetailPageContainerAssem capture1, List capture2, Map capture3, List capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 1 body reads: view model, service, popup config and
     * callback.
     */
    public MultiLambda2(BaseSeriesTopTabVM capture1, ISeriesLimitedFreeService capture2, MiniDramaLimitedFreePopUpConfig capture3, UnfollowCallback capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 11 body reads: manage view model, continuation, response
     * and the extra video list.
     */
    public MultiLambda2(MixVideosManageViewModel capture1, Resumable capture2, MixVideosResponse capture3, List capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 4 body reads: completion callback, context, share package
     * and holder.
     */
    public MultiLambda2(Function1 capture1, Context capture2, AwemeSharePackage capture3, SharePackageHolder2 capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 6 body reads: task source, image loader, callback and
     * fetch controller.
     */
    public MultiLambda2(ForestTaskProvider capture1, ForestImageLoader capture2, Function1 capture3, FeedForestFetchRequestController capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Arguments are stored out of order, as controller, channel, context and view model, because
     * that is where the tag 7 body looks for them.
     */
    public MultiLambda2(Context capture1, DownloadAndShareViewModel capture2, ShareChannel capture3, DownloadController capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture4;
        this.captured1 = capture3;
        this.captured2 = capture1;
        this.captured3 = capture2;
    }

    /**
     * Field layout matches what the tag 8 body reads; the BooleanHolder receives the
     * banner-created flag.
     */
    public MultiLambda2(Aweme capture1, VideoItemParams capture2, AdFeeDeductionStandardBannerAssem capture3, BooleanHolder capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 5 body reads; the first two captures may be null and are
     * then skipped.
     */
    public MultiLambda2(TemplatePugcCreatorStatisticModel capture1, TemplateBannerModel capture2, TemplateDetailFragment capture3, TemplateDetailModel capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 10 body reads: fragment holder, optional callback, service
     * with listeners and fragment manager.
     */
    public MultiLambda2(ObjectHolder capture1, DispatchLambda7 capture2, SeriesLimitedFreeServiceImpl capture3, FragmentManager capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 2 body reads; the IntHolder is shared with the caller and
     * may be rewritten to 1.
     */
    public MultiLambda2(MixVideosResponse capture1, IntHolder capture2, MixVideosViewModel capture3, Resumable capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 9 body reads: target user, Function1, context and
     * Function0.
     */
    public MultiLambda2(User capture1, Function1 capture2, Context capture3, Function0 capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 12 body reads: cell, context, share channel and auth
     * params.
     */
    public MultiLambda2(RecFriendsAuthCell capture1, Context capture2, ShareChannel2 capture3, FriendsAuthParams capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * Field layout matches what the tag 3 body reads: holder for the ready flag and pending
     * action, context, video and pager ability.
     */
    public MultiLambda2(AdFeedHolder capture1, Context capture2, Aweme capture3, HomeViewPagerAbility capture4, int i) {
        super(1);
        this.tag = i;
        this.captured0 = capture1;
        this.captured1 = capture2;
        this.captured2 = capture3;
        this.captured3 = capture4;
    }

    /**
     * The argument is passed through unchanged. Tag 8 returns a banner template or null; every
     * other known tag returns Unit, or throws from its casts when the captures do not fit.
     */
    @Override
    public final Object invoke(Object obj) {
        // The tag selects which lambda body this instance runs
        switch (this.tag) {
            case 0:
                return dispatchFunction1Invoke0(this, obj);
            case 1:
                return dispatchFunction1Invoke1(this, obj);
            case 2:
                return dispatchFunction1Invoke2(this, obj);
            case 3:
                return dispatchFunction1Invoke3(this, obj);
            case 4:
                return dispatchFunction1Invoke4(this, obj);
            case 5:
                return dispatchFunction1Invoke5(this, obj);
            case 6:
                return dispatchFunction1Invoke6(this, obj);
            case 7:
                return dispatchFunction1Invoke7(this, obj);
            case 8:
                return dispatchFunction1Invoke8(this, obj);
            case 9:
                return dispatchFunction1Invoke9(this, obj);
            case 10:
                return dispatchFunction1Invoke10(this, obj);
            case 11:
                return dispatchFunction1Invoke11(this, obj);
            case 12:
                return dispatchFunction1Invoke12(this, obj);
            // An unknown tag does nothing and yields null instead of throwing.
            default:
                return null;
        }
    }
}
