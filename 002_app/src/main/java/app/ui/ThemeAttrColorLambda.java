/*
 * Resolves R.attr.bx in the fragment's current theme and returns its data as a boxed int,
 * following attribute references to the final value. It returns null when the fragment has no
 * context or the context has no theme.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment;

import kotlin.jvm.functions.Function0;

public final class ThemeAttrColorLambda extends LambdaBase implements Function0<Object> {

    public final BaseChatRoomFragment fragment;

    public ThemeAttrColorLambda(BaseChatRoomFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Context context = fragment.getContext();
        if (context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                // A new TypedValue is made on each call, so no state is shared between calls.
                TypedValue value = new TypedValue();
                theme.resolveAttribute(online.lihon.tiktok.R.attr.bx, value, true);
                return value.data;
            }
        }
        return null;
    }
}
