/*
 * Supplies a play entity that reports a fixed config and fixed display info, reports success for
 * the element on playbook entry and then sets its state to 0.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.test;

import app.ui.BasePlayEntity;
import app.ui.CoHostSession;
import app.ui.DisplayRequest;
import app.ui.EntityDisplayInfo;
import app.ui.PlayElement;
import app.ui.PlayEntityConfig;

import androidx.lifecycle.LifecycleOwner;

import java.util.Collections;
import java.util.List;

import online.lihon.tiktok.R;

/**
 * Mock entity standing in for an unknown play feature.
 */
public final class TestUnknownEntity extends BasePlayEntity {

    /**
     * Created once per instance, so getEntityConfig returns the same object on every call.
     */
    public final PlayEntityConfig entityConfig = new PlayEntityConfig("test_unknown", 0L, 0L, 0, null, null, 32760);

    @Override
    public final PlayEntityConfig getEntityConfig() {
        return entityConfig;
    }

    @Override
    public final EntityDisplayInfo parseUiConfig(DisplayRequest $this$parseUiConfig, int methodType, String message) {
        // The display info is the same for any request or message; only methodType is passed
        // through.
        List topic = Collections.singletonList("Info: [This is a mock unknown feature]");
        return new EntityDisplayInfo("XXX(mock unknown)", "XXX(mock unknown)", R.attr.e53,
                R.attr.e53,
                topic, null, methodType, null, false, null, 3968);
    }

    @Override
    public final void onPlaybookEntry(CoHostSession coHostSession, PlayElement playElement, LifecycleOwner lifecycleOwner, String msg, Long time, String commonId, String title) {
        // A true result for the session's user is sent only when an element is given, and the
        // state update runs either way.
        if (playElement != null) playElement.handleResult(coHostSession.userId, null, true);
        updateState(0);
    }

}
