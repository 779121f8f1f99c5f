/*
 * Composable slot that draws the stored icon object through ComposableContentDraw. When the
 * changed flags masked with 11 equal 2 and the composer is skipping, it skips to the end of its
 * group instead.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent2 extends LambdaBase implements Function2<Composer, Integer, Unit> {
        public final Object icon;

        public IconContent2(Object obj) {
                super(2);
                this.icon = obj;
        }

        @Override
        public final Unit invoke(Composer obj, Integer obj2) {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                } else {
                        ComposableContentDraw.draw(icon, composer, 8);
                }
                return Unit.INSTANCE;
        }
}
