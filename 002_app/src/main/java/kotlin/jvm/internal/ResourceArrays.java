/*
 * Static lambda bodies, each of which takes the owning instance and one untyped argument and
 * returns an Object. Most cast the argument to the type they expect, so any other type throws
 * ClassCastException. The groups are: parsing card JSON into view models, with any failure turned
 * into null; choosing an image and badge kind for a list cell from its cell type; constant or
 * identity results; state-copy updates that set one status, flag or fresh event holder; and
 * cashier helpers for logging, assem binding, toggles and payment-option checks. None of them
 * keeps state between calls, so they can run in any order.
 */
package kotlin.jvm.internal;
import app.ui.AuthorUtils;
import app.ui.AppContextHolder3;
import app.ui.AssemBinding;
import app.ui.AvatarResolver;
import app.ui.CardViewState2;
import app.ui.CashierLogger;
import app.ui.CellKind;
import app.ui.CellResult;
import app.ui.ChatSessionType;
import app.ui.KClassFactory;
import app.ui.ListItem2;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.LambdaBase;
import app.ui.LiveCell;
import app.ui.LoadResult9;
import app.ui.LoadState33;
import app.ui.JsonParser2;
import app.ui.NoticeInboxRepoProxy;
import app.ui.OnThisDayItem;
import app.ui.OnThisDayService2;
import app.ui.ActionDispatcher;
import app.ui.ExperimentManager;
import app.ui.FollowerItem;
import app.ui.LiveGate;
import app.ui.PageState;
import app.ui.PageStatus;
import app.ui.PoStatus;
import app.ui.ResultCode3;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ScreenState;
import app.ui.StringBuilderUtils;
import app.ui.SubCashierState;
import app.ui.ToggleState;
import app.ui.ValueHolder5;
import android.widget.TextView;
import com.bytedance.pipo.stellar.base.card.MynaViewData;
import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.model.ContainerCardDO;
import com.bytedance.pipo.stellar.base.model.LottieDO;
import com.bytedance.pipo.stellar.base.model.NavBarDO;
import com.bytedance.pipo.stellar.base.model.TextDO;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillAssem;
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillSecondaryAssem;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentOptionArea;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POActionMode;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POConfiguration;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption;
import com.ss.android.ugc.aweme.profile.model.User;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

/**
 * No method reads the instance passed as its first parameter; each result depends only on the
 * second argument and on global singletons such as ExperimentManager, NoticeInboxRepoProxy,
 * LiveGate and AppContextHolder3.
 */
public class ResourceArrays extends LambdaBase implements Function1 {

    // Parses the card data as the given model; null when parsing fails.
    public static Object invoke$22(ResourceArrays BaseDelegate, Object statusCallback) {
        Object o1;
        // The cast sits outside the try, so an argument that is not a CardDO throws
        // ClassCastException to the caller instead of producing null.
        CardDO row = (CardDO) statusCallback;

        // Any Throwable from getCardData or fromJson is caught here, including a runtime error
        // from malformed JSON.
        try {
            String cardData = row.getCardData();
            o1 = JsonParser2.fromJson(cardData, LottieDO.class);
            Result2.constructor_impl(o1);
        } catch (Throwable th) {
            // The failure is wrapped in ResultFailure so that isFailure_impl at the return can
            // tell it apart from a parsed model; the discarded constructor_impl result leaves o1
            // unchanged.
            o1 = new ResultFailure(th);
            Result2.constructor_impl(o1);
        }

        return Result2.isFailure_impl(o1) ? null : o1;
    }

    /**
     * Same parse-or-null pattern as invoke$22, but the card data is read as MynaViewData.
     */
    public static Object invoke$23(ResourceArrays BaseDelegate, Object statusCallback) {
        Object o1;
        CardDO preload = (CardDO) statusCallback;

        try {
            String cardData = preload.getCardData();
            o1 = JsonParser2.fromJson(cardData, MynaViewData.class);
            Result2.constructor_impl(o1);
        } catch (Throwable th) {
            o1 = new ResultFailure(th);
            Result2.constructor_impl(o1);
        }

        return Result2.isFailure_impl(o1) ? null : o1;
    }

