/*
 * Adapts an OfficialIconListFragment receiver to a one-argument function that configures the
 * ActionButton2 it is given. Text, start icon and size are set first, and the click handler is
 * attached last.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InitButtonAction extends FunctionReferenceImpl implements Function1<ActionButton2, Unit> {
    public InitButtonAction(Object obj) {
        super(1, obj, OfficialIconListFragment.class, "initButton", "initButton(Lcom/bytedance/tux/button/TuxButton;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 actionButton) {
        OfficialIconListFragment fragment = (OfficialIconListFragment) this.receiver;
        ((TextView) actionButton).setText(2131833364);
        actionButton.setButtonStartIcon(2130772406);
        actionButton.setButtonSize(3);
        ViewClickUtils.setOnClick(new InitButtonClickHandler(fragment), actionButton);
        return Unit.INSTANCE;
    }
}
