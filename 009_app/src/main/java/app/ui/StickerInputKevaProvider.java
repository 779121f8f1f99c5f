/*
 * Opens the Keva repository named im_sticker_input_service_ plus the current user's id string.
 * User 1001 gets im_sticker_input_service_1001, so each user id maps to its own repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class StickerInputKevaProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("im_sticker_input_service_").append(CurrentUserProvider.getCurrentUserIdString())));
    }

    public StickerInputKevaProvider() {
        super(0);
    }
}
