// Stand-in for the lany Banner library (com.lany.banner), written for this project from its
// callers: only the members the app calls.
package com.lany.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 轮播图：ViewPager 翻页，底部一行标题和圆点指示器，设置适配器后每 3 秒自动翻到下一页。
 * 多于一张时首尾各加一张假页实现循环：ViewPager 的第 1 到 N 页对应数据 0 到 N-1，
 * 第 0 页是最后一张、第 N+1 页是第一张，停稳后跳回对应的真页。
 * addOnPageChangeListener 收到的是 ViewPager 的页码（含假页）。
 */
public class BannerView extends FrameLayout {

    /** 自动翻页间隔 */
    private static final long INTERVAL = 3000;

    private final ViewPager mPager;
    private final TextView mTitle;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private LoopAdapter<?> mLoopAdapter;
    /** 调用方是否要求自动翻页（setAdapter 开启，stopAutoPlay 关闭） */
    private boolean mAutoPlay;
    private boolean mAttached;
    private boolean mTouching;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mLoopAdapter == null ? 0 : mLoopAdapter.getCount();
            if (count > 1) {
                int current = mPager.getCurrentItem();
                if (current >= count - 1) {
                    // 停在右侧假页（上一次的滑动还没收尾），先回到同一张真页
                    mPager.setCurrentItem(1, false);
                    current = 1;
                }
                mPager.setCurrentItem(current + 1, true);
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.BOTTOM;
        addView(bottomBar, barParams);

        mTitle = new TextView(context);
        mTitle.setTextColor(0xFFFFFFFF);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        bottomBar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(mIndicator, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    jumpOffFakePage();
                }
            }
        });
    }

    /**
     * 设置数据适配器：重建页面和指示器，显示第一张，并开始自动翻页。
     */
    public <T> void setAdapter(BannerAdapter<T> adapter) {
        mLoopAdapter = new LoopAdapter<>(adapter);
        mPager.setAdapter(mLoopAdapter);
        int realCount = adapter.getCount();
        buildIndicator(realCount);
        if (realCount > 1) {
            mPager.setCurrentItem(1, false);
        }
        showPage(mPager.getCurrentItem());
        mAutoPlay = true;
        updateTurning();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPager.addOnPageChangeListener(listener);
    }

    /** 停止自动翻页 */
    public void stopAutoPlay() {
        mAutoPlay = false;
        mHandler.removeCallbacks(mTurnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        updateTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停自动翻页，松开后重新计时
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                updateTurning();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                updateTurning();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void updateTurning() {
        mHandler.removeCallbacks(mTurnTask);
        if (mAutoPlay && mAttached && !mTouching && mLoopAdapter != null && mLoopAdapter.getCount() > 1) {
            mHandler.postDelayed(mTurnTask, INTERVAL);
        }
    }

    /** 停在假页上时无动画地跳到内容相同的真页 */
    private void jumpOffFakePage() {
        if (mLoopAdapter == null) {
            return;
        }
        int count = mLoopAdapter.getCount();
        if (count <= 1) {
            return;
        }
        int current = mPager.getCurrentItem();
        if (current == 0) {
            mPager.setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            mPager.setCurrentItem(1, false);
        }
    }

    /** 选中某页时刷新标题和指示器 */
    private void showPage(int pagerPosition) {
        if (mLoopAdapter == null || mLoopAdapter.realCount() == 0) {
            mTitle.setText("");
            return;
        }
        int real = mLoopAdapter.realIndex(pagerPosition);
        mLoopAdapter.bindTitle(mTitle, real);
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setBackground(dot(i == real));
        }
    }

    private void buildIndicator(int realCount) {
        mIndicator.removeAllViews();
        if (realCount <= 1) {
            return;
        }
        for (int i = 0; i < realCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dot.setBackground(dot(false));
            mIndicator.addView(dot, params);
        }
    }

    private GradientDrawable dot(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
        return drawable;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 把 BannerAdapter 的数据排成首尾各多一张假页的 ViewPager 页面 */
    private static class LoopAdapter<T> extends PagerAdapter {

        private final BannerAdapter<T> adapter;

        LoopAdapter(BannerAdapter<T> adapter) {
            this.adapter = adapter;
        }

        int realCount() {
            return adapter.getCount();
        }

        int realIndex(int pagerPosition) {
            int n = realCount();
            if (n <= 1) {
                return 0;
            }
            return ((pagerPosition - 1) % n + n) % n;
        }

        void bindTitle(TextView titleView, int real) {
            adapter.bindTitle(titleView, adapter.getItem(real));
        }

        @Override
        public int getCount() {
            int n = realCount();
            return n > 1 ? n + 2 : n;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realIndex(position);
            final T data = adapter.getItem(real);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.bindImage(imageView, data);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemClicked(real, data);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
