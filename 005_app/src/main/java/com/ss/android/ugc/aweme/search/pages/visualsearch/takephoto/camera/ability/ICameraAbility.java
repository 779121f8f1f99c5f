/*
 * Declares the camera controls offered as an Ability2: access to the VERecorder, focusing at a
 * point within a given size, torch, preview start and stop, switching cameras, and setting and
 * reading zoom.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability;

import app.ui.Ability2;

import com.ss.android.vesdk.VERecorder;

public interface ICameraAbility extends Ability2 {
    VERecorder getRecorder();

    void focusAt(float x, float y, int width, int height);

    void setTorchEnabled(boolean enabled);

    void startPreview();

    void stopPreview();

    void switchCamera();

    void setZoom(float zoom);

    float getZoom();
}
