/*
 * Creates a new MessageListViewModel on every invoke, so two calls never share an instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.customize.wallpaper.inline.WallpaperOnboardingInlineAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListViewModel;

import kotlin.jvm.functions.Function0;

public final class MessageListViewModelFactory2 implements Function0 {

    public MessageListViewModelFactory2(WallpaperOnboardingInlineAssem wallpaperOnboardingInlineAssem) {
    }

    @Override
    public final MessageListViewModel invoke() {
        return new MessageListViewModel();
    }
}
