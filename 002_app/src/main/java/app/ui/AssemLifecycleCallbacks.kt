/*
 * Holds up to five optional lifecycle hooks for a UIContentAssem and combines two such sets into
 * one. merge pairs each slot through the chain extension that matches that slot's function shape,
 * so a combined hook runs this set's hook first and then the other's.
 */
package app.ui

import com.bytedance.assem.arch.view.UIContentAssem

internal class AssemLifecycleCallbacks(
  val onAttach: ((UIContentAssem) -> Unit)? = null,
  val onCreateView: ((UIContentAssem, BulletinRecyclerView) -> Unit)? = null,
  val onActivityCreated: ((UIContentAssem, BulletinRecyclerView) -> Unit)? = null,
  val onDetach: (() -> Unit)? = null,
  val onDestroy: ((UIContentAssem, BulletinRecyclerView) -> Unit)? = null
) {
  /**
   * A null argument gives back this same instance. Otherwise each slot is merged on its own, and a
   * slot ends up null only when both sides leave it null.
   */
  fun merge(other: AssemLifecycleCallbacks?): AssemLifecycleCallbacks {
    if (other == null) {
      return this
    }
    return AssemLifecycleCallbacks(
      onAttach = onAttach.chain(other.onAttach),
      onCreateView = onCreateView.chain(other.onCreateView),
      onActivityCreated = onActivityCreated.chain(other.onActivityCreated),
      onDetach = onDetach.chain(other.onDetach),
      onDestroy = onDestroy.chain(other.onDestroy)
    )
  }
}

// When both callbacks are set, runs this one and then the other.
private fun ((UIContentAssem) -> Unit)?.chain(other: ((UIContentAssem) -> Unit)?): ((UIContentAssem) -> Unit)? {
  return when {
    this != null && other != null -> {
      { assem: UIContentAssem ->
        invoke(assem)
        other.invoke(assem)
      }
    }
    this != null -> this
    else -> other
  }
}

private fun ((UIContentAssem, BulletinRecyclerView) -> Unit)?.chain(
  other: ((UIContentAssem, BulletinRecyclerView) -> Unit)?
): ((UIContentAssem, BulletinRecyclerView) -> Unit)? {
  return when {
    // Both hooks get the same assem and view. If the first hook throws, the second one is never
    // run.
    this != null && other != null -> {
      { assem: UIContentAssem, view: BulletinRecyclerView ->
        invoke(assem, view)
        other.invoke(assem, view)
      }
    }
    this != null -> this
    else -> other
  }
}

private fun (() -> Unit)?.chain(other: (() -> Unit)?): (() -> Unit)? {
  return when {
    this != null && other != null -> {
      {
        invoke()
        other.invoke()
      }
    }
    // With only one side set, that function object is returned as it is, with no wrapper added
    // around it.
    this != null -> this
    else -> other
  }
}
