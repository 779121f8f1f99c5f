/*
 * Coroutine body that walks a list of preload resources. For each resource whose params map holds
 * an Aweme under the "AWEME" key, it passes that Aweme to AudioPreloader.addToScene, using the
 * scene from the owning preloader's config. invoke builds a fresh instance through create, copying
 * the resource list and preloader, and immediately runs invokeSuspend on it with Unit; the body
 * returns Unit once the whole list has been walked.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: IMMediaVideoPreloader.kt */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.core.IMMediaVideoPreloader$addResources$1", f = "IMMediaVideoPreloader.kt", l = {}, m = "invokeSuspend")
public final class AddResourcesSuspendLambda extends _03X7 implements Function2 {
    public final MediaVideoPreloader preloader;
    public final List<PreloadResource> resources;

    public AddResourcesSuspendLambda(List<? extends PreloadResource> list, MediaVideoPreloader iMMediaVideoPreloader, _03X3<? super AddResourcesSuspendLambda> continuation) {
        super(2, (_03X3) continuation);
        this.resources = (List<PreloadResource>) list;
        this.preloader = iMMediaVideoPreloader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object invoke, Object invoke2) {
        return ((AddResourcesSuspendLambda) create(invoke, (_03X3) invoke2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> completion) {
        return (_03X3<Unit>) (_03X3) new AddResourcesSuspendLambda(this.resources, this.preloader, (_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMMediaVideoPreloader@ce33.addResources$1");
        _03Y4.LJFF();
        ResultUtils.checkResult(obj);
        for (PreloadResource preloadResource : this.resources) {
            // A resource is skipped without error when its params map is null, has no "AWEME"
            // entry, or holds a value that is not an Aweme.
            Map<String, Object> params = preloadResource.getParams();
            Object obj2 = null;
            if (params != null) {
                obj2 = params.get("AWEME");
            }
            if (obj2 instanceof Aweme) {
                Aweme aweme = (Aweme) obj2;
                if (aweme != null) {
                    // The scene is read from the preloader's config again for each matching
                    // resource rather than once before the loop.
                    AudioPreloader.addToScene(this.preloader.config.scene, aweme);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("IMMediaVideoPreloader@ce33.addResources$1");
        return unit;
    }
}
