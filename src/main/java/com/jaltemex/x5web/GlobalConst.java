/*
 * Holds one shared static login flag, false until some code sets it.
 */
package com.jaltemex.x5web;

public class GlobalConst {
    public static boolean isLogined = false;
}
