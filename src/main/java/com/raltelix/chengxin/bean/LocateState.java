/*
 * Three distinct int constants; as static final literals they are inlined into calling code at
 * compile time.
 */
package com.raltelix.chengxin.bean;

public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
