/*
 * Callbacks a host implements so the runtime can query game state, URL validity, Brotli
 * decompression, pixel ratio, view info and frame output. The runtime also uses them to send log
 * messages and report state changes and frame-output attach and detach.
 */
package com.bytedance.amg.minigameruntime.api.agame;

public interface IAGameHostBridge {
    void onGetGameState(IAGameStateHandle stateHandle, int i);

    void onGameStateChange(int state, String message);

    boolean onCheckHTTPUrlValidity(String url);

    AGameBrotliResult onGetDecompressBrotliDat(byte[] data);

    boolean onCheckWebSocketUrlValidity(String url);

    void onGetLogInfo(AGameLogLevel level, String message);

    double onGetDevicePixelRatio();

    AGameViewInfo onGetGameViewInfo();

    AGameFrameOutputConfig onGetGameFrameOutput();

    void onGameFrameOutputAttached();

    void onGameFrameOutputDetached();
}
