/*
 * Binds CellConfigurationProtocol to CellParams and to cell content components of any
 * ChatContentType subtype, giving the on-this-day card its own configuration type without adding
 * members.
 */
package com.ss.android.ugc.aweme.creation.fyp.onthisday.protocol;

import app.ui.CellParams;
import app.ui.ChatContentType;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;

public interface OnThisDayCreationCellConfigurationProtocol extends
        CellConfigurationProtocol<CellParams,
                BaseCellContentComponent<? extends ChatContentType>> {
}
