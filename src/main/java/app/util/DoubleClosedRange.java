/*
 * Closed range of doubles for Kotlin's ClosedFloatingPointRange, whose Comparable overloads unwrap
 * Number values to the primitive versions; every range where start <= end fails is empty, and all
 * empty ranges count as equal.
 */
package app.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ranges.ClosedFloatingPointRange;

public final class DoubleClosedRange implements ClosedFloatingPointRange {

    public DoubleClosedRange(double start, double endInclusive) {
        this._start = start;
        this._endInclusive = endInclusive;
    }

    private final double _start;
    private final double _endInclusive;

    @NotNull
    @Override
    public Double getStart() {
        return this._start;
    }

    @NotNull
    @Override
    public Double getEndInclusive() {
        return this._endInclusive;
    }

    public boolean contains(double value) {
        return value >= this._start && value <= this._endInclusive;
    }

    @Override
    public boolean contains(Comparable value) {
        // Casts to Number, so a Comparable that is not a Number throws ClassCastException.
        return this.contains(((Number) value).doubleValue());
    }

    public boolean lessThanOrEquals(double a, double b) {
        return a <= b;
    }

    @Override
    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        return this.lessThanOrEquals(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof DoubleClosedRange) {
            // Any two empty ranges are equal whatever their bounds, e.g. 5..1 equals 3..0.
            if (this.isEmpty() && ((DoubleClosedRange) other).isEmpty()) return true;
            return this._start == ((DoubleClosedRange) other)._start && this._endInclusive == ((DoubleClosedRange) other)._endInclusive;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // One fixed hash for every empty range keeps hashCode consistent with equals treating them
        // all alike.
        if (this.isEmpty()) return -1;
        return Double.hashCode(this._start) * 31 + Double.hashCode(this._endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // Written as a negated <= so a NaN bound makes the range empty, since every comparison
        // with NaN is false.
        return !(this._start <= this._endInclusive);
    }

    @NotNull
    @Override
    public String toString() {
        return this._start + ".." + this._endInclusive;
    }

}
