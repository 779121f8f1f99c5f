/*
 * Marker contract for providers of add-yours hub event parameters.
 */
package com.ss.android.ugc.tiktok.addyours.mob.hub;

import app.ui.EventParam2;

import com.ss.android.tracker.event.EventParamsProtocol;

public interface IAddYoursHubProtocol<PARAM extends EventParam2> extends EventParamsProtocol<PARAM> {
}
