/*
 * Composable wrapper that calls a possibly-null content lambda with part of its stored flags. When
 * the content is null it emits nothing, and under the usual skip check it skips to group end.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionalContent
        extends LambdaBase
        implements Function2<Composer, Integer, Unit> {
        public final Function2<Composer, Integer, Unit> content;
        public final int flags;

        public OptionalContent(int flags, Function2 function2) {
                super(2);
                this.content = function2;
                this.flags = flags;
        }

        @Override
        public final Unit invoke(Composer obj, Integer obj2) {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer
                                .isSkipping()) {
                        composer.skipToGroupEnd();
                } else {
                        Function2<Composer, Integer, Unit> function2 = content;
                        if (function2 != null) {
                                // Only bits 1 to 3 of the stored flags are forwarded: flags 0x1F
                                // become 0xE, and flags 0x10 become 0.
                                function2.invoke(composer, flags & 0xE);
                        }
                }
                return Unit.INSTANCE;
        }
}
