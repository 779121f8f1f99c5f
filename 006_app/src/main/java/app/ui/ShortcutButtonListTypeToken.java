/*
 * Gson TypeToken subclass that keeps the full type, a List of ShortcutButton subtypes, available
 * at runtime for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.airemix.impl.chatpage.quickaction.network.ShortcutButton;

import java.util.List;

public final class ShortcutButtonListTypeToken extends TypeToken<List<? extends ShortcutButton>> {
}
