/*
 * Downloads a PDF from the URL in the "pdf_url" intent extra and shows it in a PDFView, with a
 * save button that captures the view as a bitmap once storage permissions are granted. The
 * download runs in RetrievePDFStream off the main thread, and only its result is handed to the
 * view on the main thread. Saving goes through PermissionsUtils: onViewClicked asks for the two
 * storage permissions, onRequestPermissionsResult forwards the system's answer, and
 * permissionsResult then either saves or shows a toast.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.PermissionsUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FpSaveActivity extends BaseMvpActivity {

    @BindView(R.id.fps_titleBar)
    EasyTitleBar fps_titleBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private String pdf_url = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fp_dialog);
        ButterKnife.bind(this);
        // Read before the download starts, because execute receives it as the only argument.
        pdf_url = getIntent().getStringExtra("pdf_url");
        new RetrievePDFStream().execute(pdf_url);
    }

    @OnClick({R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                // Request code 2 is passed to PermissionsUtils together with the callback that
                // receives the outcome.
                String[] perssions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                PermissionsUtils.getInstance().chekPermissions(this, 2, perssions, permissionsResult);
                break;
        }
    }


    /**
     * Created as a field initialiser, so it already exists before any click can pass it to
     * PermissionsUtils.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        // On grant, CommonUtil.getViewGroupBitmap turns whatever the PDFView currently shows into
        // a bitmap for CommonUtil.saveToSystemGallery. The image comes from the view, not from the
        // downloaded file.
        @Override
        public void passPermissons() {
            //成功
            CommonUtil.saveToSystemGallery(FpSaveActivity.this, CommonUtil.getViewGroupBitmap(pdfView));
        }

        @Override
        public void forbitPermissons() {
            //失败
            Toast.makeText(FpSaveActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system delivers the permission answer to the activity, so it is passed on to
        // PermissionsUtils, which received the callback in onViewClicked.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void setListener() {
        fps_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and nothing in this class uses one.
        return null;
    }


    /**
     * Opens the connection in doInBackground and hands the buffered stream, or null, to
     * onPostExecute on the main thread.
     */
    private class RetrievePDFStream extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Only HTTP 200 yields a stream. Any other status leaves it null, which
                // onPostExecute treats as a failed load, the same as an IOException.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException e) {
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            if (inputStream == null) {
                Toast.makeText(FpSaveActivity.this, "文件加载失败!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The open stream goes to PDFView, which loads the pages from it.
            pdfView.fromStream(inputStream).load();

        }
    }
}
