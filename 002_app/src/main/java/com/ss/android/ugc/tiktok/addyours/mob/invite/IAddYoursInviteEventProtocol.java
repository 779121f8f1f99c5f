/*
 * Marker contract for providers of add-yours invite event parameters.
 */
package com.ss.android.ugc.tiktok.addyours.mob.invite;

import app.ui.EventParam2;

import com.ss.android.tracker.event.EventParamsProtocol;

public interface IAddYoursInviteEventProtocol<PARAM extends EventParam2> extends EventParamsProtocol<PARAM> {
}
