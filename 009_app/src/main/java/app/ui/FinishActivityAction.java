/*
 * Finishes the activity that hosts the given notification fragment when invoked.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.notification.fragment.VideoStickerNotificationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction extends LambdaBase implements Function0<Unit> {

    public final VideoStickerNotificationFragment fragment;

    @Override
    public final Object invoke() {
        Activity activity = ((Fragment) this.fragment).getActivity();
        // getActivity returns null once the fragment is detached; in that case invoke only returns
        // Unit.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public FinishActivityAction(VideoStickerNotificationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
