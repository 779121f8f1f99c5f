/*
 * Mutable pair of Kotlin callbacks: one receives the selected HookBase, the other runs on dismiss.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.record.HookBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PanelCallbacks7 {

    public Function1<? super HookBase, Unit> onSelect;

    public Function0<Unit> onDismiss;

}
