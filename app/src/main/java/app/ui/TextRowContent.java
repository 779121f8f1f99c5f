/*
 * Composable lambda that re-invokes CellComposables.textCell with a modifier, three strings, six
 * booleans, leading and trailing slots and a click callback, all captured at construction, plus
 * three int flag values. It has no skip check, so each invocation reaches textCell, and the
 * Integer argument plays no part in the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextRowContent
        extends LambdaBase
        implements Function2<Composer, Integer, Unit> {
        /**
         * Typed as Object and passed to textCell as is.
         */
        public final Object modifier;
        public final String title;
        public final String subtitle;
        public final String tag;
        /**
         * The six booleans go to textCell in the order declared here.
         */
        public final boolean enabled;
        public final boolean selected;
        public final boolean checked;
        public final boolean pressed;
        public final boolean expanded;
        public final boolean visible;
        public final Function2<Composer, Integer, Unit> leadingContent;
        public final Function2<Composer, Integer, Unit> trailingContent;
        /**
         * Passed through to textCell; nothing here calls it.
         */
        public final Function0<Unit> onClick;
        /**
         * Forwarded with its lowest bit set.
         */
        public final int changed;
        /**
         * The last two flag values are forwarded unchanged.
         */
        public final int defaultFlags;
        public final int extraFlags;

        /**
         * Parameters are stored in declaration order: str is the title, str2 the subtitle and str3
         * the tag.
         */
        public TextRowContent(Object modifier, String str, String str2, String str3, boolean enabled,
                boolean selected, boolean checked, boolean pressed, boolean expanded, boolean visible,
                Function2<? super Composer, ? super Integer, Unit> leadingContent,
                Function2<? super Composer, ? super Integer, Unit> trailingContent,
                Function0<Unit> onClick, int changed, int defaultFlags, int extraFlags) {
                super(2);
                this.modifier = modifier;
                this.title = str;
                this.subtitle = str2;
                this.tag = str3;
                this.enabled = enabled;
                this.selected = selected;
                this.checked = checked;
                this.pressed = pressed;
                this.expanded = expanded;
                this.visible = visible;
                this.leadingContent = (Function2<Composer, Integer, Unit>) leadingContent;
                this.trailingContent = (Function2<Composer, Integer, Unit>) trailingContent;
                this.onClick = onClick;
                this.changed = changed;
                this.defaultFlags = defaultFlags;
                this.extraFlags = extraFlags;
        }

        @Override
        public final Unit invoke(Composer obj, Integer obj2) {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 of changed is forced on, so a changed value of 0x30 reaches textCell as
                // 0x31.
                CellComposables.textCell(modifier, title, subtitle, tag, enabled,
                        selected, checked, pressed, expanded,
                        visible, leadingContent, trailingContent, onClick,
                        composer, changed | 1,
                        defaultFlags, extraFlags);
                return Unit.INSTANCE;
        }
}
