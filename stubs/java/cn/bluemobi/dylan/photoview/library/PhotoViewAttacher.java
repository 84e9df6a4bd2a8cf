// Stand-in for bluemobi PhotoView (not served): only the members the app calls. Pinch and double tap zoom the ImageView.
package cn.bluemobi.dylan.photoview.library;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(imageView.getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(imageView.getScaleX() > 1f ? 1f : 2f);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    /**
     * The whole ImageView is scaled and clamped to 1–3×, with no panning. PhotoView instead
     * transforms the image through a matrix.
     */
    private void setScale(float scale) {
        scale = Math.max(1f, Math.min(3f, scale));
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    /** Called after the drawable changes: back to the unzoomed view. */
    public void update() {
        setScale(1f);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}
