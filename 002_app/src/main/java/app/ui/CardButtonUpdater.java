/*
 * Implements a three-argument callback that refreshes the button on an interest card cell. It sets
 * the button's enabled state and a count-formatted label, and does nothing when the holder or
 * button is absent.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.interest.card.InterestCardCellComponent;

import X._02qe;

import kotlin.Unit;

public final class CardButtonUpdater extends LambdaBase implements _02qe {

    public CardButtonUpdater() {
        super(3);
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {
        // The third argument may be any Number. It is narrowed to int and then reboxed, so a Long
        // or Double count is truncated rather than rejected.
        return invoke((InterestCardCellComponent) p1, (Boolean) p2, ((Number) p3).intValue());
    }

    public Unit invoke(InterestCardCellComponent component, Boolean enabled, Integer count) {
        BooleanCallbackHolder holder = component.cardButtonHolder;
        if (holder != null) {
            ActionButton2 button = holder.button;
            if (button != null) {
                // The Boolean is unboxed here, so a null enabled flag throws instead of being
                // ignored.
                button.setEnabled(enabled);
                Context context = button.getContext();
                // The count is the single format argument of the string resource, so the label
                // always shows the current count.
                String text = context.getString(2131837172, Integer.valueOf(count));
                button.setText(text);
            }
        }
        return Unit.INSTANCE;
    }
}
