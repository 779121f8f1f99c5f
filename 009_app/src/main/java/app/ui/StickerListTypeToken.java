/*
 * Gson type token that keeps the generic type List<? extends StickerItem> for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

public final class StickerListTypeToken extends TypeToken<List<? extends StickerItem>> {
}
