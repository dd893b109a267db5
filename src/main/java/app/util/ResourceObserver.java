/*
 * Observer that is itself a Disposable. onSubscribe stores the upstream once, add collects extra
 * resources, and dispose tears down the upstream and then every collected resource.
 */
package app.util;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;

public abstract class ResourceObserver implements Observer, Disposable {
	
	
	private final AtomicReference<Disposable> upstream = new AtomicReference<>();
	
	private final ListCompositeDisposable resources = new ListCompositeDisposable();
	
	@SuppressWarnings("checkstyle:needcomment")
	public void onStart() {
	
	}
	
	@Override
	public final void onSubscribe(@NonNull Disposable d) {
		// setOnce refuses a Disposable when upstream already holds one, so onStart runs at most
		// once.
		if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
			onStart();
		}
	}
	
	
	@SuppressWarnings("checkstyle:needcomment")
	@Override
	public final void dispose() {
		// Only the call that actually disposes upstream also disposes the resources; later calls
		// do nothing.
		if (DisposableHelper.dispose(upstream)) {
			resources.dispose();
		}
	}
	
	@SuppressWarnings("checkstyle:needcomment")
	@Override
	public final boolean isDisposed() {
		return DisposableHelper.isDisposed(upstream.get());
	}
	
	@SuppressWarnings("checkstyle:needcomment")
	public final void add(@NonNull Disposable resource) {
		// A null resource throws NullPointerException here instead of being added to the list.
		ObjectHelper.requireNonNull(resource, "resource is null");
		resources.add(resource);
	}
}
