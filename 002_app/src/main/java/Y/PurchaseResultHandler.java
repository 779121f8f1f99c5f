/*
 * Turns the outcome of an in-app payment, paired with its order id, into follow-up work. On
 * success it posts a confirmation request, evicts the paid-content cache entry for the request,
 * notifies the service's observers, logs a purchase-confirmation event and returns what the
 * payment service's confirmPurchase gives. On any other status it reports the error, stops the
 * failure handler, posts a failure event, logs the same event with the error attached, notifies
 * observers and returns an empty result. One class carries two variants picked by kind: kind 0
 * also reports to a payment callback, and kind 1 records the paying user's uid. The constructor
 * fills the fields once, and the static apply methods cast them to the role their kind gives them.
 */
package Y;

import app.ui.AnchorInfo4;
import app.ui.CollectionEventLogger;
import app.ui.CreateSessionState;
import app.ui.DetailsError;
import app.ui.EmptyResult;
import app.ui.ErrorSource;
import app.ui.IapEtParams;
import app.ui.Mapper;
import app.ui.PaidContentCache;
import app.ui.PaymentCallback3;
import app.ui.PaymentFailureHandler;
import app.ui.PaymentPageParams;
import app.ui.PaymentResult4;
import app.ui.PaymentResult5;
import app.ui.PaymentStatus;
import app.ui.PaymentStep;
import app.ui.PurchaseConfirmRequest;
import app.ui.PurchaseEvent;
import app.ui.SeriesEventListener;
import app.ui.SeriesParams;
import app.ui.ServiceLocator3;
import app.ui.SourceInfo;
import app.ui.SourceWay;
import app.ui.StringBuilderUtils;
import app.ui.SubscriptionCallback;
import app.ui.UserService2;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PurchaseCategory;
import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;

import kotlin.Pair;

/**
 * A Mapper whose fields are typed Object so that both kinds can share one set of slots; each apply
 * method casts the slots itself, so a slot that holds the wrong type only fails with
 * ClassCastException when apply runs.
 */
public class PurchaseResultHandler implements Mapper {

    /**
     * Chooses the branch in apply: 0 runs applyUserPurchase, 1 runs applyCollectionPurchase, and
     * any other value makes apply return null without reading the input.
     */
    public final int kind;
    // Field roles follow kind 0; for kind 1 the first four slots hold the payment service,
    // the source way, the page params and the paying user instead.
    public Object callback;
    /**
     * Kind 0 casts this to SeriesPaymentServiceImpl; kind 1 casts it to the SourceWay that goes
     * into the confirmation request.
     */
    public Object paymentService;
    /**
     * Kind 0 casts this to the SourceWay for the confirmation request; kind 1 casts it to the
     * PaymentPageParams, which may be null because every read of them is guarded.
     */
    public Object entrySource;
    /**
     * Same role in both kinds: it keys the confirmation request, the cache eviction, the failure
     * event and the confirmPurchase call.
     */
    public long requestId;
    /**
     * Kind 0 casts this to PaymentPageParams; kind 1 casts it to the User whose uid is added to
     * the service's purchased set.
     */
    public Object purchaseInfo;
    /**
     * Cast to CreateSessionState in both kinds; both branches read session.params before any null
     * check on the session, so this must not be null.
     */
    public Object collectionInfo;
    /**
     * Passed unchanged as the page type of every logged confirmation event.
     */
    public String pageType;
    /**
     * This field, anchorInfo and cardInfo are read only for the log call, where they are cast to
     * SeriesCategory, AnchorInfo4 and SourceInfo.
     */
    public Object seriesCategory;
    public Object anchorInfo;
    public Object cardInfo;
    /**
     * The Android Context handed to the failure handler's stop; only the failure branches read it.
     */
    public Object context;

