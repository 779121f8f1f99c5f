/*
 * Produces point-of-view text suggestions in one of two ways chosen by a fixed mode: it calls the
 * real generate client, or it returns a fixed in-memory response. The mock path builds four items
 * and two categories from the same four strings and wraps them in a transport success. It never
 * suspends, so the same request always gives the same output.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo;
import com.ss.android.ugc.gamora.editor.sticker.pov.PovGenerateRequest;
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse;
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponseCategory;

import java.util.ArrayList;
import java.util.List;

public final class PovGenerator {
    /**
     * Set once in the constructor; every generate call on this instance takes the same branch.
     */
    public final GenerationMode mode;

    public PovGenerator(GenerationMode generationMode) {
        this.mode = generationMode;
    }

    public final Object generate(PovGenerateRequest povGenerateRequest, SuspendContinuation continuation) {
        GenerationMode mode = this.mode;
        switch (mode) {
            case PRODUCTION:
                // Hands the caller's continuation to the client, so this path may suspend and
                // returns whatever the client returns.
                return PovGenerateClient.INSTANCE.generate$tools_camera_editor_sticker_release(povGenerateRequest, continuation);
            case DETERMINISTIC_MOCK: {
                List<String> texts = CollectionsKt.listOf(new String[]{"POV: You finally took the trip you kept postponing.", "POV: The quiet detour became your favorite memory.", "POV: Ordinary afternoons started feeling cinematic.", "POV: You found a little magic in the everyday."});
                // Sizes the list for four items; the 10 is only used for an iterable that is not a
                // collection.
                int size = IterablesKt.collectionSizeOrDefault(texts, 10);
                ArrayList<PovItemInfo> items = new ArrayList<>(size);
                for (String text : texts) {
                    // Each item carries only its text, three null fields and a FALSE flag.
                    items.add(new PovItemInfo(text, null, null, null, Boolean.FALSE));
                }
                // Two categories, each holding two of the four texts in list order, so every item
                // text appears in exactly one category.
                PovResponseCategory[] categories = new PovResponseCategory[]{new PovResponseCategory("A long-awaited moment", CollectionsKt.listOf(new String[]{"POV: You finally took the trip you kept postponing.", "POV: The quiet detour became your favorite memory."})), new PovResponseCategory("Everyday wonder", CollectionsKt.listOf(new String[]{"POV: Ordinary afternoons started feeling cinematic.", "POV: You found a little magic in the everyday."}))};
                // Builds the response with a fixed trace string, the items, the categories, 0 and
                // a fixed JSON fixture string.
                return new TransportSuccess(new PovResponse(null, null, "pov-deterministic-mock-trace-v1", items, CollectionsKt.listOf(categories), 0, "{\"mock\":true,\"fixture\":\"pov_fixed_v1\"}"));
            }
            default:
                // Reached only by a mode constant not listed above; a null mode fails earlier, at
                // the switch.
                throw new NoWhenBranchMatchedException();
        }
    }
}
