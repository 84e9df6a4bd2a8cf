/*
 * The outer class only scopes DataBean, which holds one label name.
 */
package com.raltelix.chengxin.bean;

public class ArticleLabel {
    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
