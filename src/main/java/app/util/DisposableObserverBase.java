/*
 * Base observer that stores the upstream Disposable passed to onSubscribe, lets subclasses react
 * in onStart, and stops the stream with cancel.
 */
package app.util;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;

public abstract class DisposableObserverBase<T> implements Observer<T> {
	
	private Disposable upstream;
	
	@Override
	public final void onSubscribe(@NonNull Disposable value) {
		// validate rejects a second subscription, so upstream is set and onStart runs only for the
		// first Disposable.
		if (EndConsumerHelper.validate(upstream, value, getClass())) {
			upstream = value;
			onStart();
		}
	}
	
	@SuppressWarnings("checkstyle:needcomment")
	public void onStart() {
	
	}
	
	@SuppressWarnings("checkstyle:needcomment")
	public final void cancel() {
		Disposable s = upstream;
		upstream = DisposableHelper.DISPOSED;
		s.dispose();
	}
}
