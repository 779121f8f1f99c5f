/*
 * Exposes state held by publish and editing scenes to a DI container. Each instance pairs a target
 * object with a type index, and provide switches on the index to a static getter. That getter
 * casts the target to the class the index expects, then reads one field or accessor from it or
 * builds a small object from it. Index and target must match, since a mismatch fails at the cast
 * with ClassCastException. Indexes outside 0 to 12 go to ProviderBase's provide.
 */
package app.creative.scene;

import androidx.lifecycle.ViewModelProvider;

import app.ui.ComponentScopeHost;
import app.ui.CoroutineScopeFactory;
import app.ui.DiContainer;
import app.ui.DispatcherContext;
import app.ui.EditPageBootstrapState;
import app.ui.IoDispatcherHolder;
import app.ui.JobFactory;
import app.ui.ParentJob;
import app.ui.ProviderBase;
import app.ui.TextEditPanelScene;
import app.ui.TextResourceRepository;

import com.ss.android.ugc.aweme.creation.fyp.onthisday.ui.OnThisDayCreationCardComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene;

import kotlin.coroutines.CoroutineContext;

public class PublishSceneGetters extends ProviderBase {
    public final int type;
    /**
     * The object the getters read from; its expected class depends on type, for example
     * VideoPublishContainerScene for 0, 1, 2 and 4 and ComponentScopeHost for 7 to 11.
     */
    public Object target;

    public PublishSceneGetters(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object provide(DiContainer container) {
        switch (this.type) {
            case 0:
                return get0(this, container);
            case 1:
                return get1(this, container);
            case 2:
                return get2(this, container);
            case 3:
                return get3(this, container);
            case 4:
                return get4(this, container);
            case 5:
                return get5(this, container);
            case 6:
                return get6(this, container);
            case 7:
                return get7(this, container);
            case 8:
                return get8(this, container);
            case 9:
                return get9(this, container);
            case 10:
                return get10(this, container);
            case 11:
                return get11(this, container);
            case 12:
                return get12(this, container);
            default:
                return super.provide(container);
        }
    }

    public static final Object get0(PublishSceneGetters getter, DiContainer container) {
        return ((VideoPublishContainerScene) getter.target).publishModel;
    }

    public static final Object get1(PublishSceneGetters getter, DiContainer container) {
        return ((VideoPublishContainerScene) getter.target).getPublishHost();
    }

    public static final Object get10(PublishSceneGetters getter, DiContainer container) {
        return ((ComponentScopeHost) getter.target).session;
    }

    // Uses the fallback scope when no scope state is set, otherwise lazily creates
    // a scope on the IO dispatcher with its own job and the host's extra context.
    public static final Object get11(PublishSceneGetters getter, DiContainer container) {
        ComponentScopeHost host = (ComponentScopeHost) getter.target;
        Object value;
        // A negative scopeState selects the host's fallback scope, read through its getValue, and
        // skips the cached scope entirely.
        if (host.scopeState < 0) {
            value = host.fallbackScope.getValue();
        } else {
            value = host.scope;
            if (value == null) {
                DispatcherContext dispatcher = IoDispatcherHolder.dispatcher;
                ParentJob job = host.job;
                // The job is created only when the host has none and is then stored on it, so an
                // existing job is reused as the new scope's parent.
                if (job == null) {
                    job = JobFactory.create();
                    host.job = job;
                }
                // The new scope combines the IO dispatcher, the job and the host's extra context,
                // and is cached in host.scope, so the next call returns it through the null check
                // above instead of building another.
                return host.scope = CoroutineScopeFactory.create(dispatcher.plus(job).plus((CoroutineContext) host.extraContext.getValue()));
            }
        }
        return value;
    }

    public static final Object get12(PublishSceneGetters getter, DiContainer container) {
        return ((OnThisDayCreationCardComponent) getter.target).cardModel;
    }

    public static final Object get2(PublishSceneGetters getter, DiContainer container) {
        return ((VideoPublishContainerScene) getter.target).publishSession;
    }

    public static final Object get3(PublishSceneGetters getter, DiContainer container) {
        return ((ImagePublishFullPagePreviewScene) getter.target).previewModel;
    }

    public static final Object get4(PublishSceneGetters getter, DiContainer container) {
        return ((VideoPublishContainerScene) getter.target).publishListener;
    }

    public static final Object get5(PublishSceneGetters getter, DiContainer container) {
        // Unlike get6, which hands out the editor itself, this builds a new repository on each
        // call from the current bootstrap state and that editor.
        return new TextResourceRepository(EditPageBootstrapState.current(), ((TextEditPanelScene) getter.target).getTextEditor());
    }

    public static final Object get6(PublishSceneGetters getter, DiContainer container) {
        return ((TextEditPanelScene) getter.target).getTextEditor();
    }

    public static final Object get7(PublishSceneGetters getter, DiContainer container) {
        // Looks up a ViewModelProvider through the host's resolver rather than reading a stored
        // field; the second argument is passed as null.
        return ((ComponentScopeHost) getter.target).resolver.resolve(ViewModelProvider.class, null);
    }

    public static final Object get8(PublishSceneGetters getter, DiContainer container) {
        return ((ComponentScopeHost) getter.target).owner;
    }

    public static final Object get9(PublishSceneGetters getter, DiContainer container) {
        return ((ComponentScopeHost) getter.target).parent;
    }

}
