// Stand-in for SmartRefreshLayout 1.x (not served): only the members the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
