/*
 * Flattens an ordered list of canvas inputs into one prompt string plus lists of mentions and
 * images. Each mention and image is anchored by the text length at the point it appeared and by
 * its zero-based input index.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMention;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasPromptImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.b0;

public final class PromptBuilder {
    public static MentionCollection buildPrompt(List<? extends AiCanvasInput> inputs) {
        StringBuilder text = new StringBuilder();
        List mentions = new ArrayList();
        List promptImages = new ArrayList();
        int orderInPrompt = 0;
        Iterator it = inputs.iterator();
        while (it.hasNext()) {
            AiCanvasInput input = (AiCanvasInput) it.next();
            // orderInPrompt holds this input's index, and it advances on every pass. That includes
            // inputs that add nothing, so indexes can skip numbers in the output lists.
            int order = orderInPrompt + 1;
            if (input instanceof AiCanvasInput.Text) {
                // Each CRLF pair or lone CR or LF becomes one space, so "a\r\nb" becomes "a b",
                // not "a  b".
                text.append(new Regex("\\r\\n|[\\r\\n]").replace(((AiCanvasInput.Text) input).content, " "));
            } else {
                if (input instanceof AiCanvasInput.Mention) {
                    // Example: inputs Text "hi", Mention, Image give the mention start 2 and order
                    // 1, and the image start 2 and order 2.
                    mentions.add(new AiCanvasMention.SocialAvatar(((AiCanvasInput.Mention) input).userId, ((AiCanvasInput.Mention) input).nickname, ((AiCanvasInput.Mention) input).avatarUrl, text.length(), orderInPrompt));
                } else {
                    if (input instanceof AiCanvasInput.Image) {
                        // prefer the remote url, fall back to the local path; skip the image if neither is set
                        String url = ((AiCanvasInput.Image) input).url;
                        if (url == null || b0.LJJJJIZL(url)) {
                            url = ((AiCanvasInput.Image) input).localPath;
                        }
                        if (url != null && !b0.LJJJJIZL(url)) {
                            promptImages.add(new AiCanvasPromptImage(url, text.length(), orderInPrompt));
                        }
                    } else if (!(input instanceof AiCanvasInput.Story) && !(input instanceof AiCanvasInput.Custom)
                            && !(input instanceof AiCanvasInput.Unknown)) {
                        // Reached only for an input that is not Text, Mention, Image, Story,
                        // Custom or Unknown. Story, Custom and Unknown contribute nothing but
                        // still use up an index.
                        throw new UnmatchedBranchException();
                    }
                }
            }
            orderInPrompt = order;
        }
        return new MentionCollection(text.toString(), mentions, promptImages);
    }
}
