/*
 * Bound reference that returns the string from getSelectedText of the ITop1TextSelectAbility
 * passed to its constructor. There is no shared instance; each instance is bound to one receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.df.api.top1.ITop1TextSelectAbility;

import kotlin.jvm.functions.Function0;

public final class SelectedTextGetter extends FunctionReferenceBase implements Function0 {

    @Override
    public final Object invoke() {
        return ((ITop1TextSelectAbility) receiver).getSelectedText();
    }

    public SelectedTextGetter(ITop1TextSelectAbility ability) {
        super(0, ability, ITop1TextSelectAbility.class, "getSelectedText", "getSelectedText()Ljava/lang/String;", 0);
    }
}
