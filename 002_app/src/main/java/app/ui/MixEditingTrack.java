/*
 * Declares the operations of a material track. These cover adding, removing, swapping and
 * replacing items, selecting and querying them, checking whether an asset id is applied, and
 * setting tags, lock, seek, visibility and enabled state. ApplyMaterialAction reads isApplied and
 * getSelectedItem to decide whether a ready material is applied or only selected.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public interface MixEditingTrack extends ApiComponent {
    public void addItem(MaterialItem item);

    public void applyAt(int position, MixMaterialTask task, boolean isApply);

    public void clear();

    public void clearAll();

    public Pair<Integer, MaterialItem> findIndex(String tag, int position);

    public MaterialItem getCurrentItem();

    public int getCount();

    public List<MaterialItem> getItems();

    public MaterialItem getSelectedItem();

    /**
     * ApplyMaterialAction passes a task's asset id here. A true result lets the material be
     * applied without forceApply.
     */
    public boolean isApplied(String assetId);

    public boolean isEditing();

    public boolean isEmpty();

    public Integer indexOfItem(MaterialItem item);

    public void onStart();

    public void onStop();

    public void refresh();

    public void removeItem(MaterialItem item);

    public void removeTag(String groupKey);

    public void reset();

    public void setCurrentIndex(int index);

    public void setEnabled(boolean enabled);

    public void setItem(MaterialItem targetItem, boolean isSelected);

    public void setItems(List<MaterialItem> items);

    public void setListener(PanelConfig8 listener);

    public void setLocked(boolean isLocked);

    public void setSeekable(boolean isSeekable);

    public void setSource(String source);

    public void setTag(String groupKey, boolean isEnabled);

    public void setTagAt(int index, String groupKey);

    public void setVisible(boolean isVisible);

    public void swapItems(int fromIndex, int toIndex);

    public MaterialItem getItemAt(int position);

    public void replaceAt(MixMaterialTask task, int position);
}
