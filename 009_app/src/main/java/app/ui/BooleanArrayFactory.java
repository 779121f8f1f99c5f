/*
 * Supplies a new Boolean array with one slot per source flow; each slot starts as null, not false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BooleanArrayFactory extends LambdaBase implements Function0<Boolean[]> {
    public final SourceFlow[] sources;

    public BooleanArrayFactory(SourceFlow[] flowArr) {
        super(0);
        this.sources = flowArr;
    }

    @Override
    public Boolean[] invoke() {
        return new Boolean[sources.length];
    }
}
