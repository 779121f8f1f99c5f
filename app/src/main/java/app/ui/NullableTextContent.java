/*
 * Composable slot for optional text that shows the stored string in body style with the default
 * text color. It skips to group end under the same skip check as the other slots, and emits
 * nothing when the string is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NullableTextContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
        public final String text;

        public NullableTextContent(String str) {
                super(2);
                this.text = str;
        }

        @Override
        public final Unit invoke(Composer obj, Integer obj2) {
                ComposableSlot slotStyle;
                ComposableSlot baseSlot;
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                } else {
                        String str = text;
                        // A null string leaves the slot empty, so a row built with it gets no
                        // visible subtitle.
                        if (str != null) {
                                ThemeLookup.current(composer);
                                baseSlot = TextStyles.body(composer);
                                // The style is a copy of the current body style with only the
                                // color replaced by TextColors.defaultColor().
                                slotStyle = ComposableSlot.copy(0x0, 0x0, 0x00fffffe, TextColors.defaultColor(), 0L, 0L, 0L, null, baseSlot, null, null, null, null, null);
                                // The modifier is padded by 12 through PaddingHelper, and the text
                                // is drawn with the same argument set as TextContent5 apart from
                                // its changed flags.
                                TextComposables.text(str, PaddingHelper.padding(Modifier2.Companion, 12, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                                        null, null, 0L, null,
                                        null, 0L, 0x2, false,
                                        0x1, 0x0, null, slotStyle,
                                        composer, 0x30, 0xC30, 55292);
                        }
                }
                return Unit.INSTANCE;
        }
}
