/*
 * Finishes input collection at once: collectInput returns Unit.INSTANCE without calling block,
 * reading the fragment, or using the completion argument.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import X._03X3;

import app.ui.PanelState3;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.host.IHostInputService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveHostInputServiceDummy implements IHostInputService {
    @Override
    public Object collectInput(Fragment cActivity, Function2<? super PanelState3, ? super Integer, Unit> block, _03X3<? super Unit> $completion) {

        return Unit.INSTANCE;
    }
}
