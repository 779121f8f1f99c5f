/*
 * Returns the Keva repository named "im_avatar_duo_repo" each time it is invoked; super(0) gives
 * it zero arity.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AvatarDuoRepoProvider extends LambdaBase implements Function0<Keva> {
    @Override
    public final Object invoke() {
        return Keva.getRepo("im_avatar_duo_repo");
    }

    public AvatarDuoRepoProvider() {
        super(0);
    }
}
