/*
 * Supplies a width in pixels for the footer: the window width of the assem's host activity, or the
 * device screen width when no activity is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;

import kotlin.jvm.functions.Function0;

public final class FooterWidthProvider extends Lambda implements Function0<Integer> {
    public final StickerSetDetailFooterAssem assem;

    public FooterWidthProvider(StickerSetDetailFooterAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HostActivity LIZ = FragmentUtils3.getActivity(this.assem);
        // Example: when LIZ is null, the result is ScreenUtils3.getScreenWidth of the application
        // context instead of a window measurement.
        return Integer.valueOf(LIZ == null ? ScreenUtils3.getScreenWidth(AccountService2.getApplication().getApplicationContext()) : StringResolver3.getWindowWidth(LIZ));
    }
}
