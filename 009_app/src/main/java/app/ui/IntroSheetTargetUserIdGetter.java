/*
 * Reads the target user id from the intro sheet fragment's arguments whenever it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment;

import kotlin.jvm.functions.Function0;

public final class IntroSheetTargetUserIdGetter extends LambdaBase implements Function0<String> {
    public final AvatarDuoIntroSheetFragment this$0;

    public IntroSheetTargetUserIdGetter(AvatarDuoIntroSheetFragment fragment) {
        this.this$0 = fragment;
        super(0);
    }

    @Override
    public String invoke() {
        // requireArguments() throws IllegalStateException without arguments; a missing or null key
        // yields the empty default.
        return this.this$0.requireArguments().getString("extra_target_user_id", "");
    }
}
