/*
 * Returns the intro sheet's action button, found by a fixed id in the fragment's view on each
 * call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment;

import kotlin.jvm.functions.Function0;

public final class IntroSheetViewThreeGetter extends LambdaBase implements Function0<ActionButton2> {
    public final AvatarDuoIntroSheetFragment $this_bindOnAvatarFragmentViews;

    public IntroSheetViewThreeGetter(AvatarDuoIntroSheetFragment fragment) {
        this.$this_bindOnAvatarFragmentViews = fragment;
        super(0);
    }

    @Override
    public ActionButton2 invoke() {
        // requireView() throws IllegalStateException without a view; a failed lookup yields null.
        return (ActionButton2) this.$this_bindOnAvatarFragmentViews.requireView().findViewById(2131366080);
    }
}
