/*
 * Creates an EffectResultView on the fragment's context, or returns null when the fragment has no
 * context, as happens before it is attached.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.interactive.task.game.result.GameEffectResultPageFragment;

import kotlin.jvm.functions.Function0;

public final class EffectResultViewProvider extends Lambda implements Function0<EffectResultView> {
    public EffectResultViewProvider(GameEffectResultPageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final EffectResultView invoke() {
        // The context is read at invoke time and not at construction, so the same provider can
        // succeed on a later call once the fragment has a context.
        Context context = ((Fragment) fragment).getContext();
        if (context == null) {
            return null;
        }
        return new EffectResultView(context);
    }

    public final GameEffectResultPageFragment fragment;
}
