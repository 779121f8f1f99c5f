/*
 * Stretches a group of animation holders to a common length. It finds the longest duration among
 * them and sets that duration on each holder whose own value differs.
 */
package app.ui;

import android.animation.Animator;
import android.view.animation.Animation;

import java.util.Iterator;
import java.util.List;

public final class AnimDurationSync {
    /**
     * With no holders the method returns at once. For durations 200 and 300 the longest is 300, so
     * only the first holder changes, to 300.
     */
    public static final void syncDurations(SceneAnimHolder... holders) {
        List<SceneAnimHolder> list = (List<SceneAnimHolder>) ArrayUtils.toList(holders);

        // Find the longest duration among the holders
        Iterator<SceneAnimHolder> iterator = list.iterator();
        if (!iterator.hasNext()) {
            return;
        }
        Long longest = iterator.next().getDuration();
        while (iterator.hasNext()) {
            Long next = iterator.next().getDuration();
            if (longest.compareTo(next) < 0) {
                longest = next;
            }
        }

        if (longest == null) {
            return;
        }

        for (SceneAnimHolder holder : list) {
            Long other = longest;

            // A holder carries either an Animation or an Animator. The Animation is used when
            // present, and a holder with neither throws IllegalStateException.
            if (holder.getDuration() != other) {
                long duration = other;
                Animation animation = holder.animation;
                if (animation != null) {
                    animation.setDuration(duration);
                    continue;
                }
                Animator animator = holder.animator;
                if (animator == null) {
                    throw new IllegalStateException("Animation or Animator not found");
                }
                animator.setDuration(duration);
            }
        }
    }
}
