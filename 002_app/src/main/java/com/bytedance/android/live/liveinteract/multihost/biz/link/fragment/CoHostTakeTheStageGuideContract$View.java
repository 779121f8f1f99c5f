/*
 * Abstract view type that fixes the interact dialog base view to GuideConfig and adds no members
 * of its own.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment;

import app.ui.GuideConfig;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;

public abstract class CoHostTakeTheStageGuideContract$View extends InteractDialogFragmentBaseContract$AbsView<GuideConfig> {}