    /**
     * Stores each argument as given, with no checks; the argument order matches the field order,
     * with kind last.
     */
    public PurchaseResultHandler(Object callback, Object paymentService, Object entrySource, long requestId, Object purchaseInfo, Object collectionInfo, String pageType, Object seriesCategory, Object anchorInfo, Object cardInfo, Object context, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.paymentService = paymentService;
        this.entrySource = entrySource;
        this.requestId = requestId;
        this.purchaseInfo = purchaseInfo;
        this.collectionInfo = collectionInfo;
        this.pageType = pageType;
        this.seriesCategory = seriesCategory;
        this.anchorInfo = anchorInfo;
        this.cardInfo = cardInfo;
        this.context = context;
    }

    @Override
    public final Object apply(Object input) {
        if (kind == 0) return applyUserPurchase(this, input);
        if (kind == 1) return applyCollectionPurchase(this, input);
        return null;
    }

    /**
     * Kind 0 flow; handler.callback is an optional PaymentCallback3, handler.paymentService is the
     * service and handler.purchaseInfo holds the page params.
     */
    public static final Object applyUserPurchase(PurchaseResultHandler handler, Object input) {
        Pair pair = (Pair) input;

        PaymentResult4 result = (PaymentResult4) pair.getFirst();
        String orderId = (String) pair.getSecond();
        // "1" only when the chosen option carries a non-zero discount id
        String hasDiscount = "1";

        // Only SUCCESS takes this branch; CANCELLED and every other status go to the failure
        // branch below.
        if (result.status == PaymentStatus.SUCCESS) {
            //回调支付成功，和数据上报
            PaymentCallback3 callback = (PaymentCallback3) handler.callback;
            // A null callback skips the step report; the same value is still passed to
            // confirmPurchase at the end.
            if (callback != null) {
                callback.report(
                        PaymentStep.MP_PAY,
                        PaymentResult5.SUCCESS,
                        null,
                        null,
                        null
                );
            }
            SeriesPaymentServiceImpl service = (SeriesPaymentServiceImpl) handler.paymentService;
            PaymentPageParams pageParams = (PaymentPageParams) handler.purchaseInfo;
            // Posts the confirmation request through the service's main-thread helper before
            // anything else, carrying the request id, page params, source way and order id.
            service.runOnMainThread(new PurchaseConfirmRequest(handler.requestId, pageParams,
                    (SourceWay) handler.entrySource,
                    orderId
            ));

            // Drops the cached paid-content entry keyed by this request id once payment has
            // succeeded.
            PaidContentCache.instance.evictCollection(handler.requestId);

            CreateSessionState session = (CreateSessionState) handler.collectionInfo;
            // Each observer gets the session in the iteration order of service.observers, before
            // the event is logged.
            for (SeriesEventListener listener : service.observers) {
                listener.onSessionReady(session);
            }

            // This and the next line read session.params directly, while the lines below guard the
            // session itself; both stay null when the session has no params.
            Boolean fromAnchor = session.params != null ? Boolean.valueOf(session.params.isFromAnchor()) : null;
            Boolean fromBottomBanner = session.params != null ? Boolean.valueOf(session.params.isFromBottomBanner()) : null;
            String sourceWayKey = pageParams != null && pageParams.sourceWay != null ? pageParams.sourceWay.getKey() : null;
            SeriesParams params = session != null ? session.params : null;
            Long roomId = params != null ? params.roomId : null;
            CollectionDetailModel detailModel = params != null ? params.collectionDetailModel : null;
            // The current user id comes from the user service looked up through ServiceLocator3,
            // and it is read again for each event.
            String curUserId = ((UserService2) ServiceLocator3.getUserService()).getCurUserId();
            String anchorId = params != null ? params.anchorId : null;
            String anchorVideoId = params != null && params.anchorInfo != null ? params.anchorInfo.anchorVideoId : null;
            String anchorGroupId = params != null && params.anchorInfo != null ? params.anchorInfo.anchorGroupId : null;
            Integer anchorNumber = params != null ? params.anchorNumber : null;
            // 1 when the session was opened from more than one anchor
            int multiAnchor = params != null && params.anchorNumber != null && params.anchorNumber.intValue() > 1 ? 1 : 0;
            boolean fromAd = params != null && params.isFromAd();
            PurchaseOption option = pageParams != null ? pageParams.purchaseOption : null;
            String priceInUsd = option != null && option.price != null ? option.price.priceInUsd : null;
            Integer numVideos = option != null ? option.numVideos : null;
            Boolean autoDisplay = pageParams != null ? pageParams.isAutoDisplay() : null;
            Integer index = pageParams != null ? pageParams.index : null;
            String groupId = pageParams != null ? pageParams.groupId : null;
            PurchaseCategory purchaseCategory = option != null ? option.purchaseCategory : null;
            // True only when the option's category is the entire-collection one; a null option
            // gives a null category and so false.
            boolean entireCollection = purchaseCategory == PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION;
            String offerBundleDiscount = session.params != null ? session.params.ifOfferBundleDiscount : null;
            // Example: a discountId of 42 leaves hasDiscount at "1"; a null option, a null
            // discountId or 0L sets it to "0".
            if (option == null || option.discountId == null || option.discountId.longValue() == 0L) {
                hasDiscount = "0";
            }
            // Uses the bundle title if there is one and falls back to the option's plain title; a
            // null option gives null.
            String bundleTitle = option != null ? (option.bundleTitle != null ? option.bundleTitle : option.title) : null;
            String discountedPriceInUsd = option != null && option.discountedPrice != null ? option.discountedPrice.priceInUsd : null;
            // Holds the same value as priceInUsd and is logged in a second argument slot.
            String originalPriceInUsd = option != null && option.price != null ? option.price.priceInUsd : null;
            // Example: a percentage of 15 gives "15"; 0 or a negative value gives null.
            String discountPercentage = option != null && option.discountPercentage.intValue() > 0 ? option.discountPercentage.toString() : null;
            Boolean fromSdp = params != null ? params.isFromSDP() : null;
            Boolean limitedFree = params != null ? params.isLimitedFree() : null;
            Boolean fromHotZone = params != null ? params.isFromHotZone() : null;
            String sourceCard = params != null ? params.sourceCard : null;
            String seriesEnterEntrance = params != null ? params.seriesEnterEntrance : null;
            IapEtParams iapEtParams = session.params != null ? session.params.iapETParams : null;

            // Logs the success event: TRUE as the result flag, no error object, "mobile" as a
            // constant, and 202491676 next to last; the failure call passes 202491164 in that
            // slot, and both pass the same final constant.
            CollectionEventLogger.logEvent(CollectionEventLogger.instance, "collection_in_app_purchase_confirmation",
                    handler.pageType, null, null, null, groupId, fromAnchor,
                    Boolean.TRUE, null, null, sourceWayKey, roomId, curUserId, null, null, null, index, "mobile", detailModel, null,
                    anchorId, anchorVideoId, anchorGroupId, anchorNumber, multiAnchor, null, fromAd, priceInUsd, numVideos, autoDisplay,
                    entireCollection, fromBottomBanner,
                    false, null, offerBundleDiscount, hasDiscount, bundleTitle, discountedPriceInUsd, null,
                    (SeriesCategory) handler.seriesCategory, null, fromSdp, (AnchorInfo4) handler.anchorInfo,
                    limitedFree, fromHotZone, null, sourceCard, (SourceInfo) handler.cardInfo, seriesEnterEntrance, iapEtParams,
                    null, null, null, null, discountPercentage,
                    originalPriceInUsd, null, null, 202491676, 971049498);

            // The method's result is whatever confirmPurchase returns for this order, entry point
            // and session; the payment callback goes along with it, possibly null.
            return service.confirmPurchase(
                    handler.requestId,
                    orderId,
                    pageParams != null ? pageParams.enterFrom : null,
                    session,
                    callback);
        } else {
            PaymentCallback3 callback = (PaymentCallback3) handler.callback;
            if (callback != null) {
                // CANCELLED is reported as CANCELLED and every other non-success status as FAILED,
                // always tagged ErrorSource.SERVER; when details are missing, the code and message
                // go in as null.
                callback.report(
                        PaymentStep.MP_PAY,
                        (result.status == PaymentStatus.CANCELLED) ? PaymentResult5.CANCELLED : PaymentResult5.FAILED,
                        (result.details == null) ? null : Integer.valueOf(result.details.code),
                        (result.details == null) ? null : result.details.message,
                        ErrorSource.SERVER
                );
            }
            SeriesPaymentServiceImpl service = (SeriesPaymentServiceImpl) handler.paymentService;
            PaymentFailureHandler failureHandler = service.failureHandler;
            // A service without a failure handler skips this step; otherwise the handler gets the
            // context, the failed result and the service's current payment info.
            if (failureHandler != null) {
                failureHandler.stop((Context) handler.context, result, service.paymentInfo, null);
            }
            PaymentPageParams pageParams = (PaymentPageParams) handler.purchaseInfo;
            DetailsError details = result.details;
            // The posted failure event falls back to code 0, sub-code 0 and an empty message when
            // details or the message are missing, and it carries the numeric value of the status.
            service.runOnMainThread(
                    new PurchaseEvent(new SubscriptionCallback(
                            (details == null) ? 0 : details.code,
                            (details == null) ? 0 : details.subCode,
                            (details == null || details.message == null) ? "" : details.message,
                            pageParams,
                            result.status.getValue()),
                            handler.requestId
                    )
            );

            CreateSessionState session = (CreateSessionState) handler.collectionInfo;
            Boolean fromAnchor = session.params != null ? Boolean.valueOf(session.params.isFromAnchor()) : null;
            Boolean fromBottomBanner = session.params != null ? Boolean.valueOf(session.params.isFromBottomBanner()) : null;
            // A second SubscriptionCallback built from the same values, used only as the error
            // argument of the log call.
            SubscriptionCallback loggedError = new SubscriptionCallback(
                    (details == null) ? 0 : details.code,
                    (details == null) ? 0 : details.subCode,
                    (details == null || details.message == null) ? "" : details.message,
                    pageParams,
                    result.status.getValue());
            String sourceWayKey = pageParams != null && pageParams.sourceWay != null ? pageParams.sourceWay.getKey() : null;
            SeriesParams params = session != null ? session.params : null;
            Long roomId = params != null ? params.roomId : null;
            CollectionDetailModel detailModel = params != null ? params.collectionDetailModel : null;
            String curUserId = ((UserService2) ServiceLocator3.getUserService()).getCurUserId();
            String anchorId = params != null ? params.anchorId : null;
            String anchorVideoId = params != null && params.anchorInfo != null ? params.anchorInfo.anchorVideoId : null;
            String anchorGroupId = params != null && params.anchorInfo != null ? params.anchorInfo.anchorGroupId : null;
            Integer anchorNumber = params != null ? params.anchorNumber : null;
            int multiAnchor = params != null && params.anchorNumber != null && params.anchorNumber.intValue() > 1 ? 1 : 0;
            boolean fromAd = params != null && params.isFromAd();
            PurchaseOption option = pageParams != null ? pageParams.purchaseOption : null;
            String priceInUsd = option != null && option.price != null ? option.price.priceInUsd : null;
            Integer numVideos = option != null ? option.numVideos : null;
            Boolean autoDisplay = pageParams != null ? pageParams.isAutoDisplay() : null;
            Integer index = pageParams != null ? pageParams.index : null;
            String groupId = pageParams != null ? pageParams.groupId : null;
            PurchaseCategory purchaseCategory = option != null ? option.purchaseCategory : null;
            boolean entireCollection = purchaseCategory == PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION;
            String offerBundleDiscount = session.params != null ? session.params.ifOfferBundleDiscount : null;
            // Derived the same way as on the success branch, so the logged discount flag does not
            // depend on whether the payment went through.
            if (option == null || option.discountId == null || option.discountId.longValue() == 0L) {
                hasDiscount = "0";
            }
            String bundleTitle = option != null ? (option.bundleTitle != null ? option.bundleTitle : option.title) : null;
            String discountedPriceInUsd = option != null && option.discountedPrice != null ? option.discountedPrice.priceInUsd : null;
            String originalPriceInUsd = option != null && option.price != null ? option.price.priceInUsd : null;
            String discountPercentage = option != null && option.discountPercentage.intValue() > 0 ? option.discountPercentage.toString() : null;
            Boolean fromSdp = params != null ? params.isFromSDP() : null;
            Boolean limitedFree = params != null ? params.isLimitedFree() : null;
            Boolean fromHotZone = params != null ? params.isFromHotZone() : null;
            String sourceCard = params != null ? params.sourceCard : null;
            String seriesEnterEntrance = params != null ? params.seriesEnterEntrance : null;
            IapEtParams iapEtParams = session.params != null ? session.params.iapETParams : null;

            // Same event name and argument layout as the success log, but with FALSE as the result
            // flag, loggedError attached and 202491164 next to last.
            CollectionEventLogger.logEvent(CollectionEventLogger.instance, "collection_in_app_purchase_confirmation",
                    handler.pageType, null, null, null, groupId, fromAnchor,
                    Boolean.FALSE, loggedError, null, sourceWayKey, roomId, curUserId, null, null, null, index, "mobile", detailModel, null,
                    anchorId, anchorVideoId, anchorGroupId, anchorNumber, multiAnchor, null, fromAd, priceInUsd, numVideos, autoDisplay,
                    entireCollection, fromBottomBanner,
                    false, null, offerBundleDiscount, hasDiscount, bundleTitle, discountedPriceInUsd, null,
                    (SeriesCategory) handler.seriesCategory, null, fromSdp, (AnchorInfo4) handler.anchorInfo,
                    limitedFree, fromHotZone, null, sourceCard, (SourceInfo) handler.cardInfo, seriesEnterEntrance, iapEtParams,
                    null, null, null, null, discountPercentage,
                    originalPriceInUsd, null, null, 202491164, 971049498);

            // Each observer gets the session, the error code as text, the sub-code and message
            // joined by a space, and the status value; with no details, String.valueOf turns the
            // null code into the text "null", and a code of 4001 becomes "4001".
            for (SeriesEventListener listener : service.observers) {
                listener.onPurchaseFinished(
                        session,
                        String.valueOf(result.details == null ? null : Integer.valueOf(result.details.code)),
                        StringBuilderUtils.toText(StringBuilderUtils.create()
                                .append((result.details == null) ? null : Integer.valueOf(result.details.subCode))
                                .append(' ').append((result.details == null) ? null : result.details.message)
                        ), result.status.getValue());
            }
            // Failure still returns a value, the EmptyResult singleton, so the caller of apply
            // gets a non-null object on both branches.
            return EmptyResult.INSTANCE;
        }
    }

