/*
 * Contract for tagging a view with a click status, either always or through a second, experimental
 * variant.
 */
package com.ss.android.ugc.feed.platform.cell;

import app.ClickStatus;

import android.view.View;

public interface IComponentStatus {
    void setComponentClickStatus(View view, ClickStatus clickStatus);

    void setComponentClickStatusExperimental(View view, ClickStatus clickStatus);
}
