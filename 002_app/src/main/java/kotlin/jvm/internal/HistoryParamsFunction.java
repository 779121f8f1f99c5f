/*
 * Fills a ParamBuilder2 with reporting parameters for an ad web page, using the index and
 * timestamp captured at construction. Case 0 reads page data from an AdWebHistoryFragment and
 * writes AdFeatureKeys. Case 1 writes AdFeatureKeys from an AdWebPresenter, and case 2 writes
 * ReportParamKeys from an AdWebPresenter. Each case returns Unit, and any other index returns
 * null.
 */
package kotlin.jvm.internal;

import app.ui.AdFeatureKeys;
import app.ui.AdWebPresenter;
import app.LambdaBase;
import app.ui.ParamBuilder2;
import app.ui.ParamKey;
import app.ReportParamKeys;

import com.ss.android.ugc.aweme.history.AdWebHistoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HistoryParamsFunction extends LambdaBase implements Function1 {

    public int index;
    public long timestamp;
    /**
     * Holds either an AdWebHistoryFragment (case 0) or an AdWebPresenter (cases 1 and 2). Pairing
     * the wrong constructor with a case throws ClassCastException.
     */
    public Object fragment;
    public final int caseIndex;

    public HistoryParamsFunction(AdWebPresenter fragment, int index, long timestamp, int type) {
        super(1);
        this.caseIndex = type;
        this.fragment = fragment;
        this.index = index;
        this.timestamp = timestamp;
    }

    public HistoryParamsFunction(AdWebHistoryFragment history, int index, long timestamp, int type) {
        super(1);
        this.caseIndex = type;
        this.fragment = history;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        switch (this.caseIndex) {
            case 0: {
                ParamBuilder2 builder = (ParamBuilder2) arg;
                AdFeatureKeys.INSTANCE.getClass();
                ParamKey pageIndexKey = AdFeatureKeys.pageIndexKey;
                Integer pageCount = ((AdWebHistoryFragment) this.fragment).pageCount;
                // A null pageCount is written as page index 0.
                int pageNum = pageCount != null ? pageCount.intValue() : 0;
                builder.withParam(pageIndexKey, pageNum);
                builder.withParam(AdFeatureKeys.indexKey, this.index);
                // The source is always the literal "history" for this case.
                builder.withParam(AdFeatureKeys.sourceKey, "history");
                builder.withParam(AdFeatureKeys.timestampKey, this.timestamp);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                ParamBuilder2 builder = (ParamBuilder2) arg;
                AdFeatureKeys.INSTANCE.getClass();
                // Case 1 passes firstPageFlag and index unchanged, with the dialog index taken
                // from the captured index.
                builder.withParam(AdFeatureKeys.firstPageKey, ((AdWebPresenter) this.fragment).firstPageFlag);
                builder.withParam(AdFeatureKeys.currentUrlKey, ((AdWebPresenter) this.fragment).currentUrl);
                builder.withParam(AdFeatureKeys.dialogIndexKey, this.index);
                builder.withParam(AdFeatureKeys.reportTimestampKey, this.timestamp);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                ParamBuilder2 builder = (ParamBuilder2) arg;
                ReportParamKeys.INSTANCE.getClass();
                // Case 2 casts the first-page flag, index and retry index to long for
                // ReportParamKeys. The same currentUrl is written under both currentUrlKey and
                // urlKey. The source is fixed to "iab" and the platform to "h5".
                builder.withParam(ReportParamKeys.firstPageFlagKey, (long) ((AdWebPresenter) this.fragment).firstPageFlag);
                builder.withParam(ReportParamKeys.currentUrlKey, ((AdWebPresenter) this.fragment).currentUrl);
                builder.withParam(ReportParamKeys.urlKey, ((AdWebPresenter) this.fragment).currentUrl);
                builder.withParam(ReportParamKeys.indexKey, (long) this.index);
                builder.withParam(ReportParamKeys.timestampKey, this.timestamp);
                builder.withParam(ReportParamKeys.retryIndexKey, (long) ((AdWebPresenter) this.fragment).retryIndex);
                builder.withParam(ReportParamKeys.sourceKey, "iab");
                builder.withParam(ReportParamKeys.platformKey, "h5");
                result = Unit.INSTANCE;
                break;
            }
            default:
                result = null;
                break;
        }
        return result;
    }
}
