/*
 * Debounced click handler that asks the host scene for its invalid-input toast, but only when
 * constructed with enabled true; otherwise clicks have no effect.
 */
package app.ui;

import android.view.View;

public final class ConditionalClickListener extends DebouncedClickListener2 {
    public final boolean enabled;
    public final AiLivePhotoPromptScene host;

    public ConditionalClickListener(AiLivePhotoPromptScene host, boolean enabled) {
        this.enabled = enabled;
        this.host = host;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (enabled) {
            host.showInvalidInputToast();
        }
    }
}
