/*
 * Fetches the intro sheet's image view from the fragment's current view by a fixed id on every
 * invocation.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment;

import kotlin.jvm.functions.Function0;

public final class IntroSheetImageGetter extends LambdaBase implements Function0<SmartImageView> {
    public final AvatarDuoIntroSheetFragment $this_bindOnAvatarFragmentViews;

    public IntroSheetImageGetter(AvatarDuoIntroSheetFragment fragment) {
        this.$this_bindOnAvatarFragmentViews = fragment;
        super(0);
    }

    @Override
    public SmartImageView invoke() {
        // requireView() throws IllegalStateException if the fragment has no view yet; an unmatched
        // id yields null.
        return (SmartImageView) this.$this_bindOnAvatarFragmentViews.requireView().findViewById(2080637141);
    }
}
