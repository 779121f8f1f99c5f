/*
 * Shared converter whose single override discards both the user and raw input.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

/**
 * convert 始终返回 null
 */

public final class NullUserConverter extends UserConverter<BaseMessage2> {

    public static final NullUserConverter INSTANCE = new NullUserConverter();

    @Override
    public final User convert(User user, Object raw) {
        return null;
    }
}
