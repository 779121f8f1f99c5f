/*
 * View model for landscape cell clean mode. Its default state always comes from a fixed FULL_CLEAN
 * mode.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.clean;

import app.ui.CleanMode;
import app.ui.CleanModeState;
import app.ui.ViewState;

import android.os.Looper;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.TreeSet;

public final class LandscapeCellCleanModeViewModel extends AssemViewModel {
    /**
     * Set only in the constructor, and nothing shown changes it, so every default state uses
     * FULL_CLEAN.
     */
    public final CleanMode cleanMode;

    public LandscapeCellCleanModeViewModel() {
        new TreeSet();
        new BPEAHandler(Looper.getMainLooper());
        this.cleanMode = CleanMode.FULL_CLEAN;
    }

    @Override
    public final ViewState defaultState() {
        // Reads the field assigned in the constructor, so it must not be called before
        // construction finishes.
        return new CleanModeState(this.cleanMode);
    }
}
