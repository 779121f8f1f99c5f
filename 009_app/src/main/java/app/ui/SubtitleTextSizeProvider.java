/*
 * Reports the current text size, in pixels, of the assem's subtitle TextView, read through its
 * lazy holder.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubtitleTextSizeProvider extends Lambda<Float> implements Function0<Float> {
    public final CallRoomAssem $assem;

    public SubtitleTextSizeProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final Float invoke() {
        // getValue() runs the lazy lookup the first time it is called.
        return ((TextView) this.$assem.subtitleTextViewLazy.getValue()).getTextSize();
    }
}
