// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the app only holds it as a type.
package com.chad.library.adapter.base.listener;

public interface OnItemClickListener {
}
