package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Pair;

/**
 * An interface for a data source that provides effects for a sticker panel.
 *
 * @param <DATA> The type of data that the data source provides.
 */
public interface StickerDataSource<DATA> {
  MutableLiveData getScrollState();

  MutableLiveData getLoadingState();

  /**
   * addListener and removeListener take the same StickerPage type, so a page can detach the same
   * instance it added.
   */
  void addListener(StickerPage<DATA> listener);

  Pair<DownloadState3, Integer> findEffectPosition(DATA item, boolean flag);

  LiveData<LoadState16> getStateLiveData();

  /**
   * The category scroll listener sets this to FALSE when scrolling stops and more pages remain.
   */
  MutableLiveData<Boolean> getRefreshFlag();

  MutableLiveData getErrorState();

  MutableLiveData getSelectedState();

  int indexOf(DATA item);

  MutableLiveData<Integer> getPageIndex();

  LiveData<Triple<DATA, DownloadState3, Integer>> getResultLiveData();

  void setCategory(String category);

  LiveData<List<DATA>> getDataList();

  void removeListener(StickerPage<DATA> listener);
}
