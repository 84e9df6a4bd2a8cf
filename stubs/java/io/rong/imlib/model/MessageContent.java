// Stand-in for RongCloud IMLib 4.x (not served): base of message contents.
package io.rong.imlib.model;

public abstract class MessageContent {
}
