/*
 * Consumer that writes each accepted value into one reflected field of a fixed target and reports
 * failures through the owning ProcessorContext.
 */
package app.ui;

import java.lang.reflect.Field;
import java.util.function.Consumer;

public final class FieldSetConsumer implements Consumer {
    public final Field field;
    public final Object target;
    public final ProcessorContext owner;

    public FieldSetConsumer(ProcessorContext owner, Object target, Field field) {
        this.field = field;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        Field field = this.field;
        Object target = this.target;
        ProcessorContext owner = this.owner;

        try {
            // Precondition: the field must already be accessible here and the value assignable to
            // its type. Otherwise field.set throws, and the catch below reports it with the field
            // name and SET_FIELD_UNKNOWN_ERROR.
            field.set(target, value);
        } catch (Exception e) {
            ExecErrorCode code = ExecErrorCode.SET_FIELD_UNKNOWN_ERROR;
            String format = ViewUtils.format(ExecErrorCode.SET_FIELD_UNKNOWN_ERROR.getErrorMsg(), new Object[]{field.getName()});

            throw owner.createError(e, code.name(), format);
        }
    }
}
