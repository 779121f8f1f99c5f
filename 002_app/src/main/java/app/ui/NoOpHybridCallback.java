/*
 * Hybrid load-schema callback that ignores every schema load it is told about.
 */
package app.ui;

import android.view.View;

public final class NoOpHybridCallback implements HybridLoadSchemaCallback {
   public void onLoadSchema(String schema, View view, String containerId, String pageType, LoadSchemaParams params) {
   }
}
