/*
 * Holds two one-argument functions sharing the captured resId and ctaIndex, with type choosing
 * between them. Type 0 fills a component builder for PoiDetailBottomShopCtaAssem, type 1 rebuilds
 * a PoiCtaModel, and any other type returns null.
 */
package kotlin.jvm.internal;

import X._02qW;

import ui.LambdaBase;
import ui.ComponentBuilder;
import app.ui.AssemDefaultPolicy;
import ui.PoiCtaModel;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta.PoiDetailBottomShopCtaAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PoiShopCtaLambda extends LambdaBase implements Function1 {
	public final int type;
	public int resId;
	public int ctaIndex;

	public PoiShopCtaLambda(int resId, int ctaIndex, int type) {
		super(1);
		this.type = type;
		this.resId = resId;
		this.ctaIndex = ctaIndex;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (type) {
			case 0:
			ComponentBuilder componentBuilder = (ComponentBuilder) obj;
			componentBuilder.componentClass = _02qW.LIZ(PoiDetailBottomShopCtaAssem.class);
			componentBuilder.layoutId = resId;
			// The index reaches the builder as text, so 3 becomes "3".
			componentBuilder.text = String.valueOf(ctaIndex);
			componentBuilder.mode = AssemDefaultPolicy.DEFAULT;
			return Unit.INSTANCE;
			case 1:
			PoiCtaModel poiCtaModel = (PoiCtaModel) obj;
			int i = resId;
			// Only kind survives from the incoming model; the other two values come from this
			// lambda.
			return new PoiCtaModel(poiCtaModel.kind, i, ctaIndex);
		}
		return null;
	}

}
