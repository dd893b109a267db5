/*
 * Stateless EmptyHolderType whose private constructor makes INSTANCE the only instance created
 * here.
 */
package app.util;

public final class EmptyCallbackImpl implements EmptyHolderType {
    static final EmptyHolderType INSTANCE = new EmptyCallbackImpl();

    private EmptyCallbackImpl() {
    }
}
