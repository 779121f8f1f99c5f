/*
 * Supplies the host multi-canvas interface without a canvas: the delegate, view and config getters
 * return null. getCanvasFile instead returns a new LocalFile built from an empty path.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.FontLoader;
import app.ui.LocalFile;
import app.ui.MultiCanvasConfig;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveHostMultiCanvasDummy implements IHostMultiCanvas {

    @Override
    public FontLoader getCanvasDelegate() {
        return null;
    }

    @Override
    public View createCanvasView(Context context, Function0<Unit> cancelCallback) {

        return null;
    }

    @Override
    public File getCanvasFile(String filePath, boolean isFromFontRepository) {
        // Neither filePath nor isFromFontRepository is used; each call builds a separate LocalFile
        // with an empty path.
        return new LocalFile("");
    }

    @Override
    public MultiCanvasConfig getCanvasConfig() {
        return null;
    }

}
