/*
 * Turns each sticker-load state for the favourite panel into list cells and paging results.
 * Loading only shows the spinner; a favourites result hides it, builds header, optional entrance,
 * sticker and empty cells, resumes any waiting continuation and dispatches a refresh. Failed hides
 * the spinner, reports the error, fails the continuation and dispatches a failed refresh. Any
 * other state throws. The panel fields supportedCellTypes, editorService and continuation are read
 * and written here.
 */
package app.ui;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi;
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteStickerCollector<T> implements FlowCollector {
    public final FavouriteStickerPanel panel;

    public FavoriteStickerCollector(FavouriteStickerPanel favouriteStickerPanel) {
        this.panel = favouriteStickerPanel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SetStickersResult t = (SetStickersResult) obj;
        // z becomes true once the built list holds at least one favourite sticker cell; z2 decides
        // whether an empty cell is appended.
        boolean z = false;
        boolean z2;
        if (t instanceof LoadingResult) {
            StickerPanelView loadingView = this.panel.getLoadingView();
            if (loadingView != null) {
                loadingView.setLoading(true);
            }
        } else if (t instanceof StickerFavouriteResult) {
            StickerPanelView stickerPanel = this.panel.getLoadingView();
            if (stickerPanel != null) {
                stickerPanel.setLoading(false);
            }
            final FavouriteStickerPanel favouriteStickerPanel = this.panel;
            StickerFavouriteResult stickerFavouriteResult = (StickerFavouriteResult) t;
            List stickers = (List) stickerFavouriteResult.stickers;
            // Rebuilt on every result, so ids from an earlier emission do not linger.
            favouriteStickerPanel.supportedCellTypes.clear();
            // The header is always the first cell, which the empty-list check below relies on.
            List cells = ListFactory.mutableListOf(new StickerTabHeaderCell(StickerTab.FAVORITE));
            // The entrance cell is added only when the gate is open, the editor service reports
            // its SDK ready and the view model does not filter the entrance type.
            if (!StickerEntranceGate.isClosed()) {
                // Lazily create the editor service, guarded by the panel
                EditorService editorService = favouriteStickerPanel.editorService;
                // The field is read again inside the lock so two threads do not both load a
                // service.
                if (editorService == null) {
                    synchronized (favouriteStickerPanel) {
                        editorService = favouriteStickerPanel.editorService;
                        if (editorService == null) {
                            editorService = (EditorService) EditorServiceLoader.load();
                            favouriteStickerPanel.editorService = editorService;
                        }
                    }
                }
                if (editorService.isVESDKReady()) {
                    IMCrossAppFeatureDiffApi.Companion.get();
                    if (!favouriteStickerPanel.getStickerPanelViewModel().isStickerTypeFiltered(StickerType.ENTRANCE.getType())) {
                        String label = favouriteStickerPanel.getStickerPanelViewModel().getEntranceLabel();
                        Integer icon = favouriteStickerPanel.getStickerPanelViewModel().getEntranceIcon();
                        String target = favouriteStickerPanel.getStickerPanelViewModel().getEntranceTarget();
                        // New entrance cells start with the last flag false; it is set to true
                        // below only in experiment group 2 when no favourite sticker is shown.
                        cells.add(new StickerEntranceCell(icon, label, target, false));
                    }
                }
            }
            ArrayList arrayList = new ArrayList();
            for (StickerItem sticker : (List<StickerItem>) stickers) {
                // Every sticker id is recorded, including stickers the filter below leaves out of
                // the list.
                String stickerId = StickerIdResolver.resolveId(sticker);
                if (stickerId != null) {
                    favouriteStickerPanel.supportedCellTypes.add(stickerId);
                }
                StickerPanelAssemViewModel stickerPanelViewModel = favouriteStickerPanel.getStickerPanelViewModel();
                StickerBase stickerBase = sticker.stickerBase;
                Object obj2 = null;
                // A sticker with no base passes null as its type to the filter check.
                if (!stickerPanelViewModel.isStickerTypeFiltered(stickerBase != null ? stickerBase.stickerType : null)) {
                    StickerTab tab = StickerTab.FAVORITE;
                    obj2 = new StickerItemTab(tab, sticker);
                }
                if (obj2 != null) {
                    arrayList.add(obj2);
                }
            }
            cells.addAll(arrayList);
            // The entrance replacement and the empty cell below act on this copy, not on cells.
            ArrayList cellsCopy = new ArrayList(cells);
            Iterator it2 = cellsCopy.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                // Every sticker cell is built with the favourite tab, so this finds whether any
                // sticker survived filtering.
                if ((next instanceof StickerItemTab) && ((StickerItemTab) next).tab == StickerTab.FAVORITE) {
                    z = true;
                    break;
                }
            }
            // In group 2 with no stickers, the entrance cell is rebuilt with its flag set; e.g.
            // [header, entrance] becomes [header, entrance(true)] at index 1.
            boolean z3 = ((Number) StickerEntranceExperiment.group.getValue()).intValue() == 2;
            if (z3 && !z) {
                List list = cellsCopy;
                Iterator it3 = list.iterator();
                int i = 0;
                while (true) {
                    if (it3.hasNext()) {
                        if (it3.next() instanceof StickerEntranceCell) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                if (i >= 0) {
                    StickerEntranceCell entranceCell = (StickerEntranceCell) ListProtector.get(list, i);
                    ListProtector.set(list, i, new StickerEntranceCell(entranceCell.icon, entranceCell.label, entranceCell.target, true));
                }
            }
            boolean z4 = ((Number) StickerEntranceExperiment.group.getValue()).intValue() == 2;
            // Group 2 adds an empty cell whenever no sticker is shown; otherwise only when the
            // header is the sole cell, so [header, entrance] gets no empty cell.
            z2 = z4 ? !z : cellsCopy.size() == 1 && ListProtector.get(cellsCopy, 0) instanceof StickerTabHeaderCell;
            if (z2) {
                cellsCopy.add(StickerEmptyCell.INSTANCE);
            }
            PagingResult pagingResult;
            // With more pages the cells go through the paging factory with the more-data flag set;
            // otherwise they are wrapped as a plain success.
            if (stickerFavouriteResult.hasMore) {
                pagingResult = (PagingResult) ResultBuilder.createDefault(PagingResult.ResultFactory, null, true, cellsCopy, 1);
            } else {
                pagingResult = (PagingResult) new ResultSuccess(cellsCopy);
            }
            // A waiting caller is resumed with the hasMore flag and no cells, and the field is
            // cleared so the next result does not resume it again.
            Continuation pendingContinuation = favouriteStickerPanel.continuation;
            if (pendingContinuation != null) {
                CursorResult cursorResult = ResultBuilder.createDefault(PagingResult.ResultFactory, null, stickerFavouriteResult.hasMore, null, 5);
                pendingContinuation.resumeWith(cursorResult);
                favouriteStickerPanel.continuation = null;
            }
            ((PowerPageSource) favouriteStickerPanel.pageSource).getOperator().dispatch(LoadType.Refresh, pagingResult, true);
            favouriteStickerPanel.onDataLoaded(stickerFavouriteResult.hasMore);
        } else {
            // Failed is the only other accepted state; anything else throws.
            if (!(t instanceof Failed)) {
                throw new UnknownStateException();
            }
            StickerPanelView loadingView2 = this.panel.getLoadingView();
            if (loadingView2 != null) {
                loadingView2.setLoading(false);
            }
            Function1 onLoadError = this.panel.getStickerPanelViewModel().getPanelConfig().onLoadError;
            if (onLoadError != null) {
                // A null error message falls back to a fixed key before reaching the callback.
                String message = ((Failed) t).error.getMessage();
                if (message == null) {
                    message = "fav_sticker_load_failed";
                }
                onLoadError.invoke(message);
            }
            Continuation pendingContinuation2 = this.panel.continuation;
            if (pendingContinuation2 != null) {
                Throwable th = ((Failed) t).error;
                // The throwable is wrapped in a new Exception both for the continuation and for
                // the dispatched refresh failure.
                ResultFailure resultFailure = new ResultFailure(new Exception(th));
                pendingContinuation2.resumeWith(resultFailure);
                this.panel.continuation = null;
            }
            PageOperator operator = ((PowerPageSource) this.panel.pageSource).getOperator();
            Throwable error = ((Failed) t).error;
            operator.dispatch(LoadType.Refresh, (PagingResult) new ResultFailure(new Exception(error)), true);
            this.panel.onDataLoaded(false);
        }
        return Unit.INSTANCE;
    }
}
