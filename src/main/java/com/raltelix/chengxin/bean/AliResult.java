/*
 * Read-only holder of one body text, null when never set.
 */
package com.raltelix.chengxin.bean;

public class AliResult {
    private String body;

    public String getBody() {
        return body;
    }
}
