/*
 * Declares fetches of an effect and of its name that take a _03X3 argument and return Object, plus
 * getEffect, saveEffect and accessors for the effect id and path.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._03X3;

public interface EffectRepository extends ApiComponent {
    Object fetchEffect(String effectId, String panel, _03X3<? super Effect> continuation);

    Object fetchEffectName(_03X3<? super String> continuation);

    Effect getEffect();

    String getEffectId();

    String getEffectPath();

    void saveEffect(Effect effect);

    void setEffectId(String effectId);
}
