/*
 * Declares the view side for cutsame and auto-cut materials. It adds, applies, selects, replaces
 * and removes cached materials, gives auto-cut media and counts, and toggles loading. Cancel,
 * dismiss, error, progress, refresh, retry, loading and toast notices are exposed as LiveEvent
 * values for observers, with progress as an integer pair and toasts as strings. Setters carry
 * report and draft data such as creation id, draft path, cover path and music id.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface MixEditingView extends ApiComponent {
    public void addCutsame(CutsameDataItem cutsameDataItem, AutoCutSource autoCutSource);

    public void applyCutsameItem(CutsameDataItem cutsameDataItem, AutoCutSource autoCutSource, int position, NLEModel nleModel, AVMusic music, String coverPath, boolean firstFlag, int index, boolean secondFlag);

    public void clearCache();

    public void clearSelection();

    public void dismissDialog2();

    public AutoCutCacheData findMaterial(int index, AutoCutSource autoCutSource);

    public List<AutoCutMediaModel> getAutoCutMedia();

    public LiveEvent<Unit> getCancelEvent();

    public LiveEvent<Unit> getDismissEvent();

    public LiveEvent<Unit> getErrorEvent();

    public int getMaterialCount();

    public LiveEvent<Pair<Integer, Integer>> getProgressEvent();

    public LiveEvent<Unit> getRefreshEvent();

    public LiveEvent<Unit> getRetryEvent();

    public int getSelectedIndex();

    public LiveEvent<Unit> getShowLoadingEvent();

    public LiveEvent<String> getToastEvent();

    public boolean hasMaterial();

    public void hideLoading();

    public boolean isSelecting();

    public boolean isShowing();

    /**
     * A selection is identified by an index paired with an AutoCutSource. setSelectedPair uses the
     * same pair together with an NLEModel.
     */
    public boolean isSelectedPair(Pair<Integer, ? extends AutoCutSource> pair);

    public void loadCapCutTemplate();

    public void notifyDataChanged();

    public void removeAsset(AutoCutSource autoCutSource);

    public void removeMaterial(AutoCutCacheData autoCutCacheData);

    public void replaceMaterial(AutoCutCacheData oldItem, AutoCutCacheData newTask, AVMusic music, String coverPath, AutoCutEntry source);

    public void selectMaterial(int index, AutoCutSource autoCutSource, AutoCutCacheData autoCutCacheData);

    public void setApplied(AutoCutCacheData item, boolean isApplied);

    public void setCapCutReport(String capCutLogId);

    public void setCoverPath(String coverPath);

    public void setCreationId(String creationId);

    public void setDraftPath(String draftPath);

    /**
     * Unlike showLoading and hideLoading, this takes a separate notify flag next to the
     * visibility.
     */
    public void setLoadingVisible(boolean visible, boolean notify);

    public void setMusicId(String musicId);

    public void setSelectedAsset(AutoCutSource autoCutSource);

    public void setSelectedPair(Pair<Integer, ? extends AutoCutSource> pair, NLEModel nleModel);

    public void setTemplateMobParams(TemplateMobParams templateMobParams, SelectedMaterialItem selectedMaterialItem);

    public void showLoading();

    public void updateMaterialState(AutoCutTrackInfo autoCutTrackInfo, boolean enabled);
}
