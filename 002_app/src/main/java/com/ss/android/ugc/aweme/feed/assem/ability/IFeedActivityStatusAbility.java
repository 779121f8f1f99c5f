/*
 * Ability contract with two getters, one returning a MessageListPresenter and one an
 * ActiveStatusRequest.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;
import app.ui.ActiveStatusRequest;
import app.ui.MessageListPresenter;

public interface IFeedActivityStatusAbility extends Ability {

    MessageListPresenter getActivityStatus();

    ActiveStatusRequest getActivityInfo();
}
