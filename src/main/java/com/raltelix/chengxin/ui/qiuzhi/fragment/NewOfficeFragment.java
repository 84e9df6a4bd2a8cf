/*
 * Shows a paged, filterable list of job postings and drives the popups, permission checks and
 * coupon dialog around it. Every list request is built in home_http from the filter fields
 * (category id, sort order, area, salary, date range), encrypted with RSAEncrypt and sent through
 * the presenter, which answers through the NewOfficeView callbacks. Any filter change resets page
 * to 1 before requesting, while pull-up increments it and a failed load rolls it back. The
 * category and screening popups share one options request, so the type field must be set before
 * Home_getIndexType is called, because the response handler reads it to pick a parser. City and
 * coordinates are read from LocationUtil statics, and the city label is refreshed from EventBus
 * LocationResult events between registration in onCreateView and unregistration in onDestroyView.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.RecommendOfficeAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.IndexType1Bean;
import com.raltelix.chengxin.bean.IndexType2Bean;
import com.raltelix.chengxin.bean.LocationResult;
import com.raltelix.chengxin.bean.SearchResultBean;
import com.raltelix.chengxin.bean.YouHuiJuanBean;
import com.raltelix.chengxin.presenter.NewOfficePresenter;
import com.raltelix.chengxin.ui.common.activity.ScanResultsActivity;
import com.raltelix.chengxin.ui.common.activity.SearchActivity;
import com.raltelix.chengxin.ui.common.activity.SelectCityActivity;
import com.raltelix.chengxin.ui.common.activity.YouHuiJuanLingQuActivity;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.NewOfficeView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View side of an MVP pair: createPresenter supplies the NewOfficePresenter reached as
 * mvpPresenter, and the presenter reports results back through the NewOfficeView callbacks
 * implemented below.
 */
public class NewOfficeFragment extends BaseMvpFragment<NewOfficePresenter> implements NewOfficeView {

    @BindView(R.id.select_city)
    TextView select_city;
    @BindView(R.id.linear_classity)
    LinearLayout linear_classity;//岗位分类
    @BindView(R.id.office_title)
    FrameLayout office_title;
    @BindView(R.id.recommend_office_refresh)
    SmartRefreshLayout recommend_office_refresh;
    @BindView(R.id.recommend_office_list)
    RecyclerView recommend_office_list;
    @BindView(R.id.all_tv)
    TextView all_tv;//综合排序
    @BindView(R.id.xinzi_tv)
    TextView xinzi_tv;//薪资排序
    @BindView(R.id.gangwei_classity_tv)
    TextView gangwei_classity_tv;
    Unbinder unbinder;
    public ImmersionBar immersionBar;
    private Gson gson = new Gson();

    private String tempCity = "";
    private String tempCityCode = "";

    private String label_str = "";

    /**
     * Selects how Home_getIndexTypeSuccess parses the shared options response: "1" means a
     * category list for the category popup, "2" means address and salary options for the screening
     * popup.
     */
    private String type = "1";
    /**
     * One-based page number sent with every list request. Refresh and filter changes set it to 1,
     * load-more increments it, and Home_indexFailed steps it back so a retry asks for the same
     * page.
     */
    public int page = 1;

    /**
     * Both popup adapters are rebuilt each time their popup opens or the left selection changes,
     * so these fields only ever hold the most recent instances.
     */
    private CommonAdapter adapter_left, adapter_right;
    /**
     * First-level categories for the category popup, with an added "全部" entry always at index 0.
     * The click handler for gangwei_classity_tv clears it before each request so entries are not
     * duplicated.
     */
    private List<IndexType1Bean> left_list = new ArrayList<>();
    /**
     * Points at the z_list of whichever left entry is selected. It is the same list object, not a
     * copy, so setting flags through it changes the entries inside left_list.
     */
    private List<IndexType1Bean.ZListDTO> right_list = new ArrayList<>();

    /**
     * Last page decoded by Home_indexSuccess; it is handed to CommonUtil.setListData and not read
     * anywhere else here.
     */
    List<SearchResultBean> searchResultBeans;
    /**
     * Category filter sent as "classify"; 0 is what both the synthetic "全部" child and the reset
     * button use for no category.
     */
    private int classify_id = 0;//工作分类id

