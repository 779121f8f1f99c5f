/*
 * Packs several one-argument functions into one class: the final type picks the branch that invoke
 * runs, and each numbered branch reads the captured maxHeightPx. Branches return a copied chat
 * view state, the number or its negation, or a comparison against it. Others fill a component
 * builder for InstructionSectionCardAssem and return Unit.
 */
package kotlin.jvm.internal;

import X._02qW;

import app.ui.ChatViewState;
import ui.LambdaBase;
import ui.ComponentBuilder;
import ui.SelectionHolder;
import app.ui.SectionType;

import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.InstructionSectionCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class InstructionCardLambda extends LambdaBase implements Function1 {
	public final int type;
	public int maxHeightPx;

	public InstructionCardLambda(int maxHeightPx, int type) {
		super(1);
		this.type = type;
		this.maxHeightPx = maxHeightPx;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (type) {
			case 0:
			return ChatViewState.copy((ChatViewState) obj, null, null, false, null, maxHeightPx, false, false, false, 0, null, false, false, false, false, null, null, 2097087);
			case 1:
			return Integer.valueOf(maxHeightPx);
			case 2:
			return Boolean.valueOf(((SelectionHolder) obj).position != maxHeightPx);
			case 3:
			return Integer.valueOf(maxHeightPx);
			case 4:
			return Integer.valueOf(-maxHeightPx);
			case 5:
			// Widens the input to long before comparing, so with maxHeightPx 200 an input of 200
			// gives true and 199 gives false.
			return Boolean.valueOf(((Number) obj).longValue() >= maxHeightPx);
			case 6:
			ComponentBuilder componentBuilder = (ComponentBuilder) obj;
			componentBuilder.componentClass = _02qW.LIZ(InstructionSectionCardAssem.class);
			componentBuilder.layoutId = R.id.dlz;
			componentBuilder.putParam(SectionType.AI_CANNOT_REPLY, "sectionType");
			componentBuilder.putParam(maxHeightPx, "maxHeightPx");
			return Unit.INSTANCE;
			// Differs from type 6 only in layout id and section type; both pass maxHeightPx under
			// the same key, value first and key second.
			case 7:
			ComponentBuilder componentBuilder2 = (ComponentBuilder) obj;
			componentBuilder2.componentClass = _02qW.LIZ(InstructionSectionCardAssem.class);
			componentBuilder2.layoutId = R.id.do5;
			componentBuilder2.putParam(SectionType.ASK_FOR_APPROVAL, "sectionType");
			componentBuilder2.putParam(maxHeightPx, "maxHeightPx");
			return Unit.INSTANCE;
		}
		// Any type outside 0 to 7 ends here and yields null rather than throwing.
		return null;
	}

}
