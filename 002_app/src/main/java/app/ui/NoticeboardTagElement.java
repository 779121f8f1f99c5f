/*
 * Shows a noticeboard tag whose text depends on whether noticeboard preview is enabled. On attach
 * to the window, it picks the anchor or guest observable from the role read off the data channel,
 * subscribes, and keeps the disposable in the composite disposable. findTagView looks up the tag
 * view once, labels it, and returns the cached view on later calls.
 */
package app.ui;

import Y.ConsumerDispatcher3;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * Noticeboard tag view; its label follows the noticeboard preview setting.
 * The observed source depends on whether the current role is the anchor.
 */
public final class NoticeboardTagElement extends BaseLayoutElement {

    public final DataChannel dataChannel;

    public TuxTextView tagView;

    public NoticeboardTagElement(Context context, DataChannel dataChannel, ElementConfig config) {
        super(context, dataChannel, config, null);
        this.dataChannel = dataChannel;
    }

    @Override
    public DataChannel getDataChannel() { return dataChannel; }

    /**
     * When layoutPresent is false and no view is cached, this returns null without searching. The
     * label is set only on the first successful lookup, so a later change to the setting does not
     * relabel a cached view.
     */
    public final TuxTextView findTagView(boolean layoutPresent) {
        TuxTextView localTagView = this.tagView;
        if (localTagView != null) {
            return localTagView;
        }
        if (layoutPresent) {
            this.tagView = (TuxTextView) this.findLayoutView(R.id.tv_tag);
            TuxTextView localTagView2 = this.tagView;
            if (localTagView2 != null) {
                localTagView2.setText(
                        MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable()
                                ? ResourceUtils.getString(2131857149)
                                : ResourceUtils.getString(2131856092));
            }
            return localTagView2;
        }
        return null;
    }

    @Override
    public Integer getLayoutIdLazy() { return R.layout.i38; }

    @Override
    public ElementType getElementType() { return ElementType.NOTICEBOARD_TAG; }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The role is read on every attach, so the observed source can differ from one attach to
        // the next.
        LinkRole2 role = ChainBuilder.roleOf(getDataChannel());
        Observable2 sourceObservable;
        if (role == LinkRole2.ANCHOR) {
            sourceObservable = ChunkRequest.anchorObservable;
        } else {
            sourceObservable = NoticeboardGuestController.guestObservable;
        }

        // Follow the noticeboard state of the current role
        RxObservable rx = sourceObservable
                .observeOn()
                .switchMap(new ConsumerDispatcher3(this, 18));

        Disposable2 disposable = new ObservableWrapper2<>(rx).subscribeOn().subscribe();

        // The disposable goes into the composite disposable here, not into editPreviewApi as in
        // the seat elements.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Returns null, while getLayoutIdLazy supplies the layout resource.
     */
    @Override
    public Void getLayoutId() { return null; }
}