    /**
     * Sent as "sort_type"; only all_tv ("0") and xinzi_tv ("1") change it, and the reset button
     * sets it back to "0".
     */
    private String sort_type = "0";//0综合排序 1薪资排序

    /**
     * Chip options for the screening popup. They are replaced only when a type-2 response contains
     * at least one work address, otherwise the previous options stay.
     */
    private List<IndexType2Bean.WorkAddressDTO> workAddressDTOList = new ArrayList<>();
    private List<IndexType2Bean.WorkMoneyDTO> workMoneyDTOList = new ArrayList<>();

    /**
     * These four filters use the empty string for "not set" and are sent as-is. shaixuan_popwindow
     * clears them every time it opens.
     */
    private String area_code = "";//地区
    private String money = "";//工资
    private String work_start_time = "";//开始时间
    private String work_end_time = "";//结束时间
    RecommendOfficeAdapter adapter;

    @Override
    protected NewOfficePresenter createPresenter() {
        return new NewOfficePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.new_officefragment, container, false);
        return view;
    }

    /**
     * ADJUST_PAN makes the window pan rather than resize when the keyboard opens. ButterKnife
     * binds to the root view returned by the base class. The EventBus registration is undone in
     * onDestroyView, because EventBus throws if the same subscriber registers twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Configures ImmersionBar for a transparent status bar with office_title as the title bar, and
     * hands the presenter to RecommendOfficeAdapter so list items can call it.
     */
    @Override
    protected void bindViews(View view) {
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().navigationBarEnable(false).titleBar(office_title).init();
        adapter = new RecommendOfficeAdapter(mvpPresenter);
        recommend_office_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommend_office_list.setNestedScrollingEnabled(false);
        recommend_office_list.setAdapter(adapter);
    }

    /**
     * Starts the refresh indicator and requests the current page with the current filters.
     */
    @Override
    protected void processLogic() {
        recommend_office_refresh.autoRefresh();
        home_http();
    }

    /**
     * Builds the list request. Every value except the coordinates is sent as a string, and
     * work_name is always empty. For example, after choosing salary sort and a category with id 12
     * on the first page, the payload holds "page":"1", "limit":"10", "sort_type":"1",
     * "classify":"12", plus the LocationUtil city code and coordinates. A JSONException is only
     * printed, so the request still goes out with whatever keys were added before it. The JSON
     * text is encrypted before the presenter sends it.
     */
    private void home_http() {
        Logger.e("---city_code---" + LocationUtil.cityCode);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
            jsonObject.put("city_code", LocationUtil.cityCode);
            jsonObject.put("work_name", "");
            jsonObject.put("sort_type", sort_type);
            jsonObject.put("classify", String.valueOf(classify_id));
            jsonObject.put("area_code", area_code);
            jsonObject.put("money", money);
            jsonObject.put("work_start_time", work_start_time);
            jsonObject.put("work_end_time", work_end_time);
            jsonObject.put("user_longitude", LocationUtil.lng);
            jsonObject.put("user_latitude", LocationUtil.lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json_s = RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false);
        mvpPresenter.Home_index(getActivity(), json_s);

    }

    /**
     * Runs on every return to the fragment. It shows the current LocationUtil.city, so a city
     * picked in SelectCityActivity appears here, reloads the list, and asks the presenter whether
     * the coupon dialog should be shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(tempCity)) {
            tempCity = "";
        }
        if (TextUtils.isEmpty(tempCityCode)) {
            tempCityCode = "";
        }
        select_city.setText(LocationUtil.city);
        // Reloads from page 1 with whatever filters are current.
        page = 1;
        home_http();
        mvpPresenter.Coupon_getReceiveCouponShow(getActivity());
    }

    /**
     * Pull-down always restarts at page 1. Pull-up increments page before the request, and
     * Home_indexFailed undoes that increment if the request fails.
     */
    @Override
    protected void setListener() {
        recommend_office_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                home_http();
            }
        });
        recommend_office_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                home_http();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Both refresh and load-more indicators are stopped first, whichever one started the request.
     * On code 200 with data, the payload is decrypted and parsed as a list of SearchResultBean.
     * CommonUtil.setListData receives page == 1, so the first page and later pages are told apart
     * there. A 200 with null data leaves the list untouched. Any other code shows the server's
     * message.
     */
    @Override
    public void Home_indexSuccess(String result) {
        recommend_office_refresh.finishRefresh();
        recommend_office_refresh.finishLoadMore();
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String json = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
                searchResultBeans = gson.fromJson(json,
                        new TypeToken<List<SearchResultBean>>() {
                        }.getType());
                CommonUtil.setListData(adapter, page == 1, searchResultBeans, 1);
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }

    }

    /**
     * Rolls back the increment made by load-more. For example, if page 3 fails, page becomes 2 and
     * the next pull-up asks for 3 again. Page 1 is never lowered.
     */
    @Override
    public void Home_indexFailed() {
        recommend_office_refresh.finishRefresh();
        recommend_office_refresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取职位分类失败");
    }

    /**
     * Decodes the coupon visibility answer (note the decrypt flag is true here, unlike the list
     * calls) and shows the coupon dialog only when is_show is exactly "1".
     */
    @Override
    public void User_getUserWithdrawalInfoInfoSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            YouHuiJuanBean youHuiJuanBean = gson.fromJson(decrypt, YouHuiJuanBean.class);
            if (youHuiJuanBean != null && "1".equals(youHuiJuanBean.is_show)) {
                dialog_youhuijuan();
            }
        }
    }

    /**
     * On success the toast confirms the application and autoRefresh reloads the list so the item's
     * new state is fetched.
     */
    @Override
    public void officeApplySuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("报名成功");
            recommend_office_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void officeApplyFailed() {
        ToastUtils.showToast("报名失败");
    }

    /**
     * Non-200 answers are ignored without a message. For type "1", a synthetic "全部" parent is
     * prepended whose only child has classify_id 0, so choosing it clears the category filter. The
     * popup opens only if the server returned at least one category. For type "2", the popup opens
     * even when no addresses came back, using the options from an earlier response.
     */
    @Override
    public void Home_getIndexTypeSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            String json = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
            if (type.equals("1")) {
                List<IndexType1Bean> _list = gson.fromJson(json,
                        new TypeToken<List<IndexType1Bean>>() {
                        }.getType());
                if (_list.size() > 0) {
                    IndexType1Bean bean = new IndexType1Bean();
                    bean.setF_name("全部");
                    bean.setSelected(false);
                    List<IndexType1Bean.ZListDTO> list = new ArrayList<>();
                    IndexType1Bean.ZListDTO zListDTO = new IndexType1Bean.ZListDTO();
                    zListDTO.setSelected2(false);
                    zListDTO.setClassify_name("全部");
                    zListDTO.setClassify_id(0);
                    list.add(zListDTO);
                    bean.setZ_list(list);
                    left_list.add(bean);
                    left_list.addAll(_list);
                    IndexTypeDialog();
                }
            }
            if (type.equals("2")) {
                IndexType2Bean indexType2Bean = gson.fromJson(json, IndexType2Bean.class);
                if (indexType2Bean.work_address.size() > 0) {
                    workAddressDTOList = indexType2Bean.work_address;
                    workMoneyDTOList = indexType2Bean.work_money;
                }
                shaixuan_popwindow();
            }
        }
    }

    /**
     * Opens the category popup below linear_classity as a focusable full-width popup. The window
     * is dimmed to 0.8 alpha while it is open and restored to 1 on dismiss.
     */
    private void IndexTypeDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.index_type_dialog, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_left = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rv_right = (RecyclerView) view.findViewById(R.id.rv_right);

        // The synthetic entry at index 0 always has one child, so for lists built by
        // Home_getIndexTypeSuccess this branch runs: every parent is unmarked, index 0 is marked,
        // and the right column starts with its sublist.
        if (left_list.get(0).getZ_list() != null && left_list.get(0).getZ_list().size() > 0) {
            for (IndexType1Bean item : left_list) {
                item.setSelected(false);
            }
            left_list.get(0).setSelected(true);
            right_list = left_list.get(0).getZ_list();
            setAdapter_left(popupWindow, rv_left, rv_right);
            setAdapter_right(popupWindow, rv_right);
        }
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAsDropDown(linear_classity);
    }

    /**
     * Left column of the category popup. A selected parent gets a white background and the app
     * color, and the others are grey.
     */
    private void setAdapter_left(PopupWindow popupWindow, RecyclerView rv_left, RecyclerView rv_right) {
        adapter_left = new CommonAdapter<IndexType1Bean>(getActivity(), R.layout.item_index_type_dialog1, left_list) {
            @Override
            protected void convert(ViewHolder holder, IndexType1Bean item, int position) {
                TextView tv_left = (TextView) holder.itemView.findViewById(R.id.tv_left);
                tv_left.setText("" + item.getF_name());
                if (item.isSelected()) {
                    tv_left.setBackgroundResource(R.color.white);
                    tv_left.setTextColor(mContext.getResources().getColor(R.color.appColor));
                } else {
                    tv_left.setBackgroundResource(R.color.color_f3f3f3);
                    tv_left.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }
                tv_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: every parent is unmarked before the tapped one is
                        // marked. Its children's marks are cleared and right_list is pointed at
                        // them. The right adapter is rebuilt because the existing one was created
                        // over the previous list object.
                        for (IndexType1Bean custom : left_list) {
                            custom.setSelected(false);
                        }
                        left_list.get(position).setSelected(true);
                        right_list = item.getZ_list();
                        for (IndexType1Bean.ZListDTO s : right_list) {
                            s.setSelected2(false);
                        }
                        notifyDataSetChanged();
                        setAdapter_right(popupWindow, rv_right);
                    }
                });

            }
        };
        rv_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_left.setAdapter(adapter_left);
    }

    /**
     * Right column of the category popup. Only the text color marks the selected child.
     */
    private void setAdapter_right(PopupWindow popupWindow, RecyclerView rv_right) {
        adapter_right = new CommonAdapter<IndexType1Bean.ZListDTO>(getActivity(), R.layout.recyclerview_item_search_sort_right, right_list) {
            @Override
            protected void convert(ViewHolder holder, IndexType1Bean.ZListDTO zListDTO, int position) {
                TextView tv_right = (TextView) holder.itemView.findViewById(R.id.tv_right);
                tv_right.setText("" + zListDTO.getClassify_name());
                if (zListDTO.isSelected2()) {
                    tv_right.setTextColor(mContext.getResources().getColor(R.color.appColor));
                } else {
                    tv_right.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }
                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a child applies it at once: it is the only marked child, its
                        // name and color go to the header label, classify_id is set, page 1 is
                        // requested, and the popup closes.
                        for (IndexType1Bean.ZListDTO custom : right_list) {
                            custom.setSelected2(false);
                        }
                        right_list.get(position).setSelected2(true);
                        gangwei_classity_tv.setText(zListDTO.getClassify_name());
                        gangwei_classity_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                        classify_id = zListDTO.getClassify_id();
                        page = 1;
                        home_http();

                        notifyDataSetChanged();
                        popupWindow.dismiss();
                    }
                });
            }
        };
        rv_right.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_right.setAdapter(adapter_right);
    }

    /**
     * Screening popup with address and salary chips, a date range and finish/reset buttons. The
     * four filter fields are cleared on every open. A chip or date pick writes its field
     * immediately, but only finish_tv sends a request; if the popup is dismissed, the picked
     * values still ride along on the next list request.
     */
    private void shaixuan_popwindow() {
        area_code = "";
        money = "";
        work_start_time = "";
        work_end_time = "";
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.shaixuan_dialog, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_my1 = (RecyclerView) view.findViewById(R.id.recycler_address);
        RecyclerView rv_my2 = (RecyclerView) view.findViewById(R.id.recycler_money);
        TextView start_time_tv = (TextView) view.findViewById(R.id.start_time_tv);
        TextView end_time_tv = (TextView) view.findViewById(R.id.end_time_tv);
        TextView finish_tv = (TextView) view.findViewById(R.id.finish_tv);
        TextView chongzhi_tv = (TextView) view.findViewById(R.id.chongzhi_tv);
        // Single-choice address chips. A tap unmarks every option, marks the tapped one and stores
        // its area_code as a string through concatenation.
        CommonAdapter<IndexType2Bean.WorkAddressDTO> adapter_data = new CommonAdapter<IndexType2Bean.WorkAddressDTO>(getActivity(), R.layout.item_mydto, workAddressDTOList) {
            @Override
            protected void convert(ViewHolder holder, IndexType2Bean.WorkAddressDTO item, int position) {
                TextView textView = (TextView) holder.itemView.findViewById(R.id.text);
                textView.setText("" + item.area);
                if (item.isSelected()) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.appColor));
                    textView.setBackgroundResource(R.drawable.shape_blue);
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_666));
                    textView.setBackgroundResource(R.drawable.shape_huise);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        for (IndexType2Bean.WorkAddressDTO item : workAddressDTOList) {
                            item.setSelected(false);
                        }
                        workAddressDTOList.get(position).setSelected(true);
                        textView.setTextColor(mContext.getResources().getColor(R.color.appColor));
                        textView.setBackgroundResource(R.drawable.shape_blue);
                        area_code = "" + item.area_code;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rv_my1.setAdapter(adapter_data);
        // Lays the chips out in wrapping rows. Vertical scrolling is turned off, so the grid does
        // not scroll on its own.
        rv_my1.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Single-choice salary chips, using the same pattern as the address chips; the option's
        // money value becomes the money filter.
        CommonAdapter<IndexType2Bean.WorkMoneyDTO> adapter_money = new CommonAdapter<IndexType2Bean.WorkMoneyDTO>(getActivity(), R.layout.item_mydto, workMoneyDTOList) {
            @Override
            protected void convert(ViewHolder holder, IndexType2Bean.WorkMoneyDTO item_my, int position) {
                TextView textView = (TextView) holder.itemView.findViewById(R.id.text);
                textView.setText("" + item_my.money_name);
                if (item_my.isSelected()) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.appColor));
                    textView.setBackgroundResource(R.drawable.shape_blue);
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_666));
                    textView.setBackgroundResource(R.drawable.shape_huise);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        for (IndexType2Bean.WorkMoneyDTO item_my : workMoneyDTOList) {
                            item_my.setSelected(false);
                        }
                        workMoneyDTOList.get(position).setSelected(true);
                        textView.setTextColor(mContext.getResources().getColor(R.color.appColor));
                        textView.setBackgroundResource(R.drawable.shape_blue);
                        money = "" + item_my.money;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rv_my2.setAdapter(adapter_money);
        rv_my2.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The picker opens on today's date. DatePicker months are zero-based, hence i1 + 1, so
        // month index 2 is shown and sent as 3. The unpadded year-month-day text is converted by
        // DateUtils.getSTime, and that result is the value sent.
        start_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar instance = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.calendar, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        start_time_tv.setText(String.format("%d-%d-%d", i, i1 + 1, i2));
                        work_start_time = DateUtils.getSTime(String.format("%d-%d-%d", i, i1 + 1, i2));
                        Logger.e("开始时间戳---" + work_start_time);
                    }
                }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // Same handling as the start date, writing work_end_time instead. The code does not check
        // that the end date comes after the start date.
        end_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar instance = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.calendar, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        end_time_tv.setText(String.format("%d-%d-%d", i, i1 + 1, i2));
                        work_end_time = DateUtils.getSTime(String.format("%d-%d-%d", i, i1 + 1, i2));
                        Logger.e("结束时间戳---" + work_end_time);
                    }
                }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        // Applies whatever area, salary and dates are currently set, requesting page 1.
        finish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                home_http();
                popupWindow.dismiss();
            }
        });
        // Clears every filter, including category and sort order, which this popup does not
        // otherwise touch. It restores the category label and the sort colors to their defaults,
        // then reloads page 1.
        chongzhi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gangwei_classity_tv.setText("岗位分类");
                gangwei_classity_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));
                classify_id = 0;
                area_code = "";
                sort_type = "0";
                all_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                xinzi_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));
                money = "";
                work_start_time = "";
                work_end_time = "";
                page = 1;
                home_http();
                popupWindow.dismiss();
            }
        });

        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAsDropDown(linear_classity);
    }

    /**
     * Routes taps on the header controls. Scanning asks for camera and storage permissions with
     * request code 6. Re-locating and city selection both use code 4, with different callbacks.
     */
    @OnClick({R.id.saoyisao_img, R.id.xinzi_tv, R.id.homepage_search_input, R.id.gangwei_classity_tv, R.id.select_city
            , R.id.chongxindinwgei_tv, R.id.all_tv, R.id.shaixuan_classity_tv, R.id.linear_youhuijuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_youhuijuan:
                Intent intent = new Intent(getActivity(), YouHuiJuanLingQuActivity.class);
                startActivity(intent);
                break;
            case R.id.saoyisao_img:
                String[] permissions2 = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionsUtils.getInstance().chekPermissions(getActivity(), 6, permissions2, permissionsResult2);
                break;
            case R.id.chongxindinwgei_tv:
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionsUtils.getInstance().chekPermissions(mContext, 4, permissions, permissionsResult);
                break;
            case R.id.select_city:
                String[] permissions3 = {Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionsUtils.getInstance().chekPermissions(getActivity(), 4, permissions3, permissionsResult3);
                break;
            case R.id.homepage_search_input:
                intent2Activity(SearchActivity.class);
                break;
            case R.id.gangwei_classity_tv:
                // left_list is emptied before the request so the response rebuilds it from
                // scratch. type is set first because the response handler reads it.
                type = "1";
                left_list.clear();
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("type", "1");
                    jsonObject1.put("city_code", LocationUtil.cityCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String json = RSAEncrypt.apiRequestEncrypt(jsonObject1.toString(), false);
                mvpPresenter.Home_getIndexType(mContext, json);
                break;
            case R.id.shaixuan_classity_tv:
                // left_list is not touched here; the type-2 branch of the response handler only
                // reads the address and salary options.
                type = "2";
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("type", "2");
                    jsonObject2.put("city_code", LocationUtil.cityCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String json2 = RSAEncrypt.apiRequestEncrypt(jsonObject2.toString(), false);
                mvpPresenter.Home_getIndexType(mContext, json2);
                break;
            // Both sort tabs update the tab colors, store the sort code and reload from page 1.
            case R.id.all_tv:
                all_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                xinzi_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));
                sort_type = "0";
                page = 1;
                home_http();
                break;
            case R.id.xinzi_tv:
                all_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));
                xinzi_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                sort_type = "1";
                page = 1;
                home_http();
                break;
        }
    }


    /**
     * After location permission is granted, LocationUtil.startLocation begins locating.
     * onMessageEvent updates the city label when a LocationResult event arrives.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            LocationUtil.startLocation(mContext);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Opens the scan screen only after camera and storage permissions are granted.
     */
    PermissionsUtils.IPermissionsResult permissionsResult2 = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            Intent intent = new Intent(getActivity(), ScanResultsActivity.class);
            startActivity(intent);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Opens the city picker only after location permission is granted. onResume shows the chosen
     * city when the fragment comes back.
     */
    PermissionsUtils.IPermissionsResult permissionsResult3 = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            intent2Activity(SelectCityActivity.class);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shows the coupon popup. The claim image opens the coupon activity and closes the dialog, and
     * the close image only closes it.
     */
    private void dialog_youhuijuan() {
        View view = View.inflate(mContext, R.layout.youhuijuan_dialog, null);
        MyDialog dialog = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);//自定义
        ImageView lingqu_img = (ImageView) dialog.findViewById(R.id.lingqu_img);
        ImageView guanbi_img = (ImageView) dialog.findViewById(R.id.guanbi_img);
        lingqu_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YouHuiJuanLingQuActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Unregisters from EventBus before the view is torn down, balancing the registration in
     * onCreateView so no event reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it writes to a view. It refreshes only the city label
     * from LocationUtil.city and does not reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationResult event) {
        select_city.setText(LocationUtil.city);
        Logger.e("-------定位结果----999999------" + event.isLocationResult() + "---"
                + LocationUtil.lng + "---" + LocationUtil.lat);
    }
}
