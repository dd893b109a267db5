/*
 * A weak reference that keeps its referent's hash code, so the hash can still be read after the
 * referent has been cleared.
 */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class HashedWeakReference<T> extends WeakReference<T> {
   @JvmField
   public final int hash;

   public HashedWeakReference(T value, @Nullable ReferenceQueue<T> queue) {
      super(value, queue);
      // A null referent stores a hash of 0.
      this.hash = value != null ? value.hashCode() : 0;
   }
}
