package app.ui;

import android.view.View;

// Forwards the click to the scene's ratio handler.
public final class VideoCropClickListenerA implements View.OnClickListener {

    public final CropRatioScene host;

    public VideoCropClickListenerA(CropRatioScene host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Listeners A, B and C share this handler and differ only in the clicked view.
        host.onRatioClick(v);
    }
}
