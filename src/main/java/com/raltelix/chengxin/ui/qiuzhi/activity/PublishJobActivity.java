/*
 * Lets the user publish a job-seeking entry, or edit one when a PublishedJobBean arrives under
 * "bean". The header is filled from SharedPreferencesManager values, and the intended city, job
 * sort and free date come back from picker activities through onActivityResult into fields that
 * request reads later. Publishing checks the city and sort, disables the button, builds a JSON
 * body, encrypts it with RSAEncrypt and passes it to PublishJobPresenter. The presenter's
 * callbacks re-enable the button and either finish with a PublishSuccess event or show the server
 * message. The city picker opens only after a location permission check through PermissionsUtils.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PublishSuccess;
import com.raltelix.chengxin.bean.PublishedJobBean;
import com.raltelix.chengxin.presenter.PublishJobPresenter;
import com.raltelix.chengxin.ui.common.activity.SelectCityActivity;
import com.raltelix.chengxin.ui.common.activity.SelectDateActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.SelectJobSortActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PublishJobView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishJobActivity extends BaseMvpActivity<PublishJobPresenter> implements PublishJobView{
    @BindView(R.id.published_job_titleBar)
    EasyTitleBar published_job_titleBar;//发布求职信息标题栏
    @BindView(R.id.mine_head)
    RoundedImageView mine_head;//头像
    @BindView(R.id.mine_nick)
    TextView mine_nick;//昵称
    @BindView(R.id.mine_age_sex)
    TextView mine_age_sex;//年龄+性别
    @BindView(R.id.office_intention)
    TextView office_intention;//任职意向
    @BindView(R.id.intention_city)
    TextView intention_city;//意向城市
    @BindView(R.id.free_date)
    TextView free_date;//空闲日期
    @BindView(R.id.intention_area)
    EditText intention_area;//意向区域
    @BindView(R.id.myself_introduction)
    EditText myself_introduction;//自我介绍
    @BindView(R.id.right_now_publish)
    TextView right_now_publish;//立即发布

    /**
     * One Intent reused for every picker launch; extras put on it, such as isSelectReturnData,
     * stay on it for later launches.
     */
    Intent intent = new Intent();
    /**
     * Non-null means edit mode: the title and button text change and the request carries its id.
     */
    private PublishedJobBean bean;//编辑求职信息bean

    /**
     * Picker results; publishing requires cityCode, selectedProvince and selectedCity to be
     * non-null, and edit mode seeds them from the bean.
     */
    private String selectedProvince = null;
    private String selectedCity = null;
    private String selectedArea = null;
    private String cityCode = null;
    String freeTimestamp;
    private String selectedDates = null;
    private String selectYearMonthDay = null;
    /**
     * Set by the job sort picker or from the bean; both must be non-null before publishing.
     */
    private String sortId;
    private String sortName;

    private Gson gson = new Gson();
    @Override
    protected PublishJobPresenter createPresenter() {
        return new PublishJobPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void loadViewLayout() {
        bean = (PublishedJobBean) getIntent().getSerializableExtra("bean");
        setContentView(R.layout.activity_publish_job);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        //用户头像
        ImageLoader.defaultWith(this, SharedPreferencesManager.getValue("chenxinuser_avator"),mine_head);
        mine_nick.setText(SharedPreferencesManager.getValue("chenxinuser_nick"));
        // The age and sex line is hidden rather than shown empty when nothing is stored.
        String age_sex = SharedPreferencesManager.getValue("chenxinuser_age_sex");
        if (TextUtils.isEmpty(age_sex)) {
            mine_age_sex.setVisibility(View.GONE);
        } else {
            mine_age_sex.setVisibility(View.VISIBLE);
            mine_age_sex.setText(age_sex);
        }

        // Seeding the selection fields here lets an edit pass the publish checks without picking
        // the city and sort again.
        if (bean != null) {
            cityCode = bean.getCity_code();
            selectedProvince = bean.getProvince();
            selectedCity = bean.getCity();
            sortId = bean.getClassify();
            sortName = bean.getClassify_name();
            intention_area.setText(bean.getWant_city());
            intention_city.setText(selectedCity);
            office_intention.setText(bean.getClassify_name());
            myself_introduction.setText(bean.getRemark());

            published_job_titleBar.setTitle("编辑求职信息");
            right_now_publish.setText("确定");
        }
    }

    @Override
    protected void setListener() {
        published_job_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick({R.id.office_intention, R.id.intention_city, R.id.free_date, R.id.right_now_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.free_date: //空闲日期
                // Disabled for 200 ms so a quick second tap cannot start the date picker twice;
                // the Handler then re-enables it.
                free_date.setEnabled(false);
                intent.setClass(this, SelectDateActivity.class);
                // The chosen dates come back in onActivityResult with result code 3004.
                startActivityForResult(intent, 3003);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        free_date.setEnabled(true);
                    }
                }, 200L);
                break;
            case R.id.office_intention: //任职意向
                intent.setClass(this, SelectJobSortActivity.class);
                // Answered with result code 3006 in onActivityResult.
                startActivityForResult(intent, 3005);
                break;
            case R.id.intention_city: //意向城市
                String[] appplyPermissions4 = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION};
                // The city picker waits for the location permission, requested with code 4; the
                // outcome arrives in permissionsResult.
                PermissionsUtils.getInstance().chekPermissions(this, 4, appplyPermissions4, permissionsResult);
                break;
            case R.id.right_now_publish://立即发布
                // The free date is not checked, so an entry can be published without one.
                if (cityCode == null || selectedProvince == null || selectedCity == null) {
                    ToastUtils.showToast("请选择意向城市");
                    return;
                }

                if (sortId == null || sortName ==  null) {
                    ToastUtils.showToast("请选择求职意向");
                    return;
                }
                // Both branches disable the button until publishedListSuccess or
                // publishedListFailed re-enables it, blocking duplicate submissions.
                if(bean != null) { //编辑求职信息
                    right_now_publish.setEnabled(false);
                    request(freeTimestamp, true);
                } else {
                    right_now_publish.setEnabled(false);
                    request(freeTimestamp, false);
                }
                break;
        }
    }

    /**
     * Builds the JSON body from the current selections and text fields; id is added only when
     * isModifyInfo is true, which needs bean to be non-null. A JSONException is printed and the
     * keys already put are still sent. The body is encrypted by RSAEncrypt.apiRequestEncrypt
     * before publishJob.
     */
    public void request(String freeTimestamp, boolean isModifyInfo) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("ad_code", cityCode);
            jo.put("province", selectedProvince);
            if(isModifyInfo) {
                jo.put("id", "" + bean.getId());
            }
            jo.put("city", selectedCity);
            jo.put("want_city", intention_area.getText().toString());
            jo.put("classify", sortId);
            jo.put("remark", myself_introduction.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.publishJob(this, RSAEncrypt.apiRequestEncrypt(jo.toString(), true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker is matched by its request and result code pair: 3007/3008 city, 3003/3004
        // date, 3005/3006 sort. Any other pair, such as a cancelled picker, leaves the fields
        // unchanged, and a matching pair expects data to be non-null.
        if (requestCode == 3007 && resultCode
                == 3008) {
            selectedProvince = data.getStringExtra("selectedProvince");
            selectedCity = data.getStringExtra("selectedCity");
            selectedArea = data.getStringExtra("selectedArea");
            cityCode = data.getStringExtra("cityCode");
            intention_city.setText(selectedCity);
        }

        if (requestCode == 3003 && resultCode
                == 3004) {
            selectedDates = data.getStringExtra("selectedDates");
            selectYearMonthDay = data.getStringExtra("selectYearMonthDay");
            free_date.setText(selectedDates);
        }

        if (requestCode == 3005 && resultCode
                == 3006) {
            sortId = data.getStringExtra("sortId");
            sortName = data.getStringExtra("sortName");
            office_intention.setText(sortName);
        }
    }

    /**
     * On a grant it opens the city picker, disabling the city view for 200 ms to stop a double
     * launch; on a refusal it only shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            intention_city.setEnabled(false);
            intent.setClass(PublishJobActivity.this, SelectCityActivity.class);
            intent.putExtra("isSelectReturnData",true);
            startActivityForResult(intent, 3007);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    intention_city.setEnabled(true);
                }
            }, 200L);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding PermissionsUtils never sees the user's answer to the location
        // request.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void publishedListSuccess(String data) {
        // Re-enabled first so the user can retry whatever the server answers.
        right_now_publish.setEnabled(true);
        CommonBean commonBean = gson.fromJson(data,CommonBean.class);
        // Only code 200 counts as success: it posts PublishSuccess on the default EventBus and
        // closes the page. Any other code shows the server's msg and keeps the form.
        if (commonBean.getCode()==200) {
            ToastUtils.showToast("发布成功");
            EventBus.getDefault().post(new PublishSuccess());
            finish();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void publishedListFailed() {
        // The form stays filled, so the user can submit again.
        ToastUtils.showToast("发布求职信息失败");
        right_now_publish.setEnabled(true);
    }
}
