/*
 * Adds each string it is handed to a caller-supplied LinkedHashSet, whether the string comes from
 * a field, a map entry, an array slot or a list element. Every path goes through addIfNotBlank.
 * Because the set is shared with the caller, a repeated string is stored once and first-seen order
 * is kept.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.text.b0;

/**
 * Collects the non-blank string values met while visiting annotated fields.
 */
public final class ResourceStringCollector implements app.ui.AnnotationVisitor<Object> {


    public final LinkedHashSet<String> collectedStrings;

    public ResourceStringCollector(LinkedHashSet<String> collectedStrings) {
        this.collectedStrings = collectedStrings;
    }

    public void addIfNotBlank(String s) {
        // Null is skipped before b0.LJJJJIZL is called, and any string for which that call returns
        // true is skipped as well.
        if(s == null || b0.LJJJJIZL(s))return;
        collectedStrings.add(s);

    }

    @Override
    public void visitFieldValue(@NonNull Field field, Object value, @NonNull  Annotation annotation){
        try{
            // field.get reads the field from value as its owner object, and the result is cast to
            // String, so a non-String field throws ClassCastException. Reflection's checked
            // exceptions are rethrown unchanged through sneakyThrow.
            addIfNotBlank(((String)field.get(value)));
        }catch(Throwable throwable){
            throw sneakyThrow(throwable);
        }
    }

    @Override   public void visitStringValue( Field field, String value, Annotation annotation, List path){
        addIfNotBlank(value);
    }
    @Override   public void visitMapValue( Field field, Map map, Object key, Annotation annotation){
        // A key with no entry gives null from map.get and is skipped; present values are cast to
        // String.
        addIfNotBlank(((String)map.get(key)));
    }
    @Override   public void visitArrayElement( Field field, String[] array, int index, Annotation annotation){
        // An index outside the array throws ArrayIndexOutOfBoundsException before any check.
        addIfNotBlank(array[index]);
    }
    @Override   public void visitListElement( Field field, List list, int index, Annotation annotation) {
        addIfNotBlank(((String)ListProtector.get(list, index)));
    }

    // 不声明受检异常，原样重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
