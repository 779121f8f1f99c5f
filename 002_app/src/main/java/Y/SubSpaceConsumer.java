/*
 * Dispatches one callback input to one of four handlers chosen by kind. Kinds 0 and 1 are the
 * success and error ends of a like action on a sub-space comment. Each sets userLiked from
 * intCapture, copies it to anchorLiked when the view model asks for it, and refreshes the item
 * through DetailFeedManager. Kind 1 also shows an error toast and moves likeCount by one. Kinds 2
 * and 3 handle a settings-list response for two presenter types: kind 2 applies the data and
 * schedules retries itself, while kind 3 hands data, callback and count to its presenter.
 */
package Y;

import X.CommentFeedItem;
import X.Consumer2;
import X.DetailFeedManager;
import X.ErrorToastHelper;
import X.FeedContext2;
import X.GiftSyncCallback;
import X.RequestSettingListOldCoroutine;
import X.TraceLogger;
import X.ViewUtils4;
import X.ViewerWishesSettingPresenter;
import X.ViewerWishesSettingPresenter2;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.viewer_picks.model.GetSettingsResponse;
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailVM;

// Shared consumer; kind selects which callback runs and how the captured values are read.
public class SubSpaceConsumer implements Consumer2 {
    /**
     * Beyond kinds 0 to 3, only kind 0 takes the else path; any other kind returns without work.
     */
    public final int kind;
    /**
     * Kind 0 keeps the comment item here and the view model in secondCapture; kind 1 keeps them
     * the other way round.
     */
    public Object firstCapture;
    /**
     * Kinds 0 and 1 treat this as a like flag with opposite readings; kind 2 treats it as retries
     * left, and kind 3 passes it on.
     */
    public int intCapture;
    public Object secondCapture;

    /**
     * The captures are placed so that each kind finds its types where accept casts them. Every
     * kind other than 0 gets the view-model-first layout that kind 1 reads.
     */
    public SubSpaceConsumer(int value, SubSpaceDetailVM viewModel, CommentFeedItem commentItem, int kind) {

        this.kind = kind;
        
        if(kind == 0) {
            this.firstCapture = commentItem;  // kind == 0
            this.intCapture = value;
            this.secondCapture = viewModel;
            return;
        }
        this.firstCapture = viewModel;
        this.intCapture = value;
        this.secondCapture = commentItem;
    }

    /**
     * Values are stored as given; kinds 2 and 3 read first as a presenter and second as a
     * GiftSyncCallback that may be null.
     */
    public SubSpaceConsumer(Object first, int value, Object second, int kind) {

        this.kind = kind;

        this.firstCapture = first;
        this.intCapture = value;
        this.secondCapture = second;
    }

