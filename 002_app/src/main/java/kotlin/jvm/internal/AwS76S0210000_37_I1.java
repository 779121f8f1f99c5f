/*
 * Bundles two one-argument callbacks behind a single Function1, and the actionIndex set at
 * construction picks which body runs on each invoke; neither body reads the invoke argument. Index
 * 0 uses the isComment flag to choose between two steps: it either opens the login helper with a
 * stored Context or hands that Context to the IM error utils when one is registered. Index 1
 * gathers tracking fields from the repost cell's feed context and logs an upvote removal, then
 * reports a click/remove action on the cell. Any other index returns null.
 */
package kotlin.jvm.internal;

import app.ui.FeedParam;
import app.ui.IMErrorUtilsHolder;
import app.ImLoginHelper;
import app.LambdaBase;
import app.ui.PhotoModeImageUtils;
import app.ui.RepostItem4;
import app.ui.RepostUtils;
import app.ui.UpvoteEventReporter;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.RecReasonEntry;
import com.ss.android.ugc.aweme.feed.model.RecReasonsStruct;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostNormalCell;
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS76S0210000_37_I1 extends LambdaBase implements Function1 {
    public final int actionIndex;

    /**
     * cell and struct are typed Object because the two constructors store different things in
     * them: a RepostNormalCell and an UpvoteStruct for index 1, and an ImLoginHelper and a Context
     * for index 0. Each action casts them back, so a constructor paired with the other index fails
     * with ClassCastException.
     */
    public Object cell;
    public Object struct;
    /**
     * isComment selects login versus error handling in action 0. In action 1 it decides whether
     * the removal is logged with comment carrier details.
     */
    public boolean isComment;

    // Action 1: removes an upvote shown in a repost cell.
    public AwS76S0210000_37_I1(RepostNormalCell cell, boolean isComment, UpvoteStruct struct, int actionIndex) {
        super(1);
        this.actionIndex = actionIndex;
        this.cell = cell;
        this.isComment = isComment;
        this.struct = struct;
    }

    // Action 0: opens the login helper or hands the context to the IM error utils.
    public AwS76S0210000_37_I1(boolean isComment, ImLoginHelper loginHelper, Context context, int actionIndex) {
        super(1);
        this.actionIndex = actionIndex;
        this.isComment = isComment;
        this.cell = loginHelper;
        this.struct = context;
    }

    @Override
    public final Object invoke(Object o) {
        // The switch is the only dispatch, so an index outside 0 and 1 falls through and invoke
        // returns null rather than Unit.
        switch (actionIndex) {
            case 0: return onConfirmImAction(this, o);
            case 1: return submitRemoval(this, o);
        }
        return null;
    }

    // ── Lambda 0: login or IM error handling ────────────────────────────
    public static final Object onConfirmImAction(AwS76S0210000_37_I1 action, Object o) {
        // For this constructor the Context sits in the struct field. When no IIMErrorUtils is
        // registered, the false branch does nothing and still returns Unit.
        if (action.isComment) {
            ImLoginHelper.open((Context) action.struct);
        } else {
            IIMErrorUtils utils = IMErrorUtilsHolder.get();
            if (utils != null) {
                utils.handleError((Context) action.struct);
            }
        }
        return Unit.INSTANCE;
    }

    // ── Lambda 1: submit remove upvote ──────────────────────────────────
    public static final Object submitRemoval(AwS76S0210000_37_I1 action, Object o) {
        // params, isOwner and the current aweme all come from the cell's feed context. params may
        // be null, and every field derived from it then keeps its empty-string or null default.
        VideoItemParams params = ((RepostNormalCell) action.cell).getFeedContext().videoItemParams;

        boolean isOwner = ((RepostNormalCell) action.cell).getFeedContext().isOwner();

        Aweme currentAweme = ((RepostNormalCell) action.cell).getFeedContext().aweme;
        // currentAid is the first id passed to logRemove. It falls back to "" when the feed
        // context has no aweme or the aweme has no id.
        String currentAid = currentAweme != null ? currentAweme.getAid() : null;
        if (currentAid == null) {
            currentAid = "";
        }

        // ── Build UpvotePublishMobParam ──
        String mEventType = "";
        String aid = "";
        String awemeType = "";
        String authorUid = "";
        String followStatus = "";
        boolean isConvertedText = false;
        RecReasonEntry recReasonTag = null;
        RecReasonsStruct recReasonsStruct = null;

        if (params != null) {
            // aid is taken from params' own aweme, which can differ from currentAid, read from the
            // feed context above.
            String et = params.mEventType;
            mEventType = (et != null) ? et : "";
            Aweme awm = params.getAweme();
            String aw = awm != null ? awm.getAid() : null;
            aid = (aw != null) ? aw : "";
        }
        if (params != null) {
            Aweme awm = params.getAweme();
            String au = awm != null ? AwemeExtKt.getAuthorUid(awm) : null;
            authorUid = (au != null) ? au : "";
            if (awm != null) {
                User author = awm.getAuthor();
                // followStatus is set only when an aweme exists. With no author it becomes "",
                // otherwise the integer is turned into text, so status 1 gives "1".
                String fs = author != null ? Integer.valueOf(author.getFollowStatus()).toString() : null;
                followStatus = (fs != null) ? fs : "";
            }
            // getAwemeType() is primitive int — toString() is safe
            Aweme awm2 = params.getAweme();
            // Each getAweme() result is null-checked on its own, so a missing aweme leaves
            // awemeType as "", both rec-reason values null and isConvertedText false.
            awemeType = awm2 != null ? Integer.valueOf(awm2.getAwemeType()).toString() : "";
            // getRecReasonTag from VideoItemParams.getAweme()
            Aweme awm3 = params.getAweme();
            if (awm3 != null) {
                recReasonTag = awm3.getRecReasonTag();
            }
            // getRecReasonsStruct from VideoItemParams.getAweme()
            Aweme awm4 = params.getAweme();
            if (awm4 != null) {
                recReasonsStruct = awm4.getRecReasonsStruct();
            }
            Aweme awm5 = params.getAweme();
            if (awm5 != null) {
                isConvertedText = PhotoModeImageUtils.isConvertedText(awm5);
            }
        }

        RepostItem4 item = (RepostItem4) ((RepostNormalCell) action.cell).getItem();
        // The cell's item is cast to RepostItem4. A null item passes null repost info to
        // isFromRepostCell, and the result is later boxed into the mob param.
        boolean isFromRepostCell = RepostUtils.isFromRepostCell(item != null ? item.repostInfo : null);

        // getTabName extracted from FeedParam by invoking method on it
        String tabName = "";
        // tabName stays "" unless params, its baseFeedPageParams, the FeedParam inside it and the
        // tab name itself are all non-null.
        if (params != null) {
            BaseFeedPageParams bfp = params.baseFeedPageParams;
            if (bfp != null) {
                FeedParam fp = bfp.param;
                if (fp != null) {
                    String tn = fp.getTabName();
                    tabName = (tn != null) ? tn : "";
                }
            }
        }

        // One mob param is built and shared by both branches below. Its fixed slots include
        // "recommend_panel" twice and "list", and the other positional values are passed as
        // literals.
        UpvotePublishMobParam mobParam = new UpvotePublishMobParam(
                mEventType,
                "recommend_panel",
                aid,
                authorUid,
                followStatus,
                null,
                "recommend_panel",
                false,
                null,
                awemeType,
                isConvertedText,
                recReasonTag,
                recReasonsStruct,
                null,
                null,
                0.0,
                false,
                Boolean.valueOf(isFromRepostCell),
                "list",
                null,
                0,
                null,
                null,
                tabName,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                -1124135456,
                65535
        );

        UpvoteEventReporter upvoteReporter = UpvoteEventReporter.INSTANCE;
        CarrierType carrierType = null;
        String upvoteId = null;
        // Comment carrier details are collected only when isComment is true, and upvoteId stays
        // null if no UpvoteStruct was stored.
        if (action.isComment) {
            carrierType = CarrierType.COMMENT;
            UpvoteStruct upvote = (UpvoteStruct) action.struct;
            if (upvote != null) upvoteId = upvote.upvoteId;
        }
        // A non-comment removal is logged with a null carrier type, upvote id and carrier id. It
        // then reports the same click/remove action as the comment path and returns early.
        if (!action.isComment) {
            UpvoteEventReporter.logRemove(upvoteReporter, currentAid, mobParam, false, null, null, isOwner, null, null, null, null, 1080);
            ((RepostNormalCell) action.cell).reportAction("click", "remove");
            return Unit.INSTANCE;
        }

        String carrierId = null;
        UpvoteStruct carrierUpvote = (UpvoteStruct) action.struct;
        // carrierId comes from carrierIdForRequest() on the stored UpvoteStruct and stays null
        // when none was stored. In both paths logging happens before reportAction.
        if (carrierUpvote != null) carrierId = carrierUpvote.carrierIdForRequest();
        UpvoteEventReporter.logRemove(upvoteReporter, currentAid, mobParam, false, null, null, isOwner, carrierType, upvoteId, carrierId, null, 1080);

        ((RepostNormalCell) action.cell).reportAction("click", "remove");
        return Unit.INSTANCE;
    }
}
