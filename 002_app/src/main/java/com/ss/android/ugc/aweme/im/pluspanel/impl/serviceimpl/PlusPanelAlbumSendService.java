/*
 * Sends the album media a user selected for a conversation and reports how much is selected.
 * sendSelectedMedia reads the selection from the shared store and converts each item to a
 * TikTokMediaModel. It registers each item in MediaCacheHolder for the conversation and hands the
 * batch to the pluggable media send manager with a progress callback. It then schedules a timeout
 * task, clears the selection and releases the cache entries. The count methods read the same store
 * and fall back to zero when it is absent.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.serviceimpl;

import app.ui.ChooseAiContentKey;
import app.ui.CollectionUtils;
import app.ui.Flow;
import app.ui.FlowWrapper;
import app.ui.MediaCacheHolder;
import app.ui.MediaContextFactory;
import app.ui.MediaDurationHelper;
import app.ui.MediaItemCache;
import app.ui.MutableStateFlow;
import app.ui.SelectionStoreProvider;
import app.ui.SendProgressCallback;
import app.ui.TransformedFlow;
import app.ui.ViewUtils;

import app.tasks.SendTimeoutRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.album.IIMAlbumSelectionStore;
import com.ss.android.ugc.aweme.creation.sender.IMediaMsgSendManager;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.im.pluspanel.api.service.IPlusPanelAlbumSendService;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlusPanelAlbumSendService implements IPlusPanelAlbumSendService {
    public static final int DEFAULT_COUNT = 0;
    /**
     * A single context key is created per service instance and reused for every conversion of a
     * non-TikTok model.
     */
    public final ChooseAiContentKey contentKey = MediaContextFactory.create();

    @Override
    public final boolean sendSelectedMedia(String str, QuoteMode quoteMode, Function0<Unit> function0) {
        IMediaMsgSendManager iMediaMsgSendManager;
        IIMAlbumSelectionStore.Companion.getClass();
        IIMAlbumSelectionStore store = SelectionStoreProvider.get();
        if (store != null) {
            List<MediaModel> selected = store.getSelectedMedia(str);
            // With no store or an empty selection, nothing is sent, the selection is left as is
            // and the result is false.
            if (!selected.isEmpty()) {
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(selected, 10));
                for (MediaModel mediaModel : selected) {
                    TikTokMediaModel tikTokMediaModel;
                    // Items that are already TikTokMediaModel instances pass through unchanged,
                    // and all others are converted using contentKey.
                    if (!(mediaModel instanceof TikTokMediaModel) || (tikTokMediaModel = (TikTokMediaModel) mediaModel) == null) {
                        TikTokMediaModel.Companion.getClass();
                        tikTokMediaModel = MediaDurationHelper.toTikTokMediaModel(this.contentKey, mediaModel);
                    }
                    MediaCacheHolder.register(tikTokMediaModel, str);
                    arrayList.add(tikTokMediaModel);
                }
                IMediaMsgSendManager pluggableSpiForReal = PluggableExtentionKt.pluggableSpiForReal(IMediaMsgSendManager.class);
                // Without a send manager the call returns false, and the selection is kept.
                if (pluggableSpiForReal == null) {
                    return false;
                }
                int size = arrayList.size();
                // The counter, the batch size and the flag are shared by the progress callback and
                // the timeout task, and both also receive function0. For example, a selection of 3
                // items builds the callback with size 3.
                AtomicInteger atomicInteger = new AtomicInteger(0);
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                iMediaMsgSendManager = pluggableSpiForReal;
                iMediaMsgSendManager.sendMediaMessages(str, arrayList, null, new SendProgressCallback(atomicInteger, size, atomicBoolean, function0), new LinkedHashMap(), null, quoteMode, null, null);
                // The timeout task is posted with a 1500 delay to a handler on the main looper.
                ViewUtils.postDelayed(1500L, new BPEAHandler(Looper.getMainLooper()), new SendTimeoutRunnable(function0, atomicBoolean, 15));
                // The selection is cleared and the cache entries are released as soon as
                // sendMediaMessages returns, without waiting for the callback or the delayed task.
                store.clearSelection(str);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ConcurrentHashMap<String, ConcurrentHashMap<String, MediaItemCache>> entries = MediaCacheHolder.entries;
                    MediaCacheHolder.release(((MediaModel) it.next()).id, str);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final Flow<Integer> observeSelectedCount(String str) {
        MutableStateFlow selection;
        IIMAlbumSelectionStore.Companion.getClass();
        IIMAlbumSelectionStore store = SelectionStoreProvider.get();
        // Without a store, or when the selection flow is null, a FlowWrapper built with 0 is
        // returned instead of a view of the selection.
        return (store == null || (selection = store.observeSelection(str)) == null) ? (Flow<Integer>) (Flow) new FlowWrapper(0) : new TransformedFlow(selection, 8);
    }

    @Override
    public final int getSelectedCount(String str) {
        List<MediaModel> selected;
        IIMAlbumSelectionStore.Companion.getClass();
        IIMAlbumSelectionStore store = SelectionStoreProvider.get();
        // Returns the current selection size, or DEFAULT_COUNT (0) when the store or its list is
        // missing.
        return (store == null || (selected = store.getSelectedMedia(str)) == null) ? DEFAULT_COUNT : selected.size();
    }
}
