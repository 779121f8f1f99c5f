/*
 * Reports the title TextView's text size in pixels, taken through the assem's lazy holder, or 0
 * when the title view is null.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleTextSizeProvider extends Lambda<Float> implements Function0<Float> {
    public final CallRoomAssem $assem;

    public TitleTextSizeProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final Float invoke() {
        TextView titleTextView = (TextView) this.$assem.titleTextViewLazy.getValue();
        // A missing title view yields 0.0f instead of throwing.
        if (titleTextView != null) {
            return titleTextView.getTextSize();
        }
        return 0.0f;
    }
}
