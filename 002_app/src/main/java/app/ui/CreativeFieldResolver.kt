/*
 * Rewrites string resource paths held in annotated fields so they point from sourceInfo's creative
 * context to targetInfo's. A walker calls one visit method per field, map entry, array element or
 * list element. Each visit passes the current string to resolveAndNotify, which asks the creative
 * module for the new path, writes it back in place through the given block, and reports the old
 * and new pair to onResolved.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.lang.annotation.Annotation
import java.lang.reflect.Field

/**
 * 创作信息路径解析器
 * 核心职责：将资源路径按 sourceInfo 与 targetInfo 解析为新路径，并写回原对象
 */
class CreativeFieldResolver(
    val sourceInfo: CreativeInfo,
    val targetInfo: CreativeInfo,
    private val onResolved: (String?, String) -> Unit
) : AnnotationVisitor {
    /**
     * Shared by every visit, so a path that appears twice is resolved only once; getOrPut
     * recomputes keys whose stored result is null.
     */
    private val resolvedMap =
        mutableMapOf<String?, String?>()  // 缓存已解析的路径（避免重复解析）

    private fun resolveAndNotify(path: String?, block: (String) -> Unit) {
        // 从缓存中获取，如果没有则解析
        val resolvedPath = resolvedMap.getOrPut(path) {
            ServiceLocator.get().getServices().getCreativeModule()
                .resolve(path, sourceInfo, targetInfo).second as String?  // 使用传入的创作信息对象
        } ?: return
        // Unchanged paths are neither written back nor reported, so onResolved only receives real
        // rewrites.
        if (resolvedPath != path) {
            block(resolvedPath)  // 回调：更新原对象的路径字段
            onResolved(path, resolvedPath)  // 回调：收集到映射表
        }
    }

    override fun resolveFieldValue(field: Field, obj: Any?, ano: Annotation) = resolveAndNotify(field.get(obj) as String?) {
        field.set(obj, it)  // 直接修改字段
    }

    override fun resolveString(field: Field, value: String, ano: Annotation, set: List<String>) = resolveAndNotify(value) {
        // 用新路径替换集合中的原值
        (set as MutableList<String>).remove(value)
        set.add(it)
    }

    override fun resolveMapEntry(field: Field, map: Map<Any?, String?>, key: Any?, ano: Annotation) = resolveAndNotify(map[key] as String?) {
        (map as MutableMap)[key] = it  // Map 是可变的，可以直接修改
    }

    override fun resolveArrayElement(field: Field, array: Array<String>, i: Int, ano: Annotation) = resolveAndNotify(array[i]) {
        array[i] = it  // 数组是可变的，可以直接修改
    }

    override fun resolveListElement(field: Field, list: List<String>, i: Int, ano: Annotation) = resolveAndNotify(ListProtector.get(list, i) as String?) {
        (list as MutableList)[i] = it  // List 是可变的，可以直接修改
    }
}
