/*
 * Holds three two-argument actions in one Function2 class, chosen by $t. Indexes 0 and 1 are
 * composable bodies that take a Composer and a change mask. They skip when allowed; otherwise they
 * remember click callbacks inside replace groups and render a dialog or a play guide titled with
 * s0. Index 2 takes a list and an int, hands them with s0 to a StatusListController, and then sets
 * its status view's visibility. Each constructor stores a different object in l1, and the matching
 * index casts it.
 */
package kotlin.jvm.internal;

import app.ui.ComposerEmpty;
import app.ui.Composer;
import app.ui.ViewUtils;
import app.ui.LambdaBase;
import app.ui.StatusView;
import app.ui.ComposeDialogKt;
import app.ui.ColorStyler;
import app.ui.PlayGuideType;
import app.ui.StatusListController;

import com.ss.android.ugc.aweme.toplive.assem.multi.HangoutPlayGuideDialogFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AwS170S1100000_17_I1 extends LambdaBase implements Function2 {
    public final int $t;
    public Object l1;
    public String s0;

    public static final Object invoke$0(AwS170S1100000_17_I1 self, Object param1, Object param2) {
        Composer receiver = (Composer) param1;
        int intValue = ((Number) param2).intValue();
        // Only the low two bits of the mask are tested. A mask of 6 (binary 110) gives 2 and may
        // skip when the composer is skipping, while 1 or 3 never skips.
        if ((intValue & 3) == 2 && receiver.getSkipping()) {
            receiver.skipToGroupEnd();
        } else {
            String title = self.s0;
            // The wrapped callback is kept across recompositions. It is rebuilt only when
            // changedInstance reports a different onClick in l1 or the slot still holds
            // ComposerEmpty.EMPTY.
            receiver.startReplaceGroup(5004770);
            boolean changed = receiver.changedInstance((Function0) self.l1);
            Function0 function0 = (Function0) self.l1;
            Object remembered = receiver.rememberedValue();
            if (!changed) {
                Composer.Companion.getClass();
            }
            if (changed || remembered == ComposerEmpty.EMPTY) {
                // The new wrapper takes the onClick from l1 and is stored so later recompositions
                // reuse it.
                remembered = new AwS520S0100000_17_I1(function0, 6);
                receiver.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // Every startReplaceGroup must be matched by endReplaceGroup before rendering
            // continues.
            receiver.endReplaceGroup();
            ComposeDialogKt.show(48, 0, receiver, title, onClick, true);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS170S1100000_17_I1 self, Object param1, Object param2) {
        Composer receiver = (Composer) param1;
        int intValue = ((Number) param2).intValue();
        if ((intValue & 3) == 2 && receiver.getSkipping()) {
            receiver.skipToGroupEnd();
        } else {
            // A null composeContent falls back to RANDOM_CHAT, so render always gets a guide type.
            PlayGuideType guideType = ((HangoutPlayGuideDialogFragment) self.l1).composeContent;
            if (guideType == null) {
                guideType = PlayGuideType.RANDOM_CHAT;
            }
            PlayGuideType playGuideVideoType = guideType;
            String title = self.s0;
            // Two replace groups each remember one callback keyed on the fragment. Each is rebuilt
            // only when changed reports a different fragment or its slot is still empty.
            receiver.startReplaceGroup(5004770);
            boolean changed = receiver.changed((HangoutPlayGuideDialogFragment) self.l1);
            HangoutPlayGuideDialogFragment value = (HangoutPlayGuideDialogFragment) self.l1;
            Object remembered = receiver.rememberedValue();
            if (!changed) {
                Composer.Companion.getClass();
            }
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(value, 406);
                receiver.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            receiver.endReplaceGroup();
            // The second callback gets its own balanced start and end pair, like the first.
            receiver.startReplaceGroup(5004770);
            boolean changed2 = receiver.changed((HangoutPlayGuideDialogFragment) self.l1);
            HangoutPlayGuideDialogFragment value2 = (HangoutPlayGuideDialogFragment) self.l1;
            Object remembered2 = receiver.rememberedValue();
            if (!changed2) {
                Composer.Companion.getClass();
            }
            if (changed2 || remembered2 == ComposerEmpty.EMPTY) {
                remembered2 = new AwS520S0100000_17_I1(value2, 407);
                receiver.updateRememberedValue(remembered2);
            }
            Function0 function1 = (Function0) remembered2;
            receiver.endReplaceGroup();
            ColorStyler.render(playGuideVideoType, title, function0, function1, null, receiver, 0, 16);
        }
        return Unit.INSTANCE;
    }

    /**
     * The list and the int arrive as the first and second Function2 arguments. A non-List first
     * argument throws ClassCastException.
     */
    public static Object invoke$2(AwS170S1100000_17_I1 self, Object p1, Object p2) {
        List list = (List) p1;
        int intValue = ((Number) p2).intValue();
        ((StatusListController) self.l1).updateList(intValue, self.s0, list, false);
        // The status view is read after updateList, so its visibility is set on whatever view the
        // controller holds at that point.
        StatusView statusView = ((StatusListController) self.l1).statusView;
        if (statusView == null) {
            statusView = null;
        }
        ViewUtils.setVisibility(statusView, 8);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object param1, Object param2) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, param1, param2);
            case 1:
                return invoke$1(this, param1, param2);
            case 2:
                return invoke$2(this, param1, param2);
            default:
                return null;
        }
    }

    /**
     * Matches index 2, whose body casts l1 to StatusListController.
     */
    public AwS170S1100000_17_I1(StatusListController controller, String title, int index) {
        super(2);
        this.$t = index;
        this.l1 = controller;
        this.s0 = title;
    }

    /**
     * Matches index 1: l1 is the fragment supplying the guide type and keying both callbacks.
     */
    public AwS170S1100000_17_I1(HangoutPlayGuideDialogFragment fragment, String title, int index) {
        super(2);
        this.$t = index;
        this.l1 = fragment;
        this.s0 = title;
    }

    /**
     * Matches index 0: l1 holds the click callback, compared by instance on recomposition.
     */
    public AwS170S1100000_17_I1(String title, Function0 onClick, int index) {
        super(2);
        this.$t = index;
        this.s0 = title;
        this.l1 = onClick;
    }
}
