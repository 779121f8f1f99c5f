/*
 * Declares a member-less protocol that fixes the generic cell configuration protocol to
 * BannerContext and root content components of any ChatContentType subtype.
 */
package com.ss.android.ugc.aweme.theater.creation.fypcard;

import app.ui.BannerContext;
import app.ui.ChatContentType;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;

public interface CreationAITheaterCellConfigurationProtocol
        extends CellConfigurationProtocol<BannerContext, BaseCellContentComponent<? extends ChatContentType>> {}
