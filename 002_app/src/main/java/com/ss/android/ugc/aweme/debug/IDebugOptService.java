/*
 * Contract for debug tooling: scene and SPI switches, a debug panel and stub fragment classes,
 * debug info collection, and a kill-and-restart hook. Scene state is written by
 * saveDebugSceneStatus and read by getDebugSceneStatus, and SPI keys are set by enableSpi and
 * checked by isSpiEnable.
 */
package com.ss.android.ugc.aweme.debug;

import app.ui.DebugScene;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

public interface IDebugOptService {
    boolean hasLiveCode();

    boolean isEnableArtOpt();

    void registerDebugScenes(HashSet<String> featureScenes, HashSet<String> testScenes);

    boolean isSpiEnable(String key);

    boolean getDebugSceneStatus(DebugScene debugScene);

    boolean isEnableAotCompilationBeforeLaunch();

    void showDebugOptTips();

    void saveDebugSceneStatus(boolean open, DebugScene debugScene);

    Class<? extends Fragment> getDebugPanelClassName();

    public void killAndRestart();

    boolean isOpen();

    boolean isInDebugOptMode();

    boolean enableEcommerce();

    void enableSpi(String key);

    /**
     * Overloaded with the JSONObject form below, so debug info can be added from either a string
     * map or a JSON object.
     */
    void addDebugInfo(Map<String, String> Map);

    boolean enableOpenPlatform();

    void addDebugInfo(JSONObject jSONObject);

    Class<? extends Fragment> getVESDKStubFragment();

    boolean enableTv();

    Class<? extends Fragment> getAnoleStubFragment();

    Class<? extends Fragment> getNewUserStubFragment();

    void init();

    boolean enableArtOpt();

    Class<? extends Fragment> getComplianceStubFragment();

    Class<? extends Fragment> getConfigStubFragment();
}
