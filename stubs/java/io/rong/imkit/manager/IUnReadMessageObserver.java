// Stand-in for RongCloud IMKit 4.x (not served): unread count observer.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
