/*
 * Supplier that reads one reflected field from a fixed target on each get call and turns any
 * failure into an error built by the owning ProcessorContext.
 */
package app.ui;

import java.lang.reflect.Field;
import java.util.function.Supplier;

public final class FieldGetSupplier implements Supplier {
    public final Field field;
    public final Object target;
    public final ProcessorContext owner;

    public FieldGetSupplier(ProcessorContext owner, Object target, Field field) {
        this.field = field;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        Field field = this.field;
        Object target = this.target;
        ProcessorContext owner = this.owner;

        try {
            // Forcing access lets non-public fields be read, and the flag stays set on this Field
            // object afterwards.
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            ExecErrorCode code = ExecErrorCode.GET_FIELD_UNKNOWN_ERROR;
            // The message template is filled with the field name, and the thrown error carries the
            // code name GET_FIELD_UNKNOWN_ERROR.
            String format = ViewUtils.format(code.getErrorMsg(), new Object[]{field.getName()});

            throw owner.createError(e, code.name(), format);
        }
    }
}
