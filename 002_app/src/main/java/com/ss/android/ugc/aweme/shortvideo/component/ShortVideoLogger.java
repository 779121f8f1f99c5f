/*
 * Sends free-text messages to Logger6 at the DEFAULT level through one static method; the INSTANCE
 * singleton holds no state.
 */
package com.ss.android.ugc.aweme.shortvideo.component;

import app.ui.BaseScene2;
import app.ui.Logger6;

public final class ShortVideoLogger {
    public static final ShortVideoLogger INSTANCE = new ShortVideoLogger();

    public static void log(String message) {
        Logger6.log(BaseScene2.LogLevel2.DEFAULT, message);
    }

}
