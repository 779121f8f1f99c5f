/*
 * Exposes three direct-message audience settings as lazily resolved LiveData values, each found
 * through SettingDataViewModels by a key equal to its name. The item is always visible, and its
 * show and attach hooks do nothing.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner

class DirectMessageSettingsItem(val owner: ViewModelStoreOwner) :
    DirectMessageSettingsProvider {

    /**
     * Resolved on first access and then cached; if the lookup finds nothing the value stays null
     * and the matching getter returns null.
     */
    private val friendsSetting by lazy {
        SettingDataViewModels.find(owner, "dm_setting_friends", "dm_setting_friends")?.settingValue
    }
    private val potentialConnectionSetting by lazy {
        SettingDataViewModels.find(owner, "dm_setting_potential_connection", "dm_setting_potential_connection")?.settingValue
    }
    private val othersSetting by lazy {
        SettingDataViewModels.find(owner, "dm_setting_others", "dm_setting_others")?.settingValue
    }

    override fun getOthersSetting(): MutableLiveData<Int>? = othersSetting
    override fun getPotentialConnectionSetting(): MutableLiveData<Int>? = potentialConnectionSetting
    override fun getFriendsSetting(): MutableLiveData<Int>? = friendsSetting
    override fun isVisible(visibility: Int) = true
    override fun onShow() {}
    override fun onAttach(context: Context) {}
}
