// Stand-in for the app's backend: a refusal, answered as {"code":code,"msg":msg,"data":null}.
package com.raltelix.stub;

public final class Fail extends RuntimeException {
    public static final int MISSING = 2001, LOGIN_INVALID = 2002, DEVICE_NOT_EXIST = 2004;
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
