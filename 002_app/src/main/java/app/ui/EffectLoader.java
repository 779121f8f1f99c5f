/*
 * Contract for loading an effect: it exposes a state, accepts a lifecycle scope, and fetches an
 * Effect as a suspending call.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectLoader {
	EffectState getEffectState();
	
	void bindScope(LifecycleCoroutineScope scope);
	
	Object fetch(EffectRequest request, Continuation<? super Effect> continuation);
}
