package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.StubServerRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.presenter.LogisticsPresenter;
import com.raltelix.chengxin.presenter.QZIntergralPresenter;
import com.raltelix.chengxin.ui.common.activity.AddressManagementActivity;
import com.raltelix.chengxin.ui.common.activity.ChangeJFPswdActivity;
import com.raltelix.chengxin.ui.common.activity.EditAddressActivity;
import com.raltelix.chengxin.ui.common.activity.JFOrderDetailsActivity;
import com.raltelix.chengxin.ui.common.activity.JFPswdActivity;
import com.raltelix.chengxin.ui.common.activity.JiFenMXActivity;
import com.raltelix.chengxin.ui.common.activity.JinFenGuiZeActivity;
import com.raltelix.chengxin.ui.common.activity.LoginActivity;
import com.raltelix.chengxin.ui.common.activity.LogisticsActivity;
import com.raltelix.chengxin.ui.common.activity.MyOrderListActivity;
import com.raltelix.chengxin.ui.common.activity.OrderDetailsActivity;
import com.raltelix.chengxin.ui.common.activity.PaySuccessActivity;
import com.raltelix.chengxin.ui.common.activity.RefundActivity;
import com.raltelix.chengxin.ui.common.activity.RefundDetailsActivity;
import com.raltelix.chengxin.ui.common.activity.ResetJFPswdActivity;
import com.raltelix.chengxin.ui.common.activity.SearchShopActivity;
import com.raltelix.chengxin.ui.common.activity.ShopDetailActivity;
import com.raltelix.chengxin.ui.common.activity.TransactionPasswordActivity;
import com.raltelix.chengxin.ui.common.fragment.IntergralFragment;
import com.raltelix.chengxin.ui.common.fragment.MyIntergralFragment;
import com.raltelix.chengxin.ui.common.fragment.ShopFragment;
import com.raltelix.chengxin.ui.qiuzhi.activity.IntegralActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PublishJobActivity;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.LogisticsView;
import com.raltelix.chengxin.view.QZIntegralView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J48–J54: points, the points shop, orders, refunds, addresses and the shop password. */
@RunWith(RobolectricTestRunner.class)
public class PointsShopTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    static Activity open(Intent intent) throws Exception {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int i) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) l.add(text(row(rv, i), id));
        return l.toString();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getName());
    }

    static View sheet() {
        return StubServerRule.dialog().getWindow().getDecorView();
    }

    /** The latest dialog, once it shows this text. */
    static View dialog(String text) {
        until(() -> sheet().findViewById(R.id.text_tv) != null && text.equals(text(sheet(), R.id.text_tv)));
        return sheet();
    }

    /** Types the shop password into the password sheet. */
    static void password(String pw) {
        type(sheet(), R.id.pswdview, pw);
        idle();
    }

    /** The points shop with bottom tab i (0 shop, 1 points, 2 mine) shown. */
    static IntegralActivity integral(int tab) {
        IntegralActivity a = open(IntegralActivity.class, new Intent());
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.qz_jifen_navigation)).getChildAt(1)).getChildAt(tab).performClick();
        idle();
        return a;
    }

    /** Adds an address through EditAddressActivity, with the region 辽宁省 丹东市 振兴区 from the picker. */
    static void addAddress(String name, String phone, boolean def, String toast) {
        View v = v(open(EditAddressActivity.class, new Intent()));
        type(v, R.id.put_name, name);
        type(v, R.id.put_phone, phone);
        click(v, R.id.linear_area);
        for (int i = 0; i < 3; i++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            idle();
        }
        assertEquals("辽宁省 丹东市 振兴区", text(v, R.id.address_tv));
        type(v, R.id.put_details, "商城路8号");
        ((CheckBox) v.findViewById(R.id.kaiguan_check)).setChecked(def);
        click(v, R.id.add_tv);
        toast(toast);
    }

    static void setPassword(String pw, String toast) {
        View v = v(open(JFPswdActivity.class, new Intent()));
        type(v, R.id.pswdview, pw);
        click(v, R.id.finish_tv);
        toast(toast);
    }

    /** A signed-in account with a default address and the shop password 123456. */
    static void shopper(String mobile, int identity, boolean auth) {
        StubServerRule.signIn(mobile, identity, auth);
        addAddress("孙七", "13912345678", true, "添加成功");
        setPassword("123456", "交易密码设置成功");
    }

    static OrderDetailsActivity order(String goodsId) {
        OrderDetailsActivity o = open(OrderDetailsActivity.class, new Intent().putExtra("goods_id", goodsId));
        until(() -> !text(v(o), R.id.is_integral_word).isEmpty());
        return o;
    }

    static void redeem(String goodsId, String toast) {
        click(v(order(goodsId)), R.id.duihuan_tv);
        password("123456");
        toast(toast);
    }

    /** The order list opened on this tab, as MyIntergralFragment opens it, its pages all made. */
    static ActivityController<MyOrderListActivity> orders(int type) {
        ActivityController<MyOrderListActivity> c = Robolectric.buildActivity(MyOrderListActivity.class, new Intent().putExtra("type", type)).setup();
        layout(c.get().findViewById(R.id.vp_information));
        idle();
        return c;
    }

    /** The rows of the order list's tab "0".."4". */
    static RecyclerView tab(ActivityController<MyOrderListActivity> c, String status) {
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("state"))) return f.getView().findViewById(R.id.recycler);
        }
        throw new AssertionError(status);
    }

    /** Picks refund reason i in RefundActivity's sheet, after checking the reasons offered. */
    static void reason(Activity r, String offered, int i) {
        click(v(r), R.id.linear_reason);
        View sheet = sheet();
        RecyclerView reasons = sheet.findViewById(R.id.recycler);
        assertEquals(offered, texts(reasons, R.id.refund_name));
        row(reasons, i).findViewById(R.id.linear).performClick();
        click(sheet, R.id.sure_tv);
    }

    static File png(Context c, String name) throws Exception {
        File f = new File(c.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void j48CheckInAndTasksEarnPointsShownInHistoryAndRules() throws Exception {
        StubServerRule.signIn("13812000001", 1, true);
        IntegralActivity a = integral(1);
        View v = fragment(a, IntergralFragment.class).getView();
        RecyclerView groups = v.findViewById(R.id.recycler);
        until(() -> count(groups) == 2);
        assertEquals("50", text(v, R.id.integral_number));
        RecyclerView news = row(groups, 0).findViewById(R.id.recycler_xinren);
        assertEquals("[实名认证, 发布求职信息]", texts(news, R.id.task_name));
        row(news, 1).findViewById(R.id.is_complete).performClick();
        next(a, PublishJobActivity.class);
        assertEquals("200", RecordsTest.post("11", "")); // the post it opens for: the task is done at the next load

        click(v, R.id.qiandao_img);
        toast("签到成功，积分+10");
        until(() -> text(v, R.id.integral_number).equals("80"));
        ImageView done = row(row(groups, 0).findViewById(R.id.recycler_xinren), 1).findViewById(R.id.is_complete);
        assertEquals(R.mipmap.yiwancheng, shadowOf(done.getDrawable()).getCreatedFromResId());
        assertEquals("今日已签到", text(v, R.id.signin_word));
        click(v, R.id.qiandao_img);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        click(v, R.id.jifenguize_tv);
        WebView web = open(next(a, JinFenGuiZeActivity.class)).findViewById(R.id.mWebView);
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每日签到可得10积分"));
        click(v, R.id.shouzimx_tv);
        RecyclerView history = open(next(a, JiFenMXActivity.class)).findViewById(R.id.youhuijuan_recycle);
        until(() -> count(history) == 3);
        assertEquals("[完成任务：发布求职信息, 每日签到, 完成任务：实名认证]", texts(history, R.id.content));
        assertEquals("[+20, +10, +50]", texts(history, R.id.number));
    }

    @Test
    public void j49BrowseCategoriesAndSearchGoods() throws Exception {
        StubServerRule.signIn("13812000002", 2, false);
        IntegralActivity a = integral(0);
        ShopFragment shop = fragment(a, ShopFragment.class);
        ViewGroup strip = (ViewGroup) ((ViewGroup) shop.getView().findViewById(R.id.tabLayout)).getChildAt(0);
        until(() -> strip.getChildCount() == 3);
        assertEquals("数码配件", ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(1).performClick();
        layout(shop.getView().findViewById(R.id.vp_information));
        Fragment page = null;
        for (Fragment f : shop.getChildFragmentManager().getFragments()) {
            if ("2".equals(f.getArguments().getString("state"))) page = f;
        }
        RecyclerView goods = page.getView().findViewById(R.id.recycler);
        until(() -> count(goods) == 3);
        assertEquals("[充电线, 蓝牙耳机, 充电宝]", texts(goods, R.id.commodity_name));
        View earphones = row(goods, 1);
        assertEquals("20积分+49.00元", text(earphones, R.id.commodity_integral) + text(earphones, R.id.jf)
                + text(earphones, R.id.commodity_money) + text(earphones, R.id.jg));
        earphones.findViewById(R.id.linear).performClick();
        Activity d = open(next(a, ShopDetailActivity.class));
        until(() -> text(v(d), R.id.commodity_name).equals("蓝牙耳机"));
        assertEquals("积分+", text(v(d), R.id.jf));

        click(shop.getView(), R.id.linear_ss);
        Activity s = open(next(a, SearchShopActivity.class));
        click(v(s), R.id.search_tv);
        toast("请输入商品名称");
        type(v(s), R.id.search_et, "充电");
        click(v(s), R.id.search_tv);
        RecyclerView found = s.findViewById(R.id.recycler);
        until(() -> count(found) == 2);
        assertEquals("[充电线, 充电宝]", texts(found, R.id.commodity_name));
    }

    @Test
    public void j50RedeemWithShopPassword() throws Exception {
        StubServerRule.signIn("13812000003", 1, true);
        OrderDetailsActivity first = order("1");
        click(v(first), R.id.linear_wu_address);
        Intent pick = next(first, AddressManagementActivity.class);
        addAddress("张三", "13912345678", true, "添加成功");
        Activity p = open(pick);
        RecyclerView picks = p.findViewById(R.id.recycler);
        until(() -> count(picks) == 1);
        row(picks, 0).findViewById(R.id.linear).performClick();
        shadowOf(first).receiveResult(pick, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertTrue(first.findViewById(R.id.put_name).isShown() && !first.findViewById(R.id.linear_wu_address).isShown());
        ShopDetailActivity d = open(ShopDetailActivity.class, new Intent().putExtra("goods_id", "1"));
        until(() -> text(v(d), R.id.commodity_name).equals("帆布袋"));
        click(v(d), R.id.duihuan_tv);
        Activity o = open(next(d, OrderDetailsActivity.class));
        until(() -> text(v(o), R.id.is_integral_word).equals("可用积分50"));
        assertEquals("张三", text(v(o), R.id.put_name));
        click(v(o), R.id.duihuan_tv);
        password("123456");
        until(() -> shadowOf(o).peekNextStartedActivity() != null);
        Activity j = open(next(o, JFPswdActivity.class));
        type(v(j), R.id.pswdview, "12345");
        click(v(j), R.id.finish_tv);
        toast("请设置交易密码");
        type(v(j), R.id.pswdview, "123456");
        click(v(j), R.id.finish_tv);
        toast("交易密码设置成功");
        assertTrue(j.isFinishing());

        click(v(o), R.id.duihuan_tv);
        password("654321");
        click(dialog("支付密码错误，请重试"), R.id.tv_commit);
        password("123456");
        until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
        toast("兑换成功");
        RecyclerView more = open(next(o, PaySuccessActivity.class)).findViewById(R.id.recycler);
        until(() -> count(more) == 6);
        assertEquals("可用积分20", text(v(order("1")), R.id.is_integral_word));
    }

    @Test
    public void j51ManageAddressesWithRegionPickerAndDefault() throws Exception {
        StubServerRule.signIn("13812000004", 2, false);
        IntegralActivity a = integral(2);
        click(fragment(a, MyIntergralFragment.class).getView(), R.id.address_linear);
        ActivityController<AddressManagementActivity> list = Robolectric.buildActivity(AddressManagementActivity.class, next(a, AddressManagementActivity.class)).setup();
        View v = v(list.get());
        until(() -> v.findViewById(R.id.linear_zhanwu).getVisibility() == View.VISIBLE);
        click(v, R.id.add_tv);
        click(v(open(next(list.get(), EditAddressActivity.class))), R.id.add_tv);
        toast("请输入你的姓名");
        addAddress("李四", "13912345678", true, "添加成功");
        addAddress("王五", "13987654321", false, "添加成功");
        list.pause().resume();
        RecyclerView rows = v.findViewById(R.id.recycler);
        until(() -> count(rows) == 2);
        assertEquals("[李四, 王五]", texts(rows, R.id.put_name));
        assertEquals("辽宁省 丹东市 振兴区 商城路8号", text(row(rows, 0), R.id.put_address_str));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.is_mo).getVisibility());

        row(rows, 1).findViewById(R.id.bianji_tv).performClick();
        Intent edit = next(list.get(), EditAddressActivity.class);
        View w = v(open(edit));
        until(() -> text(w, R.id.put_name).equals("王五"));
        ((CheckBox) w.findViewById(R.id.kaiguan_check)).setChecked(true);
        click(w, R.id.add_tv);
        toast("修改成功");
        list.pause().resume();
        until(() -> texts(rows, R.id.put_name).equals("[王五, 李四]"));
        ((EasyTitleBar) open(edit).findViewById(R.id.od_titleBar)).getRightLayout(0).performClick();
        click(dialog("确定删除该地址吗？"), R.id.tv_commit);
        toast("删除成功");
        list.pause().resume();
        until(() -> texts(rows, R.id.put_name).equals("[李四]"));

        Activity pick = open(AddressManagementActivity.class, new Intent().putExtra("type", "0"));
        RecyclerView picks = pick.findViewById(R.id.recycler);
        until(() -> count(picks) == 1);
        row(picks, 0).findViewById(R.id.linear).performClick();
        assertEquals(3011, shadowOf(pick).getResultCode());
        assertEquals("李四", shadowOf(pick).getResultIntent().getStringExtra("put_name"));
    }

    @Test
    public void j52OrdersByStatusCancelPayConfirmDeleteAndLogistics() throws Exception {
        String mobile = "13812000005";
        shopper(mobile, 1, true);
        redeem("3", "兑换成功");
        redeem("4", "余额不足，订单已保存为待付款");
        redeem("5", "余额不足，订单已保存为待付款");
        IntegralActivity a = integral(2);
        click(fragment(a, MyIntergralFragment.class).getView(), R.id.linear_dfk);
        assertEquals(1, next(a, MyOrderListActivity.class).getIntExtra("type", 0));
        ActivityController<MyOrderListActivity> l = orders(1);
        RecyclerView unpaid = tab(l, "1");
        until(() -> count(unpaid) == 2);
        assertEquals("[充电宝, 蓝牙耳机]", texts(unpaid, R.id.commodity_name));
        click(row(unpaid, 1), R.id.tv2);
        password("111111");
        toast("交易密码错误");
        click(row(unpaid, 1), R.id.tv2);
        password("123456");
        toast("余额不足，请充值后再支付");
        StubServerRule.setBalance(mobile, "60.00");
        click(row(unpaid, 1), R.id.tv2);
        password("123456");
        toast("支付成功");
        until(() -> count(unpaid) == 1);
        click(row(unpaid, 0), R.id.tv1);
        click(dialog("确认要取消该订单吗？"), R.id.tv_commit);
        toast("订单已取消");
        until(() -> count(unpaid) == 0);

        RecyclerView paid = tab(l, "2");
        l.pause().resume();
        until(() -> count(paid) == 2);
        click(row(paid, 0), R.id.tv1);
        Activity refund = open(next(l.get(), RefundActivity.class));
        until(() -> text(v(refund), R.id.refund_pay_integral).equals("20积分"));
        reason(refund, "[仅退款]", 0);
        StubServerRule.ship(text(row(paid, 1), R.id.order_num).substring(5));
        l.pause().resume();
        RecyclerView sent = tab(l, "3");
        until(() -> count(sent) == 1);
        click(row(sent, 0), R.id.tv2);
        Activity track = open(next(l.get(), LogisticsActivity.class));
        until(() -> text(v(track), R.id.logistics_name).equals("快递公司：顺丰速运"));
        assertEquals("运输中", text(v(track), R.id.logistics_status_word));
        click(row(sent, 0), R.id.tv3);
        click(dialog("确认收货吗？"), R.id.tv_commit);
        toast("已确认收货");
        until(() -> count(sent) == 0);

        RecyclerView all = tab(l, "0");
        l.pause().resume();
        until(() -> texts(all, R.id.order_word).equals("[已取消, 待发货, 已完成]"));
        click(row(all, 2), R.id.linear);
        Activity d = open(next(l.get(), JFOrderDetailsActivity.class));
        until(() -> text(v(d), R.id.tv2).equals("再次兑换"));
        click(v(d), R.id.tv2);
        assertEquals("3", next(d, ShopDetailActivity.class).getStringExtra("goods_id"));
        click(v(d), R.id.tv1);
        click(dialog("确认删除订单吗？"), R.id.tv_commit);
        toast("订单已删除");
        assertTrue(d.isFinishing());
        l.pause().resume();
        until(() -> count(all) == 2);
        redeem("5", "余额不足，订单已保存为待付款");
        l.pause().resume();
        until(() -> count(all) == 3);
        assertEquals("[, , 积分+]", texts(all, R.id.jf));
    }

    @Test
    public void j53RefundWithPhotosThenTrackingNumberOrCancel() throws Exception {
        shopper("13812000006", 1, true);
        redeem("1", "兑换成功");
        ActivityController<MyOrderListActivity> l = orders(2);
        RecyclerView paid = tab(l, "2"), sent = tab(l, "3");
        until(() -> count(paid) == 1);
        StubServerRule.ship(text(row(paid, 0), R.id.order_num).substring(5));
        l.pause().resume();
        until(() -> count(sent) == 1);
        click(row(sent, 0), R.id.tv1);
        Activity r = open(next(l.get(), RefundActivity.class));
        until(() -> text(v(r), R.id.refund_pay_integral).equals("30积分"));
        click(v(r), R.id.commit_tv);
        toast("请选择退款类型");
        reason(r, "[仅退款, 退货退款]", 1);

        shadowOf(r.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = r.findViewById(R.id.photo_list);
        click(row(photos, 0), R.id.id_num);
        ViewGroup sheet = (ViewGroup) ((ViewGroup) sheet().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) sheet.getChildAt(0)).performItemClick(null, 0, 0);
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(png(r, "a")));
        clip.addItem(new ClipData.Item(Uri.fromFile(png(r, "b"))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(r).receiveResult(shadowOf(r).getNextStartedActivity(), Activity.RESULT_OK, picked);
        idle();
        assertEquals(3, count(photos));
        type(v(r), R.id.edit, "尺码不合适");
        click(v(r), R.id.commit_tv);
        toast("退款申请已提交");

        l.pause().resume();
        RecyclerView refunds = tab(l, "4");
        until(() -> count(refunds) == 1);
        click(row(refunds, 0), R.id.tv1);
        Intent info = next(l.get(), RefundDetailsActivity.class);
        View d = v(open(info));
        until(() -> text(d, R.id.reason_tv).equals("退货退款"));
        assertEquals(2, count(d.findViewById(R.id.photo_list)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.refund_th_show).getVisibility());
        click(d, R.id.commit_tv);
        toast("请输入快递名称");
        type(d, R.id.wuliu_et, "中通快递");
        type(d, R.id.odd_word_et, "ZT1234567890");
        click(d, R.id.commit_tv);
        toast("物流单号已提交");

        View e = v(open(info));
        until(() -> text(e, R.id.odd_word_tv).equals("快递公司：中通快递，单号：ZT1234567890"));
        assertEquals(View.GONE, e.findViewById(R.id.odd_button).getVisibility());
        click(e, R.id.commit_tv2);
        click(dialog("确认取消申请么？"), R.id.tv_commit);
        toast("已取消退款申请");
        l.pause().resume();
        until(() -> count(sent) == 1 && count(refunds) == 0);
    }

    @Test
    public void j54SetChangeAndResetShopPassword() throws Exception {
        String mobile = "13812000007";
        StubServerRule.signIn(mobile, 1, false);
        IntegralActivity a = integral(2);
        click(fragment(a, MyIntergralFragment.class).getView(), R.id.linear_pswd);
        Activity t = open(next(a, TransactionPasswordActivity.class));
        click(v(t), R.id.linear_change_pswd);
        Activity c = open(next(t, ChangeJFPswdActivity.class));
        toast("请先设置交易密码");
        next(c, JFPswdActivity.class);

        click(v(t), R.id.linear_settintg);
        Activity j = open(next(t, JFPswdActivity.class));
        type(v(j), R.id.pswdview, "12345");
        click(v(j), R.id.finish_tv);
        toast("请设置交易密码");
        type(v(j), R.id.pswdview, "246810");
        click(v(j), R.id.finish_tv);
        toast("交易密码设置成功");

        click(v(t), R.id.linear_change_pswd);
        Activity c2 = open(next(t, ChangeJFPswdActivity.class));
        until(() -> text(v(c2), R.id.phone_tv).equals("138****0007"));
        click(v(c2), R.id.next_tv);
        toast("请输入验证码");
        click(v(c2), R.id.get_code);
        toast("验证码已发送");
        type(v(c2), R.id.input_code, StubServerRule.smsCode(mobile));
        click(v(c2), R.id.next_tv);
        Activity reset = open(next(c2, ResetJFPswdActivity.class));
        type(v(reset), R.id.pswdview, "135790");
        click(v(reset), R.id.finish_tv);
        toast("交易密码修改成功");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void pointsRulesRefuseASecondCheckInAndARedeemBeyondThePoints() throws Exception {
        shopper("13812000008", 2, false);
        List<String> replies = new ArrayList<>();
        QZIntergralPresenter p = new QZIntergralPresenter(new QZIntegralView() {
            public void getTaskInfoSuccess(String msg) {
            }

            public void getTaskInfoFailed() {
            }

            public void QDSouccess(String msg) {
                replies.add(msg);
            }

            public void QDFailed() {
            }
        });
        p.Home_setSignIn(RuntimeEnvironment.getApplication());
        until(() -> replies.size() == 1);
        p.Home_setSignIn(RuntimeEnvironment.getApplication());
        until(() -> replies.size() == 2);
        assertTrue(replies.get(1), replies.get(1).contains("今日已签到"));

        OrderDetailsActivity o = order("2");
        assertEquals("可用积分10", text(v(o), R.id.is_integral_word));
        click(v(o), R.id.duihuan_tv);
        password("123456");
        toast("积分不足");
        redeem("6", "兑换成功");
        RecyclerView all = tab(orders(0), "0");
        until(() -> texts(all, R.id.commodity_name).equals("[笔记本]"));
    }

    @Test
    public void orderRulesRefuseAStaleActionAnUnshippedTrackAnotherUsersOrderAndNoSession() throws Exception {
        String mobile = "13812000009";
        shopper(mobile, 1, true);
        redeem("4", "余额不足，订单已保存为待付款");
        ActivityController<MyOrderListActivity> l = orders(1);
        RecyclerView unpaid = tab(l, "1");
        until(() -> count(unpaid) == 1);
        click(row(unpaid, 0), R.id.linear);
        Intent details = next(l.get(), JFOrderDetailsActivity.class);
        Activity d = open(details);
        until(() -> text(v(d), R.id.tv1).equals("取消订单"));
        StubServerRule.setBalance(mobile, "49.00");
        click(row(unpaid, 0), R.id.tv2);
        password("123456");
        toast("支付成功");
        click(v(d), R.id.tv1);
        click(dialog("确认要取消该订单吗？"), R.id.tv_commit);
        toast("订单当前状态不能进行此操作");

        String data = RSAEncrypt.apiRequestEncrypt("{\"order_id\":\"" + details.getStringExtra("order_id") + "\"}", true);
        List<String> replies = new ArrayList<>();
        LogisticsPresenter p = new LogisticsPresenter(new LogisticsView() {
            public void LogisticsSuccess(String msg) {
                replies.add(msg);
            }

            public void LogisticsFailed() {
            }
        });
        p.Shoporder_geLogisticsInfo(d, data);
        until(() -> replies.size() == 1);
        assertTrue(replies.get(0), replies.get(0).contains("订单尚未发货"));
        StubServerRule.signIn("13812000010", 1, true);
        p.Shoporder_geLogisticsInfo(d, RSAEncrypt.apiRequestEncrypt("{\"order_id\":\"" + details.getStringExtra("order_id") + "\"}", true));
        until(() -> replies.size() == 2);
        assertTrue(replies.get(1), replies.get(1).contains("记录不存在"));

        SharedPreferencesManager.setValue("chenxintoken", "");
        Activity list = open(AddressManagementActivity.class, new Intent());
        toast("登录失效，请重新登录");
        next(list, LoginActivity.class);
    }

    @Test
    public void passwordAndAddressRulesRefuseAWrongCodeASecondSetupAndABadPhone() throws Exception {
        String mobile = "13812000012";
        shopper(mobile, 1, true);
        addAddress("郑十", "1391234", false, "请输入正确的手机号码");
        setPassword("111111", "交易密码已设置，请使用修改交易密码");
        View wrong = v(open(ResetJFPswdActivity.class, new Intent().putExtra("code", "000000")));
        type(wrong, R.id.pswdview, "654321");
        click(wrong, R.id.finish_tv);
        toast("验证码错误");

        View c = v(open(ChangeJFPswdActivity.class, new Intent()));
        until(() -> text(c, R.id.phone_tv).equals("138****0012"));
        click(c, R.id.get_code);
        toast("验证码已发送");
        View reset = v(open(ResetJFPswdActivity.class, new Intent().putExtra("code", StubServerRule.smsCode(mobile))));
        type(reset, R.id.pswdview, "654321");
        click(reset, R.id.finish_tv);
        toast("交易密码修改成功");
        click(v(order("6")), R.id.duihuan_tv);
        password("123456");
        click(dialog("支付密码错误，请重试"), R.id.tv_commit);
        password("654321");
        toast("兑换成功");
    }
}