    /**
     * Same parse-or-null pattern as invoke$22, but the card data is read as NavBarDO.
     */
    public static Object invoke$24(ResourceArrays BaseDelegate, Object statusCallback) {
        Object o1;
        CardDO row = (CardDO) statusCallback;

        try {
            String cardData = row.getCardData();
            o1 = JsonParser2.fromJson(cardData, NavBarDO.class);
            Result2.constructor_impl(o1);
        } catch (Throwable th) {
            o1 = new ResultFailure(th);
            Result2.constructor_impl(o1);
        }

        return Result2.isFailure_impl(o1) ? null : o1;
    }

    /**
     * Same parse-or-null pattern as invoke$22, but the card data is read as ContainerCardDO.
     */
    public static Object invoke$25(ResourceArrays BaseDelegate, Object statusCallback) {
        Object o1;
        CardDO row = (CardDO) statusCallback;

        try {
            String cardData = row.getCardData();
            o1 = JsonParser2.fromJson(cardData, ContainerCardDO.class);
            Result2.constructor_impl(o1);
        } catch (Throwable th) {
            o1 = new ResultFailure(th);
            Result2.constructor_impl(o1);
        }

        return Result2.isFailure_impl(o1) ? null : o1;
    }

    /**
     * Same parse-or-null pattern as invoke$22, but the card data is read as TextDO.
     */
    public static Object invoke$26(ResourceArrays BaseDelegate, Object statusCallback) {
        Object o1;
        CardDO row = (CardDO) statusCallback;

        try {
            String cardData = row.getCardData();
            o1 = JsonParser2.fromJson(cardData, TextDO.class);
            Result2.constructor_impl(o1);
        } catch (Throwable th) {
            o1 = new ResultFailure(th);
            Result2.constructor_impl(o1);
        }

        return Result2.isFailure_impl(o1) ? null : o1;
    }

