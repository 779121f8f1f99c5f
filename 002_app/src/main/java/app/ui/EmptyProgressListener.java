/*
 * Progress listener whose callback ignores every reported position it receives.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.listener.IProgressListener;

public final class EmptyProgressListener implements IProgressListener {

    @Override
    public final void onProgress(long currentPosition) {
    }
}
