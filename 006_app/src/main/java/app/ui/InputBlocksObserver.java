/*
 * Converts each new editor content into a list of input blocks and publishes that list to two
 * streams on the scene, then refreshes the capsule alpha.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;

import java.util.List;

public final class InputBlocksObserver<T> implements Observer {
    public final MentionInputScene owner;

    public final void onChanged(Object obj) {
        List<InputBlock> list = ContentFactory2.toInputBlocks((EditorContent) obj);
        // The same list instance goes to both streams, the async one first.
        owner.getInputBlocksAsync().onNext(list);
        owner.outputBlocksFlow.onNext(list);
        // Runs only after both streams have received the list.
        owner.updateCapsuleAlpha();
    }

    public InputBlocksObserver(MentionInputScene mentionInputScene) {
        this.owner = mentionInputScene;
    }
}
