/*
 * Interface with no methods; implementing it only adds this type.
 */
package app.util;

public interface MarkerInterface {

}
