/*
 * Shows the Rong IM conversation list and keeps sender names and avatars up to date. onCreate
 * makes this fragment the global receive listener and sets the list URI. Each incoming message
 * starts a lookup of its sender on the app server. getUserInfo posts an encrypted form on OkHttp's
 * own thread, the raw reply goes to mHandler, and the handler decrypts it and puts a new UserInfo
 * into Rong's cache. onDestroy removes the listener, and the bean field holds only the latest
 * parsed reply.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.adapter.MyConversationListAdapter;
import com.raltelix.chengxin.base.BaseApplication;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.UserInfoBean;
import com.raltelix.chengxin.util.HttpLoggingInterceptor;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QZMessageListFragment extends ConversationListFragment implements RongIMClient.OnReceiveMessageListener {
    private Gson gson = new Gson();
    /**
     * Overwritten by each reply the handler parses.
     */
    private CommonBean bean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only one receive listener is kept, so this replaces any listener set elsewhere until
        // onDestroy clears it.
        RongIM.setOnReceiveMessageListener(this);

        setUri(Uri.parse("rong://" + BaseApplication.getInstance().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build());
    }

    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int i) {
        // Copied into a final local so the background thread can use it after this callback
        // returns.
        final String targetId = message.getTargetId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every message received triggers its own lookup, so a burst of messages from one
                // sender sends the same request several times.
                getUserInfo("https://app.sample-host.example/api/User/find_userinfo_by_rongcloud_id", targetId);
            }
        }).start();

        return false;
    }

    /**
     * Builds a new OkHttpClient on every call. The request carries a device-id header and a form
     * holding the session token and the encrypted JSON {"id": userId}.
     */
    public void getUserInfo(String url, final String userId) {
        JSONObject object = new JSONObject();
        try {
            object.put("id",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor("http");
        // The logging interceptor is added but set to print nothing.
        logging.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                Logger.e("--device_id--"+ SharedPreferencesManager.getValue("chenxindevice_id"));
                // The header named token is filled from the stored device id, while the session
                // token is sent separately in the form body.
                builder.addHeader("token", SharedPreferencesManager.getValue("chenxindevice_id") );
                return chain.proceed(builder.build());
            }
        });

        // The client connects directly, ignoring any system proxy, and allows 60 seconds each to
        // connect, read and write.
        OkHttpClient okHttpClient = builder
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        FormBody body = new FormBody.Builder()
                .add("token", SharedPreferencesManager.getToken())
                .add("data", RSAEncrypt.apiRequestEncrypt(object.toString(),true))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and the callbacks then run on an OkHttp thread, not the main
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                /* 访问失败或超时 */
                e.printStackTrace();
                // Failures are posted as what -1; the handler's switch has no case for it, so
                // nothing is shown.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                /* 访问成功，交给主线程处理 */
                String res = response.body().string();
                // This callback runs off the main thread, so parsing and the cache update are
                // handed to mHandler, with the looked-up id and its reply.
                Logger.e("---用户信息--" + res);
                mHandler.obtainMessage(2, new String[]{userId, res}).sendToTarget();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    String[] reply = (String[]) msg.obj;
                    // reply[0] is the id that was looked up and reply[1] is the raw response body.
                    bean = gson.fromJson(reply[1], CommonBean.class);
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            // Data is the encrypted JSON of a UserInfoBean; a null data field
                            // leaves the cache unchanged.
                            String data = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                            UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);

                            if(userInfoBean!=null){
                                // The nickname and avatar replace the cache entry for the looked-up id, so
                                // the list rows can show them.
                                UserInfo userInfo = new UserInfo(reply[0], userInfoBean.getNickname(), userInfoBean.getAvatar() != null ? Uri.parse(userInfoBean.getAvatar()) : null);
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            }
                        }
                    } else {
                        // A non-200 code shows the server's message and changes no cached user.
                        ToastUtils.showToast(bean.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cleared before the super call so that no message arrives for a fragment that is being
        // destroyed.
        RongIM.setOnReceiveMessageListener(null);
        super.onDestroy();
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context){
        // Rows are drawn by MyConversationListAdapter, which reads names and avatars from the
        // cache the handler fills.
        return new MyConversationListAdapter(context);
    }
}
