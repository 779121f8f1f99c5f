/*
 * Collects the player container, lifecycle owner, camera init callback and Boolean supplier handed
 * in when effects are configured for a page.
 */
package app.ui;

import Y.AObjectS104S0100000_39_I1;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function0;

public final class EffectConfig4 {

    public final ParentContainer2 player;

    public final LifecycleOwner owner;

    public final CameraInitCallback callback;

    public final Function0<Boolean> supplier;

    public EffectConfig4(
            Context activity,
            ParentContainer2 player,
            LifecycleOwner owner,
            EditPageData editPageData,
            RecordCameraCallback cb,
            RecorderListener listener,
            ConfigExtension extension,
            AObjectS104S0100000_39_I1 supplier,
            Effect effect) {
        this.player = player;
        this.owner = owner;
        // The RecordCameraCallback argument is stored in a CameraInitCallback field, so its type
        // must be assignable to that interface.
        this.callback = cb;
        // AObjectS104S0100000_39_I1 is stored as a Function0<Boolean>, so it must be a subtype of
        // that function type for this to compile.
        this.supplier = supplier;
    }

}
