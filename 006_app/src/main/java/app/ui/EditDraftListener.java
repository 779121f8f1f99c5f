/*
 * Ignores the draft-edit start event; when editing ends, re-enables sync on the host's navigation
 * API if one is available.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener;

public final class EditDraftListener implements OnStartEditDraftListener {

  public final GenerationLogicComponent host;

  public EditDraftListener(GenerationLogicComponent host) {
    this.host = host;
  }

  @Override
  public void onStart(Intent intent) {
  }

  @Override
  public void onEnd() {
    NavigationApi navApi = host.getNavApi3();
    if (navApi != null) {
      navApi.setSyncEnabled(true);
    }
  }
}
