/*
 * Composable slot that shows the stored title text in body style with the default text color,
 * padded through PaddingHelper. Part of its changed flags is taken from the stored flags, and it
 * skips to group end under the usual check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent5 extends LambdaBase implements Function2<Composer, Integer, Unit> {
        public final String text;
        public final int flags;

        public TextContent5(String str, int i) {
                super(2);
                this.text = str;
                this.flags = i;
        }

        @Override
        public final Unit invoke(Composer obj, Integer obj2) {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                } else {
                        ThemeLookup.current(composer);
                        ComposableSlot baseSlot = TextStyles.body(composer);
                        ComposableSlot slotStyle = ComposableSlot.copy(0x0, 0x0, 0x00fffffe, TextColors.defaultColor(), 0L, 0L, 0L, null, baseSlot, null, null, null, null, null);
                        // Bits 4 to 6 of flags are shifted down to bits 1 to 3. For example, flags
                        // 0x70 (112) shifted by 3 give 14 and masked give 14, while flags 0x18
                        // (24) give 3 and masked give 2.
                        int i = (flags >> 3) & 0x0E;
                        Modifier2 paddedModifier = PaddingHelper.padding(Modifier2.Companion, 12, 0.0f, 0.0f, 0.0f, 14);
                        TextComposables.text(text, paddedModifier, 0L, 0L, null,
                                null, null, 0L, null,
                                null, 0L, 0x2, false,
                                0x1, 0x0, null, slotStyle,
                                composer, i | 0x30, 0xC30, 55292);
                }
                return Unit.INSTANCE;
        }
}
