/*
 * Binds one row per work date, where the user types a head count, a salary and a work requirement,
 * picks one or more working time ranges, copies the row above, or fills the requirement from a
 * list of earlier remarks. Typed text goes straight into the row's OfficeInfoBean through
 * TextWatchers that are detached and re-attached on every bind. A time range is added by chaining
 * two wheel pickers: StartTime opens a start picker whose earliest choice is the end of the row's
 * last range, and its selection opens EndTime. Confirming the end picker appends an "HH:mm~HH:mm"
 * string to the bean's work_time list. Every edit goes to the beans returned by getData(), and
 * rows are refreshed with notifyItemChanged.
 */
package com.raltelix.chengxin.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.OfficeInfoBean;
import com.raltelix.chengxin.util.BottomDialog;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.RecyclerItemClickListener;
import com.raltelix.chengxin.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 时间 上班时间段
 */

public class DateOfficeInfoAdapter extends BaseQuickAdapter<OfficeInfoBean, BaseViewHolder> {
    /**
     * Earlier remark entries offered in the history dialog, each turned into text by string
     * concatenation, so any element type works and a null element shows as "null". When is_show is
     * "1", an empty list hides the history link.
     */
    private List<Object> history_remark = new ArrayList<>();
    RecyclerView recyclerView;
    HistoryAdapter adapter_history;
    /**
     * Nested time-range adapter. convert replaces it on every bind, so it holds the adapter of
     * whichever row was bound last.
     */
    SelectOfficeTimeAdapter adapter;
    /**
     * Mode switch read in convert: "1" shows the history link only when history_remark has
     * entries, and "2" always hides it. Any other value leaves the link as the recycled view had
     * it. It must be non-null because equals is called on it.
     */
    private String is_show;


    /**
     * Returns the adapter made by the latest convert call, which is not tied to any particular
     * row.
     */
    public SelectOfficeTimeAdapter getAdapter() {
        return adapter;
    }


    /**
     * The adapter starts with an empty data list, so rows have to be supplied afterwards through
     * the base adapter.
     */
    public DateOfficeInfoAdapter(RecyclerView recyclerView, List<Object> history_remark, String is_show) {
        super(R.layout.item_date_office_info, new ArrayList<>());
        this.recyclerView = recyclerView;
        this.history_remark = history_remark;
        this.is_show = is_show;
    }


