/*
 * Supplies view-model creation extras for a fragment that shares its host activity's view models.
 * A producer given by the caller is tried first, and the activity's default extras are the
 * fallback.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityCreationExtrasGetter extends LambdaBase implements Function0<CreationExtras> {
	public final Function0 producer;
	public final Fragment fragment;

	public ActivityCreationExtrasGetter(Function0 extrasProducer, Fragment fragment) {
		super(0);
		this.producer = extrasProducer;
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		Function0 extrasProducer = producer;
		Object creationExtras;
		// A null producer and a null result from the producer both fall through to the activity's
		// default extras.
		if (extrasProducer != null) {
			creationExtras = extrasProducer.invoke();
			if (creationExtras != null) {
				return creationExtras;
			}
		}
		creationExtras = ((ComponentActivity) fragment.requireActivity()).getDefaultViewModelCreationExtras();
		return creationExtras;
	}
}
