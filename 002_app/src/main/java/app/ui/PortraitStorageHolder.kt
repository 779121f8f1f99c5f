package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

class PortraitStorageHolder {

    @JvmField
    var keva: Keva? = null

    @JvmField
    var repository: StandardRepository? = null

    @JvmField
    var producer: KevaFeatureProducer? = null

    // A negative flag makes every value come from the lazy providers instead of the local caches.
    @JvmField
    val featureFlag: Int = FeatureFlags52.value

    @JvmField
    val keyPrefix: String? = null

    @JvmField
    val featureLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(580)) else null

    @JvmField
    val repositoryLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 2302)) else null

    @JvmField
    val producerLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 2303)) else null

    fun getRepository(): StandardRepository {
        if (featureFlag < 0) {
            return repositoryLazy!!.value as StandardRepository
        }
        var repo = repository
        if (repo == null) {
            var keva = this.keva
            if (keva == null) {
                keva = Keva.getRepo("user_portrait_center_keva")
                this.keva = keva
            }
            repo = StandardRepository(keva)
            repository = repo
        }
        return repo
    }
}
