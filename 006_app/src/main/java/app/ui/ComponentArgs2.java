/*
 * Immutable bundle of the inputs that a registered component factory receives: scene host, effect
 * and its id, argument bundle, application, context and host layout. CameoFlowUtils passes it,
 * together with the registry, into every factory it creates.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class ComponentArgs2 {
    public final Context context;
    public final FrameLayout layout;
    public final SceneHost container;
    public final Effect effect;
    public final String effectId;
    public final Bundle arguments;
    public final Application application;
    /**
     * The parameter order differs from the field order: the scene host comes first, and the
     * context and layout come last.
     */
    public ComponentArgs2(SceneHost sceneHost, Effect effect, String effectId, Bundle bundle,
                          Application application, Context context, FrameLayout frameLayout) {
        // assign fields
        container = sceneHost;
        this.effect = effect;
        this.effectId = effectId;
        arguments = bundle;
        this.application = application;
        this.context = context;
        layout = frameLayout;
    }

}
