// Stand-in for a repackaged commons-codec Base64 (origin not served): hands on to commons-codec 1.15 (unchunked, lenient decode).
package org.jarjar.apache.commons.codec.binary;

public class Base64 extends org.apache.commons.codec.binary.Base64 {
}
