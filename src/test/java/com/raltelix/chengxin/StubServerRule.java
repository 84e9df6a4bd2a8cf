package com.raltelix.chengxin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Starts the server stand-in (stubs/server) once per JVM and reads from it. The stand-in is loaded by
 * the system class loader, outside Robolectric's sandboxes, so all tests share one server and one store.
 */
public final class StubServerRule {

    public static void start() {
        call("start");
    }

    /** The last SMS code the stand-in sent to this phone. */
    public static String smsCode(String mobile) {
        return (String) call("lastCode", mobile);
    }

    /** The JSON in a request's data field, as the stand-in reads it for this token. */
    public static String read(String data, String token) {
        return (String) call("read", data, token);
    }

    /** The stand-in's 200 reply carrying this JSON, encrypted for this token. */
    public static String reply(String json, String token) {
        return (String) call("reply", json, token);
    }

    private static Object call(String name, Object... args) {
        try {
            Class<?> c = Class.forName("com.raltelix.stub.StubServer", true, ClassLoader.getSystemClassLoader());
            for (Method m : c.getMethods()) {
                if (m.getName().equals(name)) return m.invoke(null, args);
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
