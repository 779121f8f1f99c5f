/*
 * Exposes the Kotlin class of a reusable UI assem for a chat content type.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;

import kotlin.reflect.KClass;

public interface AssemProvider<RECEIVER extends ChatContentType, T> {
 KClass<? extends ReusedUIAssem<RECEIVER>> getAssemFactory();
}
