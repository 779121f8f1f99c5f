/*
 * Forces twenty classes to be loaded, and optionally initialized, by calling Class.forName on each
 * in turn with a loader taken from ChunkPreloader. The class is a one-argument function object;
 * invoke treats its argument as the initialize flag and returns Unit once every name has resolved.
 * One entry ignores the flag and is never initialized here. Any exception stops the list and
 * propagates unchanged through sneakyThrow.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCommonChunk03 extends FunctionReferenceImpl implements Function1 {
    public PreloadCommonChunk03(ChunkPreloader chunkPreloader) {
        super(1, chunkPreloader, ChunkPreloader.class, "commonChunk03", "commonChunk03(Z)V", 0);
    }

    // Loads this chunk's classes; some are always loaded without static initialization.
    @Override
    public final Object invoke(Object o) {
        try {
            // Unboxing happens inside the try, so a NullPointerException from a null argument, or
            // a ClassCastException from a wrong type, leaves through sneakyThrow just like a load
            // failure.
            boolean initialize = (Boolean) o;
            ClassLoader loader = ChunkPreloader.classLoader;
            // With initialize true, each static initializer runs at most once per class and
            // loader, after its superclass's; names that are already initialized cost only a
            // lookup.
            Class.forName("knp.d", initialize, loader);
            Class.forName("n0l.a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.experiment.PublishPageImpl", initialize, loader);
            Class.forName("com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TtsReuseServiceImpl", initialize, loader);
            // Fixed false: this class is loaded without static initialization regardless of the
            // flag.
            Class.forName("w3g.b", false, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.audio.copyright.AudioCopyrightProcessObserver", initialize, loader);
            Class.forName("rd9.l", initialize, loader);
            Class.forName("yug.c", initialize, loader);
            Class.forName("com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.d", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.item.b", initialize, loader);
            Class.forName("y68.a", initialize, loader);
            Class.forName("android.location.ILocationManager$Stub$Proxy", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionVM", initialize, loader);
            Class.forName("md8.b", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.g$d", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.eventtrack.PoiPublishCreationProvider", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.f3", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.topic.TopicCommonService", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.main.b", initialize, loader);
            Class.forName("dvi.e", initialize, loader);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
