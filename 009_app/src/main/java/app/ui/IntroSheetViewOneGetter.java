/*
 * Returns the first avatar holder of the intro sheet, found by a fixed id in the fragment's view
 * on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment;

import kotlin.jvm.functions.Function0;

public final class IntroSheetViewOneGetter extends LambdaBase implements Function0<AvatarHolder> {
    public final AvatarDuoIntroSheetFragment $this_bindOnAvatarFragmentViews;

    public IntroSheetViewOneGetter(AvatarDuoIntroSheetFragment fragment) {
        this.$this_bindOnAvatarFragmentViews = fragment;
        super(0);
    }

    @Override
    public AvatarHolder invoke() {
        // requireView() throws IllegalStateException without a view; an unmatched id yields null.
        return (AvatarHolder) this.$this_bindOnAvatarFragmentViews.requireView().findViewById(2080637139);
    }
}
