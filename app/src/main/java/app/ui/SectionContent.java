/*
 * Composable lambda that re-invokes CellComposables.slotCell with a modifier, an int and five slot
 * lambdas captured at construction, plus the caller's changed and default flags. It has no skip
 * check, so each invocation reaches slotCell, and the Integer argument plays no part in the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent
        extends LambdaBase
        implements Function2<Composer, Integer, Unit> {
        public final Modifier2 modifier;
        /**
         * Passed as slotCell's second argument; in SlotsContent that position carries a pixel
         * count from roundToPx(4).
         */
        public final int flags;
        /**
         * The five slots are passed to slotCell in the order stored here, and any of them may be
         * null where the declared types allow it.
         */
        public final Function2<Composer, Integer, Unit> firstSlot;
        public final Function2<Composer, Integer, Unit> secondSlot;
        public final Function2<Composer, Integer, Unit> thirdSlot;
        public final Function2<Composer, Integer, Unit> fourthSlot;
        public final Function2<Composer, Integer, Unit> fifthSlot;
        /**
         * Forwarded with its lowest bit set.
         */
        public final int changedFlags;
        /**
         * Forwarded unchanged as slotCell's last argument.
         */
        public final int defaultFlags;

        public SectionContent(Modifier2 modifier, int flags,
                Function2<? super Composer, ? super Integer, Unit> firstSlot,
                Function2<? super Composer, ? super Integer, Unit> secondSlot,
                Function2<? super Composer, ? super Integer, Unit> thirdSlot,
                Function2<? super Composer, ? super Integer, Unit> fourthSlot,
                Function2<? super Composer, ? super Integer, Unit> fifthSlot, int changedFlags,
                int defaultFlags) {
                super(2);
                this.modifier = modifier;
                this.flags = flags;
                this.firstSlot = (Function2<Composer, Integer, Unit>) firstSlot;
                this.secondSlot = (Function2<Composer, Integer, Unit>) secondSlot;
                this.thirdSlot = (Function2<Composer, Integer, Unit>) thirdSlot;
                this.fourthSlot = (Function2<Composer, Integer, Unit>) fourthSlot;
                this.fifthSlot = (Function2<Composer, Integer, Unit>) fifthSlot;
                this.changedFlags = changedFlags;
                this.defaultFlags = defaultFlags;
        }

        @Override
        public final Unit invoke(Composer obj, Integer obj2) {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                CellComposables.slotCell(modifier, flags, firstSlot, secondSlot, thirdSlot, fourthSlot,
                                fifthSlot, (Composer) composer,
                                changedFlags | 1,
                                defaultFlags);
                return Unit.INSTANCE;
        }
}
