/*
 * Single-method source of a LiveEffect for layout rendering.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface LayoutEffectSource {

	LiveEffect getEffect();
}