    /**
     * Runs on every bind, including the rebinds triggered by the click handlers below. Every
     * listener and nested adapter is therefore made again here and captures this call's helper and
     * item.
     */
    @Override
    protected void convert(BaseViewHolder helper, OfficeInfoBean item) {


        TextView office_date = helper.itemView.findViewById(R.id.office_date);
        TextView same_as_above = helper.itemView.findViewById(R.id.same_as_above);
        TextView select_office_time = helper.itemView.findViewById(R.id.select_office_time);
        EditText office_people_num = helper.itemView.findViewById(R.id.office_people_num);
        EditText office_money = helper.itemView.findViewById(R.id.office_money);
        EditText work_require = helper.itemView.findViewById(R.id.work_require);
        RecyclerView office_time = helper.itemView.findViewById(R.id.office_time);
        TextView history_tv = helper.itemView.findViewById(R.id.history_tv);

        if (is_show.equals("1")) {
            if (history_remark.size() == 0) {
                history_tv.setVisibility(View.GONE);
            } else {
                history_tv.setVisibility(View.VISIBLE);
            }
        }

        if (is_show.equals("2")) {
            history_tv.setVisibility(View.GONE);
        }

        office_date.setText(item.getDate());

        // Detach the watchers from the previous binding so setText below does not write into
        // another row's item.
        removeWatcher(office_people_num);
        removeWatcher(office_money);
        removeWatcher(work_require);

        // Non-null values are written. A null field clears the text the view already shows.
        if (item.getPeople_num() != null) {
            office_people_num.setText(item.getPeople_num());
        } else {
            office_people_num.setText("");
        }

        if (item.getWork_salary() != null) {
            office_money.setText(item.getWork_salary());
        } else {
            office_money.setText("");
        }

        if (item.getWork_content() != null) {
            work_require.setText(item.getWork_content());
        } else {
            work_require.setText("");
        }

        //上班时间段
        adapter = new SelectOfficeTimeAdapter();
        // A fresh nested adapter over item.getWork_time() is built on each bind, so ranges
        // appended by EndTime or copied from the row above show once the row is rebound. Nested
        // scrolling is off so the inner list moves with the outer one.
        office_time.setLayoutManager(new LinearLayoutManager(mContext));
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(adapter);
        CommonUtil.setListData(adapter, true, item.getWork_time(), 0);


        // The first row has no row above it to copy from, so its copy button is hidden.
        if (helper.getAdapterPosition() == 0) {
            same_as_above.setVisibility(View.GONE);
        } else {
            same_as_above.setVisibility(View.VISIBLE);
        }


        same_as_above.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Positions are read when the button is clicked, not when the row is bound. The
                // target is this row and the source is the row directly above it.
                int target_date_position = helper.getAdapterPosition();   //目标日期
                int original_date_position = helper.getAdapterPosition() - 1; //原始日期

                //修改人数
                getData().get(target_date_position).setPeople_num(getData().get(original_date_position).getPeople_num());
                //班内容
                getData().get(target_date_position).setWork_content(getData().get(original_date_position).getWork_content());

                //赋值
                getData().get(target_date_position).setStarthours(getData().get(original_date_position).getStarthours());
                getData().get(target_date_position).setStartmin(getData().get(original_date_position).getStartmin());
                getData().get(target_date_position).setEndhours(getData().get(original_date_position).getEndhours());
                getData().get(target_date_position).setEndmin(getData().get(original_date_position).getEndmin());
                getData().get(target_date_position).setFlag(getData().get(original_date_position).getFlag());
                getData().get(target_date_position).setCross_days(getData().get(original_date_position).isCross_days());

                // The target's own work_time list is emptied and refilled element by element, not
                // replaced. The target keeps its date, StartTime and EndTime, because those fields
                // are not copied.
                getData().get(target_date_position).getWork_time().clear();

                for (int i = 0; i < getData().get(original_date_position).getWork_time().size(); i++) {
                    getData().get(target_date_position).getWork_time().add(getData().get(original_date_position).getWork_time().get(i));
                }

                //薪资
                getData().get(target_date_position).setWork_salary(getData().get(original_date_position).getWork_salary());

                // Rebinding redraws the fields and builds a new nested adapter from the copied
                // ranges.
                notifyItemChanged(target_date_position);

            }
        });


        select_office_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so the wheel picker is not covered; StartTime then
                // opens the start picker for this row.
                hintKbTwo();
                StartTime(helper.getAdapterPosition(), office_time);
            }
        });


        //人数
        addWatcher(office_people_num, new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke overwrites the bound item's head count with the whole current
                // text, so an emptied field stores "" and not null. The salary and requirement
                // watchers below work the same way.
                item.setPeople_num(s.toString());
            }
        });


        //薪资
        addWatcher(office_money, new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setWork_salary(s.toString());
            }
        });


        //班要求
        addWatcher(work_require, new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setWork_content(s.toString());
            }
        });

        history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbTwo();
                history_dialog(helper.getAdapterPosition(), work_require);
            }
        });

    }

    private void removeWatcher(EditText editText) {
        // The watcher is kept as a view tag under the key R.id.office_people_num. All three
        // EditTexts use that key, and each view holds its own tags, so the watchers are not mixed
        // up. convert has to call this before setting the texts and addWatcher after, or setText
        // would write the new row's values into the previous item.
        Object old = editText.getTag(R.id.office_people_num);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(R.id.office_people_num, null);
    }

    /**
     * Registers the watcher and stores it in the tag, so the next bind can detach exactly this
     * one.
     */
    private void addWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.office_people_num, watcher);
    }

    private void history_dialog(int position, EditText work_require) {

        // Shows a bottom dialog that lists history_remark. Tapping an entry writes it into the
        // row's work content and notifies that row. The local recyclerView and adapter hide the
        // fields of the same names, which stay untouched.
        View contentView = View.inflate(mContext, R.layout.history_dialog_bottom, null);
        BottomDialog dialog = new BottomDialog(mContext, 0, 0, contentView, R.style.DialogTheme);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
        ImageView guanbi_img = (ImageView) dialog.findViewById(R.id.guanbi_img);
        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Entries are turned into strings once, and the same list backs both the dialog adapter
        // and the click handler, so index p gives the tapped text.
        List<String> list = new ArrayList<>();
        for (Object s : history_remark) {
            list.add("" + s);
        }
        CommonAdapter<String> adapter = new CommonAdapter<String>(mContext, R.layout.item_remark_list, list) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String s, final int position) {
                View convertView = holder.getConvertView();
                TextView history_tv = (TextView) convertView.findViewById(R.id.history_tv);
                history_tv.setText("" + list.get(position));
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int p) {
                // position is the outer row captured when the history link was clicked, while p is
                // the index in the dialog list.
                getData().get(position).setWork_content("" + list.get(p));
                adapter.notifyDataSetChanged();
                notifyItemChanged(position, work_require);
                dialog.dismiss();
            }

        }));

        dialog.show();

    }

    /**
     * Hides the soft keyboard from the focused view, if there is one. mContext must be an
     * Activity, since it is cast to one.
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        if (imm.isActive() && ((Activity) mContext).getCurrentFocus() != null) {
            if (((Activity) mContext).getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    //开始时间
    public void StartTime(int position, RecyclerView office_time) {


        // A row with no ranges yet is seeded with 01:00 as both start and end, so the start picker
        // offers hours from 01 and minutes from 00.
        if (getData().get(position).getWork_time().size() == 0) {
            getData().get(position).setStarthours("01");
            getData().get(position).setStartmin("00");
            getData().get(position).setEndhours("01");
            getData().get(position).setEndmin("00");
            getData().get(position).setFlag(0);
            getData().get(position).setStartTime("01:00");
            getData().get(position).setEndTime("01:00");
        }


        if (getData().get(position).getWork_time().size() > 0) {

            // With ranges present, the last "start~end" entry is split: xx is the start, yy is the
            // end, and yy is split again at the colon into hour (start_str) and minute (end_str).
            // For example, "08:30~12:15" gives Endhours "12" and Endmin "15", so the next range
            // can start no earlier than 12:15.
            String last_list = getData().get(position).getWork_time().get(getData().get(position).getWork_time().size() - 1);
            String xx = last_list.substring(0, last_list.indexOf("~"));
            String yy = last_list.substring(xx.length() + 1, last_list.length());
            String start_str = yy.substring(0, yy.indexOf(":"));
            String end_str = yy.substring(start_str.length() + 1, yy.length());

            getData().get(position).setEndhours(start_str);
            getData().get(position).setEndmin(end_str);

            getData().get(position).setStartTime(xx);
            getData().get(position).setEndTime(yy);


            Logger.e("\u65f6\u95f4\u9009\u62e9-------last_list-----" + start_str);
            Logger.e("\u65f6\u95f4\u9009\u62e9-------start_str-----" + end_str);
            Logger.e("\u65f6\u95f4\u9009\u62e9-------end_str-----" + yy);

        }


        // One of the two branches above has just set StartTime and EndTime, either to the seed or
        // to the last range. If that start is later than its end, a toast is shown and no picker
        // opens. For example, a last range "22:00~06:00" has 22 > 6, so a day that ends with an
        // overnight range takes no more ranges. Hours are compared first, and minutes only on a
        // tie.
        if (getData().get(position).getStartTime() != null) {
            Logger.e("\u65f6\u95f4\u9009\u62e9--\u5f00\u59cb\u548c\u7ed3\u675f--" + getData().get(position).getStartTime() + "---------" + getData().get(position).getEndTime());

            if (Integer.parseInt(getData().get(position).getStartTime().split(":")[0]) > Integer.parseInt(getData().get(position).getEndTime().split(":")[0])) {

                ToastUtils.showToast("\u5f00\u59cb\u65f6\u95f4>\u7ed3\u675f\u65f6\u95f4,\u53ea\u80fd\u9009\u4e00\u4e2a\u65f6\u95f4\u6bb5");
                return;
            }

            if (Integer.parseInt(getData().get(position).getStartTime().split(":")[0]) == Integer.parseInt(getData().get(position).getEndTime().split(":")[0])) {

                if (Integer.parseInt(getData().get(position).getStartTime().split(":")[1]) > Integer.parseInt(getData().get(position).getEndTime().split(":")[1])) {

                    ToastUtils.showToast("\u5f00\u59cb\u65f6\u95f4>\u7ed3\u675f\u65f6\u95f4,\u53ea\u80fd\u9009\u4e00\u4e2a\u65f6\u95f4\u6bb5");
                    return;

                }

            }

        }


        Logger.e("\u65f6\u95f4\u9009\u62e9--\u5f00\u59cbhours--" + getData().get(position).getStarthours());
        Logger.e("\u65f6\u95f4\u9009\u62e9--\u5f00\u59cbmin--" + getData().get(position).getStartmin());
        Logger.e("\u65f6\u95f4\u9009\u62e9--\u7ed3\u675fhours--" + getData().get(position).getEndhours());
        Logger.e("\u65f6\u95f4\u9009\u62e9--\u7ed3\u675fmin--" + getData().get(position).getEndmin());
        Logger.e("\u65f6\u95f4\u9009\u62e9--getWork_time" + getData().get(position).getWork_time());

        List<String> stringList = new ArrayList<>();
        List<List<String>> strings = new ArrayList<>();

        List<String> yuan_list = new ArrayList<>();

        stringList.clear();
        strings.clear();
        yuan_list.clear();


        //获取系统当前时间
        Date date = new Date(System.currentTimeMillis());
        // time and time2 are the current time and date strings from DateUtils. The row's date has
        // its dots turned into colons before it is compared with time2.
        String time = DateUtils.getTime2(date);
        String time2 = DateUtils.getDate(date);

        //发布日期
        String position_hour = getData().get(position).getDate().replace(".", ":");


        Logger.e("\u65f6\u95f4\u9009\u62e9--\u83b7\u53d6\u7cfb\u7edf\u5f53\u524d\u65f6\u95f4--" + time);
        Logger.e("\u65f6\u95f4\u9009\u62e9-------\u53d1\u5e03\u5c97\u4f4d-----" + getData().get(position).getPosition_hour());
        Logger.e("\u65f6\u95f4\u9009\u62e9-------\u5f53\u524d\u65e5\u671f-----" + position_hour);
        Logger.e("\u65f6\u95f4\u9009\u62e9-------\u7cfb\u7edf\u83b7\u53d6\u65e5\u671f-----" + time2);
        Logger.e("\u65f6\u95f4\u9009\u62e9-------\u65b0\u52a0\u65f6\u95f4-----" + getData().get(position).getTime());


        //如果是当天，就要显示结束时间

        if (position_hour.equals(time2) && getData().get(position).getWork_time().size() == 0 && !getData().get(position).getTime().equals("")) {

            // On a row dated today that has no ranges yet and a non-empty getTime(), the hour and
            // minute cut from getTime() replace the 01:00 seed as the lower bound, so the start
            // picker begins there.
            String jiedianshizhong = getData().get(position).getTime().substring(0, time2.indexOf(":"));
            String jiedianfenzhong = getData().get(position).getTime().substring(jiedianshizhong.length() + 1, time.length());

            getData().get(position).setEndhours(jiedianshizhong);
            getData().get(position).setEndmin(jiedianfenzhong);

            Logger.e("\u65f6\u95f4\u9009\u62e9-------\u5c0f\u65f6\u548c\u5206\u949f-----" + jiedianshizhong + "---" + jiedianfenzhong);


        }

        //分钟循环
        for (int i = 0; i < 60; i++) {
            // stringList is the full minute range "00" to "59", zero-padded to two digits.
            if (i < 10) {
                stringList.add("0" + i);
            }
            if (i > 9) {
                stringList.add("" + i);
            }
        }
        //分钟 结束时间
        for (int i = Integer.parseInt(getData().get(position).getEndmin()); i < 60; i++) {
            if (i < 10) {
                yuan_list.add("0" + i);
            }
            if (i > 9) {
                yuan_list.add("" + i);
            }
        }


        //小时循环
        List<String> hoursList = new ArrayList<>();

        // Hours run from the lower-bound hour up to 24 inclusive, with one minute list per hour so
        // that options1 indexes both lists alike. Only the first hour gets the trimmed minutes, and
        // hour 24 gets only "00".
        // Example: Endhours "12" gives "12".."24", 13 columns, with strings[0] = yuan_list.
        for (int i = Integer.parseInt(getData().get(position).getEndhours()); i < 25; i++) {
            if (i < 10) {
                hoursList.add("0" + i);
            }

            if (i > 9) {
                hoursList.add("" + i);
            }
            if (i == 24) {
                // subList(0, 1) is a view of stringList that holds just "00", so 24:00 is the
                // latest start offered.
                strings.add(stringList.subList(0, 1));
            } else if (i == Integer.parseInt(getData().get(position).getEndhours())) {
                strings.add(yuan_list);

            } else {
                strings.add(stringList);
            }

        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes both hoursList and strings, and option2 indexes that hour's
                // minute list. With Endhours "12" and Endmin "15", picking 0 and 0 gives "12:15",
                // while 1 and 0 gives "13:00".
                String tx = hoursList.get(options1) + ":" + strings.get(options1).get(option2);

                // The chosen start is saved before EndTime runs, because EndTime reads Starthours
                // to decide which hour gets its separate minute list.
                getData().get(position).setStarthours(hoursList.get(options1));
                getData().get(position).setStartmin(strings.get(options1).get(option2));

                EndTime(tx, position, office_time);


            }
        }).setCancelText("\u53d6\u6d88")//取消按钮文字
                .setSubmitText("\u786e\u5b9a")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("\u9009\u62e9\u5f00\u59cb\u65f6\u95f4")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(mContext.getResources().getColor(R.color.color_fbfbfb))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.appColor))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.color_a2a2a2))//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(0xFFffffff)//滚轮背景颜色
                .isCenterLabel(false)
                .isDialog(false)
                .build();


        // setPicker pairs hoursList with strings by index, and the hour loop adds exactly one
        // minute list per hour, so the two lists have the same length.
        pvOptions.setPicker(hoursList, strings);//添加数据源
        pvOptions.show();


    }


    //结束时间
    public void EndTime(String StartTime, int position, RecyclerView office_time) {

        // Builds the end-time picker. On confirm, it checks the pair against StartTime and appends
        // the range.
        List<String> stringList = new ArrayList<>();
        List<List<String>> strings = new ArrayList<>();

        List<String> yuan_list = new ArrayList<>();

        stringList.clear();
        strings.clear();
        yuan_list.clear();


        Logger.e("work--position--" + getData().get(position).getWork_time().size());
        // When the row has no ranges, Starthours is reset to 01 here, after the start picker
        // stored the chosen hour. The hour loop below then gives hour 01, not the chosen hour, its
        // separate minute list.
        if (getData().get(position).getWork_time().size() == 0) {
            getData().get(position).setStarthours("01");
            getData().get(position).setStartmin("00");
        }


        //分钟循环
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                stringList.add("0" + i);
            }
            if (i > 9) {
                stringList.add("" + i);
            }
        }

        //分钟结束时间
        for (int i = 0; i < 60; i++) {
            // Unlike in StartTime, yuan_list here is the full "00" to "59" range, so the start
            // hour offers the same minutes as every other hour.
            if (i < 10) {
                yuan_list.add("0" + i);
            }
            if (i > 9) {
                yuan_list.add("" + i);
            }
        }

        //小时循环
        List<String> hoursList = new ArrayList<>();

        // Hours run from 00 to 23, with one minute list each, so 24:00 cannot be picked as an end.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hoursList.add("0" + i);
            }

            if (i > 9) {
                hoursList.add("" + i);
            }
            if (i == Integer.parseInt(getData().get(position).getStarthours())) {
                strings.add(yuan_list);
            } else {

                strings.add(stringList);
            }

        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String tx = hoursList.get(options1) + ":" + strings.get(options1).get(option2);
                Logger.e("\u65f6\u95f4\u9009\u62e9--" + StartTime + "---" + tx);

                // These four fields are stored before the equality check, so a rejected pick still
                // leaves them set until the next StartTime call overwrites them.
                getData().get(position).setStartTime(StartTime);
                getData().get(position).setEndTime(tx);

                getData().get(position).setEndhours(hoursList.get(options1));
                getData().get(position).setEndmin(strings.get(options1).get(option2));


                // An identical start and end, such as "09:00" and "09:00", is rejected with a
                // toast and nothing is appended.
                if (StartTime.equals(tx)) {
                    ToastUtils.showToast("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u7b49\u4e8e\u7ed3\u675f\u65f6\u95f4");
                    return;
                }

                // Each accepted pick appends one "start~end" string and sets flag and cross_days
                // for the whole row from this range alone. An earlier start hour gives flag 0, and
                // a later start hour gives flag 1 with cross_days true. For example, "22:00" to
                // "06:00" has 22 > 6, so it gives flag 1 and appends "22:00~06:00".
                if (Integer.parseInt(StartTime.split(":")[0]) < Integer.parseInt(tx.split(":")[0])) {  //开始时间 比结束时间 小

                    getData().get(position).setFlag(0);
                    getData().get(position).setCross_days(false);

                    getData().get(position).getWork_time().add(StartTime + "~" + tx);
                    notifyItemChanged(position, office_time);

                } else {

                    if (Integer.parseInt(StartTime.split(":")[0]) == Integer.parseInt(tx.split(":")[0])) {

                        // Within the same hour, a later start minute, as in "09:40" to "09:10",
                        // means the range runs past midnight. Otherwise the end falls later in
                        // that hour, since equal times were already rejected.
                        if (Integer.parseInt(StartTime.split(":")[1]) > Integer.parseInt(tx.split(":")[1])) {

                            //开始时间比结束时间大
                            Logger.e("\u65f6\u95f4\u9009\u62e9--\u5f00\u59cb\u65f6\u95f4>\u7ed3\u675f\u65f6\u95f4--" + getData().get(position).getWork_time().size());
                            getData().get(position).setFlag(1);
                            getData().get(position).setCross_days(true);
                            getData().get(position).getWork_time().add(StartTime + "~" + tx);

                            notifyItemChanged(position, office_time);

                        } else {

                            getData().get(position).setFlag(0);
                            getData().get(position).setCross_days(false);
                            getData().get(position).getWork_time().add(StartTime + "~" + tx);
                            notifyItemChanged(position, office_time);
                        }


                    } else {

                        getData().get(position).setFlag(1);  //跨天
                        getData().get(position).setCross_days(true);
                        getData().get(position).getWork_time().add(StartTime + "~" + tx);
                        notifyItemChanged(position, office_time);
                    }

                }


            }
        }).setCancelText("\u53d6\u6d88")//取消按钮文字
                .setSubmitText("\u786e\u5b9a")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("\u9009\u62e9\u7ed3\u675f\u65f6\u95f4")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(mContext.getResources().getColor(R.color.color_fbfbfb))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.appColor))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.color_a2a2a2))//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(0xFFffffff)//滚轮背景颜色
                .isCenterLabel(false)
                .isDialog(false)
                .build();


        pvOptions.setPicker(hoursList, strings);//添加数据源
        pvOptions.show();
    }
}
