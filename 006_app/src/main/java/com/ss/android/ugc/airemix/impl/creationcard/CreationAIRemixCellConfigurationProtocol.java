/*
 * Declares the configuration protocol for AI remix cells, fixing the base protocol's context to
 * BannerContext and its component to BaseCellContentComponent.
 */
package com.ss.android.ugc.airemix.impl.creationcard;

import app.ui.ActualReceiver;
import app.ui.BannerContext;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;

public abstract interface CreationAIRemixCellConfigurationProtocol
extends CellConfigurationProtocol<BannerContext, BaseCellContentComponent<? extends ActualReceiver>> {}
