/*
 * Serves the AI chat editor content-understanding runner to a service lookup through a singleton
 * delegate. Both getService and getServices read the one static LazyValue, which is built in
 * PUBLICATION mode from AIChatEditorContentUnderstandingRunnerFactory. The factory is handed to
 * LazyFactory and is not called directly at class load.
 */
package com.ss.android.ugc.aweme.aigc.workflow;

import app.ui.AIChatEditorContentUnderstandingRunnerFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.tools.aichateditor.contentunderstanding.AIChatEditorContentUnderstandingRunnerImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_aigc_workflow_IAIChatEditorContentUnderstandingRunner_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_aigc_workflow_IAIChatEditorContentUnderstandingRunner_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_aigc_workflow_IAIChatEditorContentUnderstandingRunner_SPI_AAB_DELEGATE();
    public static final int $stable = 8;
    public static final LazyValue AIChatEditorContentUnderstandingRunnerImplinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new AIChatEditorContentUnderstandingRunnerFactory());

    private final AIChatEditorContentUnderstandingRunnerImpl getAIChatEditorContentUnderstandingRunnerImplinstance() {
        // The stored value is cast to the concrete runner, which getService then returns as the
        // IAIChatEditorContentUnderstandingRunner interface.
        return (AIChatEditorContentUnderstandingRunnerImpl) AIChatEditorContentUnderstandingRunnerImplinstance$delegate.getValue();
    }

    @Override
    public IAIChatEditorContentUnderstandingRunner getService() {
        return getAIChatEditorContentUnderstandingRunnerImplinstance();
    }

    @Override
    public ArrayList<IAIChatEditorContentUnderstandingRunner> getServices() {
        // A fresh list holding exactly one runner is built on every call.
        ArrayList<IAIChatEditorContentUnderstandingRunner> result = new ArrayList<>();
        result.add(getAIChatEditorContentUnderstandingRunnerImplinstance());
        return result;
    }
}
