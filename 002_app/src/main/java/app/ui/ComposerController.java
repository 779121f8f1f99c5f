/*
 * Camera composer operations for beauty: level, index and intensity getters and setters, on/off
 * switches, per-effect intensity, readiness checks and node-list application. BeautyPresenter uses
 * resetComposer, getEffectValues, setEffectIntensity, applyComposerNodes and applyFilterNodes.
 */
package app.ui;

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;

import java.util.List;

public interface ComposerController {
    void setSkinTone(int skinToneLevel);
    int getSkinTone();
    void setSkinSmooth(int skinSmoothLevel);
    int getBeautyLevel();
    void setBeautyLevel(int smallFaceLevel);
    void setSmoothing(boolean enable);
    void setFilterStrength(int intensity);
    void setBeautyEnabled(boolean enabled);
    void setMakeupEnabled(boolean enabled);
    void setFilterEnabled(boolean enabled);
    void setBeautyVisible(boolean visible);
    @ResetApi
    void resetComposer(boolean autoApply);
    void setFilterIndex(int index);
    int getFilterIndex();
    void setEffectIndex(int index);
    int getEffectIndex();
    void setBeautyMode(int mode);
    int getBeautyIndex();
    int getStyleIndex();
    boolean isFilterApplied();
    void setEffectIntensity(String effectId, String resourceId, float intensity);
    /**
     * BeautyPresenter treats a two-element result as the state it checks before zeroing an item.
     */
    int[] getEffectValues(String effectId, String effectValue);
    int getIntensity();
    void clearComposerNodes(List<BeautyComposerInfo> excludeNodes);
    /**
     * BeautyPresenter passes priority 10000 here and in applyComposerNodes, and clears applied
     * nodes by sending an empty list.
     */
    void applyFilterNodes(List<BeautyComposerInfo> nodes, int priority);
    void applyComposerNodes(List<BeautyComposerInfo> nodes, int priority);
    void replaceComposerNodes(List<BeautyComposerInfo> nodes, List<BeautyComposerInfo> excludeNodes, int priority);
    boolean isComposerReady();
    boolean isReady();
    boolean isFaceDetected();
    void applyComposerNodesWithPriority(List<BeautyComposerInfo> nodes, int priority);
    void applyComposerNodesAt(List<BeautyComposerInfo> nodes, int index);
}
