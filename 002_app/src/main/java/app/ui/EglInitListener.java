/*
 * Listener for the Lyrax EGL initialization event whose callback ignores the reported GLES
 * version.
 */
package app.ui;

import com.ss.bytertc.engine.GLESVersion;
import com.ss.lyrax.engine.LyraxEglEnvironment;

public final class EglInitListener extends LyraxEglEnvironment.EglInitEventListener {

    @Override
    public void onInitializedEngineEGL(GLESVersion glesVersion) {

    }
}
