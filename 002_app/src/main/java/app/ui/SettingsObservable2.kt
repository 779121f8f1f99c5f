/*
 * Bridges a WishSettingsSource to an emitter for settings data. Each subscription wraps the
 * emitter in a LegacySettingsFetchCallback and registers it with the source held lazily by
 * stateHolder. The success wrapper takes stateHolder first and the callback second, the reverse of
 * the order in GiftPagesObservable.
 */
package app.ui

import X._0Kkx
import X._0Kl6
import X._0Kl7
import com.bytedance.android.livesdk.viewer_picks.model.GetSettingsResponse
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

class SettingsObservable2<T>(
    val stateHolder: ViewerWishesSettingPresenter2
) : _0Kkx<T> {

    override fun subscribe(emitter: _0Kl6<T>) {
        val callback = LegacySettingsFetchCallback(
            emitter as _0Kl7<GetSettingsResponse.Data>,
            stateHolder
        )
        (stateHolder.requestLazy.value as WishSettingsSource)
            .observeSettings(
                AwS387S0200000_22_I1(stateHolder, callback, 89),
                AwS556S0100000_22_I1(callback, 508)
            )
    }
}
