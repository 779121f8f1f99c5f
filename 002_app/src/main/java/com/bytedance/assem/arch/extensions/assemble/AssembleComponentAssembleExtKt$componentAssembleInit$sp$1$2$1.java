/*
 * Lifecycle observer for an assemble component. On ON_DESTROY it may log a line tagged AssemList,
 * then asks the assembler to clear the component as a lifecycle owner. Logging needs a configured
 * logger, and when logFiltered is set it also needs verboseLog. Other events are ignored.
 */
package com.bytedance.assem.arch.extensions.assemble;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.AssemLogConfig;
import app.ui.AssemLogger;
import app.ui.AssembleComponent;
import app.ui.LogConfig;
import app.ui.StringBuilderUtils;

import com.bytedance.assem.arch.core.Assembler;

public final class AssembleComponentAssembleExtKt$componentAssembleInit$sp$1$2$1 implements LifecycleEventObserver {
    public final Assembler assembler;
    public final AssembleComponent component;

    public AssembleComponentAssembleExtKt$componentAssembleInit$sp$1$2$1(Assembler assembler, AssembleComponent component) {
        this.assembler = assembler;
        this.component = component;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY: {
                AssemLogger logger = AssemLogConfig.logger;
                if (logger != null) {
                    // Both branches build the same message; the filter only decides whether
                    // verboseLog is also required. For example, with logFiltered true and
                    // verboseLog false nothing is logged, but clearing still runs.
                    if (!AssemLogConfig.logFiltered) {
                        String message = StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append("IAssembleComponent clearAsLifecycleOwner: ")
                                .append(this));
                        int level = LogConfig.level;
                        logger.log("AssemList", message);
                    } else if (AssemLogConfig.verboseLog) {
                        String message = StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append("IAssembleComponent clearAsLifecycleOwner: ")
                                .append(this));
                        int level = LogConfig.level;
                        logger.log("AssemList", message);
                    }
                }
                // Runs after the optional logging whether or not a logger is set.
                this.assembler.clearAsLifecycleOwner(this.component);
                return;
            }
            default:
                return;
        }
    }
}
