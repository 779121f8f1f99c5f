package common

import com.bytedance.ies.foundation.activity.BaseActivity

/** The kids home's activity configuration: it keeps the defaults. */
class KidsActivityConfigBlock : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
    }
}
