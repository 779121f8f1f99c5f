/*
 * A one-argument callback that writes a source id and a paused flag into the JSONObject it
 * receives, then returns Unit. Kinds 0 and 1 do exactly the same thing, and any other kind returns
 * null. Any throwable, including org.json's checked JSONException or a ClassCastException when the
 * argument is not a JSONObject, is rethrown unchecked.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class MusicPausedJsonFiller extends LambdaBase implements Function1 {
    public final int kind;
    public String sourceId;
    public boolean isPaused;

    public MusicPausedJsonFiller(String str, boolean z, int kind) {
        super(1);
        this.kind = kind;
        this.sourceId = str;
        this.isPaused = z;
    }

    public static final Object invokeStep0(MusicPausedJsonFiller musicPausedJsonFiller, Object obj){
        try {
            // putOpt adds nothing when the source id is null, so the object may end up holding
            // only the paused key.
            boolean z = false;
            ((JSONObject) obj).putOpt("current_source_id", musicPausedJsonFiller.sourceId);
            JSONObject jSONObject = (JSONObject) obj;
            if (musicPausedJsonFiller.isPaused) {
                z = true;
            }
            // The flag is stored as an int rather than a boolean. For example, isPaused true
            // writes 1 and false writes 0.
            jSONObject.put("is_music_paused", z ? 1 : 0);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Performs the same steps as invokeStep0, key for key.
     */
    public static final Object invokeStep1(MusicPausedJsonFiller musicPausedJsonFiller, Object obj){
        try {
            boolean z = false;
            ((JSONObject) obj).putOpt("current_source_id", musicPausedJsonFiller.sourceId);
            JSONObject jSONObject = (JSONObject) obj;
            if (musicPausedJsonFiller.isPaused) {
                z = true;
            }
            jSONObject.put("is_music_paused", z ? 1 : 0);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0 :
                return invokeStep0((MusicPausedJsonFiller) this, obj);
            case 1 :
                return invokeStep1((MusicPausedJsonFiller) this, obj);
        }
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
