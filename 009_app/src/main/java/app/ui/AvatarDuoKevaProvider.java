/*
 * Supplies the Keva repository named "im_avatar_duo" on every invoke; super(0) records the
 * lambda's zero arity.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AvatarDuoKevaProvider extends LambdaBase implements Function0<Keva> {
    @Override
    public final Object invoke() {
        return Keva.getRepo("im_avatar_duo");
    }

    public AvatarDuoKevaProvider() {
        super(0);
    }
}
