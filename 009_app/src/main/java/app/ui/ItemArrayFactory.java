/*
 * Builds a fresh AudioRoute2 array sized to the captured flows array each time it is invoked.
 */
package app.ui;

import X._02pH;
import X._03Fu;

import kotlin.jvm.functions.Function0;

public final class ItemArrayFactory extends _02pH implements Function0<AudioRoute2[]> {
    public final _03Fu[] flows;

    public ItemArrayFactory(_03Fu[] flows) {
        super(0);
        this.flows = flows;
    }

    @Override
    public Object invoke() {
        // Elements start null; three flows give an array of three nulls, and an empty flows array
        // gives an empty one.
        return new AudioRoute2[this.flows.length];
    }
}
