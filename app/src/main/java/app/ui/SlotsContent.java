/*
 * Composable lambda that builds one cell through CellComposables.slotCell from an icon object and
 * three strings. Each call reads the density from CompositionLocals.LOCAL_DENSITY to turn 4 into
 * pixels for slotCell's int argument. The icon, title, subtitle and tag are each wrapped in their
 * own slot lambda, and the fifth slot is null. It skips to group end under the usual check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotsContent
        extends LambdaBase
        implements Function2<Composer, Integer, Unit> {
        public final String title;
        public final Object scope;
        public final String subtitle;
        public final String tag;
        /**
         * Handed on to TextContent5, which derives its own changed bits from it.
         */
        public final int flags;

        public SlotsContent(int flags, String title, String subtitle, Object scope, String tag) {
                super(2);
                this.scope = scope;
                this.title = title;
                this.flags = flags;
                this.subtitle = subtitle;
                this.tag = tag;
        }

        @Override
        public final Unit invoke(Composer obj, Integer obj2) {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer
                                .isSkipping()) {
                        composer.skipToGroupEnd();
                } else {
                        // The modifier is null and the trailing ints are fixed, so only the
                        // captured values and the density change what slotCell receives.
                        CellComposables.slotCell(null,
                                        ((DensityScope) composer.consume(
                                                        CompositionLocals.LOCAL_DENSITY))
                                                        .roundToPx(4),
                                        (Function2) ComposableLambdaFactory.composableLambda(composer,
                                                        -481675672,
                                                        new IconContent2(scope)),
                                        (Function2) ComposableLambdaFactory.composableLambda(composer,
                                                        -1140741753,
                                                        new TextContent5(title, flags)),
                                        (Function2) ComposableLambdaFactory.composableLambda(composer,
                                                        -1799807834,
                                                        new NullableTextContent(subtitle)),
                                        (Function2) ComposableLambdaFactory.composableLambda(composer,
                                                        1836093381,
                                                        new TagContent(tag)),
                                        null, composer, 224640, 65);
                }
                return Unit.INSTANCE;
        }
}
