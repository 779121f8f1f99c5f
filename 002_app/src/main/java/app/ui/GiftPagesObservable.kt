/*
 * Bridges a WishSettingsSource to an emitter for the gift page list. Each subscription wraps the
 * emitter in a GiftListFetchCallback and registers it with the source held lazily by stateHolder.
 */
package app.ui

import X._0Kkx
import X._0Kl6
import X._0Kl7
import com.bytedance.android.livesdk.gift.model.GiftPage
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

class GiftPagesObservable<T>(
    val stateHolder: ViewerWishesSettingPresenter2
) : _0Kkx<T> {

    override fun subscribe(emitter: _0Kl6<T>) {
        val callback = GiftListFetchCallback(
            emitter as _0Kl7<List<GiftPage>>,
            stateHolder
        )
        (stateHolder.requestLazy.value as WishSettingsSource).observeGiftPages(
            AwS387S0200000_22_I1(callback, stateHolder, 88),
            AwS556S0100000_22_I1(callback, 507)
        )
    }
}
