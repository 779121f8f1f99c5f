/*
 * Holds one static Keva repository, opened once when the class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class GiftMediaKevaHolder {

    public static final Keva repo = KevaImpl.getRepo("live_gift_media_player", 0);

}
