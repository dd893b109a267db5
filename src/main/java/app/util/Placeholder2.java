/*
 * Public, non-final class with no members; nothing here defines any behavior.
 */
package app.util;

public class Placeholder2 {
}
