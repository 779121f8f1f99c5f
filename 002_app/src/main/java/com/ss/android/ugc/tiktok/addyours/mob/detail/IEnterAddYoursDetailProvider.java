/*
 * Marker contract for providers of add-yours detail entry event parameters.
 */
package com.ss.android.ugc.tiktok.addyours.mob.detail;

import app.ui.EventParam2;

import com.ss.android.tracker.event.EventParamsProtocol;

public interface IEnterAddYoursDetailProvider<PARAM extends EventParam2> extends EventParamsProtocol<PARAM> {
}
