/*
 * View contract for effect submission: show or hide progress, and preview an effect from a Uri.
 */
package com.ss.android.ugc.aweme.shortvideo.component.submiteffect;

import app.ui.ApiComponent;

import android.net.Uri;

public interface SubmitEffectView extends ApiComponent {
    void showProgress();

    void hideProgress();

    void showEffectPreview(Uri uri);
}
