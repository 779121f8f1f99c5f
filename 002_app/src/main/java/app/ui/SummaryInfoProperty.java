/*
 * Exposes OrderSubmitState.summaryInfo, a SummaryVO, through a singleton property reference whose
 * get casts the receiver and returns the field.
 */
package app.ui;

/** Kotlin property reference holder for summaryInfo. */
public final class SummaryInfoProperty extends StatePropertyRef {
    public static final SummaryInfoProperty INSTANCE = new SummaryInfoProperty();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).summaryInfo;
    }

    /**
     * The descriptor names SummaryVO as the getter's return type, so callers can expect that type
     * behind the returned Object.
     */
    public SummaryInfoProperty() {
        super(OrderSubmitState.class, "summaryInfo", "getSummaryInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/sea/summary/SummaryVO;", 0);
    }
}
