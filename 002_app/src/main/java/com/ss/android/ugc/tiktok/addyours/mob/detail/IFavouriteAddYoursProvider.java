/*
 * Marker contract for providers of favourite add-yours event parameters.
 */
package com.ss.android.ugc.tiktok.addyours.mob.detail;

import app.ui.EventParam2;

import com.ss.android.tracker.event.EventParamsProtocol;

public interface IFavouriteAddYoursProvider<PARAM extends EventParam2> extends EventParamsProtocol<PARAM> {
}
