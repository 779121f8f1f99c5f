package app.ui;

import android.view.View;

// Forwards the click to the scene's ratio handler.
public final class VideoCropClickListenerB implements View.OnClickListener {

    public final CropRatioScene host;

    public VideoCropClickListenerB(CropRatioScene host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // This is the same handler as A and C, so the clicked view tells the calls apart.
        host.onRatioClick(v);
    }
}
