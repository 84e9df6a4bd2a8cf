/*
 * Shows one shop item: its image carousel with a dot indicator row, name, price, redeemed count,
 * and a list of description sections. processLogic reads goods_id from the launching intent and
 * calls request(), which sends the encrypted id through the presenter. The presenter reports back
 * through ShopDetailSuccess or ShopDetailFailed. On success, the reply is decrypted and parsed,
 * and it drives initBanner, setIndicator, the price labels and adapter(). The page listener set in
 * setListener and setIndicator share mCurrentItem and the indicator row to keep one dot lit. The
 * redeem button forwards the same goods_id to the order screen.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GoodsDetailsBean;
import com.raltelix.chengxin.presenter.ShopDetailPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.ShopDetailView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailActivity extends BaseMvpActivity<ShopDetailPresenter> implements ShopDetailView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.office_banner)
    Banner office_banner;

    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;

    @BindView(R.id.commodity_name)
    TextView commodity_name;

    @BindView(R.id.commodity_integral)
    TextView commodity_integral;

    @BindView(R.id.jf)
    TextView jf;

    @BindView(R.id.commodity_money)
    TextView commodity_money;

    @BindView(R.id.jg)
    TextView jg;

    @BindView(R.id.commodity_volume)
    TextView commodity_volume;

    /**
     * One Gson instance is reused for both the outer response and the decrypted item payload.
     */
    private Gson gson = new Gson();

    private String goods_id;
    /**
     * Reused across responses: each success clears it and refills it from the item's image list
     * before it is handed to the banner and the indicator.
     */
    private List<String> bannerUrls = new ArrayList<>();

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sd);
        // Binding must follow setContentView, because ButterKnife searches the window's views for
        // the annotated ids.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @OnClick({R.id.image, R.id.duihuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.image:
                finish();
                break;
            case R.id.duihuan_tv:
                // Passes along the id this screen was opened with, under the same "goods_id" key
                // it reads in processLogic.
                startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("goods_id",goods_id));
                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void processLogic(Bundle bundle) {
        // Null when the extra is absent. request() still runs, and the null id is dropped from the
        // JSON body.
        goods_id = getIntent().getStringExtra("goods_id");
        request();
    }

    /**
     * Index of the indicator dot that is currently lit. Only onPageSelected updates it, and
     * setIndicator does not reset it.
     */
    private int mCurrentItem = 0;
    @Override
    protected void setListener() {
        office_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If the indicator row has fewer children than the index, getChildAt returns null.
                // The exception is then printed and swallowed, and mCurrentItem stays unchanged.
                try {
                    //切换之前设置Indicator为不可点亮状态
                    ll_indicator.getChildAt(mCurrentItem).setEnabled(false);
                    //选中的设置为可点亮状态
                    ll_indicator.getChildAt(position).setEnabled(true);
                    //赋值
                    mCurrentItem = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void request(){
        // Builds a body such as {"goods_id":"42"}. Putting a null value into org.json removes the
        // key, so a missing id sends {}.
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("goods_id",goods_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted before sending. The reply comes back through
        // ShopDetailSuccess, or through ShopDetailFailed.
        mvpPresenter.Shop_getGoodsDetails(mContext,RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }

    @Override
    public void ShopDetailSuccess(String result) {
        CommonBean data = gson.fromJson(result,CommonBean.class);
        // Only code 200 with non-null data updates the screen. Any other reply leaves the current
        // views as they are.
        if (data.getCode()==200){
            if (data.getData()!=null){
                // The data field is itself an encrypted payload, decrypted with the same true flag
                // that request() used when encrypting.
                String apiRequestDecrypt = RSAEncrypt.apiRequestDecrypt(data.getData(),true);
                GoodsDetailsBean goodsDetailsBean = gson.fromJson(apiRequestDecrypt,GoodsDetailsBean.class);
                bannerUrls.clear();
                for (int i = 0; i < goodsDetailsBean.commodity_img_arr.size(); i++){
                    bannerUrls.add(goodsDetailsBean.commodity_img_arr.get(i).url);
                }
                initBanner(bannerUrls);
                setIndicator(bannerUrls);
                commodity_name.setText(goodsDetailsBean.commodity_name);
                // The price type picks which labels are filled. For example, type "3" with
                // integral "100" and money 5 shows "100", the points label with a plus, then "5"
                // and the yuan label. Type "1" fills only the points pair, and type "2" fills only
                // the money pair. Any other value leaves all four labels unset.
                if (goodsDetailsBean.commodity_money_type.equals("1")){
                    commodity_integral.setText(goodsDetailsBean.commodity_integral);
                    jf.setText("积分");
                }
                if (goodsDetailsBean.commodity_money_type.equals("2")){
                    commodity_money.setText(""+goodsDetailsBean.commodity_money);
                    jg.setText("元");
                }
                if (goodsDetailsBean.commodity_money_type.equals("3")){
                    commodity_integral.setText(goodsDetailsBean.commodity_integral);
                    jf.setText("积分+");
                    commodity_money.setText(""+goodsDetailsBean.commodity_money);
                    jg.setText("元");
                }
                // For a volume of 12, this shows the redeemed text with 12 between the prefix and
                // the piece suffix.
                commodity_volume.setText("已兑"+goodsDetailsBean.commodity_volume+"件");
                // An empty section list keeps the previous list and adapter. Only a non-empty one
                // replaces them and rebuilds the recycler.
                if (goodsDetailsBean.list.size()>0){
                    list = goodsDetailsBean.list;
                    adapter();
                }
            }
        }
    }

    /**
     * Sections of the current item. adapter() reads this field, so it must be assigned before
     * adapter() runs.
     */
    private List<GoodsDetailsBean.ListDTO> list = new ArrayList<>();
    private void adapter() {

        // Each section row shows its word. It then shows either the plain characters_info text or
        // nested lists for illustrate_info and img_info. The text stays visible only when both
        // lists are null or empty.
        CommonAdapter commonAdapter = new CommonAdapter<GoodsDetailsBean.ListDTO>(this, R.layout.item_sd, list) {
            @Override
            protected void convert(ViewHolder holder, GoodsDetailsBean.ListDTO listDTO, int position) {
                holder.setText(R.id.word,listDTO.word);
                TextView characters_info = (TextView) holder.itemView.findViewById(R.id.characters_info);
                characters_info.setText(listDTO.characters_info);
                characters_info.setVisibility(View.VISIBLE);
                RecyclerView recycler_tv = (RecyclerView)holder.itemView.findViewById(R.id.recycler_tv);
                RecyclerView recycler_img = (RecyclerView)holder.itemView.findViewById(R.id.recycler_img);
                // Rows are recycled, so both nested recyclers lose the previous row's adapter
                // first. Otherwise a section without texts or images would still show another
                // row's content.
                recycler_tv.setAdapter(null);
                recycler_img.setAdapter(null);

                List<String> list_tv = new ArrayList<>();
                list_tv.clear();
                if (listDTO.illustrate_info!=null){
                    if (listDTO.illustrate_info.size()>0){
                        // A row with illustrate_info ["a","b"] and no images hides the plain text,
                        // lists two text items, and leaves the image list empty.
                        characters_info.setVisibility(View.GONE);
                        for (String s: listDTO.illustrate_info) {
                            String smt_s = s;
                            list_tv.add(smt_s);
                        }
                        // The inner adapter reads by position from the row's own copy, list_tv,
                        // which is built fresh for every bind.
                        recycler_tv.setAdapter(new CommonAdapter<String>(ShopDetailActivity.this,R.layout.item_tv,list_tv) {
                            @Override
                            protected void convert(ViewHolder holder, String s, int position) {
                                holder.setText(R.id.text,list_tv.get(position));
                            }
                        });
                        recycler_tv.setLayoutManager(new LinearLayoutManager(ShopDetailActivity.this));
                    }
                }

                List<String> list_img = new ArrayList<>();
                list_img.clear();
                if (listDTO.img_info!=null){
                    if (listDTO.img_info.size()>0){
                        characters_info.setVisibility(View.GONE);
                        for (String s: listDTO.img_info) {
                            String smt_s = s;
                            list_img.add(smt_s);
                        }
                        recycler_img.setAdapter(new CommonAdapter<String>(ShopDetailActivity.this,R.layout.item_list_img,list_img) {
                            @Override
                            protected void convert(ViewHolder holder, String s, int position) {
                                ImageView image = (ImageView) holder.itemView.findViewById(R.id.image);
                                // Empty URLs are skipped, so no Glide load is started for them.
                                if (!TextUtils.isEmpty(list_img.get(position))){
                                    Glide.with(ShopDetailActivity.this).load(list_img.get(position)).into(image);
                                }
                            }
                        });
                        recycler_img.setLayoutManager(new LinearLayoutManager(ShopDetailActivity.this));
                    }
                }


            }
        };
        // A new layout manager and adapter are set on every call, so each successful response
        // rebuilds the whole section list.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(commonAdapter);



    }

    /**
     * Rebuilds one dot per banner image and lights only the first one. For 3 URLs this gives dots
     * of 20 by 4, where the second and third each have an 8 left margin, all sizes passed through
     * dip2px.
     */
    private void setIndicator(List<String> urlArrays) {
        ll_indicator.removeAllViews();
        // With an empty URL list, no dots are added and the row stays empty.
        for (int i = 0; i < urlArrays.size(); i++) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.indicator);
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px(20f), dip2px(4f));
            if (i != 0) {
                params.leftMargin = dip2px(8f);
            } else {
                view.setEnabled(true);
            }
            view.setLayoutParams(params);
            ll_indicator.addView(view);
        }
    }

    @Override
    public void ShopDetailFailed() {

    }

    /**
     * 设置轮播图片
     *
     * @param bannerUrls
     */
    public void initBanner(List<String> bannerUrls) {
        //设置banner样式
        office_banner.setBannerStyle(0);
        //设置图片加载器
        office_banner.setImageLoader(new MyImageLoader());
        //设置图片集合
        office_banner.setImages(bannerUrls);

        //设置banner动画效果
        office_banner.setBannerAnimation(Transformer.ScaleInOut);

        //设置自动轮播，默认为true
        office_banner.isAutoPlay(true);

        //设置轮播时间
        office_banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        office_banner.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        office_banner.start();
    }
    /**
     * Loads each banner image with Glide into a rounded view. It shows the same mipmap both while
     * loading and after a failure.
     */
    private class MyImageLoader extends ImageLoader {


        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.jiaziashibai)
                    .error(R.mipmap.jiaziashibai)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fallback(new ColorDrawable(Color.RED));
            Object showImg = path;
            // Any path without "http" in its text is treated as relative and prefixed with the
            // fixed shop host. Full URLs pass through unchanged.
            if (!path.toString().contains("http")) {
                showImg = "https://shop-api.example/" + path;
            }
            // Adjusting bounds together with center crop fills the view and trims the image's
            // edges instead of letterboxing it.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(showImg)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each banner page is a RoundedImageView with a corner radius of 32, so the rounding
            // applies to every image the loader shows.
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(32.0f);
            return imageView;
        }
    }

}
