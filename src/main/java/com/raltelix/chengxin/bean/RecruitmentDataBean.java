/*
 * Declares no fields or methods, so an instance holds no data of its own.
 */
package com.raltelix.chengxin.bean;

public class RecruitmentDataBean {
}