    // Picks the image and badge kind shown for a cell, or null when none applies.
    public static final Object invoke$218(ResourceArrays BaseDelegate, Object statusCallback) {
        ListItem2 u = (ListItem2) statusCallback;

        // Only FollowerItem cells can yield a result; any other ListItem2, or an unmatched cell
        // type, falls through to the null at the end.
        if (u instanceof FollowerItem) {
            FollowerItem cell = (FollowerItem) u;
            String cellType = cell.getCellType();

            if (Intrinsics.areEqual(cellType, "on_this_day")) {
                OnThisDayService2 onThisDayService = ExperimentManager.INSTANCE.getFeatureServices().getOnThisDayService();
                // A missing on-this-day service counts as enabled, so the cell is blocked only
                // when the service exists and reports disabled; the item must also be an
                // OnThisDayItem.
                if ((onThisDayService == null || onThisDayService.isEnabled()) && u instanceof OnThisDayItem) {
                    OnThisDayItem onThisDayItem = (OnThisDayItem) u;

                    Aweme aweme = onThisDayItem.aweme;
                    UrlModel urlModel;
                    // Breaking to resolved skips the local-file fallback with urlModel already
                    // set; breaking to fallback, or running off its end, goes on to the local
                    // media list.
                    resolved: {
                        fallback: {
                            // With no single aweme, the first entry of awemeList stands in; a null
                            // or empty list goes straight to the local media fallback.
                            if (aweme == null) {
                                List<Aweme> list = onThisDayItem.awemeList;
                                if (list == null) {
                                    break fallback;
                                }
                                aweme = ListUtils3.firstOrNull(list);
                                if (aweme == null) {
                                    break fallback;
                                }
                            }

                            // Candidates are tried in order: the video cover, then the origin
                            // cover, then for type 150 the first photo's image without watermark.
                            // Each one counts only if its URL list is non-null and non-empty.
                            Video video = aweme.getVideo();
                            if (video != null) {
                                urlModel = video.getCover();
                                if (urlModel != null) {
                                    List<String> num = urlModel.getUrlList();
                                    if (num != null && !num.isEmpty()) {
                                        break resolved;
                                    }
                                }
                            }

                            // Reached when the cover is null or has no URLs. urlModel may still
                            // hold that rejected cover, but every later path either replaces it or
                            // returns null before it is used.
                            Video originVideo = aweme.getVideo();
                            if (originVideo != null) {
                                urlModel = originVideo.getOriginCover();
                                if (urlModel != null) {
                                    List<String> num = urlModel.getUrlList();
                                    if (num != null && !num.isEmpty()) {
                                        break resolved;
                                    }
                                }
                            }

                            // Awemes of any type other than 150 skip the photo-mode images and
                            // drop to the local media fallback.
                            if (aweme.getAwemeType() == 150) {
                                PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();

                                if (photoModeImageInfo != null) {
                                    List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
                                    if (imageList != null) {
                                        PhotoModeImageUrlModel model = ListUtils3.firstOrNull(imageList);
                                        if (model != null) {
                                            urlModel = model.displayImageNoWatermark;
                                            if (urlModel != null) {
                                                List<String> num = urlModel.getUrlList();
                                                if (num != null && !num.isEmpty()) {
                                                    break resolved;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // No usable cover: fall back to the first local media file.
                        List<MediaModel> list = onThisDayItem.mediaList;
                        if (list == null) {
                            return null;
                        }
                        MediaModel mediaModel = ListUtils3.firstOrNull(list);
                        if (mediaModel == null) {
                            return null;
                        }
                        String filePath = mediaModel.getFilePath();
                        // A null or empty file path returns null instead of building a UrlModel
                        // with an empty entry.
                        if (filePath == null || filePath.length() == 0) {
                            return null;
                        }
                        // The raw file path becomes the only URL, so a media file at /sdcard/a.jpg
                        // gives a UrlModel whose list is just that path.
                        urlModel = new UrlModel();
                        urlModel.setUrlList(ListUtils.listOf(new String[]{filePath}));
                    }

                    // On-this-day results always carry kind NONE, whichever source supplied the
                    // image.
                    CellKind kind = CellKind.NONE;
                    return new CellResult(urlModel, kind);
                }
            } else if (Intrinsics.areEqual(cellType, "live")) {
                // The live branch also needs the item to be a LiveCell and AvatarResolver to
                // return an avatar; otherwise the method returns null.
                if (u instanceof LiveCell) {
                    UrlModel urlModel2 = AvatarResolver.resolveAvatar(u, cell);
                    if (urlModel2 != null) {
                        CellKind kind = CellKind.LIVE;
                        return new CellResult(urlModel2, kind);
                    }
                }
            } else if (Intrinsics.areEqual(cellType, "story_reveal")) {
                String uid2 = cell.getUid();
                // The reveal icon shows only when the unread state of this uid's STORY session
                // equals exactly 1; a null uid or any other state gives null.
                if (uid2 != null && NoticeInboxRepoProxy.INSTANCE.getUnreadState(ChatSessionType.STORY, uid2) == 1) {
                    String packageName = AppContextHolder3.getContext().getPackageName();
                    StringBuilder sb = StringBuilderUtils.acquire();
                    sb.append("android.resource://");
                    sb.append(packageName);
                    sb.append('/');
                    sb.append(R.raw.icon_bitmap_story_reveal);
                    // release hands back the built string, which becomes the single URL of the
                    // icon.
                    String iconUri = StringBuilderUtils.release(sb);

                    UrlModel urlModel;
                    urlModel = new UrlModel();
                    urlModel.setUrlList(ListUtils.listOf(new String[]{iconUri}));

                    CellKind kind = CellKind.STORY_UNREAD;
                    return new CellResult(urlModel, kind);
                }
            } else if (Intrinsics.areEqual(cellType, "story") && cell.isSingleUser()) {
                User user = cell.getUser();

                // Live takes precedence over unread: the user must be live, LiveGate must be
                // enabled and AuthorUtils.isLiveRestricted must return false for that user.
                if (user != null && user.isLive() && LiveGate.isEnabled() && !AuthorUtils.isLiveRestricted(user, false)) {
                    UrlModel urlModel2 = AvatarResolver.resolveAvatar(u, cell);
                    // If the avatar resolves to null here, the unread-story check in the else
                    // branch is not tried and the method returns null.
                    if (urlModel2 != null) {
                        CellKind kind = CellKind.LIVE;
                        return new CellResult(urlModel2, kind);
                    }
                } else {
                    String uid2 = cell.getUid();

                    // For a user who is not live, or is blocked from live, the badge becomes
                    // STORY_UNREAD when the STORY unread state equals 1, using the user's avatar
                    // rather than the reveal icon.
                    if (uid2 != null && NoticeInboxRepoProxy.INSTANCE.getUnreadState(ChatSessionType.STORY, uid2) == 1) {
                        UrlModel urlModel3 = AvatarResolver.resolveAvatar(u, cell);
                        if (urlModel3 != null) {
                            CellKind kind = CellKind.STORY_UNREAD;
                            return new CellResult(urlModel3, kind);
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * The Boolean is unboxed only for its type check, so a null or non-Boolean argument throws;
     * the value itself is ignored and Integer.MIN_VALUE is returned.
     */
    public static final Object invoke$219(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Integer.MIN_VALUE;
    }

    /**
     * Same ignored-Boolean check as invoke$219, but returns -1.
     */
    public static final Object invoke$220(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return -1;
    }

    /**
     * Same as invoke$219: ignores the Boolean and returns Integer.MIN_VALUE.
     */
    public static final Object invoke$221(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Integer.MIN_VALUE;
    }

    /**
     * Sends the ConfirmStrings entry at index 130 to the dispatcher and returns Unit, so its only
     * effect is that dispatch.
     */
    public static final Object invoke$222(ResourceArrays BaseDelegate, Object statusCallback) {
        ActionDispatcher dispatcher = (ActionDispatcher) statusCallback;

        dispatcher.dispatch(ConfirmStrings.get$arr$(130));
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$222 but with ConfirmStrings entry 131.
     */
    public static final Object invoke$223(ResourceArrays BaseDelegate, Object statusCallback) {
        ActionDispatcher dispatcher = (ActionDispatcher) statusCallback;

        dispatcher.dispatch(ConfirmStrings.get$arr$(131));
        return Unit.INSTANCE;
    }

    /**
     * This body and the nine that follow, along with invoke$27, unbox the Boolean argument only
     * for its type check and return an empty string whatever its value.
     */
    public static final Object invoke$224(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$225(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$226(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$227(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$228(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$229(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$230(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$231(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$232(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object invoke$233(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    /**
     * Returns a new PageState with status ERROR; the two null arguments are the other slots this
     * call passes.
     */
    public static final Object invoke$234(ResourceArrays BaseDelegate, Object statusCallback) {
        PageState copy = (PageState) statusCallback;

        return PageState.copy(copy, PageStatus.ERROR, null, null, 12);
    }

    /**
     * Same ERROR copy as invoke$234.
     */
    public static final Object invoke$235(ResourceArrays BaseDelegate, Object statusCallback) {
        PageState copy = (PageState) statusCallback;

        return PageState.copy(copy, PageStatus.ERROR, null, null, 12);
    }

    /**
     * Same ERROR copy as invoke$234.
     */
    public static final Object invoke$236(ResourceArrays BaseDelegate, Object statusCallback) {
        PageState copy = (PageState) statusCallback;

        return PageState.copy(copy, PageStatus.ERROR, null, null, 12);
    }

    /**
     * Copies the card view state with a new Object in the fifth value slot; as a new instance it
     * is unequal to any earlier token.
     */
    public static final Object invoke$237(ResourceArrays BaseDelegate, Object statusCallback) {
        CardViewState2 copy = (CardViewState2) statusCallback;

        return CardViewState2.copy(copy, null, null, null, null, new Object(), null, false, 111);
    }

    /**
     * Copies the card view state with Boolean.TRUE in the third value slot.
     */
    public static final Object invoke$238(ResourceArrays BaseDelegate, Object statusCallback) {
        CardViewState2 copy = (CardViewState2) statusCallback;

        return CardViewState2.copy(copy, null, null, Boolean.TRUE, null, null, null, false, 123);
    }

    /**
     * Same fresh-token copy as invoke$237.
     */
    public static final Object invoke$239(ResourceArrays BaseDelegate, Object statusCallback) {
        CardViewState2 copy = (CardViewState2) statusCallback;

        return CardViewState2.copy(copy, null, null, null, null, new Object(), null, false, 111);
    }

    /**
     * Same fresh-token copy as invoke$237.
     */
    public static final Object invoke$240(ResourceArrays BaseDelegate, Object statusCallback) {
        CardViewState2 copy = (CardViewState2) statusCallback;

        return CardViewState2.copy(copy, null, null, null, null, new Object(), null, false, 111);
    }

    /**
     * Identity body: returns its argument unchanged, null included, with no cast.
     */
    public static Object invoke$241(ResourceArrays BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * Identity body, like invoke$241.
     */
    public static Object invoke$242(ResourceArrays BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * Identity body, like invoke$241.
     */
    public static Object invoke$243(ResourceArrays BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * No-op that returns Unit without touching its argument.
     */
    public static final Object invoke$244(ResourceArrays BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$245(ResourceArrays BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Identity body, like invoke$241.
     */
    public static Object invoke$246(ResourceArrays BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static final Object invoke$247(ResourceArrays BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Checks that the argument unboxes as a Boolean, then returns Unit.
     */
    public static final Object invoke$248(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$249(ResourceArrays BaseDelegate, Object statusCallback) {
        // The cast fails for any argument that is not a TextView.
        TextView view = (TextView) statusCallback;

        CashierLogger logger = CashierLogger.forTag("Cashier");
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("cvv title count: ");
        // getLineCount reports 0 when the TextView has not built its layout yet, so a call made
        // before layout logs a count of 0.
        sb.append(view.getLineCount());

        String message = StringBuilderUtils.release(sb);
        logger.log(4, message);

        return Unit.INSTANCE;
    }

    /**
     * Boolean check only, then Unit, like invoke$248.
     */
    public static final Object invoke$250(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$251(ResourceArrays BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Boolean check only, then Unit, like invoke$248.
     */
    public static final Object invoke$252(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$253(ResourceArrays BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$254(ResourceArrays BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Boolean check only, then Unit, like invoke$248.
     */
    public static final Object invoke$255(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Each ScreenState copy below changes a single value slot. This one puts a ValueHolder5
     * wrapping a fresh Object into the fifth slot, a new event on every call.
     */
    public static final Object invoke$256(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, false, null, new ValueHolder5<>(new Object()), null, null, null, null, 991);
    }

    /**
     * Like invoke$256, but the fresh holder goes into the sixth slot.
     */
    public static final Object invoke$257(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, false, null, null, new ValueHolder5<>(new Object()), null, null, null, 959);
    }

    /**
     * Like invoke$256, but the fresh holder goes into the seventh slot.
     */
    public static final Object invoke$258(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, false, null, null, null, new ValueHolder5<>(new Object()), null, null, 895);
    }

    /**
     * Sets the eighth slot to ResultCode3.CONTINUE; invoke$261 and invoke$263 are the same.
     */
    public static final Object invoke$259(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, false, null, null, null, null, ResultCode3.CONTINUE, null, 767);
    }

    /**
     * Like invoke$256, but the fresh holder goes into the ninth slot.
     */
    public static final Object invoke$260(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, false, null, null, null, null, null, new ValueHolder5<>(new Object()), 511);
    }

    public static final Object invoke$261(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, false, null, null, null, null, ResultCode3.CONTINUE, null, 767);
    }

    /**
     * Like invoke$259, but the eighth slot becomes ResultCode3.REQUEST_PAY.
     */
    public static final Object invoke$262(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, false, null, null, null, null, ResultCode3.REQUEST_PAY, null, 767);
    }

    public static final Object invoke$263(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, false, null, null, null, null, ResultCode3.CONTINUE, null, 767);
    }

    /**
     * Sets only the third slot, a boolean, to true.
     */
    public static final Object invoke$264(ResourceArrays BaseDelegate, Object statusCallback) {
        ScreenState copy = (ScreenState) statusCallback;

        return ScreenState.copy(copy, null, false, true, null, null, null, null, null, null, 1019);
    }

    public static final Object invoke$265(ResourceArrays BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Copies the sub-cashier state with a ValueHolder5 wrapping an empty string in its fourth
     * value slot.
     */
    public static final Object invoke$266(ResourceArrays BaseDelegate, Object statusCallback) {
        SubCashierState state = (SubCashierState) statusCallback;

        return SubCashierState.copy(state, null, false, null, new ValueHolder5<>(""), 47);
    }

    /**
     * Configures the binding in place: the assem class is AutofillAssem and it goes into container
     * R.id.bhy.
     */
    public static final Object invoke$267(ResourceArrays BaseDelegate, Object statusCallback) {
        AssemBinding create = (AssemBinding) statusCallback;

        create.assemClass = KClassFactory.create(AutofillAssem.class);
        create.containerId = R.id.bhy;
        return Unit.INSTANCE;
    }

    /**
     * Like invoke$267, but binds AutofillSecondaryAssem into the same container id.
     */
    public static final Object invoke$268(ResourceArrays BaseDelegate, Object statusCallback) {
        AssemBinding create = (AssemBinding) statusCallback;

        create.assemClass = KClassFactory.create(AutofillSecondaryAssem.class);
        create.containerId = R.id.bhy;
        return Unit.INSTANCE;
    }

    /**
     * Toggle state that is on, with a null second value.
     */
    public static final Object invoke$269(ResourceArrays BaseDelegate, Object statusCallback) {
        return new ToggleState(true, null);
    }

    public static final Object invoke$27(ResourceArrays BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    /**
     * Toggle state that is off, with a null second value; invoke$271 and invoke$272 are the same.
     */
    public static final Object invoke$270(ResourceArrays BaseDelegate, Object statusCallback) {
        return new ToggleState(false, null);
    }

    public static final Object invoke$271(ResourceArrays BaseDelegate, Object statusCallback) {
        return new ToggleState(false, null);
    }

    public static final Object invoke$272(ResourceArrays BaseDelegate, Object statusCallback) {
        return new ToggleState(false, null);
    }

    /**
     * Returns the name() string of the PoStatus argument.
     */
    public static final Object invoke$273(ResourceArrays BaseDelegate, Object statusCallback) {
        return ((PoStatus) statusCallback).name();
    }

    public static final Object invoke$274(ResourceArrays BaseDelegate, Object statusCallback) {
        return ((PoStatus) statusCallback).name();
    }

    // True if any payment option jumps to the CCDC page.
    public static final Object invoke$275(ResourceArrays BaseDelegate, Object statusCallback) {
        PIPOPaymentOptionArea it = (PIPOPaymentOptionArea) statusCallback;

        boolean found = false;
        // paymentOptions is read directly, so a null list throws NullPointerException instead of
        // returning false.
        Iterator<PaymentOption> iterator = it.paymentOptions.iterator();

        while (true) {
            boolean hasNext = iterator.hasNext();

            if (hasNext) {
                Object element = iterator.next();

                POConfiguration config;
                config = ((PaymentOption) element).config;

                // A null config leaves mode null, which never equals JUMP_TO_CCDC_PAGE, so such
                // options never match.
                POActionMode mode = null;
                if (config != null) {

                    mode = config.actionMode;

                }

                if (mode == POActionMode.JUMP_TO_CCDC_PAGE) {
                    if (element != null) {
                        found = true;
                        // Stops at the first match; an empty list leaves found false.
                        break;
                    }
                }
            } else {
                break;
            }
        }

        return found;
    }

    /**
     * Same as invoke$222 but with ConfirmStrings entry 150.
     */
    public static final Object invoke$276(ResourceArrays BaseDelegate, Object statusCallback) {
        ActionDispatcher dispatcher = (ActionDispatcher) statusCallback;

        dispatcher.dispatch(ConfirmStrings.get$arr$(150));
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and always returns an ERROR load result carrying the message "params
     * error".
     */
    public static final Object invoke$277(ResourceArrays BaseDelegate, Object statusCallback) {
        return new LoadResult9(LoadState33.ERROR, null, null, "params error", null, null, null, null, 240);
    }
}
