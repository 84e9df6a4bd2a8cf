/*
 * Shows a dialog the user can't cancel. It loads a registration notice from the server into a
 * WebView and turns two stretches of a protocol TextView into links to web pages. It reports the
 * user's agree or disagree choice through AgreeRegisterListener. onCreate binds the views, sizes
 * the window, starts a background thread running getWarmTip and builds the clickable spans.
 * getWarmTip stores the parsed response in beans and signals the handler, which renders the data
 * as HTML or shows a failure toast.
 */
package com.raltelix.chengxin.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.CommentResult;
import com.raltelix.chengxin.ui.common.activity.CommonWebViewActivity;
import com.raltelix.chengxin.util.ToastUtils;

public class RegisterNoticeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    @BindView(R.id.disagree_register)
    TextView disagree_register;
    @BindView(R.id.agree_register)
    TextView agree_register;
    @BindView(R.id.register_notice_content)
    WebView register_notice_content;
    @BindView(R.id.user_protocol)
    TextView user_protocol;
    AgreeRegisterListener listener;
    /**
     * Both clickable spans share this intent; each click resets its target class and overwrites
     * the url and title extras before starting the activity.
     */
    Intent intent = new Intent();
    /**
     * getWarmTip writes this on the background thread before it sends message 1, and the handler
     * reads it when that message arrives.
     */
    CommentResult beans;

    public RegisterNoticeDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.context = mContext;
    }


    /**
     * Only this constructor sets listener, and onClick calls it without a null check, so a dialog
     * whose buttons can be pressed needs this one.
     */
    public RegisterNoticeDialog(Context mContext, AgreeRegisterListener listener) {
        super(mContext);
        this.context = mContext;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_register_notice, null));
        ButterKnife.bind(this);
        // Back presses and outside touches don't close it, so the user leaves through the two
        // buttons.
        this.setCancelable(false);
        agree_register.setOnClickListener(this);
        disagree_register.setOnClickListener(this);
        final Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        //根据显示屏尺寸动态改变对话框中布局的大小
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = display.getWidth();
        // Integer division runs first: a 1920-pixel display gives 1920/10 = 192, times 7 = 1344,
        // about 70 percent of the height.
        params.height =  display.getHeight()/10*7;
        this.getWindow().setAttributes(params);
        // The request blocks, so it runs off the main thread and the result comes back through
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getWarmTip();
            }
        }).start();
        register_notice_content.setWebViewClient(new WebViewClient());
        WebSettings ws = register_notice_content.getSettings();
        // The notice HTML from the server is rendered with JavaScript allowed.
        ws.setJavaScriptEnabled(true);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(user_protocol.getText().toString());
        ClickableSpan p = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                intent.setClass(context, CommonWebViewActivity.class);
                intent.putExtra("url", "https://api.sample-app.example/api/Index/agreement");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#1e67b1")); //设置字体颜色
                ds.setUnderlineText(true); //设置下划线
            }
        };
        ClickableSpan c = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                intent.setClass(context, CommonWebViewActivity.class);
                intent.putExtra("url", "https://api.sample-app.example/api/Index/policy");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#1e67b1")); //设置字体颜色
                ds.setUnderlineText(true); //设置下划线
            }
        };
        // Characters 5 to 12 open the agreement page and index 14 to the end opens the privacy
        // page, so the protocol text must be at least 14 characters long or setSpan throws.
        builder.setSpan(p, 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置点击范围
        user_protocol.setText(builder);
        builder.setSpan(c, 14, user_protocol.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置点击范围
        user_protocol.setText(builder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1e67b1")), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //字体颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1e67b1")), 14, user_protocol.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //字体颜色
        // Without LinkMovementMethod the ClickableSpans receive no touches.
        user_protocol.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
        user_protocol.setText(builder);
        // A transparent highlight keeps a pressed link from being shaded.
        user_protocol.setHighlightColor(context.getResources().getColor(R.color.transparent));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_register:
                // Disabling the button first keeps a quick second tap from calling the listener
                // again before dismiss takes effect.
                agree_register.setEnabled(false);
                listener.agreeRegister();
                Logger.e("三方-------" + "同意");
                RegisterNoticeDialog.this.dismiss();
                break;
            case R.id.disagree_register:
                disagree_register.setEnabled(false);
                listener.disagreeRegister();
                RegisterNoticeDialog.this.dismiss();
                break;
        }
    }

    public interface AgreeRegisterListener {
        void agreeRegister();

        void disagreeRegister();
    }
    /**
     * Bound to the looper of the thread that constructs the dialog. Message 1 renders beans' data
     * as HTML with no base URL; message 2 reports a load failure.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                register_notice_content.loadDataWithBaseURL(null, beans.getData(), "text/html", "utf-8", null);
            }else if(msg.what == 2){
                ToastUtils.showToast("公告加载失败，请稍后重试");
            }
        }
    };
    /**
     * Synchronous POST. On code 200 it posts message 1; otherwise it shows the server's msg. Any
     * exception is printed and message 2 is posted so the user is told the notice failed to load.
     */
    private void getWarmTip(){
        try{
            Response<String> response = OkGo.<String>post("https://api.sample-app.example/api/Index/reminder")
                    .tag(this).converter(new StringConvert()).adapt().execute();
            Logger.json(response.body());
            Gson gson = new Gson();
            beans = gson.fromJson(response.body(), CommentResult.class);
            // A non-200 code sends no message, so the WebView stays empty and the user sees only
            // the server's msg.
            if(beans.getCode() == 200){
                handler.sendEmptyMessage(1);
            }else {
                ToastUtils.showToast(beans.getMsg());
            }
        }catch (Exception e){
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        }
    }
}
