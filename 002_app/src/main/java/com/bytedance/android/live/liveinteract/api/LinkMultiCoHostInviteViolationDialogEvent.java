/*
 * Empty final Event subtype typed to CoHostViolationParams, declaring no members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.CoHostViolationParams;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkMultiCoHostInviteViolationDialogEvent extends Event<CoHostViolationParams> {
}
