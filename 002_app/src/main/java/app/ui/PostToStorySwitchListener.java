/*
 * Logs a select or deselect event through the fragment's view model whenever the post-to-story
 * switch changes, with no extra parameters.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment;

public final class PostToStorySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SocialAvatarReviewFragment fragment;

    public PostToStorySwitchListener(SocialAvatarReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also fires for programmatic setChecked calls that change the state, since the source of
        // the change is not checked.
        if (isChecked) {
            this.fragment.getAvatarViewModel3().logEvent("post_to_story_select", null);
        } else {
            this.fragment.getAvatarViewModel3().logEvent("post_to_story_deselect", null);
        }
    }
}
