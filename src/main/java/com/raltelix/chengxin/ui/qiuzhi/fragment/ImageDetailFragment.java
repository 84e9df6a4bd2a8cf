/*
 * Shows one image, fetched from a URL, in an ImageView that supports pinch zoom. newInstance
 * stores the URL in the arguments, and onCreate reads it back. onCreateView inflates the layout
 * and attaches the zoom helper. onActivityCreated then starts a Glide bitmap load. When the load
 * succeeds, the bitmap goes into the view, the spinner is hidden and the zoom helper is refreshed;
 * when it fails, only the spinner is hidden.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import cn.bluemobi.dylan.photoview.library.PhotoViewAttacher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.raltelix.chengxin.R;

public class ImageDetailFragment extends Fragment {
    private String mImageUrl;
    private ImageView mImageView;
    private PhotoViewAttacher mAttacher;

    ActionSheetDialog dialog;
    private Bitmap imgBitmap;
    private ProgressBar progressBar;


    /**
     * The arguments Bundle is kept when the system re-creates the fragment through the empty
     * constructor, so the URL survives re-creation.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    public ImageDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the URL stays null, and that null is what gets handed to Glide later.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (ImageView) v.findViewById(R.id.image);
        // The attacher is created while the ImageView is still empty, so update() has to be called
        // once a bitmap arrives.
        mAttacher = new PhotoViewAttacher(mImageView);
        progressBar = v.findViewById(R.id.loading);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Started after onCreateView has run, so mImageView, mAttacher and progressBar are already
        // set when the callbacks use them.
        Glide.with(getContext())
                .asBitmap()
                .load(mImageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imgBitmap = resource;
                        mImageView.setImageBitmap(resource);
                        progressBar.setVisibility(View.GONE);
                        // Recomputes the zoom and pan bounds for the new bitmap's size; without
                        // it, scaling stays based on the empty view.
                        mAttacher.update();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure the image area stays blank; only the loading indicator is
                        // hidden.
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
