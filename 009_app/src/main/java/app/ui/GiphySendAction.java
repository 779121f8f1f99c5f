/*
 * Starts saving a Giphy sticker when an ActionButton2 action fires. It first switches the
 * presenter into its loading state, then hands the view, page id, Giphy info and text to
 * StickerSheets.launchSaveGiphy. A GiphySendCallback is passed along, built from the same
 * presenter, view and onSend callback, so the save's outcome reaches the caller through it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GiphySendAction extends Lambda implements Function1<ActionButton2, Unit> {
    public final StickerSheetContext $presenter;
    public final View $view;
    public final String $pageId;
    public final IMGiphyInfo $sticker;
    public final String $text;
    public final Function0<Unit> $onSend;

    public GiphySendAction(StickerSheetContext StickerSheetContext, View view, String str, IMGiphyInfo iMGiphyInfo, String str2, Function0<Unit> function0) {
        super(1);
        this.$presenter = StickerSheetContext;
        this.$view = view;
        this.$pageId = str;
        this.$sticker = iMGiphyInfo;
        this.$text = str2;
        this.$onSend = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 $this$actionButton) {
        // Loading is switched on before the save is launched, so the flag is already set by the
        // time launchSaveGiphy runs.
        this.$presenter.setLoading(true);
        View view = this.$view;
        String str = this.$pageId;
        IMGiphyInfo info = this.$sticker;
        GiphySendCallback callback = new GiphySendCallback(this.$presenter, view, this.$onSend);
        String text = this.$text;
        // The callback goes before the text here, unlike the order in which the constructor
        // receives its arguments.
        StickerSheets.launchSaveGiphy(view, str, info, callback, text);
        return Unit.INSTANCE;
    }
}