    /**
     * Kind 1 flow: the same steps as kind 0, except the slots are read in their kind 1 roles,
     * there is no payment-callback report, the user's uid is recorded on success, and
     * confirmPurchase gets a null callback.
     */
    public static final Object applyCollectionPurchase(PurchaseResultHandler handler, Object input) {
        Pair pair = (Pair) input;

        PaymentResult4 result = (PaymentResult4) pair.getFirst();
        String orderId = (String) pair.getSecond();
        // "1" only when the chosen option carries a non-zero discount id
        String hasDiscount = "1";

        if (result.status == PaymentStatus.SUCCESS) {
            // For this kind the service sits in the callback slot, the page params in entrySource
            // and the SourceWay in paymentService.
            SeriesPaymentServiceImpl service = (SeriesPaymentServiceImpl) handler.callback;
            PaymentPageParams pageParams = (PaymentPageParams) handler.entrySource;
            // Posted first, as in kind 0, with the SourceWay taken from the paymentService slot.
            service.runOnMainThread(new PurchaseConfirmRequest(handler.requestId, pageParams,
                    (SourceWay) handler.paymentService,
                    orderId
            ));

            // Evicts the cached paid-content entry for this request id, just as the kind 0 success
            // path does.
            PaidContentCache.instance.evictCollection(handler.requestId);

            CreateSessionState session = (CreateSessionState) handler.collectionInfo;
            // Observers are told that the session is ready before the uid is recorded below.
            for (SeriesEventListener listener : service.observers) {
                listener.onSessionReady(session);
            }
            // Adds the uid of the User held in purchaseInfo to the service's purchasedUserIds;
            // this runs only on this kind's success branch.
            service.purchasedUserIds.add(((User) handler.purchaseInfo).getUid());

            Boolean fromAnchor = session.params != null ? Boolean.valueOf(session.params.isFromAnchor()) : null;
            Boolean fromBottomBanner = session.params != null ? Boolean.valueOf(session.params.isFromBottomBanner()) : null;
            String sourceWayKey = pageParams != null && pageParams.sourceWay != null ? pageParams.sourceWay.getKey() : null;
            SeriesParams params = session != null ? session.params : null;
            Long roomId = params != null ? params.roomId : null;
            CollectionDetailModel detailModel = params != null ? params.collectionDetailModel : null;
            String curUserId = ((UserService2) ServiceLocator3.getUserService()).getCurUserId();
            String anchorId = params != null ? params.anchorId : null;
            String anchorVideoId = params != null && params.anchorInfo != null ? params.anchorInfo.anchorVideoId : null;
            String anchorGroupId = params != null && params.anchorInfo != null ? params.anchorInfo.anchorGroupId : null;
            Integer anchorNumber = params != null ? params.anchorNumber : null;
            // Example: anchorNumber 2 gives 1; a null value or 1 gives 0.
            int multiAnchor = params != null && params.anchorNumber != null && params.anchorNumber.intValue() > 1 ? 1 : 0;
            boolean fromAd = params != null && params.isFromAd();
            PurchaseOption option = pageParams != null ? pageParams.purchaseOption : null;
            String priceInUsd = option != null && option.price != null ? option.price.priceInUsd : null;
            Integer numVideos = option != null ? option.numVideos : null;
            Boolean autoDisplay = pageParams != null ? pageParams.isAutoDisplay() : null;
            Integer index = pageParams != null ? pageParams.index : null;
            String groupId = pageParams != null ? pageParams.groupId : null;
            PurchaseCategory purchaseCategory = option != null ? option.purchaseCategory : null;
            boolean entireCollection = purchaseCategory == PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION;
            String offerBundleDiscount = session.params != null ? session.params.ifOfferBundleDiscount : null;
            // Example: a discountId of 7 keeps "1"; no option, no discountId or 0L gives "0".
            if (option == null || option.discountId == null || option.discountId.longValue() == 0L) {
                hasDiscount = "0";
            }
            String bundleTitle = option != null ? (option.bundleTitle != null ? option.bundleTitle : option.title) : null;
            String discountedPriceInUsd = option != null && option.discountedPrice != null ? option.discountedPrice.priceInUsd : null;
            String originalPriceInUsd = option != null && option.price != null ? option.price.priceInUsd : null;
            // Example: a percentage of 20 is logged as "20"; zero gives null.
            String discountPercentage = option != null && option.discountPercentage.intValue() > 0 ? option.discountPercentage.toString() : null;
            Boolean fromSdp = params != null ? params.isFromSDP() : null;
            Boolean limitedFree = params != null ? params.isLimitedFree() : null;
            Boolean fromHotZone = params != null ? params.isFromHotZone() : null;
            String sourceCard = params != null ? params.sourceCard : null;
            String seriesEnterEntrance = params != null ? params.seriesEnterEntrance : null;
            IapEtParams iapEtParams = session.params != null ? session.params.iapETParams : null;

            // Logs the success event with the same arguments and the same constants as the kind 0
            // success log.
            CollectionEventLogger.logEvent(CollectionEventLogger.instance, "collection_in_app_purchase_confirmation",
                    handler.pageType, null, null, null, groupId, fromAnchor,
                    Boolean.TRUE, null, null, sourceWayKey, roomId, curUserId, null, null, null, index, "mobile", detailModel, null,
                    anchorId, anchorVideoId, anchorGroupId, anchorNumber, multiAnchor, null, fromAd, priceInUsd, numVideos, autoDisplay,
                    entireCollection, fromBottomBanner,
                    false, null, offerBundleDiscount, hasDiscount, bundleTitle, discountedPriceInUsd, null,
                    (SeriesCategory) handler.seriesCategory, null, fromSdp, (AnchorInfo4) handler.anchorInfo,
                    limitedFree, fromHotZone, null, sourceCard, (SourceInfo) handler.cardInfo, seriesEnterEntrance, iapEtParams,
                    null, null, null, null, discountPercentage,
                    originalPriceInUsd, null, null, 202491676, 971049498);

            // The result is whatever confirmPurchase returns; this kind has no payment callback,
            // so null goes in that argument.
            return service.confirmPurchase(
                    handler.requestId,
                    orderId,
                    pageParams != null ? pageParams.enterFrom : null,
                    session,
                    null
            );
        } else {
            // Unlike kind 0, no step report is made here, because this kind's callback slot holds
            // the service.
            SeriesPaymentServiceImpl service = (SeriesPaymentServiceImpl) handler.callback;
            PaymentFailureHandler failureHandler = service.failureHandler;
            // The failure handler is stopped only when the service has one, with the context, the
            // failed result and the service's payment info.
            if (failureHandler != null) {
                failureHandler.stop((Context) handler.context, result, service.paymentInfo, null);
            }
            PaymentPageParams pageParams = (PaymentPageParams) handler.entrySource;
            DetailsError details = result.details;
            // The posted failure event uses the same fallbacks as kind 0: code 0, sub-code 0 and
            // an empty message when details are missing.
            service.runOnMainThread(
                    new PurchaseEvent(new SubscriptionCallback(
                            (details == null) ? 0 : details.code,
                            (details == null) ? 0 : details.subCode,
                            (details == null || details.message == null) ? "" : details.message,
                            pageParams,
                            result.status.getValue()),
                            handler.requestId
                    )
            );

            CreateSessionState session = (CreateSessionState) handler.collectionInfo;
            Boolean fromAnchor = session.params != null ? Boolean.valueOf(session.params.isFromAnchor()) : null;
            Boolean fromBottomBanner = session.params != null ? Boolean.valueOf(session.params.isFromBottomBanner()) : null;
            // A second, identical error object built only for the log call below.
            SubscriptionCallback loggedError = new SubscriptionCallback(
                    (details == null) ? 0 : details.code,
                    (details == null) ? 0 : details.subCode,
                    (details == null || details.message == null) ? "" : details.message,
                    pageParams,
                    result.status.getValue());
            String sourceWayKey = pageParams != null && pageParams.sourceWay != null ? pageParams.sourceWay.getKey() : null;
            SeriesParams params = session != null ? session.params : null;
            Long roomId = params != null ? params.roomId : null;
            CollectionDetailModel detailModel = params != null ? params.collectionDetailModel : null;
            String curUserId = ((UserService2) ServiceLocator3.getUserService()).getCurUserId();
            String anchorId = params != null ? params.anchorId : null;
            String anchorVideoId = params != null && params.anchorInfo != null ? params.anchorInfo.anchorVideoId : null;
            String anchorGroupId = params != null && params.anchorInfo != null ? params.anchorInfo.anchorGroupId : null;
            Integer anchorNumber = params != null ? params.anchorNumber : null;
            int multiAnchor = params != null && params.anchorNumber != null && params.anchorNumber.intValue() > 1 ? 1 : 0;
            boolean fromAd = params != null && params.isFromAd();
            PurchaseOption option = pageParams != null ? pageParams.purchaseOption : null;
            String priceInUsd = option != null && option.price != null ? option.price.priceInUsd : null;
            Integer numVideos = option != null ? option.numVideos : null;
            Boolean autoDisplay = pageParams != null ? pageParams.isAutoDisplay() : null;
            Integer index = pageParams != null ? pageParams.index : null;
            String groupId = pageParams != null ? pageParams.groupId : null;
            PurchaseCategory purchaseCategory = option != null ? option.purchaseCategory : null;
            boolean entireCollection = purchaseCategory == PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION;
            String offerBundleDiscount = session.params != null ? session.params.ifOfferBundleDiscount : null;
            if (option == null || option.discountId == null || option.discountId.longValue() == 0L) {
                hasDiscount = "0";
            }
            String bundleTitle = option != null ? (option.bundleTitle != null ? option.bundleTitle : option.title) : null;
            String discountedPriceInUsd = option != null && option.discountedPrice != null ? option.discountedPrice.priceInUsd : null;
            String originalPriceInUsd = option != null && option.price != null ? option.price.priceInUsd : null;
            String discountPercentage = option != null && option.discountPercentage.intValue() > 0 ? option.discountPercentage.toString() : null;
            Boolean fromSdp = params != null ? params.isFromSDP() : null;
            Boolean limitedFree = params != null ? params.isLimitedFree() : null;
            Boolean fromHotZone = params != null ? params.isFromHotZone() : null;
            String sourceCard = params != null ? params.sourceCard : null;
            String seriesEnterEntrance = params != null ? params.seriesEnterEntrance : null;
            IapEtParams iapEtParams = session.params != null ? session.params.iapETParams : null;

            // Failure log, with FALSE as the result flag, the error object attached and 202491164
            // next to last.
            CollectionEventLogger.logEvent(CollectionEventLogger.instance, "collection_in_app_purchase_confirmation",
                    handler.pageType, null, null, null, groupId, fromAnchor,
                    Boolean.FALSE, loggedError, null, sourceWayKey, roomId, curUserId, null, null, null, index, "mobile", detailModel, null,
                    anchorId, anchorVideoId, anchorGroupId, anchorNumber, multiAnchor, null, fromAd, priceInUsd, numVideos, autoDisplay,
                    entireCollection, fromBottomBanner,
                    false, null, offerBundleDiscount, hasDiscount, bundleTitle, discountedPriceInUsd, null,
                    (SeriesCategory) handler.seriesCategory, null, fromSdp, (AnchorInfo4) handler.anchorInfo,
                    limitedFree, fromHotZone, null, sourceCard, (SourceInfo) handler.cardInfo, seriesEnterEntrance, iapEtParams,
                    null, null, null, null, discountPercentage,
                    originalPriceInUsd, null, null, 202491164, 971049498);

            // Each observer gets the error code as text, with "null" when there are no details,
            // together with the sub-code and message joined by a space.
            for (SeriesEventListener listener : service.observers) {
                listener.onPurchaseFinished(
                        session,
                        String.valueOf(result.details == null ? null : Integer.valueOf(result.details.code)),
                        StringBuilderUtils.toText(StringBuilderUtils.create()
                                .append((result.details == null) ? null : Integer.valueOf(result.details.subCode))
                                .append(' ').append((result.details == null) ? null : result.details.message)
                        ), result.status.getValue());
            }

            // Returns the EmptyResult singleton, as the kind 0 failure branch does.
            return EmptyResult.INSTANCE;
        }
    }
}
