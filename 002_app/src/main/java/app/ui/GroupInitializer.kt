/*
 * A one-argument function that binds a groupable element to a list holding only
 * CommonGroups.landscapeGroup, then installs an empty attach callback.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import java.util.Collections
import kotlin.jvm.functions.Function1

class GroupInitializer(val parent: DataChannelHolder2) : LambdaBase(1), Function1<GroupableElementSpecImpl, Unit> {

  override fun invoke(impl: GroupableElementSpecImpl) {
    impl.bindGroups(Collections.singletonList(CommonGroups.landscapeGroup))
    impl.onAttach { }
  }
}
