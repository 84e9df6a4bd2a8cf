package com.raltelix.chengxin.ui.zhaopin.fragment;

import com.raltelix.chengxin.ui.qiuzhi.fragment.QZMessageListFragment;

/**
 * The recruiter's conversation list; it behaves as the job seeker's.
 */
public class ZPMessageListFragment extends QZMessageListFragment {
}