    @Override
    public final void accept(Object input) {

        int kind = this.kind;
        if(kind != 0) {

            switch(kind) {
                case 1: {
                    TraceLogger.begin("SubSpaceDetailVM@57b0.postActionComment$2");

                    Throwable error = (Throwable)input;
                    // A missing feed context passes a null host context to the toast helper.
                    FeedContext2 feedContext = ((SubSpaceDetailVM)(this.firstCapture)).getFeedContext();
                    ErrorToastHelper.showError((feedContext == null ? null : feedContext.hostContext), error, 2131840499);
                    ((SubSpaceDetailVM)(this.firstCapture)).getClass();

                    // On failure the like flag and the like count are set back
                    SpaceCommentItem comment = ((CommentFeedItem)(this.secondCapture)).comment;
                    // A non-zero flag means liked. For example, intCapture 0 with likeCount 5
                    // gives userLiked false and likeCount 4.
                    comment.userLiked = this.intCapture != 0 ? true : false;
                    if(comment.userLiked) {
                        ++comment.likeCount;
                    }
                    else {
                        --comment.likeCount;
                    }
                
                    // The anchor flag follows the user flag only when the view model asks for it.
                    if(((SubSpaceDetailVM)(this.firstCapture)).shouldSyncAnchorLike()) {
                        comment.anchorLiked = comment.userLiked;
                    }

                    DetailFeedManager detailFeedManager = ((SubSpaceDetailVM)(this.firstCapture)).detailFeedManager;
                    // The item is refreshed only when a feed manager exists.
                    if(detailFeedManager != null) {
                        detailFeedManager.refreshComment(((CommentFeedItem)(this.secondCapture)));
                    }
                    TraceLogger.end("SubSpaceDetailVM@57b0.postActionComment$2");
                    return;
                }

                case 2: {
                    TraceLogger.begin("ViewerWishesSettingsPresenterOld@d31a.requestSettingsList$1");

                    GetSettingsResponse.Data data = null;
                    BaseResponse response = (BaseResponse)input; 
                    // A null response and a null data both lead to onFailed(2) below.
                    if(response != null) {
                        data = (GetSettingsResponse.Data)response.data;
                    }
                    if(data != null) {
                        ((ViewerWishesSettingPresenter)(this.firstCapture)).applySettings(data, true);
                        // Approved descriptions are reported only when not all items are ready.
                        if(!((ViewerWishesSettingPresenter)(this.firstCapture)).allItemsReady()) {
                            ((ViewerWishesSettingPresenter)(this.firstCapture)).reportApprovedDescriptions();
                        }
                        // intCapture is the number of retries left while items are still loading
                        if(this.intCapture > 0 && ((ViewerWishesSettingPresenter)(this.firstCapture)).hasLoadingItems()) {
                            // Traced: intCapture 3 with loading items starts a new request with 2;
                            // intCapture 1 gives 0 and calls onLoadingTimeout; intCapture 0 never
                            // retries.
                            int remaining = this.intCapture - 1;
                            if(remaining <= 0) {
                                ((ViewerWishesSettingPresenter)(this.firstCapture)).onLoadingTimeout();
                            }
                            else {
                                int retryCount = remaining;
                                // The retry runs in a coroutine scoped to the view's lifecycle
                                // owner.
                                ViewUtils4.launchWithScope(((ViewerWishesSettingPresenter)(this.firstCapture)).view.getLifecycleOwner(), null, new RequestSettingListOldCoroutine(retryCount, ((ViewerWishesSettingPresenter)(this.firstCapture)), null), 3);
                                
                            }
                        }
                        // onSuccess runs whenever data was present, even if a retry was just
                        // scheduled.
                        GiftSyncCallback callback = (GiftSyncCallback)(this.secondCapture);
                        if(callback != null) {
                            callback.onSuccess();
                        }
                    }
                    else {
                        GiftSyncCallback callback = (GiftSyncCallback)(this.secondCapture);
                        if(callback != null) {
                            callback.onFailed(2);
                        }
                    }
                    TraceLogger.end("ViewerWishesSettingsPresenterOld@d31a.requestSettingsList$1");
                }
                return;
                case 3: {
                    TraceLogger.begin("ViewerWishesSettingsPresenter@547f.requestSettingsList$1");
                    GetSettingsResponse.Data data = null;
                    BaseResponse response = (BaseResponse)input;
                    if(response != null) {
                        data = (GetSettingsResponse.Data)response.data;
                    }
                    ((ViewerWishesSettingPresenter2)(this.firstCapture)).onSettingsLoaded(data, (GiftSyncCallback)(this.secondCapture), this.intCapture);
                    TraceLogger.end("ViewerWishesSettingsPresenter@547f.requestSettingsList$1");
                }
            }
            return;
        }
        else {  // kind == 0 

            TraceLogger.begin("SubSpaceDetailVM@57b0.postActionComment$1");
            SpaceCommentItem comment = ((CommentFeedItem)(this.firstCapture)).comment;
            // Here the reading is inverted from kind 1: intCapture 0 gives liked and any other
            // value gives unliked. likeCount is not touched on success.
            comment.userLiked = this.intCapture == 0 ? true : false;
            if(((SubSpaceDetailVM)(this.secondCapture)).shouldSyncAnchorLike()) {
                comment.anchorLiked = comment.userLiked;
            }
            DetailFeedManager detailFeedManager = ((SubSpaceDetailVM)(this.secondCapture)).detailFeedManager;
            if(detailFeedManager != null) {
                detailFeedManager.refreshComment(((CommentFeedItem)(this.firstCapture)));
            }
            TraceLogger.end("SubSpaceDetailVM@57b0.postActionComment$1");
        }
    }
}
