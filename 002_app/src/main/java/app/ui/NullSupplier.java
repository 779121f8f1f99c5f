/*
 * Zero-argument function that always returns null, for places that need a Function0 with no value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NullSupplier extends ArityLambda implements Function0 {
        public NullSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return null;
        }
    }
