/*
 * Horizontal RecyclerView that shows CategoryInfo tabs through a ChatListAdapter it owns for its
 * whole life. Callers push the tab list with setData and read the adapter's current category back
 * through getCurrentTab. They can also hand in a LiveData of PhotoTemplateEvent that the view
 * observes for as long as the LiveData lives.
 */
package app.ui;

import app.lambda.IndexedObserver;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo;

import java.util.List;

public final class ChatComponent2 extends RecyclerView {

    /**
     * Built in a field initializer, which runs right after the super constructor returns and
     * before the constructor body, so getContext() is already set and setAdapter can use it.
     */
    public final ChatListAdapter chatAdapter = new ChatListAdapter(getContext(), this);
    public MutableLiveData<PhotoTemplateEvent> event;

    public final CategoryInfo getCurrentTab() {
        return this.chatAdapter.getCurrentCategory();
    }

    public final MutableLiveData<PhotoTemplateEvent> getEvent() {
        return this.event;
    }

    public ChatComponent2(Context context, AttributeSet attributeSet) {
        // Delegates with a default style attribute of 0, so XML inflation and code share one setup
        // path.
        this(context, attributeSet, 0);
    }

    public final void setData(List<CategoryInfo> list) {
        this.chatAdapter.setData(list);
    }

    public final void setEvent(MutableLiveData<PhotoTemplateEvent> mutableLiveData) {
        if (mutableLiveData != null) {
            // Each non-null LiveData gets a new IndexedObserver that wraps this view and 8. A null
            // argument only clears the field and registers nothing.
            mutableLiveData.observeForever(new IndexedObserver(this, 8));
        }
        this.event = mutableLiveData;
    }

    public ChatComponent2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setAdapter(this.chatAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // 0 is LinearLayoutManager.HORIZONTAL, so the tabs scroll sideways.
        linearLayoutManager.setOrientation(0);
        setLayoutManager(linearLayoutManager);
        addItemDecoration(new SpacingItemDecoration10());
        addOnAttachStateChangeListener(new AttachStateListener());
    }
}
