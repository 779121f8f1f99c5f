/*
 * Collects per-slot configuration through a builder callback. Each call creates a fresh
 * ComponentHolder6, lets the callback fill it, and stores it under its ReactionType.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DslSlotRegistry {

	/**
	 * LinkedHashMap keeps slots in configuration order, and configuring the same slot again
	 * replaces the earlier holder.
	 */
	public final Map<ReactionType, ComponentHolder6> slots = new LinkedHashMap<>();

	public BubbleViewHolder bubbleHolder;

	public AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> assemComponent;

	public DslSlotRegistry() {
	}

	public final void configureSlot(ReactionType slot, Function1<? super ComponentHolder6, Unit> config) {
		ComponentHolder6 context = new ComponentHolder6();
		config.invoke(context);
		slots.put(slot, context);
	}
}
