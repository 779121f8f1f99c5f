/*
 * Callback interface that is handed a selected Effect through one method.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectListener4 extends ApiComponent {
    public void onEffectSelected(Effect effect);
}
