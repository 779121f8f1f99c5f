/*
 * Handles clicks on the deep-think content with a 300 ms debounce. Each click launches
 * DeepThinkClickCoroutine in the assem's lifecycle scope with the assem and the chat item, so the
 * work is cancelled when that lifecycle ends. A null view is ignored.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.deepthink.DeepThinkContentAssem;

public final class DeepThinkClickListener extends DebouncedClickListener {
    public final DeepThinkContentAssem deepThinkAssem;
    public final ChatItem4 listener;

    public final void onThrottledClick(View view) {
        if (view != null) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.deepThinkAssem), null, null, new DeepThinkClickCoroutine(this.deepThinkAssem, this.listener, null), 3);
        }
    }

    public DeepThinkClickListener(DeepThinkContentAssem deepThinkContentAssem, ChatItem4 chatItem4) {
        super(300L);
        this.deepThinkAssem = deepThinkContentAssem;
        this.listener = chatItem4;
    }
}
