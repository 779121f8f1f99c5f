/*
 * Follows the noticeboard state of the current role while bound and removes its content view on
 * unbind. The role comes from the inherited data channel: the anchor gets the anchor observable
 * and any other role gets the guest one. onBind needs no seat identity or manager and has no early
 * return.
 */
package app.ui;

import Y.ConsumerDispatcher3;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.input.TuxTextView;

/**
 * Noticeboard tag element; the observed source depends on whether the
 * current role is the anchor.
 */
public final class NoticeboardTagLayoutElement extends BaseElement {

    public View contentView;
    public TuxTextView tagText;

    public boolean isBound;

    @Override
    public final ElementType getElementType() {
        return ElementType.NOTICEBOARD_TAG;
    }

    @Override
    public final void onBind() {
        // Follow the noticeboard state of the current role
        Observable2 observable;
        LinkRole2 role = ChainBuilder.roleOf(dataChannel);
        if (role == LinkRole2.ANCHOR) {
            observable = ChunkRequest.anchorObservable;
        } else {
            observable = NoticeboardGuestController.guestObservable;
        }

        RxObservable rx = observable
                .observeOn()
                .switchMap(new ConsumerDispatcher3(this, 114));

        Disposable2 disposable = new ObservableWrapper2<>(rx).subscribeOn().subscribe();

        editPreviewApi.add(disposable);
    }

    @Override
    public final void onUnbind() {
        View view = contentView;
        // The view is removed only while isBound is true, so an unbound or never-attached view is
        // left alone.
        if (view != null && isBound) {
            removeView(view);
            isBound = false;
        }
    }

    public NoticeboardTagLayoutElement(Context context, DataChannel channel, ElementConfig config) {
        // The channel is passed only to the base class; onBind reads it back through the inherited
        // dataChannel field.
        super(context, channel, config, null);
    }
}
