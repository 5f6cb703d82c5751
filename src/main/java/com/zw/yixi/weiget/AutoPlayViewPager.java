/*
 * A ViewPager that shows a list of ImageViews and can page through them on a timer. setImages
 * wraps the list in ImagePagerAdapter and gives each image an ImageClickListener that reports its
 * index. startAutoPlay posts a delayed message to AutoPlayHandler, which calls showNextPage and
 * reposts until stopAutoPlay clears the flag and the queue. currentPosition, autoPlaying and
 * interval are package-visible so that the handler and the PageChangeListener registered in the
 * constructor can share them.
 */
package com.zw.yixi.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片轮播
 */
public class AutoPlayViewPager extends ViewPager {
    final Handler handler = new AutoPlayHandler(this);
    private final int startIndex = 1;
    boolean autoPlaying;
    int currentPosition;
    /**
     * 两张图片切换之间的时间间隔。
     */
    long interval = 3000;
    List<ImageView> imageViews;
    OnImageClickListener clickListener;
    private ImagePagerAdapter adapter;

    public AutoPlayViewPager(Context context) {
        this(context, null);
    }

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new PageChangeListener(this));
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the height spec's mode is 0 (UNSPECIFIED), the height is fixed at three fifths of
        // the width, dividing first: width 1080 gives 1080 / 5 * 3 = 648. Otherwise the given
        // height spec is used as is.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode
                (heightMeasureSpec) == 0 ? MeasureSpec.makeMeasureSpec(MeasureSpec
                .getSize(widthMeasureSpec) / 5 * 3, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    public void setImages(List<ImageView> imageViews, OnImageClickListener clickListener) {
        this.imageViews = imageViews;
        this.clickListener = clickListener;
        adapter = new ImagePagerAdapter(imageViews);
        setAdapter(adapter);
        for (ImageView view : imageViews) {
            view.setOnClickListener(getImageViewClickListener());
        }
    }
    private View.OnClickListener getImageViewClickListener() {
        return new ImageClickListener(this);
    }
    final void showNextPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 1) {  // 没有或只有一个子View，不需要滚动
            return;
        }
        // Wraps from the last page to the first: with 4 pages and currentPosition 3, it becomes -1
        // and then 0 after the increment.
        if (currentPosition == getAdapter().getCount() - 1) {  // 最后一个View，进到起始View
            currentPosition = -1;
        }
        currentPosition++;
        setCurrentItem(currentPosition);
    }
    final void showPreviousPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 1) {  // 没有或只有一个子View，不需要滚动
            return;
        }
        // Wraps backwards: with 4 pages, stepping back from 0 gives -1, which becomes 3.
        currentPosition--;
        if (currentPosition == -1) {  // 第一个View，进到最后一个View
            currentPosition = getAdapter().getCount() - 1;
        }
        setCurrentItem(currentPosition);
        // Restarting auto-play here makes the next timed advance wait a full interval after this
        // manual step.
        startAutoPlay();
    }
    public void startAutoPlay() {
        autoPlaying = true;
        // Dropping any pending what-1 message first keeps a repeated call from queuing a second
        // timer, which would advance pages twice as often.
        handler.removeMessages(1);
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, interval);
    }
    public void stopAutoPlay() {
        autoPlaying = false;
        // Removing every message and callback ends the handler's repost loop even when a message
        // is already queued.
        handler.removeCallbacksAndMessages(null);
    }
}
