/*
 * Stateless one-argument function that returns its argument unchanged, null included. The shared
 * INSTANCE can be reused anywhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughMapper implements Function1 {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

        public PassThroughMapper() {
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            return obj;
        }
    }
