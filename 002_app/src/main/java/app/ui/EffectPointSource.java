/*
 * Contract for a source of effect points and a duration that also accepts EffectData and reports
 * whether it is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

public interface EffectPointSource {
    List<EffectPointModel> getPoints();

    int getDuration();

    void setData(EffectData data);

    boolean isEnabled();
}
