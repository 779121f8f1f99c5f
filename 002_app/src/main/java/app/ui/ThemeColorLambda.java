/*
 * Resolves the R.attr.a04 color through AttrResolver with the fragment's context on each call,
 * returning null when there is no context. ChatRoomAnimatorLambda caches the same lookup in
 * pendingThemeColor, but nothing is cached here.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment;

import kotlin.jvm.functions.Function0;

public final class ThemeColorLambda extends LambdaBase implements Function0<Object> {

    public final BaseChatRoomFragment fragment;

    public ThemeColorLambda(BaseChatRoomFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Context context = fragment.getContext();
        return context == null ? null : AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a04, context);
    }
}
