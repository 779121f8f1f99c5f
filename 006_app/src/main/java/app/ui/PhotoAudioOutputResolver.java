package app.ui;

import java.util.Iterator;
import java.util.List;

/**
 * Picks the first non-empty PHOTO and AUDIO artifact URIs from the given list.
 * At least one of them must be present, otherwise an IllegalStateException is thrown.
 * The returned output's flag is set when no audio output was found.
 */
public final class PhotoAudioOutputResolver implements OutputResolver {
    public static final PhotoAudioOutputResolver INSTANCE = new PhotoAudioOutputResolver();

    @Override
    public Object resolveOutput(String nodeId, List artifacts, Continuation continuation) {
        Object obj;
        // Only the first PHOTO artifact counts. If its URI is empty, later PHOTO artifacts are not
        // tried. Every element up to it is cast to Artifact.
        Iterator iterator = ((Iterable) artifacts).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((Artifact) obj).type == ArtifactType.PHOTO) {
                break;
            }
        }
        Artifact artifact = (Artifact) obj;
        String uri = artifact != null ? artifact.uri : null;
        // A null URI and an empty URI both count as absent.
        if (uri == null || uri.length() <= 0) {
            uri = null;
        }
        Object obj2;
        Iterator iterator2 = ((Iterable) artifacts).iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = iterator2.next();
            // Same rule as the photo search: the first AUDIO artifact decides, even when its URI
            // is empty.
            if (((Artifact) obj2).type == ArtifactType.AUDIO) {
                break;
            }
        }
        Artifact artifact2 = (Artifact) obj2;
        String uri2 = artifact2 != null ? artifact2.uri : null;
        if (uri2 == null || uri2.length() <= 0) {
            uri2 = null;
        }
        // Having neither output is an error, but having only one of them is accepted.
        if (uri == null && uri2 == null) {
            throw new IllegalStateException("photo/audio flow has no photo or audio output");
        }
        // An absent URI is passed on as an empty string. The flag is true only when the audio URI
        // is absent.
        return new ResolvedOutput(uri != null ? uri : "", uri2 != null ? uri2 : "", uri2 == null);
    }
}
