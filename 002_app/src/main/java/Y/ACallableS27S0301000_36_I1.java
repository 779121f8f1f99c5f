/*
 * Installs a just-obtained audio effect into an effect list adapter. The two nearly identical
 * variants are picked by $t: case 0 for an FtcAudioItemAdapter, case 1 for a VoiceEffectAdapter,
 * each held in l1. When l0 holds a non-null Effect, it replaces the entry at i3 - 1 in a copy of
 * the adapter's category effect list, and the copy is stored back. The adapter then updates and
 * notifies item i3, and its listener gets the Effect in l2. call returns Unit when that listener
 * exists and null when it does not.
 */
package Y;

import app.ui.AudioEffectScene;
import app.ui.FtcAudioItemAdapter;
import app.ui.ScrollStateKeeper;
import app.ui.TraceLogger;
import app.ui.VoiceEffectAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS27S0301000_36_I1 implements Callable {
    public Object l0;
    public Object l1;
    public int i3;
    public Object l2;
    /**
     * l0 holds the Effect to store and may be null. l1 holds the adapter, i3 the adapter position,
     * and l2 the Effect handed to the listener.
     */
    public final int $t;

    public ACallableS27S0301000_36_I1(Object obj, Object obj2, int i, Object obj3, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.l1 = obj2;
        this.i3 = i;
        this.l2 = obj3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$t) {
            case 0:
                return applyFtcEffect(this);
            case 1:
                return applyAudioEffect(this);
            default:
                return null;
        }
    }

    public static final Object applyFtcEffect(ACallableS27S0301000_36_I1 callable) {
        TraceLogger.begin("FTCAudioItemAdapter@d5bf.onClickAudioEffect$1$onSuccess$1");
        Effect effect = (Effect) callable.l0;
        if (effect != null) {
            FtcAudioItemAdapter ftcAudioItemAdapter = (FtcAudioItemAdapter) callable.l1;
            int i = callable.i3;
            CategoryPageModel categoryPageModel = ftcAudioItemAdapter.categoryPage;
            if (categoryPageModel != null) {
                CategoryEffectModel categoryEffects = categoryPageModel.getCategoryEffects();
                if (categoryEffects != null) {
                    List<Effect> effects = categoryEffects.getEffects();
                    // The write goes into a new ArrayList, so the list returned by getEffects is
                    // not changed in place. setEffects then installs the copy.
                    ArrayList arrayList = new ArrayList(effects);
                    // Adapter position i3 maps to list index i3 - 1. For example, i3 = 4 replaces
                    // the element at index 3.
                    ListProtector.set(arrayList, i - 1, effect);
                    categoryEffects.setEffects(arrayList);
                }
            }
        }
        ((FtcAudioItemAdapter) callable.l1).updateItem(callable.i3, 1);
        ((FtcAudioItemAdapter) callable.l1).notifyChanged(callable.i3);
        // The item update and notification above run even when l0 is null or the category data is
        // missing. Only the list write is skipped.
        ScrollStateKeeper scrollStateKeeper = ((FtcAudioItemAdapter) callable.l1).keeper;
        Unit unit = null;
        // A null return shows the caller that no keeper was attached, so onEffectSelected did not
        // run.
        if (scrollStateKeeper != null) {
            scrollStateKeeper.onEffectSelected((Effect) callable.l2);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("FTCAudioItemAdapter@d5bf.onClickAudioEffect$1$onSuccess$1");
        return unit;
    }

    public static final Object applyAudioEffect(ACallableS27S0301000_36_I1 callable) {
        TraceLogger.begin("AudioItemAdapter@308.onClickAudioEffect$1$onSuccess$1");
        Effect effect = (Effect) callable.l0;
        if (effect != null) {
            VoiceEffectAdapter voiceEffectAdapter = (VoiceEffectAdapter) callable.l1;
            int i = callable.i3;
            CategoryPageModel categoryPageModel = voiceEffectAdapter.categoryPage;
            if (categoryPageModel != null) {
                CategoryEffectModel categoryEffects = categoryPageModel.getCategoryEffects();
                if (categoryEffects != null) {
                    List<Effect> effects = categoryEffects.getEffects();
                    ArrayList arrayList = new ArrayList(effects);
                    // Uses the same i3 - 1 mapping as the FTC variant, so i3 = 1 writes index 0.
                    ListProtector.set(arrayList, i - 1, effect);
                    categoryEffects.setEffects(arrayList);
                }
            }
        }
        ((VoiceEffectAdapter) callable.l1).updateItem(callable.i3, 1);
        ((VoiceEffectAdapter) callable.l1).notifyChanged(callable.i3);
        AudioEffectScene audioEffectScene = ((VoiceEffectAdapter) callable.l1).scene;
        Unit unit = null;
        // As in the FTC variant, Unit is returned only when a scene is attached to receive the
        // Effect.
        if (audioEffectScene != null) {
            audioEffectScene.onEffectSelected((Effect) callable.l2);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("AudioItemAdapter@308.onClickAudioEffect$1$onSuccess$1");
        return unit;
    }
}
