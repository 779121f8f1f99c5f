/*
 * Holds the state for the passkey management screen and turns credentials into list rows. Its
 * default state is built from PasskeyHierarchyData, read through a lazy holder from the channel
 * keyed "passkey_management_hierarchy_data". mapCredentials turns each PasskeyCredential into a
 * CredentialItem, scaling its timestamps and choosing a provider icon from the shared
 * PROVIDER_ICONS table.
 */
package com.ss.android.ugc.aweme.account.login.passkey.management

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.login.passkey.api.PasskeyCredential
import app.ui.ChannelValueProvider
import common.CollectionUtils
import common.CredentialItem
import app.ui.FeatureFlags52
import app.ui.LazyValue3
import common.PasskeyHierarchyData
import app.ui.PasskeyState
import app.ui.ViewState
import online.lihon.tiktok.R

class PasskeyManagementViewModel : AssemViewModel() {

    var credentialManager: ICredentialManagerService? = null

    val featureFlag = FeatureFlags52.VALUE

    private val hierarchyData = LazyValue3<PasskeyHierarchyData>(
        true,
        ChannelValueProvider(this, PasskeyHierarchyData::class.java, "passkey_management_hierarchy_data")
    )

    /**
     * Holds a lazy that yields null when featureFlag is negative; otherwise the field itself is
     * null.
     */
    val initialState: Lazy<Any?>? = if (featureFlag < 0) {
        lazy { null }
    } else {
        null
    }

    var isActive: Boolean = true

    /**
     * Building the default state reads the hierarchy data through getHierarchyData and takes its
     * config; 29 is passed to PasskeyState unchanged.
     */
    override fun defaultState(): ViewState {
        val data = this.getHierarchyData()
        return PasskeyState(data.config, 29)
    }

    fun getHierarchyData(): PasskeyHierarchyData {
        return this.hierarchyData.getValue()
    }

    fun mapCredentials(input: List<PasskeyCredential>): List<CredentialItem> {
        // Output keeps the input order and has exactly one item per credential, so an empty input
        // gives an empty list.
        val hint = CollectionUtils.sizeHint(input, 10)
        val destination = ArrayList<CredentialItem>(hint)
        for (item in input) {
            // Only positive timestamps are kept, scaled by 1000; 0 or a negative value becomes
            // null. Example: createdAt 1700 gives 1700000, while lastUsed 0 gives null.
            val createdAt = if (item.createdAt > 0) item.createdAt * 1000 else null
            val lastUsed = if (item.lastUsed > 0) item.lastUsed * 1000 else null
            val key = item.providerId
            var iconPair = PROVIDER_ICONS[key]
            // Provider ids missing from the table fall back to the person passkey icon with the
            // flag true. Several ids in the table share one icon resource.
            if (iconPair == null) {
                iconPair = Pair(R.raw.icon_person_passkey_fill, true)
            }
            val id = item.id
            val iconRes = iconPair.first
            val iconMono = iconPair.second
            val providerName = item.providerName
            val deviceType = item.deviceType
            val location = item.location
            val credentialItem = CredentialItem(id, iconRes, iconMono, providerName, createdAt, deviceType, lastUsed, location) { }
            destination.add(credentialItem)
        }
        return destination
    }

    companion object {
        // Maps provider ids to an icon resource and a flag passed on to each list item
        @JvmField
        val PROVIDER_ICONS: HashMap<String, kotlin.Pair<Int, Boolean>> = hashMapOf(
            kotlin.Pair("b93fd961f2e6462fb12282002247de78", kotlin.Pair(R.raw.icon_start_with_uppercase, false)),
            kotlin.Pair("d548826e79b4db40a3d811116f7e8349", kotlin.Pair(R.raw.icon_color_bitwarden, false)),
            kotlin.Pair("531126d6e717415c93203d9aa6981239", kotlin.Pair(R.raw.icon_color_dashlane, false)),
            kotlin.Pair("ea9b8d664d011d213ce4b6b48cb575d4", kotlin.Pair(R.raw.icon_color_google, false)),
            kotlin.Pair("dd4ec289e01d41c9bb8970fa845d4bf2", kotlin.Pair(R.raw.icon_color_apple, true)),
            kotlin.Pair("fbfc3007154e4ecc8c0b6e020557d7bd", kotlin.Pair(R.raw.icon_color_apple, true)),
            kotlin.Pair("0ea242b443c44a1b8b17dd6d0b6baec6", kotlin.Pair(R.raw.icon_color_keeper, false)),
            kotlin.Pair("b78a0a556ef8d246a042ba0f6d55050c", kotlin.Pair(R.raw.icon_bitmap_last_pass, false)),
            kotlin.Pair("b84e404815dc4dd08640f4f60813c8af", kotlin.Pair(R.raw.icon_bitmap_nordpass, false)),
            kotlin.Pair("ba74a81ef71aed88c993bc4aa69fe84c", kotlin.Pair(R.raw.icon_bitmap_1password, false)),
            kotlin.Pair("50726f746f6e5061737350726f746f6e", kotlin.Pair(R.raw.icon_color_proton_pass, false)),
            kotlin.Pair("53414d53554e47000000000000000000", kotlin.Pair(R.raw.icon_bitmap_samsung, false)),
            kotlin.Pair("891494da2c904d31a9cd4eab0aed1309", kotlin.Pair(R.raw.icon_bitmap_sesame, false)),
            kotlin.Pair("08987058cadc4b81b6e130de50dcbe96", kotlin.Pair(R.raw.icon_color_windows, false)),
            kotlin.Pair("9ddd1817af5a4672a2b93e3dd95000a9", kotlin.Pair(R.raw.icon_color_windows, false)),
            kotlin.Pair("6028b017b1d44c02b4b3afcdafc96bb2", kotlin.Pair(R.raw.icon_color_windows, false))
        )
    }
}
