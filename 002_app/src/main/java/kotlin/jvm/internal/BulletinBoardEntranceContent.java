/*
 * Composable three-argument lambda whose kind picks one of two alert dialogs for a bulletin board
 * profile entrance assem and a user id. Both paths read an int and a composer, then work out
 * change flags. They remember a callback built from the int and show the dialog with two resolved
 * strings. The click content lambda gets the assem, the uid and that same callback. When the flags
 * report nothing changed and the composer is skipping, the body is skipped.
 */
package kotlin.jvm.internal;

import app.ui.AlertDialog2;
import app.ui.ComposableLambdaFactory;
import app.ui.ComposeContext;
import app.ui.ComposerEmpty;
import app.ui.DialogStyle;
import app.ui.LambdaBase;
import app.ui.StringResolver4;
import app.ui.ThreeArgFunction;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.profile.BulletinBoardProfileEntranceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BulletinBoardEntranceContent extends LambdaBase implements ThreeArgFunction {
    public final int kind;
    public Object assem;
    public long uid;

    public static final Object showConfirmDialog(BulletinBoardEntranceContent self, Object arg1, Object arg2, Object arg3) {
        int group = ((Number) arg1).intValue();
        ComposeContext composer = (ComposeContext) arg2;
        int changedFlags = ((Number) arg3).intValue();

        // When bits 6 are clear the caller gave no change state for the int, so the composer is
        // asked and the answer is stored as 4 (changed) or 2 (same); for example arg3 0 with
        // changed(group) false gives flags 2.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(group) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18 (int unchanged, bit 16 set, bit 1
        // clear) and the composer is skipping; with flags 2 from the example, 2 & 19 is 2, so the
        // body runs.
        if ((changedFlags & 19) != 18 || !composer.skipping()) {
            composer.startRestartGroup(5004770);

            // rebuild the remembered callback when the group changed or nothing is cached yet
            boolean dirty = (changedFlags & 14) == 4;
            Object cached = composer.rememberedValue();
            // MARKER means this slot holds no remembered value yet, so a BulletinRememberAction of
            // kind 7 is created and stored; otherwise the cached instance is reused.
            if (dirty || cached == ComposerEmpty.MARKER) {
                cached = new BulletinRememberAction(group, 7);
                composer.updateRememberedValue(cached);
            }

            composer.endRestartGroup();
            // The same cached callback goes to the dialog and into the kind 0
            // BulletinEntranceOnClick, so both hold one instance.
            AlertDialog2.show((Function0) cached, true, DialogStyle.Normal, false, null, StringResolver4.resolve(2131828437), StringResolver4.resolve(2131828436), null, null,
                ComposableLambdaFactory.composableLambda(1333797734, new BulletinEntranceOnClick((BulletinBoardProfileEntranceAssem) self.assem, self.uid, (Function0) cached, 0), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as showConfirmDialog, differing only in remember action kind 8, the two string
     * resources, the lambda key and click kind 1; a change to one path usually needs the same
     * change in the other.
     */
    public static final Object showSecondaryDialog(BulletinBoardEntranceContent self, Object arg1, Object arg2, Object arg3) {
        int group = ((Number) arg1).intValue();
        ComposeContext composer = (ComposeContext) arg2;
        int changedFlags = ((Number) arg3).intValue();

        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(group) ? 4 : 2;
        }
        if ((changedFlags & 19) != 18 || !composer.skipping()) {
            composer.startRestartGroup(5004770);

            boolean dirty = (changedFlags & 14) == 4;
            Object cached = composer.rememberedValue();
            if (dirty || cached == ComposerEmpty.MARKER) {
                cached = new BulletinRememberAction(group, 8);
                composer.updateRememberedValue(cached);
            }

            composer.endRestartGroup();
            AlertDialog2.show((Function0) cached, true, DialogStyle.Normal, false, null, StringResolver4.resolve(2131828433), StringResolver4.resolve(2131828432), null, null,
                ComposableLambdaFactory.composableLambda(1231958697, new BulletinEntranceOnClick((BulletinBoardProfileEntranceAssem) self.assem, self.uid, (Function0) cached, 1), composer), null, composer, 805309872, 0, 1424);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Dispatches on the kind fixed at construction; any kind other than 0 or 1 returns null
        // and renders nothing.
        switch (this.kind) {
            case 0:
                return showConfirmDialog(this, arg1, arg2, arg3);
            case 1:
                return showSecondaryDialog(this, arg1, arg2, arg3);
            default:
                return null;
        }
    }

    public BulletinBoardEntranceContent(BulletinBoardProfileEntranceAssem assem, long uid, int kind) {
        // 3 matches the number of arguments invoke takes.
        super(3);
        this.kind = kind;
        this.assem = assem;
        this.uid = uid;
    }
}
