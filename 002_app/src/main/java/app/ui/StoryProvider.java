/*
 * Supplies a story input built from a given business block.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

public interface StoryProvider {
    AiCanvasInput.Story createStory(BusinessBlock businessBlock);
}
