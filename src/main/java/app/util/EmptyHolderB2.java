/*
 * Final class with no members, so it holds no state and cannot be extended.
 */
package app.util;

public final class EmptyHolderB2 {

}
