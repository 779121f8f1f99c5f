/*
 * Starts saving a set sticker when an ActionButton2 action fires. It first switches the presenter
 * into its loading state, then hands the view, page id, sticker and text to
 * StickerSheets.launchSaveSticker. A StickerSendCallback is passed along, built from the same
 * presenter, view and onSend callback, so the save's outcome reaches the caller through it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.SetSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerSendAction extends Lambda implements Function1<ActionButton2, Unit> {
    public final StickerSheetContext $presenter;
    public final View $view;
    public final String $pageId;
    public final SetSticker $sticker;
    public final String $text;
    public final Function0<Unit> $onSend;

    public StickerSendAction(StickerSheetContext StickerSheetContext, View view, String str, SetSticker setSticker, String str2, Function0<Unit> function0) {
        super(1);
        this.$presenter = StickerSheetContext;
        this.$view = view;
        this.$pageId = str;
        this.$sticker = setSticker;
        this.$text = str2;
        this.$onSend = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 $this$actionButton) {
        // Loading is switched on before the save is launched, so the flag is already set when
        // launchSaveSticker runs.
        this.$presenter.setLoading(true);
        View view = this.$view;
        String str = this.$pageId;
        SetSticker setSticker = this.$sticker;
        StickerSendCallback callback = new StickerSendCallback(this.$presenter, view, this.$onSend);
        String text = this.$text;
        // The callback goes before the text here, unlike the order in which the constructor
        // receives its arguments.
        StickerSheets.launchSaveSticker(view, str, setSticker, callback, text);
        return Unit.INSTANCE;
    }
}
