/*
 * Serves a ProfileOperatorHandle built around this instance as its ApiService; release does
 * nothing.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.info.identifier.page.repository.ProfileIdentifierAPI

class ProfileIdentifierOperator : OperatorHolder {
  override fun getOperator(): ApiService {
      return operatorHandle
  }
  
  override fun release() {
  }

  lateinit var profileApi: ProfileIdentifierAPI

  val featureFlag: Int = FeatureFlags52.value

  /**
   * Only a negative featureFlag yields a lazy API from ProfileIdentifierApiFactory; otherwise this
   * is null.
   */
  val cachedLazy: Lazy<ProfileIdentifierAPI>? = if (featureFlag < 0) lazy { ProfileIdentifierApiFactory.create() } else null

  val operatorHandle = ProfileOperatorHandle(this)
}
