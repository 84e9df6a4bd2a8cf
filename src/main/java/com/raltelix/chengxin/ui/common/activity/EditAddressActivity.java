/*
 * Adds, edits or deletes an address, choosing add or edit mode by whether a "put_id" extra was
 * passed. In edit mode, bindViews adds a delete icon and requests the stored address, which comes
 * back encrypted inside a CommonBean and fills the form. Saving checks the four inputs, builds a
 * JSON body, encrypts it with RSAEncrypt.apiRequestEncrypt and sends it through the edit or add
 * presenter call. The presenter answers through the view callbacks, and a reply with code 200
 * closes the screen. The activity registers with EventBus in loadViewLayout and unregisters in
 * onDestroy.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.AreaBean;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MessageEventArea;
import com.raltelix.chengxin.bean.OrderDetailsBean;
import com.raltelix.chengxin.presenter.EditAddressPresenter;
import com.raltelix.chengxin.util.Area;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.EditAddressView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressActivity extends BaseMvpActivity<EditAddressPresenter> implements EditAddressView {
    @BindView(R.id.od_titleBar)
    EasyTitleBar od_titleBar;
    private Gson gson = new Gson();
    @BindView(R.id.put_name)
    EditText put_name;
    @BindView(R.id.put_phone)
    EditText put_phone;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.put_details)
    EditText put_details;
    @BindView(R.id.kaiguan_check)
    CheckBox kaiguan_check;
    /**
     * getStringExtra gives null when no "put_id" extra was sent, which puts the screen in add
     * mode; the empty-string initializer is always overwritten in loadViewLayout.
     */
    private String put_id = "";
    /**
     * Area data, parsed again and replaced each time the area row is tapped.
     */
    private List<AreaBean> list = new ArrayList<>();

    @Override
    protected EditAddressPresenter createPresenter() {
        return new EditAddressPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ed);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; without it EventBus would keep delivering to,
        // and referencing, a finished activity.
        EventBus.getDefault().register(this);
        put_id = getIntent().getStringExtra("put_id");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // Edit mode only: the delete icon and the detail request exist only when an id came in.
        if (put_id!=null){
            od_titleBar.addRightImg(R.mipmap.shanchu);
            od_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog();
                }
            });
            request_detail();
        }
    }

    public void request(){
        // The checks run in form order and stop at the first empty field, so one toast shows at a
        // time; only the exact empty string is rejected, so text made of spaces passes.
        if (put_name.getText().toString().equals("")){
            ToastUtils.showToast("请输入你的姓名");
            return;
        }
        if (put_phone.getText().toString().equals("")){
            ToastUtils.showToast("请输入手机号码");
            return;
        }
        if (address_tv.getText().toString().equals("")){
            ToastUtils.showToast("请选择所在地区");
            return;
        }
        if (put_details.getText().toString().equals("")){
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // put_id goes into the body only in edit mode, matching the choice of presenter call
            // below.
            if (put_id!=null){
                data.put("put_id",put_id);
             }
            data.put("put_name",put_name.getText().toString());
            data.put("put_phone",put_phone.getText().toString());
            data.put("put_address",address_tv.getText().toString());
            data.put("put_details",put_details.getText().toString());
            // The default flag is sent as "1" when the box is checked and "2" otherwise;
            // Shop_getAddressInfoSuccess maps the two values back the same way.
            data.put("is_mo",kaiguan_check.isChecked()?"1":"2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both modes send the same kind of encrypted body; only the presenter method differs, edit
        // with an id and add without.
        if (put_id!=null){
            mvpPresenter.Shop_editShopAddress(mContext, RSAEncrypt.apiRequestEncrypt(data.toString(), true));
        }else {
            mvpPresenter.Shop_addShopAddress(mContext, RSAEncrypt.apiRequestEncrypt(data.toString(), true));
        }

    }

    /**
     * Asks for the stored address of put_id; the answer arrives in Shop_getAddressInfoSuccess,
     * which fills the form.
     */
    private void request_detail(){
        JSONObject data = new JSONObject();
        try {
            data.put("put_id",put_id);
         } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shop_getAddressInfo(mContext, RSAEncrypt.apiRequestEncrypt(data.toString(), true));
    }

    public void dialog() {
        View view = View.inflate(mContext, R.layout.second_dialog, null);
        // Both buttons close the dialog; only the confirm button also sends the delete request.
        MyDialog dialog = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);

        TextView tv = (TextView) dialog.findViewById(R.id.text_tv);
        tv.setText("确定删除该地址吗？");
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView commit = (TextView) dialog.findViewById(R.id.tv_commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request goes out before the dialog closes; its reply reaches
                // Shop_delShopSuccess, which closes the screen on code 200.
                request_del();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void request_del(){
        JSONObject data = new JSONObject();
        try {
            data.put("put_id",put_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shop_delShopAddress(mContext, RSAEncrypt.apiRequestEncrypt(data.toString(), true));
    }

    @OnClick({R.id.add_tv, R.id.linear_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Saving picks the add or edit request inside request, by whether put_id is set.
                request();
                break;
            case R.id.linear_area:
                hideSoftKeyBoard();
                address_http();
                break;
        }
    }

    /**
     * Reads "area.pem" through Area.getJson, parses it as a list of AreaBean with a TypeToken for
     * the generic type, and passes the list and address_tv to Area.initJsonData.
     */
    private void address_http(){
        String JsonData = Area.getJson("area.pem", this);
        Type listType = new TypeToken<List<AreaBean>>() {}.getType();
        list = new Gson().fromJson(JsonData, listType);
        Area.initJsonData(list, this,address_tv);
    }


    @Override
    protected void setListener() {
        od_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void EditAddressSuccess(String string) {
      // Code 200 shows the server message and closes the screen; any other code shows the message
      // and keeps the form open for another try.
      CommonBean bean = gson.fromJson(string,CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast(bean.getMsg());
            finish();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void EditAddressFailed() {

    }

    @Override
    public void Shop_getAddressInfoSuccess(String string) {
        CommonBean bean = gson.fromJson(string,CommonBean.class);
        if (bean.getCode()==200){
            if (bean.getData()!=null){
                // The data field is itself an encrypted string, so it is decrypted and then parsed
                // a second time into OrderDetailsBean.
                String s = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                OrderDetailsBean data =   gson.fromJson(s,OrderDetailsBean.class);
                // Prefixing "" turns a missing field into the text "null" rather than passing a
                // null.
                put_name.setText(""+data.put_name);
                put_phone.setText(""+data.put_phone);
                address_tv.setText(""+data.put_address);
                put_details.setText(""+data.put_details);
                // Values other than "1" or "2" leave the checkbox as it was.
                if (data.is_mo.equals("1")){
                    kaiguan_check.setChecked(true);
                }
                if (data.is_mo.equals("2")){
                    kaiguan_check.setChecked(false);
                }

            }
        }
    }

    @Override
    public void Shop_getAddressInfoFailed() {

    }

    @Override
    public void Shop_editShopAddressSuccess(String string) {
        // Same rule as the other replies: only code 200 closes the screen, and the server message
        // is shown either way.
        CommonBean bean = gson.fromJson(string,CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast(bean.getMsg());
            finish();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void Shop_editShopAddressFailed() {

    }

    @Override
    public void Shop_delShopSuccess(String string) {
        CommonBean bean = gson.fromJson(string,CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast(bean.getMsg());
            finish();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void Shop_delShopFailed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventArea MessageEventAddress){
        Log.e("address==",MessageEventAddress.address_province+","+MessageEventAddress.address_city+","+MessageEventAddress.address_area);
     }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the register call made in loadViewLayout.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
