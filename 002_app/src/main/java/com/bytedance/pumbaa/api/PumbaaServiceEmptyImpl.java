/*
 * Implements IPumbaaService with onInit and onEvent bodies that do nothing, so every event and its
 * span, task context and api3Info are ignored.
 */
package com.bytedance.pumbaa.api;

import app.ui.PumbaaEvent;

public final class PumbaaServiceEmptyImpl implements IPumbaaService {

    @Override
    public final void onInit() {
    }

    @Override
    public final void onEvent(PumbaaEvent pumbaaEvent, Object span, Object taskContext, Object api3Info) {
    }
}
