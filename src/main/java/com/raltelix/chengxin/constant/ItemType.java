/*
 * Annotation type with no elements; it only declares two int constants, 0 and 1.
 */
package com.raltelix.chengxin.constant;

public @interface ItemType {
    int BIG_SORT = 0;
    int SMALL_SORT = 1;
}
