/*
 * Glide option set that maps Option keys to values and serves as a cache Key. Lookups fall back to
 * the option's default when the option is absent. Equality and hashing follow the map contents.
 * updateDiskCacheKey feeds each stored pair into a digest, so the stored values become part of the
 * disk-cache key.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import androidx.collection.SimpleArrayMap;

public final class Options implements Key {
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * Generic helper that casts the stored value to the option's type so Option.update can write
     * it into the digest.
     */
    private static <T> void updateDiskCacheKey(@NonNull Option<T> key, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        key.update((T) value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Options)) {
            return false;
        } else {
            Options other = (Options) o;
            return this.values.equals(other.values);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // Checks containsKey first, so an option that was set returns its stored value, and only
        // absent options fall back to getDefaultValue().
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getDefaultValue();
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public void putAll(@NonNull Options options) {
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    public Options remove(@NonNull Option<?> option) {
        this.values.remove(option);
        return this;
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        this.values.put(option, value);
        return this;
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + "}";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); ++i) {
            updateDiskCacheKey(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }
}
