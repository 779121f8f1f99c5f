/*
 * Reacts to music recognition status changes for a MusicRecognitionFragment and ignores the first
 * argument. By status it recycles or reuses the Lottie view. On failure it plays a ripple over the
 * anchor view while the fragment is resumed and added. On success it posts a NowMusicEvent to the
 * parent container.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.voice.core.ui.VoiceSearchContainerFragment;
import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.ui.MusicRecognitionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicRecognitionStateHandler extends LambdaBase implements Function2<ChatContentType, RecognitionStatus, Unit> {
    public final MusicRecognitionFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object recognitionStatus = obj2;
        MusicRecognitionFragment fragment = this.fragment;
        // FAILED recycles the Lottie view; every other status, SUCCESS included, reuses it.
        if (recognitionStatus == RecognitionStatus.FAILED) {
            ViewRecycler.recycle(fragment.lottieView);
        } else {
            ViewRecycler.reuse(fragment.lottieView);
        }
        // The ripple plays only while the fragment is resumed and added; a null anchor view skips
        // it.
        if (recognitionStatus == RecognitionStatus.FAILED && fragment.isResumed() && fragment.isAdded()) {
            View view = fragment.anchorView;
            if (view != null) {
                // The ripple centre is the anchor's centre in its parent's coordinates; for
                // example, left 100 and width 200 give x 200.
                float xCoordinate = view.getLeft() + view.getWidth() / 2.0f;
                float yCoordinate = view.getTop() + view.getHeight() / 2.0f;
                RippleEffect ripple = fragment.rippleEffect;
                // Ripple diameter in pixels: if dpToPx(50) returns 150, size is 150 and the radius
                // is 75.
                int size = MathUtils.roundToInt(UnitUtils.dpToPx(50));
                // A ripple that is still running is not restarted
                if (!ripple.running) {
                    ripple.radius = size / 2.0f;
                    ripple.centerX = xCoordinate;
                    ripple.centerY = yCoordinate;
                    ValueAnimator animator = ValueAnimator.ofInt(0, 100);
                    animator.addUpdateListener(new RippleUpdateListener(ripple, size));
                    animator.addListener(new RippleEndListener(ripple));
                    animator.setDuration(600L);
                    animator.setInterpolator(InterpolatorFactory.create());
                    // The flag is set before start, so a later FAILED status sees the ripple as
                    // running and does not start a second animator.
                    ripple.running = true;
                    animator.start();
                }
            }
        }
        if (recognitionStatus == RecognitionStatus.SUCCESS) {
            RecognitionUiState state = (RecognitionUiState) ((AssemViewModel) this.fragment.getViewModel()).getState();
            Fragment parentFragment = this.fragment.getParentFragment();
            // The event is posted only when the parent is a VoiceSearchContainerFragment;
            // otherwise success does nothing beyond reusing the Lottie view.
            if (parentFragment instanceof VoiceSearchContainerFragment) {
                VoiceSearchContainerFragment containerFragment = (VoiceSearchContainerFragment) parentFragment;
                // A missing enter_from_second argument is sent as an empty string.
                String enterFromSecond = (String) this.fragment.getArgs().get("enter_from_second");
                containerFragment.postEvent(new NowMusicEvent(state.recognitionId, state.trackId, 2,
                        enterFromSecond == null ? "" : enterFromSecond));
            }
        }
        return Unit.INSTANCE;
    }

    public MusicRecognitionStateHandler(MusicRecognitionFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
