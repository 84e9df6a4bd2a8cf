/*
 * Empty class; an instance carries nothing beyond its type.
 */
package com.raltelix.chengxin.bean;

public class RefreshBean {
}
