package app.ui;

/**
 * Describes a mutation that should be applied to a single feature value.
 *
 * @property featureName the schema feature key to mutate (e.g. "dm_send_count").
 * @property op the mutation operation.
 * @property value the numeric delta or candidate value; may be null.
 * @property entry the schema entry of the feature.
 */
public final class FeatureUpdate2 {
    public static final int DEFAULT_ORDER = 0;
    public final String featureName;
    public final UpdateOp op;
    /**
     * Boxed so that a missing value can be represented as null.
     */
    public final Double value;
    public final ScheduleEntry entry;

    /**
     * Stores the arguments as given without checking them; value may be null.
     */
    public FeatureUpdate2(String p0,UpdateOp p1,Double p2,ScheduleEntry p3){
        featureName = p0;
        op = p1;
        value = p2;
        entry = p3;
    }
}
