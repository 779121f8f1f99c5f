/*
 * Implements the AnnotationVisitor callbacks that restore string values held in a reflected field,
 * list, map or array slot. Each callback casts the annotation to FieldAnnotation, reads the slot's
 * current string, and forwards it to DraftRestorer.restoreField. The constructor's params, draft,
 * both CreativeInfo objects and both result lists go along unchanged on every call. It also passes
 * a lambda that writes a new string back into the same slot, so containers are changed in place.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult

import java.lang.reflect.Field

class DraftFieldRestorer(
    val params: Map<String, String>,
    val draft: AwemeDraft,
    val creativeInfo: CreativeInfo,
    val otherCreativeInfo: CreativeInfo,
    val restoreResults: MutableList<DraftFileRestoreResult>,
    val restoreResultsBackup: MutableList<DraftFileRestoreResult>,
) : AnnotationVisitor {
    /**
     * Reflective get and set throw IllegalAccessException when the field is not accessible.
     */
    @Throws(IllegalAccessException::class)
    override fun restoreStringField(
        field: Field,
        obj: Any?,
        annotation: Annotation,
    ) {
        val fieldAnn = annotation as FieldAnnotation
        // A non-String field value fails this cast with ClassCastException, while null passes
        // through.
        val strValue = field.get(obj) as String?
        DraftRestorer.restoreField(
            params,
            draft,
            creativeInfo,
            otherCreativeInfo,
            restoreResults,
            restoreResultsBackup,
            strValue,
            fieldAnn,
        ) { strValue ->
            field.set(obj, strValue)
        }
    }

    override fun restoreListField(
        field: Field,
        value: String?,
        annotation: Annotation,
        list: MutableList<Any?>,
    ) {
        val fieldAnn = annotation as FieldAnnotation
        DraftRestorer.restoreField(
            params,
            draft,
            creativeInfo,
            otherCreativeInfo,
            restoreResults,
            restoreResultsBackup,
            value,
            fieldAnn,
        ) { strValue ->
            // Replace the original element with the restored value
            val index = list.indexOf(value)
            // indexOf finds the first equal element, so with [a, b, a] and value a only index 0 is
            // replaced; -1 means the value is gone from the list and nothing is written.
            if (index >= 0) {
                list[index] = strValue
            }
        }
    }

    override fun restoreMapField(
        field: Field,
        map: MutableMap<Any?, Any?>,
        key: Any?,
        annotation: Annotation,
    ) {
        val fieldAnn = annotation as FieldAnnotation
        // A key absent from the map reads as null, and the write-back lambda still stores that
        // key.
        val strValue = map[key] as String?
        DraftRestorer.restoreField(
            params,
            draft,
            creativeInfo,
            otherCreativeInfo,
            restoreResults,
            restoreResultsBackup,
            strValue,
            fieldAnn,
        ) { strValue ->
            map[key] = strValue
        }
    }

    override fun restoreArrayField(
        field: Field,
        array: Array<String?>,
        index: Int,
        annotation: Annotation,
    ) {
        val fieldAnn = annotation as FieldAnnotation
        // index must lie within the array, and the same index is both read and written.
        DraftRestorer.restoreField(
            params,
            draft,
            creativeInfo,
            otherCreativeInfo,
            restoreResults,
            restoreResultsBackup,
            array[index],
            fieldAnn,
        ) { strValue ->
            array[index] = strValue
        }
    }

    override fun restoreListElementField(
        field: Field,
        list: MutableList<Any?>,
        index: Int,
        annotation: Annotation,
    ) {
        val fieldAnn = annotation as FieldAnnotation
        // The read goes through ListProtector.get, while the write-back below indexes the list
        // directly.
        val strValue = ListProtector.get(list, index) as String?
        DraftRestorer.restoreField(
            params,
            draft,
            creativeInfo,
            otherCreativeInfo,
            restoreResults,
            restoreResultsBackup,
            strValue,
            fieldAnn,
        ) { strValue -> list[index] = strValue }
    }
}
