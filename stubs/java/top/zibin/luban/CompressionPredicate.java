// Stand-in for Luban (not served): only the members the app calls.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
