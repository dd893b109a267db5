/*
 * Its only constructor is private and it declares no other members, so it cannot be instantiated
 * from outside.
 */
package app.util;

public final class Utilities {
    private Utilities() {
    }
}
