/*
 * Looks up the intro sheet's text view under a fixed id in the fragment's current view on every
 * invocation.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment;

import kotlin.jvm.functions.Function0;

public final class IntroSheetTextGetter extends LambdaBase implements Function0<TuxTextView> {
    public final AvatarDuoIntroSheetFragment $this_bindOnAvatarFragmentViews;

    public IntroSheetTextGetter(AvatarDuoIntroSheetFragment fragment) {
        this.$this_bindOnAvatarFragmentViews = fragment;
        super(0);
    }

    @Override
    public TuxTextView invoke() {
        // requireView() throws IllegalStateException if no view exists yet, and the cast passes on
        // null when the id is not found.
        return (TuxTextView) this.$this_bindOnAvatarFragmentViews.requireView().findViewById(2080637315);
    }
}
