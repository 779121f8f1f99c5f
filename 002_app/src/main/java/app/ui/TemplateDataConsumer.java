/*
 * Casts each accepted value to TemplateData and passes it to target.updateData between trace begin
 * and end markers; a value of another type throws at the cast before updateData runs.
 */
package app.ui;

import com.lynx.tasm.TemplateData;

/**
 * 接收 TemplateData 并更新到 target。
 */
public final class TemplateDataConsumer<T> implements DataConsumer {

    public final LynxKitView target;

    public TemplateDataConsumer(LynxKitView target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SparkLoader@74bf.updateDataAsy$2");
        TemplateData templateData = (TemplateData) value;
        target.updateData(templateData);
        TraceLogger.end("SparkLoader@74bf.updateDataAsy$2");
    }
}
