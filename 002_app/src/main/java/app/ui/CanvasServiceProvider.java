/*
 * Zero-argument factory creating a new ComposerNavigator per call; AiCanvasGate wraps it lazily so
 * one navigator is shared.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CanvasServiceProvider extends Lambda implements Function0<ComposerNavigator> {

    public CanvasServiceProvider() {
        super(0);
    }

    @Override
    public final ComposerNavigator invoke() {
        return new ComposerNavigator();
    }
}
