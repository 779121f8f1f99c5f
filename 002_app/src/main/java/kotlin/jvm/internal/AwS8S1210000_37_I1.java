/*
 * One-argument function object that either fills a parameter builder with ad web page details or
 * sends an upvote error into a comment action event. source and extra hold a Throwable and
 * CarrierType from one constructor, or an AdWebPresenter and a nullable Boolean from the other.
 * The tag must therefore match the constructor that built the instance.
 */
package kotlin.jvm.internal;

import app.ui.ActionTypeHolder;
import app.ui.AdFeatureKeys;
import app.ui.AdWebPresenter;
import app.ui.CommentActionEvent;
import app.ErrorResult;
import app.LambdaBase;
import app.ui.ListUtils6;
import app.ui.ParamBuilder2;
import app.ui.UpvoteCache;
import app.ui.ValueHolder5;

import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS8S1210000_37_I1 extends LambdaBase implements Function1 {

    // selects which lambda body invoke runs
    public final int tag;
    public String carrierId;
    public Object source;
    public Object extra;
    public boolean flag;
    public AwS8S1210000_37_I1(Throwable throwable, String string, CarrierType carrierType, boolean bl, int n2) {
        this.tag = n2;
        super(1);
        this.source = throwable;
        this.carrierId = string;
        this.extra = carrierType;
        this.flag = bl;
    }

    public AwS8S1210000_37_I1(boolean bl, String string, AdWebPresenter adWebPresenter, Boolean bl2, int n2) {
        this.tag = n2;
        super(1);
        this.flag = bl;
        this.carrierId = string;
        this.source = adWebPresenter;
        this.extra = bl2;
    }

    /**
     * The presenter's page flag, URL, retry index and pending state are read at call time, so each
     * call reports their current values. The stored flag is sent as 1 or 0, and the channel is
     * always "iab".
     */
    public static final Object reportUpvoteFailure(AwS8S1210000_37_I1 upvoteReportLambda, Object object) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2)object;
        paramBuilder2.withParam(AdFeatureKeys.PARAM_FLAG, upvoteReportLambda.flag ? 1 : 0);
        paramBuilder2.withParam(AdFeatureKeys.PARAM_CARRIER_ID, upvoteReportLambda.carrierId);
        paramBuilder2.withParam(AdFeatureKeys.PARAM_FIRST_PAGE, ((AdWebPresenter)upvoteReportLambda.source).firstPageFlag);
        paramBuilder2.withParam(AdFeatureKeys.PARAM_CURRENT_URL, ((AdWebPresenter)upvoteReportLambda.source).currentUrl);
        paramBuilder2.withParam(AdFeatureKeys.PARAM_CHANNEL, "iab");
        paramBuilder2.withParam(AdFeatureKeys.PARAM_RETRY_INDEX, ((AdWebPresenter)upvoteReportLambda.source).retryIndex);
        paramBuilder2.withParam(AdFeatureKeys.PARAM_PENDING_STATE, ((AdWebPresenter)upvoteReportLambda.source).pendingState);
        // areEqual against true means a null or false extra adds no success parameter; only
        // Boolean.TRUE adds it, with value 1.
        if (Intrinsics.areEqual((Boolean)upvoteReportLambda.extra, true)) {
            paramBuilder2.withParam(AdFeatureKeys.PARAM_SUCCESS, 1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps the stored Throwable in an ErrorResult and describes the action as an ActionTypeHolder
     * built from 2, the carrier id, the carrier type and the flag.
     */
    public static final Object dispatchUpvoteError(AwS8S1210000_37_I1 upvoteReportLambda, Object object) {
        CommentActionEvent commentActionEvent = (CommentActionEvent)object;
        ErrorResult<Throwable> errorResult = new ErrorResult<Throwable>((Throwable)upvoteReportLambda.source);
        ValueHolder5<ActionTypeHolder> valueHolder = new ValueHolder5<ActionTypeHolder>(new ActionTypeHolder(2, upvoteReportLambda.carrierId, (CarrierType)upvoteReportLambda.extra, upvoteReportLambda.flag));
        // The carrier's filtered upvotes are passed through ListUtils6.copyOf before they reach
        // the dispatch.
        return CommentActionEvent.dispatch$default(commentActionEvent, errorResult, valueHolder, ListUtils6.copyOf(UpvoteCache.getFilteredUpvotes(upvoteReportLambda.carrierId)), null, null, 34);
    }

    @Override
    public final Object invoke(Object object) {
        // Tag 0 fills builder parameters and tag 1 dispatches the error; other tags return null.
        switch (this.tag) {
            case 0: {
                return AwS8S1210000_37_I1.reportUpvoteFailure(this, object);
            }
            case 1: {
                return AwS8S1210000_37_I1.dispatchUpvoteError(this, object);
            }
        }
        return null;
    }
}
