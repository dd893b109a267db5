// Stand-in for JPush's JConstants (cn.jiguang core SDK): the real SDK loads Android-only native
// code. Plain stand-in holding the one switch the app sets.
package cn.jiguang.internal;

public class JConstants {
    /** When true the real SDK prints all of its logs; nothing reads it here. */
    public static boolean CMD_TO_PRINT_ALL_LOG = false;
}
