/*
 * Maps a list of AssetsItemData and an EmptyPrefabState to a list of PrefabItem for
 * PrefabPageFragment, building each item with fragment.buildItem. It is a three-argument suspend
 * lambda that never suspends: invoke copies both arguments into a new instance, and invokeSuspend
 * does all the work in one pass. When the list is null, it returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * PrefabPageFragment.observeData 中变换 lambda。
 */
@DebugMetadata(
    className = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment\$observeData\$9",
    sourceFile = "PrefabPageFragment.kt",
    lineNumbers = [],
    methodName = "invokeSuspend"
)
internal class PrefabAssetsMapper(
    private val fragment: PrefabPageFragment,
    continuation: Continuation<*>?,
) : SuspendLambda(3, continuation as Continuation<Any?>?),
    Function3<List<AssetsLibData.AssetsItemData>?, EmptyPrefabState, Continuation<List<PrefabItem>?>, Any?> {
    /**
     * Inputs copied in by invoke; invokeSuspend reads them once.
     */
    private var items: List<AssetsLibData.AssetsItemData>? = null
    private var state: EmptyPrefabState? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("PrefabPageFragment@feb3.observeData\$9")
        result.throwOnFailure()
        val list = items
        val prefabState = state
        var arrayList: ArrayList<PrefabItem>? = null
        if (list != null) {
            // For a List this capacity equals its size; the 10 applies only to iterables that are
            // not collections.
            arrayList = ArrayList(list.collectionSizeOrDefault(10))
            var i = 0
            for (item in list) {
                val next = i + 1
                // i becomes negative only after the counter wraps past Int.MAX_VALUE, and
                // throwIndexOverflow then raises ArithmeticException.
                if (i < 0) {
                    throwIndexOverflow()
                    throw NullPointerException()
                }
                val data = item as AssetsLibData.AssetsItemData
                val selected: Boolean
                val value: Int
                val flag: Boolean
                val extra: Int
                // Only the item at the recorded index of the selected asset carries the state values
                if (prefabState!!.assetId == fragment.selectedAssetId && prefabState.index == i) {
                    selected = true
                    value = prefabState.value
                    flag = prefabState.flag
                    extra = prefabState.extra
                } else {
                    selected = false
                    value = 0
                    flag = false
                    extra = 0
                }
                // The last argument is whether fragment.diContainer differs from 12.
                arrayList.add(
                    fragment.buildItem(
                        data,
                        selected,
                        value,
                        flag,
                        extra,
                        fragment.diContainer != 12
                    )
                )
                i = next
            }
        }
        TraceLogger.end("PrefabPageFragment@feb3.observeData\$9")
        return arrayList
    }

    override fun invoke(
        list: List<AssetsLibData.AssetsItemData>?,
        es: EmptyPrefabState,
        continuation: Continuation<List<PrefabItem>?>
    ): Any? {
        // A new instance per call keeps items and state from leaking between calls.
        val suspendLambda = PrefabAssetsMapper(fragment, continuation)
        suspendLambda.items = list
        suspendLambda.state = es
        return suspendLambda.invokeSuspend(Result.success(Unit))
    }
}
