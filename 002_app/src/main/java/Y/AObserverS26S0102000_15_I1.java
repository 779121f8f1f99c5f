/*
 * Two LiveData observers, selected by `$t`, update a video publish scene from a boolean signal.
 * When the signal is true, the prompt and options are hidden. When it is false, their visibility
 * is restored from two ints captured at construction, each shown only if it equals 0. The header
 * text is hidden in every case. Handler 0 takes a pair and also updates the submit buttons;
 * handler 1 takes a plain boolean and toggles the tip text.
 */
package Y;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import kotlin.Pair;

import X.ViewUtils;

public class AObserverS26S0102000_15_I1 implements Observer {
    public final int $t;
    public Object l0;
    /**
     * `i1` decides prompt visibility and `i2` decides options visibility when the signal is false;
     * only the value 0 means visible.
     */
    public int i1;
    public int i2;

    public AObserverS26S0102000_15_I1(VideoPublishContainerScene scene, int i, int i2, int i3) {
        this.$t = i3;
        this.l0 = scene;
        this.i1 = i;
        this.i2 = i2;
    }

    public static final void onChanged$0(AObserverS26S0102000_15_I1 observer, Object obj) {
        VideoPublishContainerScene scene2 = (VideoPublishContainerScene) observer.l0;
        int i4 = observer.i1;
        int i5 = observer.i2;
        Pair pair = (Pair) obj;
        // The first element of the pair drives visibility. The second is passed unchanged to
        // `updateSubmitButtons` in both branches.
        if ((Boolean) pair.getFirst()) {
            Boolean bool2 = Boolean.FALSE;
            TextView textView5 = scene2.headerText;
            if (textView5 != null) {
                ViewUtils.setVisibility(8, textView5);
            }
            scene2.setPromptVisible(bool2);
            VideoPublishContainerScene.setOptionsVisible(scene2.optionsView, bool2);
            scene2.updateSubmitButtons(Boolean.TRUE, (Boolean) pair.getSecond());
            return;
        }
        TextView textView6 = scene2.headerText;
        if (textView6 != null) {
            ViewUtils.setVisibility(8, textView6);
        }
        // For example, with `i1` = 0 and `i2` = 4 the prompt is shown and the options stay hidden.
        scene2.setPromptVisible(i4 == 0);
        VideoPublishContainerScene.setOptionsVisible(scene2.optionsView, i5 == 0);
        // The first argument mirrors the branch, TRUE above and FALSE here, so the submit buttons
        // always get the same flag that chose the layout.
        scene2.updateSubmitButtons(Boolean.FALSE, (Boolean) pair.getSecond());
    }

    public static final void onChanged$1(AObserverS26S0102000_15_I1 observer, Object obj) {
        VideoPublishContainerScene scene = (VideoPublishContainerScene) observer.l0;
        int i2 = observer.i1;
        int i3 = observer.i2;
        // Visibility 8 is `View.GONE` and 0 is `View.VISIBLE`. The tip text is shown only while
        // the signal is true.
        if ((Boolean) obj) {
            Boolean bool = Boolean.FALSE;
            TextView textView = scene.headerText;
            if (textView != null) {
                ViewUtils.setVisibility(8, textView);
            }
            scene.setPromptVisible(bool);
            VideoPublishContainerScene.setOptionsVisible(scene.optionsView, bool);
            TextView textView2 = scene.tipText;
            if (textView2 != null) {
                ViewUtils.setVisibility(0, textView2);
            }
        } else {
            TextView textView3 = scene.headerText;
            if (textView3 != null) {
                ViewUtils.setVisibility(8, textView3);
            }
            // Restores from the same captured ints as handler 0, so both handlers agree on the
            // non-true layout.
            scene.setPromptVisible(i2 == 0);
            VideoPublishContainerScene.setOptionsVisible(scene.optionsView, i3 == 0);
            TextView textView4 = scene.tipText;
            if (textView4 != null) {
                ViewUtils.setVisibility(8, textView4);
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, obj);
                return;
            case 1:
                onChanged$1(this, obj);
                return;
            default:
                return;
        }
    }
}
