/*
 * Exercises the coupon and invoice screens of both roles under Robolectric, signing a seeker or
 * recruiter in through StubServerRule and switching accounts mid-test so that one user's coupon
 * can be written off by MERCHANT. UI steps use small helpers that lay a RecyclerView out at a
 * fixed size to reach its rows, wait for list counts, toasts and dialogs, and send synthetic taps,
 * while QR codes are read back from the rendered bitmap with ZXing. post sends requests the way
 * the app does, RSA-encrypting the data and decrypting the reply, so tests can create jobs and
 * invoices and check refusals without the UI. State carries across screens and accounts, so the
 * order of claim, code screen, scan and write-off in each test matters.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.StubServerRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.ui.common.activity.CaptureActivity;
import com.raltelix.chengxin.ui.common.activity.HeXiaoRecordActivity;
import com.raltelix.chengxin.ui.common.activity.HexiaoPswdActivity;
import com.raltelix.chengxin.ui.common.activity.InstructionsForUseActivity;
import com.raltelix.chengxin.ui.common.activity.MyYouHuiJuanActivity;
import com.raltelix.chengxin.ui.common.activity.ScanResultsActivity;
import com.raltelix.chengxin.ui.common.activity.VerificationCodeActivity;
import com.raltelix.chengxin.ui.common.activity.YouHuiJuanLingQuActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FPHeaderActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpApplicationActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpDetailsActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpDetailsSuccessActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpHistotyActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpKpDetailsActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpKpDetailsOederActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpManagementActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpSaveActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpServiceActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J55–J60: coupons (claim, mine, the merchant's write-off) and invoices (apply, history, PDF, headers). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class CouponTest {
    /**
     * The recruiter account the tests treat as the coupons' merchant; only this account's
     * write-offs succeed.
     */
    static final String MERCHANT = "13813000000";

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling after setup lets work posted during creation run before the caller looks at
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // Builds whichever activity the intent names; the cast is unchecked, so a mismatched T
        // only fails where the caller assigns the result.
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static View row(RecyclerView rv, int i) {
        // Measures and lays out at 1080 by 20000 px so every row of these short lists has a view
        // holder; findViewHolderForAdapterPosition gives null for a row that was not laid out, and
        // the itemView access would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static int count(RecyclerView rv) {
        // Counts as empty while the list has no adapter yet, so polls can run before data arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Dialog dialog() {
        // Idles first so a dialog queued by a click is shown; getLatestDialog then returns the
        // most recent one, which may be an older dialog if no new one appeared.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on row i, for lists that take taps through RecyclerItemClickListener. */
    static void tap(RecyclerView rv, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View v = row(rv, i);
        // The touch point sits 5 px inside the row's top-left corner, and the DOWN and UP events
        // share a start time with UP 50 ms later, forming a short tap for the list's touch
        // listener.
        float x = v.getLeft() + 5, y = v.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The coupon centre with its rows loaded. */
    static YouHuiJuanLingQuActivity centre() {
        YouHuiJuanLingQuActivity a = open(YouHuiJuanLingQuActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.youhuijuan_recycle);
        // The centre is expected to list three coupons: two claimable and, at row 2, one sold out.
        until(() -> count(rv) == 3);
        return a;
    }

    /** Claims the coupon of row i in the centre and waits for the list to reload. */
    static YouHuiJuanLingQuActivity claim(YouHuiJuanLingQuActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.youhuijuan_recycle);
        row(rv, i).findViewById(R.id.lingqu_tv).performClick();
        Dialog d = dialog();
        // The confirmation dialog must appear before tv_commit claims; its text is checked so a
        // different dialog cannot be confirmed by mistake.
        assertEquals("是否领取优惠卷？", text(d.getWindow().getDecorView(), R.id.text_tv));
        d.findViewById(R.id.tv_commit).performClick();
        toast("领取成功");
        // Waits for the reloaded list, still three rows, in which this row's claim button is now
        // hidden.
        until(() -> count(rv) == 3 && row(rv, i).findViewById(R.id.lingqu_tv).getVisibility() == View.GONE);
        return a;
    }

    /** The coupon id of row i, from the intent its instructions link sends. */
    static String couponId(YouHuiJuanLingQuActivity a, int i) {
        row(a.findViewById(R.id.youhuijuan_recycle), i).findViewById(R.id.instructions_for_use_tv).performClick();
        // The intent from the instructions link is read and never launched; its coupon_id extra is
        // the id.
        return shadowOf(a).getNextStartedActivity().getStringExtra("coupon_id");
    }

    /** The page of tab "state" (1 unused, 2 used, 3 expired) of My coupons. */
    static View tab(MyYouHuiJuanActivity a, int state) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Matches the fragment by its state argument and waits until its view exists before
            // returning it.
            if (f.getArguments().getInt("state") == state) {
                until(() -> f.getView() != null);
                return f.getView();
            }
        }
        // No fragment carrying the requested state argument was found.
        throw new AssertionError("no tab " + state);
    }

    /** The seeker's code screen for row i of the unused tab. */
    static VerificationCodeActivity codeScreen(int i) throws Exception {
        MyYouHuiJuanActivity my = open(MyYouHuiJuanActivity.class, new Intent());
        RecyclerView rv = tab(my, 1).findViewById(R.id.youhuijuan_recycle);
        until(() -> count(rv) > i);
        TextView use = row(rv, i).findViewById(R.id.lingqu_tv);
        // Only an unused coupon's button reads 使用, which opens the code screen.
        assertEquals("使用", use.getText().toString());
        use.performClick();
        VerificationCodeActivity v = open(shadowOf(my).getNextStartedActivity());
        // The screen is ready once the write-off code shows six digits.
        until(() -> text(v, R.id.writeoff_code).matches("\\d{6}"));
        return v;
    }

    /** What a scanner reads off the QR code of the code screen. */
    static String scanQr(VerificationCodeActivity v) throws Exception {
        ImageView iv = v.findViewById(R.id.iv_erweima);
        // Polls in 100 ms steps until the QR image has been set as a bitmap drawable.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return iv.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        // Copies the pixels into an int array for RGBLuminanceSource; HybridBinarizer turns them
        // into black and white, and decode throws if it finds no QR code.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** The merchant's 扫一扫 on the 职位 tab, the camera allowed, and this text back from the scanner. */
    static ScanResultsActivity scan(String text) throws Exception {
        ZPMainActivity main = open(ZPMainActivity.class, new Intent());
        click(main, R.id.saoyisao_img);
        // The scan button asks for the camera, granted here through PublishJobsTest.allow.
        PublishJobsTest.allow(main);
        ScanResultsActivity a = open(shadowOf(main).getNextStartedActivity());
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // ScanResults starts CaptureActivity for a result; that request is answered here with the
        // text as a QR_CODE scan, so no camera runs.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        // The scan is handled once the status text is filled in.
        until(() -> !text(a, R.id.is_status_tv).isEmpty());
        return a;
    }

    @Test
    public void j55ClaimCouponsFromThePopupAndTheCentre() throws Exception {
        StubServerRule.signIn("13813000001", 2, true);
        ZPMainActivity main = open(ZPMainActivity.class, new Intent());
        // The recruiter main screen shows a coupon popup; waits for a dialog that contains
        // lingqu_img.
        until(() -> dialog() != null && dialog().findViewById(R.id.lingqu_img) != null);
        dialog().findViewById(R.id.lingqu_img).performClick();
        assertEquals(YouHuiJuanLingQuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        YouHuiJuanLingQuActivity a = centre();
        RecyclerView rv = a.findViewById(R.id.youhuijuan_recycle);
        // Rows 0 and 1 are claimable, row 2 is sold out with its claim button hidden.
        assertEquals("满30减5元奶茶券", text(row(rv, 0), R.id.coupon_title));
        assertEquals("立即领取", text(row(rv, 1), R.id.lingqu_tv));
        assertEquals("已抢光", text(row(rv, 2), R.id.yiqiangguang_tv));
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.lingqu_tv).getVisibility());
        // a change of mind: cancel claims nothing
        row(rv, 1).findViewById(R.id.lingqu_tv).performClick();
        // Cancelling the dialog claims nothing, so row 1 keeps its claim button.
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.lingqu_tv).getVisibility());

        claim(a, 1);
        assertEquals("已领取", text(row(rv, 1), R.id.yiqiangguang_tv));
        // Claiming row 1 leaves row 0's claim button in place.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.lingqu_tv).getVisibility());

        row(rv, 1).findViewById(R.id.instructions_for_use_tv).performClick();
        InstructionsForUseActivity info = open(shadowOf(a).getNextStartedActivity());
        until(() -> text(info, R.id.coupon_title).equals("洗车8折券"));
        click(a, R.id.Platform_Statement_tv);
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("coupon_word").contains("合作商家"));
        ((EasyTitleBar) a.findViewById(R.id.youhuijuan_titleBar)).getRightLayout(0).performClick();
        assertEquals(MyYouHuiJuanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j56MyCouponsByStateShowTheirCodeAndQr() throws Exception {
        StubServerRule.signIn("13813000002", 1, true);
        // claim returns the same centre, so the calls chain to claim rows 0 and 1.
        claim(claim(centre(), 0), 1);
        MyYouHuiJuanActivity my = open(MyYouHuiJuanActivity.class, new Intent());
        RecyclerView unused = tab(my, 1).findViewById(R.id.youhuijuan_recycle);
        until(() -> count(unused) == 2);
        assertEquals("满30减5元奶茶券", text(row(unused, 0), R.id.coupon_title));
        assertEquals("洗车8折券", text(row(unused, 1), R.id.coupon_title));
        View used = tab(my, 2);
        // The used tab is empty and shows its empty-state image.
        until(() -> used.findViewById(R.id.kong_img).getVisibility() == View.VISIBLE);
        assertEquals(0, count(used.findViewById(R.id.youhuijuan_recycle)));

        VerificationCodeActivity v = codeScreen(1);
        assertEquals("洗车8折券", text(v, R.id.coupon_title));
        // The QR text is str= followed by JSON with a digits-only coupon_order_id.
        assertTrue(scanQr(v).matches("str=\\{\"coupon_order_id\":\"\\d+\"}"));
    }

    @Test
    public void j57MerchantWritesOffByScanAndByCodeOnlyOnce() throws Exception {
        StubServerRule.signIn("13813000003", 1, true);
        claim(claim(centre(), 0), 1);
        VerificationCodeActivity first = codeScreen(0);
        // Both codes are read while the seeker is signed in; codeScreen(1) opens its own My
        // coupons screen.
        String qr = scanQr(first), code1 = text(first, R.id.writeoff_code), code2 = text(codeScreen(1), R.id.writeoff_code);

        // Switches to the merchant before scanning the seeker's QR code.
        StubServerRule.signIn(MERCHANT, 2, true);
        ScanResultsActivity s = scan(qr);
        assertEquals("待核销", text(s, R.id.is_status_tv));
        assertEquals("满30减5元奶茶券", text(s, R.id.coupon_title));
        assertEquals("13813000003", text(s, R.id.user_name));
        s.findViewById(R.id.sure_tv).performClick();
        toast("核销成功");
        assertTrue(s.isFinishing());
        // the same QR again: written off, no button
        ScanResultsActivity again = scan(qr);
        assertEquals("已核销", text(again, R.id.is_status_tv));
        assertEquals(View.GONE, again.findViewById(R.id.sure_tv).getVisibility());
        // The written-off coupon names the merchant's phone as the one who wrote it off.
        assertEquals(MERCHANT, text(again, R.id.writeoff_user_phone));

        HeXiaoRecordActivity rec = open(HeXiaoRecordActivity.class, new Intent());
        RecyclerView rv = rec.findViewById(R.id.youhuijuan_recycle);
        until(() -> count(rv) > 0);
        // Record count before the code write-off, so the later list must grow by exactly one.
        int before = count(rv);
        ((EasyTitleBar) rec.findViewById(R.id.youhuijuan_titleBar)).getRightLayout(0).performClick();
        HexiaoPswdActivity p = open(shadowOf(rec).getNextStartedActivity());
        // Typing into the password view submits the code: code1 was already written off by the
        // scan, so only code2 succeeds.
        type(p, R.id.pswdview, code1);
        toast("该优惠券已核销");
        type(p, R.id.pswdview, code2);
        toast("核销成功");
        assertTrue(p.isFinishing());
        HeXiaoRecordActivity rec2 = open(HeXiaoRecordActivity.class, new Intent());
        RecyclerView rv2 = rec2.findViewById(R.id.youhuijuan_recycle);
        until(() -> count(rv2) == before + 1);
        // The newest record comes first and names the seeker.
        assertEquals("洗车8折券", text(row(rv2, 0), R.id.coupon_title));
        assertEquals("13813000003", text(row(rv2, 0), R.id.user_name));
    }

    @Test
    public void claimIsRefusedTwiceWhenSoldOutOrUnknown() throws Exception {
        StubServerRule.signIn("13813000004", 1, true);
        YouHuiJuanLingQuActivity a = centre();
        // Ids of the claimable row 0 and the sold-out row 2, read before anything is claimed.
        String id = couponId(a, 0), soldOut = couponId(a, 2);
        // a stale second screen still offers the coupon claimed on the first
        YouHuiJuanLingQuActivity stale = centre();
        claim(a, 0);
        // The stale screen still shows row 0's claim button, but the server refuses the claim.
        row(stale.findViewById(R.id.youhuijuan_recycle), 0).findViewById(R.id.lingqu_tv).performClick();
        dialog().findViewById(R.id.tv_commit).performClick();
        toast("您已领取过该优惠券");
        // Direct calls return no data, so post yields code and message; an unknown id gives code
        // 2001.
        assertEquals("400 您已领取过该优惠券", receive(id));
        assertEquals("400 优惠券已抢光", receive(soldOut));
        assertEquals("2001 记录不存在", receive("999999"));
    }

    @Test
    public void onlyTheCouponsMerchantWritesItOffAndOnlyByAKnownCode() throws Exception {
        StubServerRule.signIn("13813000005", 1, true);
        claim(centre(), 0);
        VerificationCodeActivity v = codeScreen(0);
        String qr = scanQr(v), code = text(v, R.id.writeoff_code);
        StubServerRule.signIn("13813000006", 2, true);
        ScanResultsActivity s = scan(qr);
        // Another recruiter scanning sees else_img and no write-off section.
        assertEquals(View.VISIBLE, s.findViewById(R.id.else_img).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.hexiao_nested).getVisibility());
        // Writing off by code as the wrong recruiter is refused too.
        type(open(HexiaoPswdActivity.class, new Intent()), R.id.pswdview, code);
        toast("无权核销该优惠券");
        StubServerRule.signIn(MERCHANT, 2, true);
        HexiaoPswdActivity m = open(HexiaoPswdActivity.class, new Intent());
        // Picks a wrong code that differs from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        type(m, R.id.pswdview, code.equals("000000") ? "000001" : "000000");
        toast("核销码错误");
        // A refused code keeps the screen open for another try.
        assertFalse(m.isFinishing());
    }

    static String receive(String couponId) throws Exception {
        return post("api/Coupon/receiveCoupon", "{\"coupon_id\":\"" + couponId + "\"}");
    }

    /** A call to the stand-in as the app makes it; returns the reply's decrypted data, else "code msg". */
    static String post(String path, String json) throws Exception {
        // The session token goes in the form and the device id in the token header, as the app
        // sends them.
        FormBody.Builder f = new FormBody.Builder().add("token", SharedPreferencesManager.getToken());
        // The data field is added only for a body, encrypted with RSAEncrypt.apiRequestEncrypt;
        // calls passed null send the token alone.
        if (json != null) f.add("data", RSAEncrypt.apiRequestEncrypt(json, true));
        Request q = new Request.Builder().url("https://app.company.example/" + path)
                .header("token", SharedPreferencesManager.getValue("chenxindevice_id")).post(f.build()).build();
        try (Response r = new OkHttpClient().newCall(q).execute()) {
            CommonBean b = new Gson().fromJson(r.body().string(), CommonBean.class);
            // Decrypted data when the reply has some, otherwise code and message joined by one
            // space, the form assertions compare against, e.g. 400 with its message.
            return b.getData() != null ? RSAEncrypt.apiRequestDecrypt(b.getData(), true) : b.getCode() + " " + b.getMsg();
        }
    }

    /** The recruiter publishes a one-day job for two workers at 100 yuan and, if paid, pays it from the balance. */
    static void job(String mobile, String title, boolean paid) throws Exception {
        // The balance is set high enough for the payment; one day of two people at 100 makes each
        // job 200, so two jobs total 400.00.
        StubServerRule.setBalance(mobile, "10000");
        String reply = post("api/Pub/expect_payment", "{\"sortId\":\"11\",\"title\":\"" + title + "\",\"work_address\":\"锦江路1号\","
                + "\"selectedCity\":\"丹东市\",\"selectedArea\":\"振兴区\",\"phone\":\"13800000000\",\"dates\":[{\"date\":\"2030-05-01\","
                + "\"work_time\":[\"08:00-12:00\"],\"people_num\":\"2\",\"work_salary\":\"100\"}]}");
        String order = new Gson().fromJson(reply, JsonObject.class).get("order_id").getAsString();
        // Paying returns code 888 with no data, so the payment check compares the code-and-message
        // form.
        if (paid) assertEquals("888 支付成功", post("api/Pub/pay", "{\"order_id\":\"" + order + "\",\"type\":\"3\"}"));
    }

    static JsonArray list(String path, String json) throws Exception {
        // The decrypted data of a list call is parsed as a JSON array.
        return new Gson().fromJson(post(path, json), JsonArray.class);
    }

    /** The select-all image beside the list (the rows have images of the same id). */
    static void selectAll(FpApplicationActivity a) {
        // select_img ids repeat inside rows, so only siblings of the list are searched instead of
        // using findViewById, which could return a row's image.
        ViewGroup g = (ViewGroup) a.findViewById(R.id.recyclerView).getParent();
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getId() == R.id.select_img) g.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j58ApplyForAnInvoiceForPaidJobs() throws Exception {
        StubServerRule.signIn("13813000010", 2, true);
        job("13813000010", "传菜员", true);
        job("13813000010", "服务员", true);
        job("13813000010", "未付款岗位", false);
        FpServiceActivity service = open(FpServiceActivity.class, new Intent());
        click(service, R.id.fpa_linear);
        FpApplicationActivity apply = open(shadowOf(service).getNextStartedActivity());
        RecyclerView rv = apply.findViewById(R.id.recyclerView);
        // The unpaid job must not be offered, leaving the two paid ones.
        until(() -> count(rv) == 2);
        assertEquals("传菜员", text(row(rv, 0), R.id.name));
        assertEquals("服务员", text(row(rv, 1), R.id.name));
        click(apply, R.id.next_tv);
        // Continuing with nothing selected is refused by a toast.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        selectAll(apply);
        // Select-all sums both 200 jobs to 400.00.
        assertEquals("2笔订单，共400.00元", text(apply, R.id.all_tv));
        click(apply, R.id.next_tv);
        ActivityController<FpDetailsActivity> form = Robolectric.buildActivity(FpDetailsActivity.class, shadowOf(apply).getNextStartedActivity()).setup();
        FpDetailsActivity details = form.get();
        assertEquals("400.00元", text(details, R.id.money_tv));
        click(details, R.id.submit_tv);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        type(details, R.id.invoice_name_et, "丹东诚达商贸有限公司");
        click(details, R.id.submit_tv);
        assertEquals("填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        type(details, R.id.invoice_number_et, "91210600MA0000000X");
        type(details, R.id.email_et, "caiwu@example.com");
        // Adds a second header directly so the header list opened by see_linear has an entry.
        post("api/Invoice/addInvoiceLookup", "{\"invoice_type\":1,\"invoice_name\":\"丹东另一公司\",\"invoice_number\":\"9121\"}");
        click(details, R.id.see_linear);
        open(shadowOf(details).getNextStartedActivity());
        // Pausing and resuming the form after the header list opened brings it back to the front.
        form.pause().resume();
        StubServerRule.quiet();
        click(details, R.id.submit_tv);
        Dialog confirm = dialog();
        assertEquals("丹东诚达商贸有限公司", text(confirm.getWindow().getDecorView(), R.id.gs_name_tv));
        confirm.findViewById(R.id.sure_tv).performClick();
        // Confirming submits the invoice and closes the form, which then starts the success
        // screen.
        until(details::isFinishing);
        FpDetailsSuccessActivity done = open(shadowOf(details).getNextStartedActivity());
        until(() -> text(done, R.id.invoiceactionts_tv).contains("3个工作日"));

        // Jobs already invoiced are gone, so select-all finds nothing and shows the no-selection
        // toast.
        FpApplicationActivity again = open(FpApplicationActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        selectAll(again);
        assertEquals("暂无选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j59InvoiceHistoryDetailsOrdersAndPdf() throws Exception {
        StubServerRule.signIn("13813000011", 2, true);
        FpHistotyActivity empty = open(FpHistotyActivity.class, new Intent());
        // With no invoices yet the history shows its empty-state view.
        until(() -> empty.findViewById(R.id.linear_zanwu).getVisibility() == View.VISIBLE);
        job("13813000011", "分拣员", true);
        job("13813000011", "装卸工", true);
        // The invoiceable job days are listed first; each then gets its own invoice order, giving
        // the history two rows.
        JsonArray days = list("api/Invoice/getInvoiceList", "{\"page\":\"1\",\"limit\":\"30\"}");
        for (int i = 0; i < 2; i++) {
            assertEquals("200 提交成功", post("api/Invoice/addInvoiceOrder", "{\"pinfo_id_str\":\""
                    + days.get(i).getAsJsonObject().get("pinfo_id").getAsString() + "\",\"invoice_type\":2,\"invoice_name\":\"李四\"}"));
        }
        FpHistotyActivity history = open(FpHistotyActivity.class, new Intent());
        RecyclerView rv = history.findViewById(R.id.recycler);
        until(() -> count(rv) == 2);
        // Each invoice covers one 200.00 job.
        assertEquals("200.00", text(row(rv, 1), R.id.money));
        tap(rv, 1);
        FpKpDetailsActivity first = open(shadowOf(history).getNextStartedActivity());
        // A newly submitted invoice is expected to show as being issued.
        until(() -> text(first, R.id.status_word).equals("开具中"));
        click(first, R.id.see_linear);
        FpKpDetailsOederActivity orders = open(shadowOf(first).getNextStartedActivity());
        RecyclerView ov = orders.findViewById(R.id.recycler);
        until(() -> count(ov) == 1);
        assertEquals("分拣员", text(row(ov, 0), R.id.name));

        // after a pull-to-refresh one tap opens one details screen
        ((SmartRefreshLayout) history.findViewById(R.id.refresh)).autoRefresh();
        until(() -> count(rv) == 2);
        tap(rv, 0);
        // One tap after a pull-to-refresh must start exactly one details screen; the null check
        // that follows rules out a second.
        Intent second = shadowOf(history).getNextStartedActivity();
        assertNull(shadowOf(history).getNextStartedActivity());
        // The invoice is issued through the admin path before its details open, so they show as
        // issued.
        assertEquals("200 开票成功", post("admin/Invoice/issue?order_id=" + second.getStringExtra("order_id"), null));
        FpKpDetailsActivity issued = open(second);
        until(() -> text(issued, R.id.status_word).equals("已开票"));
        click(issued, R.id.see_linear);
        FpSaveActivity pdf = open(shadowOf(issued).getNextStartedActivity());
        PDFView view = pdf.findViewById(R.id.pdfView);
        // The issued invoice's PDF is expected to load with one page.
        until(() -> view.getPageCount() == 1);
    }

    @Test
    public void j60InvoiceHeadersAddEditAndDefault() throws Exception {
        StubServerRule.signIn("13813000012", 2, true);
        FpManagementActivity m = open(FpManagementActivity.class, new Intent());
        // With no headers yet the management screen shows its empty-state view.
        until(() -> m.findViewById(R.id.linear_zanwu).getVisibility() == View.VISIBLE);
        click(m, R.id.add_tv);
        FPHeaderActivity add = open(shadowOf(m).getNextStartedActivity());
        type(add, R.id.invoice_name, "丹东诚达商贸有限公司");
        click(add, R.id.sava_tv);
        // A company header without a tax number is refused.
        assertEquals("填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.invoice_number, "91210600MA0000000X");
        ((CheckBox) add.findViewById(R.id.direct_admit)).setChecked(true);
        click(add, R.id.sava_tv);
        toast("添加成功");
        click(m, R.id.add_tv);
        FPHeaderActivity personal = open(shadowOf(m).getNextStartedActivity());
        // gr_linear switches to a personal header, which is saved without a tax number.
        click(personal, R.id.gr_linear);
        type(personal, R.id.invoice_name, "张三");
        click(personal, R.id.sava_tv);
        toast("添加成功");

        FpManagementActivity list = open(FpManagementActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.recycler);
        until(() -> count(rv) == 2);
        // The default company header comes first with its default mark; the personal row hides the
        // tax-number field.
        assertEquals("丹东诚达商贸有限公司", text(row(rv, 0), R.id.invoice_name));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.moren_tv).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.invoice_number).getVisibility());
        tap(rv, 1);
        FPHeaderActivity edit = open(shadowOf(list).getNextStartedActivity());
        assertEquals("张三", ((EditText) edit.findViewById(R.id.invoice_name)).getText().toString());
        ((CheckBox) edit.findViewById(R.id.direct_admit)).setChecked(true);
        click(edit, R.id.sava_tv);
        toast("修改成功");
        FpManagementActivity after = open(FpManagementActivity.class, new Intent());
        RecyclerView rv2 = after.findViewById(R.id.recycler);
        until(() -> count(rv2) == 2);
        assertEquals("张三", text(row(rv2, 0), R.id.invoice_name));
        assertEquals(View.GONE, row(rv2, 1).findViewById(R.id.moren_tv).getVisibility());
    }

    @Test
    public void invoicesCoverOnlyTheOwnersPaidUninvoicedJobs() throws Exception {
        StubServerRule.signIn("13813000013", 2, true);
        job("13813000013", "促销员", true);
        String id = list("api/Invoice/getInvoiceList", "{\"page\":\"1\",\"limit\":\"30\"}").get(0).getAsJsonObject().get("pinfo_id").getAsString();
        String order = "{\"pinfo_id_str\":\"" + id + "\",\"invoice_type\":1,\"invoice_name\":\"甲\",\"invoice_number\":\"\"}";
        // A company invoice with an empty tax number is refused; the number is then filled in.
        assertEquals("400 填写纳税人识别号", post("api/Invoice/addInvoiceOrder", order));
        order = order.replace("\"invoice_number\":\"\"", "\"invoice_number\":\"9121\"");
        assertEquals("200 提交成功", post("api/Invoice/addInvoiceOrder", order));
        // Submitting the same job again is refused because it is already invoiced.
        assertEquals("400 订单不存在或已开票", post("api/Invoice/addInvoiceOrder", order));
        String invoice = list("api/Invoice/getInvoiceOrderList", "{\"page\":\"1\",\"limit\":\"10\"}").get(0).getAsJsonObject().get("order_id").getAsString();

        // A second recruiter has only an unpaid job, so its list is empty and it cannot use or
        // read the first recruiter's orders.
        StubServerRule.signIn("13813000014", 2, true);
        job("13813000014", "发单员", false);
        assertEquals("[]", post("api/Invoice/getInvoiceList", "{\"page\":\"1\",\"limit\":\"30\"}"));
        assertEquals("400 订单不存在或已开票", post("api/Invoice/addInvoiceOrder", order));
        assertEquals("400 记录不存在", post("api/Invoice/getInvoiceOrderInfo", "{\"order_id\":\"" + invoice + "\"}"));
        // With an empty token the server replies with the login-expired code 2002.
        SharedPreferencesManager.setValue("chenxintoken", "");
        assertEquals("2002 登录失效，请重新登录", post("api/Invoice/getInvoiceWord", null));
    }
}
