/*
 * Empty class with no members; unlike the others here, it is not final.
 */
package app.util;

public class EmptyHolderA2 {

}
