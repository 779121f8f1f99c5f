/*
 * Supplier that, on each call, hands MapFactory.mapOf one pair of RecordKey.DEFAULT and a new
 * RecordConfig and returns the resulting map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DefaultRecordMapSupplier extends LambdaBase implements
        Function0<Map<RecordKey, RecordConfig>> {
    public DefaultRecordMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MapFactory.mapOf(new Pair[]{new Pair(RecordKey.DEFAULT, new RecordConfig())});
    }
}
