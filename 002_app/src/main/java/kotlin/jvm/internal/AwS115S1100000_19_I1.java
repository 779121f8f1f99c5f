/*
 * Four one-argument callbacks share a string in s0 and an object in l1, and $t picks the body.
 * Kinds 0 and 1 ignore their argument and only build a string from the two captured values. Kinds
 * 2 and 3 take an AiComposerState and return a new AiComposerState wrapping a copy of its
 * composer. In that copy, the upload map has an entry added under the key in s0.
 */
package kotlin.jvm.internal;

import app.ui.AiComposerState;
import app.ui.ComposerState2;
import app.ui.CollectionUtils;
import app.ui.ImageResource;
import app.ui.ImageSourceKeys;
import app.ui.LambdaBase;
import app.ui.MapUtils2;
import app.ui.StringBuilderUtils;
import app.ui.UploadSuccess;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS115S1100000_19_I1 extends LambdaBase implements Function1 {
    // selects which of the merged lambda bodies invoke() runs
    public final int $t;
    public String s0;
    /**
     * Second captured value. It is an ImageResource, an image, a Boolean or arbitrary data, and it
     * must match the kind, because the bodies cast it unchecked.
     */
    public Object l1;

    public AwS115S1100000_19_I1(String key, ImageResource resource, int kind) {
        super(1);
        this.$t = kind;
        this.s0 = key;
        this.l1 = resource;
    }

    public AwS115S1100000_19_I1(String key, AiCanvasInput.Image image, int kind) {
        super(1);
        this.$t = kind;
        this.s0 = key;
        this.l1 = image;
    }

    public AwS115S1100000_19_I1(String src, Boolean autoplay, int kind) {
        super(1);
        this.$t = kind;
        this.s0 = src;
        this.l1 = autoplay;
    }

    public AwS115S1100000_19_I1(String key, Object data, int kind) {
        super(1);
        this.$t = kind;
        this.s0 = key;
        this.l1 = data;
    }

    public static final Object invoke$0(AwS115S1100000_19_I1 self, Object o) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleAction: src=").append(self.s0).append(", autoplay=").append((Boolean) self.l1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS115S1100000_19_I1 self, Object o) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("variableManager setVariable key: ").append(self.s0).append(", data: ").append(self.l1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS115S1100000_19_I1 self, Object o) {
        AiComposerState state = (AiComposerState) o;
        String key = self.s0;
        AiCanvasInput.Image image = (AiCanvasInput.Image) self.l1;
        ComposerState2 composer = state.composer;
        Map uploadStates = composer.uploadStates;
        // The image's uri, secret key and pixel size become an UploadSuccess entry, which
        // MapUtils2.plus adds under key.
        UploadSuccess upload = new UploadSuccess(image.uri, image.secretKey, image.widthPx, image.heightPx);
        Map newUploadStates = MapUtils2.plus(uploadStates, new Pair<>(key, upload));
        List<AiCanvasInput> references = composer.selectedReferences;
        ArrayList newReferences = new ArrayList<>(CollectionUtils.mapEach(references, 10));
        for (AiCanvasInput input : references) {
            // Only Image inputs whose source key equals key are swapped for the captured image.
            // Every other input keeps its place, so the new list has the old order and length. For
            // example, [A with key x, B with key y] and key y give [A, image].
            if (input instanceof AiCanvasInput.Image && Intrinsics.areEqual(ImageSourceKeys.keyOf((AiCanvasInput.Image) input), key)) {
                input = image;
            }
            newReferences.add(input);
        }

        // The rebuilt references and upload map are passed to copy$default together with the fixed
        // mask 32671.
        ComposerState2 updated = ComposerState2.copy$default(composer, false, null, null, null, false, newReferences, newUploadStates, false, false, null, null, null,
                null, 32671);
        return new AiComposerState(updated);
    }

    public static final Object invoke$3(AwS115S1100000_19_I1 self, Object o) {
        AiComposerState state = (AiComposerState) o;
        String key = self.s0;
        ImageResource resource = (ImageResource) self.l1;
        ComposerState2 composer = state.composer;
        // The resource itself is stored under key, not an UploadSuccess. The reference list is
        // passed as null, with the mask 32703.
        ComposerState2 updated = ComposerState2.copy$default(composer, false, null, null, null, false, null,
                MapUtils2.plus(composer.uploadStates, new Pair<>(key, resource)), false, false, null, null, null, null, 32703);
        return new AiComposerState(updated);
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, o);
            case 1:
                return invoke$1(this, o);
            case 2:
                return invoke$2(this, o);
            case 3:
                return invoke$3(this, o);
            default:
                return null;
        }
    }
}
