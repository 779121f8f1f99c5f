/*
 * Looks up the button text view in the intro sheet fragment's current view under a fixed id each
 * time it is invoked.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment;

import kotlin.jvm.functions.Function0;

public final class IntroSheetButtonTextGetter extends LambdaBase implements Function0<TuxTextView> {
    public final AvatarDuoIntroSheetFragment $this_buttonText;

    public IntroSheetButtonTextGetter(AvatarDuoIntroSheetFragment fragment) {
        this.$this_buttonText = fragment;
        super(0);
    }

    @Override
    public TuxTextView invoke() {
        // requireView() throws IllegalStateException when there is no view, and a failed lookup
        // yields null.
        return (TuxTextView) this.$this_buttonText.requireView().findViewById(2131396051);
    }
}
