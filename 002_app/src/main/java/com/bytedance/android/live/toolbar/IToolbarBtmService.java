/*
 * Service contract for building parameter maps: one for a single button, from its view and two
 * strings, and one for the toolbar, in a given context and lifecycle.
 */
package com.bytedance.android.live.toolbar;

import app.ui.IBaseService;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

public interface IToolbarBtmService extends IBaseService {
    Map getButtonParams(View view, String str, String str2);

    Map<String, String> getToolbarParams(String str, Context context, LifecycleOwner lifecycleOwner, String str2);
}
