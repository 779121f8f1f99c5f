/*
 * Contract for a countdown listener that also supplies sticker JSON and shows an interact sticker,
 * taking a flag and two no-argument callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public interface InteractStickerHost extends CountDownListener {
    JSONObject getStickerJson();

    void showInteractSticker(InteractStickerStruct interactStickerStruct, boolean z, Function0<Unit> function0, Function0<Unit> function02);
}
