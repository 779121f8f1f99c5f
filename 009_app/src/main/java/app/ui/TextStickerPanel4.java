/*
 * Contract for a panel that holds a list of text sticker models, can be shown or hidden, and
 * reports a map of integer keys to strings to a listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TextStickerPanel4 extends ApiComponent {
    List<TextStickerModel> getStickers();

    boolean hasStickers();

    void hide();

    void setOnTextMapListener(Function1<? super Map<Integer, String>, Unit> function1);

    void setStickers(List<TextStickerModel> list);

    void show();
}
