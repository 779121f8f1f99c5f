/*
 * Reacts to the album tray in two ways. When shown media carries the force-insert policy, it
 * reports a show event once per listener. When the user picks media, it hands the pick to the
 * panel's view model. Both paths read pass-through params from the fragment for reporting.
 * Selection only proceeds when mediaResultRef holds a successful result, whose media item supplies
 * the target that is signalled before the view model work starts.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.data.IconSelectData;
import com.ss.android.ugc.aweme.data.media.MediaPhotoExtraData;

public final class AlbumMediaSelectListener implements IconShowDataListener {
    /**
     * Latches after the first force-insert show report, so later onMediaChanged calls with the
     * same policy do not report again; nothing here resets it.
     */
    public boolean forceInsertReported;
    public final ObjectRef<ResultWrapper<MediaItem>> mediaResultRef;
    public final GanPanelFragment fragment;

    public AlbumMediaSelectListener(ObjectRef<ResultWrapper<MediaItem>> mediaResultRef, GanPanelFragment fragment) {
        this.mediaResultRef = mediaResultRef;
        this.fragment = fragment;
    }

    @Override
    public final void onMediaChanged(IconShowData showData) {
        MediaPhotoExtraData extra = showData.extra;
        // A null extra counts as no policy, so nothing is reported.
        if ((extra != null ? extra.type : null) == InsertPolicy.FORCE_INSERT && !this.forceInsertReported) {
            MediaPickReporter.reportShow(PassThroughLookup.lookup(this.fragment), "album_tray");
            this.forceInsertReported = true;
        }
    }

    @Override
    public final void onMediaSelected(IconSelectData data) {
        AppLog.d("GanPanelFragment", StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("onMediaSelected, ").append(data)));
        ResultWrapper result = (ResultWrapper) this.mediaResultRef.element;
        if (result != null) {
            Object boxed = result.unbox_impl();
            // A failed result is treated like an absent one, so nothing is dispatched, launched or
            // reported.
            MediaItem item = (MediaItem) (ResultWrapper.isFailure_impl(boxed) ? null : boxed);
            if (item != null) {
                String pageId = TuxSheet._pnsPageId;
                ResultDispatcher.dispatch(item.target, SelectionSignal.INSTANCE);
                MediaSelectEvent event = new MediaSelectEvent(data, this.fragment.mediaSource);
                GanViewModel viewModel = this.fragment.getViewModel();
                // The select action runs as a coroutine in the view model's scope, so it may not
                // have finished when the report on the next line fires.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new MediaSelectAction(viewModel, event, null), 3);
                MediaPickReporter.reportSelect(PassThroughLookup.lookup(this.fragment), "album_tray");
            }
        }
    }
}
