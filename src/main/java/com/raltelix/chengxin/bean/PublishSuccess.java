/*
 * Has no fields or methods, so an instance carries no data beyond its class.
 */
package com.raltelix.chengxin.bean;

public class PublishSuccess {
}
