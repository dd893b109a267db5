/*
 * A Comparator for zzrm objects that walks both through ByteStringIterator in step and returns at
 * the first byte position where they differ.
 */
package app.util;

import com.google.android.gms.internal.cast.zzrm;

import java.util.Comparator;

public final class ByteStringComparator implements Comparator {
    // Compares bytes as unsigned values first, then falls back to zzd()
    @Override
    public final int compare(Object obj, Object obj2) {
        zzrm first = (zzrm) obj;
        zzrm second = (zzrm) obj2;
        ByteStringIterator firstIterator = new ByteStringIterator(first);
        ByteStringIterator secondIterator = new ByteStringIterator(second);
        while (firstIterator.hasNext() && secondIterator.hasNext()) {
            // Masking with 255 reads each byte as unsigned, so a byte of -1 becomes 255 and sorts
            // after 127 instead of before 0.
            int compareTo = Integer.valueOf(firstIterator.nextByte() & 255).compareTo(Integer.valueOf(secondIterator.nextByte() & 255));
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return Integer.valueOf(first.zzd()).compareTo(Integer.valueOf(second.zzd()));
    }
}
