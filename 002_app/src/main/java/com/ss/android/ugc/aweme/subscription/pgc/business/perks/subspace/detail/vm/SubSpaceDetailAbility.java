/*
 * Declares two operations, reload and sendComment (which takes a PGCCommentSendReq), that an
 * implementation of this Ability2 contract must provide.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm;

import app.ui.Ability2;

import webcast.api.pgc_sub.PGCCommentSendReq;

public interface SubSpaceDetailAbility extends Ability2 {
    void reload();

    void sendComment(PGCCommentSendReq request);
}
