/*
 * Forwards a toast message to the title-done assem's board item ability, creating that ability on
 * first use; a null toast is ignored, and invoke always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoneToastEmitter extends LambdaBase implements Function2 {

    public final CustomizedBoardTitleDoneAssem assem;

    public DoneToastEmitter(CustomizedBoardTitleDoneAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object toast) {
        // The first argument is unused; the second is cast, so a value that is not a ToastMessage4
        // throws ClassCastException.
        ToastMessage4 finalToast = (ToastMessage4) toast;
        if (finalToast != null) {
            CustomizedBoardTitleDoneAssem owner = assem;
            // Lazily create the ability once, guarded by the assem's lock.
            EventSink5 ability = owner.boardItemAbility;
            if (ability == null) {
                synchronized (owner) {
                    // Re-reading inside the lock keeps a second thread from replacing an ability
                    // another thread just stored.
                    ability = owner.boardItemAbility;
                    if (ability == null) {
                        ability = owner.createBoardItemAbility();
                        owner.boardItemAbility = ability;
                    }
                }
            }
            ability.send(finalToast);
        }
        return Unit.INSTANCE;
    }
}
