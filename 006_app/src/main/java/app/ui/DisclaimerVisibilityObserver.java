/*
 * Reacts to a Boolean by refreshing the scene's hint text. When a disclaimer config exists, it
 * also shows or hides the disclaimer view in the opposite sense to the value.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.scene.Scene;

public final class DisclaimerVisibilityObserver<T> implements Observer {
    public final MentionInputScene owner;

    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        // The hint is refreshed on every change, even when there is no disclaimer config or view.
        owner.updateHintText();
        if (owner.dataSource.getDisclaimerConfig$tools_ai_uikit_df_release() != null) {
            Scene scene = owner.scene;
            if (scene != null) {
                View findViewById = scene.findViewById(2131370395);
                if (findViewById != null) {
                    // The mapping is inverse: true sets View.GONE (8) and false sets View.VISIBLE
                    // (0).
                    ViewUtils.setVisibility(visible.booleanValue() ? 8 : 0, findViewById);
                }
            }
        }
    }

    public DisclaimerVisibilityObserver(MentionInputScene mentionInputScene) {
        this.owner = mentionInputScene;
    }
}
