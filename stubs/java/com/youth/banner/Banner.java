// Stand-in for Banner 1.4 (not served): only the members the app calls. A ViewPager of images that auto-plays.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private ImageLoader loader;
    private List<?> images = new ArrayList<>();
    private int delay = 3000;
    private boolean autoPlay = true;
    private OnBannerListener bannerListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delay);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader loader) { this.loader = loader; return this; }
    public Banner setImages(List<?> images) { this.images = images == null ? new ArrayList<>() : images; return this; }
    /**
     * The style is ignored and no indicator is ever drawn here, unlike the library, which draws
     * the indicator or title the style selects.
     */
    public Banner setBannerStyle(int style) { return this; }
    public Banner setDelayTime(int delay) { this.delay = delay; return this; }
    public Banner isAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; return this; }
    /**
     * Ignored here because this banner has no indicator; in the library it positions the
     * indicator.
     */
    public Banner setIndicatorGravity(int gravity) { return this; }
    public Banner setOnBannerListener(OnBannerListener listener) { bannerListener = listener; return this; }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = loader.createImageView(getContext());
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loader.displayImage(getContext(), images.get(position), iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerListener != null) {
                            bannerListener.OnBannerClick(position);
                        }
                    }
                });
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(next);
        if (autoPlay) {
            postDelayed(next, delay);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
