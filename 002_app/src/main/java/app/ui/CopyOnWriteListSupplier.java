/*
 * Zero-argument function that returns a new, empty CopyOnWriteArrayList on every call, so separate
 * calls never share a list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class CopyOnWriteListSupplier extends Lambda implements Function0 {

    public CopyOnWriteListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }
}
