/*
 * Returns the intro sheet view found under a fixed id in the fragment's current view, looked up on
 * each call.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment;

import kotlin.jvm.functions.Function0;

public final class IntroSheetRootViewGetter extends LambdaBase implements Function0<View> {
    public final AvatarDuoIntroSheetFragment $this_bindOnAvatarFragmentViews;

    public IntroSheetRootViewGetter(AvatarDuoIntroSheetFragment fragment) {
        this.$this_bindOnAvatarFragmentViews = fragment;
        super(0);
    }

    @Override
    public View invoke() {
        // requireView() throws IllegalStateException when the fragment has no view; a missing id
        // returns null.
        return this.$this_bindOnAvatarFragmentViews.requireView().findViewById(2131365825);
    }
}
