/*
 * Contract for a keyed, titled group of live effects. It reports the group's ids and count, holds
 * its effect list and accepts added effects.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

public interface EffectCollection {
    List<String> getIds();

    Integer getCount();

    String getCollectionKey();

    String getCollectionTitle();

    void setFlag(Boolean bool);

    void setCount(Integer num);

    boolean isOpen();

    List<LiveEffect> getEffects();

    void setEffects(List<? extends LiveEffect> list);

    String getCollectionId();

    void addEffect(LiveEffect liveEffect);
}
