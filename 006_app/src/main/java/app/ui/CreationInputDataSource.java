/*
 * Exposes panel, cameo sheet, remaining-quota and tooltip states as observable LiveData, with
 * refresh() to request new values.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface CreationInputDataSource extends ApiComponent {
    void refresh();

    LiveData<PanelState> getPanelState();

    LiveData<CameoSheetState> getCameoSheetState();

    LiveData<RestQuotaState> getRestQuotaState();

    LiveData<TooltipState2> getTooltipState();
}
