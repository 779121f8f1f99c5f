/*
 * Turns stylization events into LoadResult3 values on the fragment's styleListState emitter, which
 * StylizeStartSubscriber sets when stylization starts. Reported progress fills 0..50, and success
 * jumps to 80. After that, the first stylized image URL is downloaded to a file in the avatar
 * cache, with the result handed to the fragment. Failure emits a failed state with -1 and
 * completes the stream.
 */
package app.ui;

import lambdas.FragmentResultCallback;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment;

import java.util.List;

public final class StylizeCallback2 implements StylizeListener {
    public final MultiGuestCreateAvatarFragment fragment;
    public StylizeCallback2(MultiGuestCreateAvatarFragment multiGuestCreateAvatarFragment) {
        this.fragment = multiGuestCreateAvatarFragment;
    }

    @Override
    public void onStylizeFailed() {
        Emitter2 emitter2 = this.fragment.styleListState;
        if (emitter2 != null) {
            emitter2.onNext(new LoadResult3(StateEnum.STATE_FAILED, -1));
        }
        Emitter2 emitter22 = this.fragment.styleListState;
        if (emitter22 != null) {
            emitter22.onComplete();
        }
    }

    @Override
    public void onStylizeProgress(int i) {
        Emitter2 emitter2 = this.fragment.styleListState;
        if (emitter2 != null) {
            // Halves progress: i=100 gives 50, and i=33 gives 16 by integer division.
            emitter2.onNext(new LoadResult3(StateEnum.STATE_PROGRESS, (i * 50) / 100));
        }
    }

    @Override
    public void onStylizeSuccess(StylizeResult stylizeResult) {
        Emitter2 emitter2 = this.fragment.styleListState;
        if (emitter2 != null) {
            emitter2.onNext(new LoadResult3(StateEnum.STATE_PROGRESS, 80));
        }
        // With no image, no URL list or no first URL, nothing follows the 80 progress step, and
        // the stream is not completed here.
        if (stylizeResult.image != null) {
            List<String> list = stylizeResult.image.getUrls();
            if (list != null) {
                String str = (String) ListUtils3.firstOrNull(list);
                if (str != null) {
                    MultiGuestCreateAvatarFragment multiGuestCreateAvatarFragment = this.fragment;
                    // The name is "stylize_" plus the current milliseconds plus ".jpg", so
                    // successive downloads get distinct names unless they fall in the same
                    // millisecond.
                    String fileName = StringBuilderUtils.release(StringBuilderUtils.obtain().append("stylize_").append(System.currentTimeMillis()).append(".jpg"));
                    DialogUtils2.download(new DialogHandle(fileName, CacheDir.MULTI_LIVE_AVATAR, null, null, str, null, false, 3, false, 748), new FragmentResultCallback(multiGuestCreateAvatarFragment, 41));
                }
            }
        }
    }
}
