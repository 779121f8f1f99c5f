/*
 * Declares a service for stream definitions. It reads the current, default and available
 * definitions from a DataChannel as string pairs, saves a choice, shows a picker through a
 * FragmentManager, and reports play and definition-change events. Only signatures appear here; all
 * behaviour comes from implementations.
 */
package com.bytedance.android.live.definition;

import app.ui.IBaseService;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Pair;

public interface IDefinitionService extends IBaseService {
    /**
     * Definitions come back as pairs of strings, and the meaning of each element is set by
     * implementations.
     */
    Pair<String, String> getCurrentDefinition(DataChannel dataChannel);

    Pair<String, String> getDefaultDefinition(DataChannel dataChannel);

    List<Pair<String, String>> getDefinitionList(DataChannel dataChannel);

    boolean hasDefinitions(DataChannel dataChannel);

    boolean isDefinitionEnabled();

    boolean isDefinitionSupported(String str);

    void saveDefinition(String str, String str2);

    void sendDefinitionEvent(String str, String str2, String str3, String str4, String str5, String str6, String str7);

    void setRoomConfig(EnterRoomConfig enterRoomConfig, String str);

    void showDefinitionDialog(FragmentManager fragmentManager);

    void reportPlayEvent(int playerType, int decodeType, int errCode, long bitRate, String flvDefinition, String hlsDefinition);

    void reportDefinitionChange(String fromDef, String toDef, String selectMode);

    String getDefinitionName(int playerType, int decodeType);
}
