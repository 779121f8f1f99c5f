/*
 * Holds two background tasks chosen by tag: one logs a JSON event, and the other decodes an album
 * image and overlays the cover text on it. Each body casts target to its own type and runs inside
 * TraceLogger sections.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.EventTracker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public class ACallableS55S1100000_15_I1 implements Callable {
    // selects which call$N body runs
    public final int tag;
    public String text;
    public Object target;

    public ACallableS55S1100000_15_I1(Object object, String str, int i) {
        this.tag = i;
        this.text = str;
        this.target = object;
    }

    @Override
    public final Object call() {
        switch (tag) {
            case 0: {
                return call$0(this);
            }
            case 1: {
                return call$1(this);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * text is the event name and the JSONObject target supplies its parameters; the body always
     * returns Unit.
     */
    public static final Object call$0(ACallableS55S1100000_15_I1 callable) {
        TraceLogger.beginSection("MentionEventTrackingExtKt@bd7d.sendEventTrackingAsync$2");
        EventTracker.logJsonEvent(callable.text, (JSONObject) callable.target);
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("MentionEventTrackingExtKt@bd7d.sendEventTrackingAsync$2");
        return obj;
    }

    /**
     * Decodes the file at path text; BitmapFactory.decodeFile yields null for an unreadable file,
     * and that null can still reach mergeCoverText.
     */
    public static final Object call$1(ACallableS55S1100000_15_I1 callable) {
        TraceLogger.beginSection("ImageHeaderModule@1844.updateCoverAfterBackFromAlbum$3");
        Bitmap decodeFile = BitmapFactory.decodeFile(callable.text);
        CoverPublishModel coverPublishModel = ((ImageCarouselHolder) callable.target).editModel.getCoverPublishModel();
        if (coverPublishModel != null) {
            EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
            if (effectTextModel != null) {
                // The merged bitmap replaces the decoded one only when the cover model, the effect
                // text model and the merge result are all non-null; otherwise the plain decode is
                // returned.
                Bitmap mergeCoverText = effectTextModel.mergeCoverText(decodeFile);
                if (mergeCoverText != null) {
                    decodeFile = mergeCoverText;
                }
            }
        }
        TraceLogger.endSection("ImageHeaderModule@1844.updateCoverAfterBackFromAlbum$3");
        return decodeFile;
    }
}
