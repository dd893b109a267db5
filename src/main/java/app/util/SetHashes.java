/*
 * Sums the hash codes of a set's elements, counting null as 0 and letting int overflow wrap; an
 * empty set gives 0, matching the Set.hashCode contract.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

public final class SetHashes {
    public static int sumHashCodes(Set<?> set) {
        int result = 0;
        Iterator<?> iterator = set.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            result += element != null ? element.hashCode() : 0;
        }
        return result;
    }
}
