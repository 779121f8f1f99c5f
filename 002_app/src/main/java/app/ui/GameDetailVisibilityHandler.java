/*
 * Toggles the text label and button of a game detail fragment when called with a Boolean
 * visibility flag, and returns Unit for Kotlin callers. Showing works the same inside and outside
 * the mix layout: the label always appears, and the button appears only when the fragment's state
 * asks for it. Hiding uses different helpers in each case: makeGone inside the mix layout and
 * makeInvisible outside it. The two branches also hide the button and label in opposite orders.
 * Views that are still null are skipped at every step.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameDetailVisibilityHandler extends LambdaBase implements Function1 {
    public final GameDetailMixPageBaseFragment fragment;

    public GameDetailVisibilityHandler(GameDetailMixPageBaseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed directly, so it must be a non-null Boolean or the cast and
        // unboxing throw.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment = this.fragment;
        StyledTextView styledTextView;
        ButtonView buttonView;
        StyledTextView styledTextView2;
        if (gameDetailMixPageBaseFragment.isInMixLayout()) {
            if (booleanValue) {
                styledTextView = gameDetailMixPageBaseFragment.styledTextView;
                if (styledTextView != null) {
                    ViewUtils3.show(styledTextView);
                }
                GameDetailState gameDetailState = gameDetailMixPageBaseFragment.gameDetailState;
                // With no state yet, the button is left as it was rather than shown.
                if (gameDetailState != null && gameDetailState.showButton) {
                    buttonView = gameDetailMixPageBaseFragment.buttonView;
                    if (buttonView != null) {
                        ViewUtils3.show(buttonView);
                    }
                }
            } else {
                // Inside the mix layout both views go through makeGone, button first.
                buttonView = gameDetailMixPageBaseFragment.buttonView;
                if (buttonView != null) {
                    ViewUtils3.makeGone(buttonView);
                }
                styledTextView2 = gameDetailMixPageBaseFragment.styledTextView;
                if (styledTextView2 != null) {
                    ViewUtils3.makeGone(styledTextView2);
                }
            }
        } else if (booleanValue) {
            styledTextView = gameDetailMixPageBaseFragment.styledTextView;
            if (styledTextView != null) {
                ViewUtils3.show(styledTextView);
            }
            GameDetailState gameDetailState2 = gameDetailMixPageBaseFragment.gameDetailState;
            // This is the same button rule as in the mix layout: the button shows only with a
            // non-null state whose showButton is set.
            if (gameDetailState2 != null && gameDetailState2.showButton) {
                buttonView = gameDetailMixPageBaseFragment.buttonView;
                if (buttonView != null) {
                    ViewUtils3.show(buttonView);
                }
            }
        } else {
            // Outside the mix layout, hiding calls makeInvisible instead of makeGone, label first.
            styledTextView2 = gameDetailMixPageBaseFragment.styledTextView;
            if (styledTextView2 != null) {
                ViewUtils3.makeInvisible(styledTextView2);
            }
            buttonView = gameDetailMixPageBaseFragment.buttonView;
            if (buttonView != null) {
                ViewUtils3.makeInvisible(buttonView);
            }
        }
        return Unit.INSTANCE;
    }
}
