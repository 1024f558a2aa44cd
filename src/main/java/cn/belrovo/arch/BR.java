/*
 * Integer ids for data-binding variables, with _all at zero.
 */
package cn.belrovo.arch;

public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int vm = 2;
}
