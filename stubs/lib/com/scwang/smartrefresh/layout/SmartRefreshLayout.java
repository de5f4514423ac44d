// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written for this project
// from its callers: only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新 / 上拉加载布局。包住一个内容 View（铺满自身），内容在顶部时下拉触发 onRefresh，
 * 内容到底时上拉触发 onLoadmore；拉动时内容跟着平移，露出的地方画一行提示文字。
 * 只有竖直方向超过 touchSlop 且内容已到头时才拦截触摸，点击和内容自身的滚动不受影响。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** 手指移动距离与内容移动距离之比（阻尼） */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = false;
    private boolean enableLoadmoreWhenContentNotFull = true;
    private boolean disableContentWhenRefresh = false;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private int state = STATE_NONE;
    /** 内容当前的平移量，>0 向下（露出头部），<0 向上（露出底部） */
    private float offset;

    private final int touchSlop;
    /** 刷新 / 加载中头部、底部停留的高度，也是松手触发所需的距离 */
    private final int headerHeight;
    private final int maxDistance;

    private float downX;
    private float downY;
    private float dragStartY;
    private View scrollTarget;

    private ValueAnimator animator;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_NONE && enableRefresh) {
                startRefresh();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * density);
        maxDistance = (int) (150 * density);
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        setWillNotDraw(false);
    }

    // ---------------------------------------------------------------- 调用方使用的开关与回调

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
    }

    /** 是否启用下拉刷新 */
    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    /** 是否启用上拉加载 */
    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    /** 内容不满一屏时是否也允许上拉加载 */
    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        this.enableLoadmoreWhenContentNotFull = enable;
    }

    /** 刷新 / 加载时是否禁止内容响应触摸 */
    public void setDisableContentWhenRefresh(boolean disable) {
        this.disableContentWhenRefresh = disable;
    }

    /**
     * 自动刷新：展开头部并回调 onRefresh。放到消息队列里执行，所以在设置监听器之前调用也能回调到；
     * 已经在刷新 / 加载中，或刷新被禁用时忽略。
     */
    public void autoRefresh() {
        handler.removeCallbacks(autoRefreshTask);
        handler.post(autoRefreshTask);
    }

    @Override
    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            animateOffsetTo(0);
        }
    }

    @Override
    public void finishLoadmore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            animateOffsetTo(0);
        }
    }

    /** 是否正在加载更多 */
    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    // ---------------------------------------------------------------- 状态切换

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateOffsetTo(headerHeight);
        // With no refresh listener, this stub collapses the header straight away; the library
        // instead keeps it open and finishes the refresh after a delay.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadmore() {
        state = STATE_LOADING;
        animateOffsetTo(-headerHeight);
        // With no load-more listener, this stub collapses the footer straight away; the library
        // instead keeps it open and finishes loading after a delay.
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    private void animateOffsetTo(float target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    // ---------------------------------------------------------------- 测量与布局：子 View 铺满

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured and laid out over the same padded area and treated as content.
        // The library instead picks header and footer children out of the layout and places them
        // above and below the content.
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int cw = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, padH, lp.width);
            int ch = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - padV), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, padV, lp.height);
            child.measure(cw, ch);
            maxW = Math.max(maxW, child.getMeasuredWidth());
            maxH = Math.max(maxH, child.getMeasuredHeight());
        }
        maxW = Math.max(maxW + padH, getSuggestedMinimumWidth());
        maxH = Math.max(maxH + padV, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxW, widthMeasureSpec), resolveSize(maxH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        // The stub draws a single line of status text in the exposed gap. The library shows header
        // and footer views there and does not draw text onto this canvas.
        String text;
        float centerY;
        if (offset > 0) {
            if (state == STATE_REFRESHING) {
                text = "正在刷新...";
            } else if (offset >= headerHeight) {
                text = "释放立即刷新";
            } else {
                text = "下拉可以刷新";
            }
            centerY = getPaddingTop() + offset / 2;
        } else {
            if (state == STATE_LOADING) {
                text = "正在加载...";
            } else if (-offset >= headerHeight) {
                text = "释放立即加载";
            } else {
                text = "上拉加载更多";
            }
            centerY = getHeight() - getPaddingBottom() + offset / 2;
        }
        float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoRefreshTask);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- 触摸

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disableContentWhenRefresh && (state == STATE_REFRESHING || state == STATE_LOADING)) {
            // 刷新 / 加载中整个区域吃掉触摸
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * In this stub, drags are started only by intercepting touch events. The library also acts as
     * a nested-scrolling parent and takes over-scroll from its content that way, which this stub
     * does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging()) {
                    tryStartDrag(ev);
                }
                break;
            default:
                break;
        }
        return isDragging();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // 内容没有接手的按下由自己接住，后续 MOVE 才会传到这里
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging() && !tryStartDrag(ev)) {
                    return true;
                }
                float raw = (ev.getY() - dragStartY) * DRAG_RATE;
                if (state == STATE_PULL_DOWN) {
                    setOffset(Math.max(0, Math.min(raw, maxDistance)));
                } else {
                    setOffset(Math.min(0, Math.max(raw, -maxDistance)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging()) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isDragging() {
        return state == STATE_PULL_DOWN || state == STATE_PULL_UP;
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        scrollTarget = null;
        if (content != null) {
            scrollTarget = findScrollTarget(content, ev.getRawX(), ev.getRawY());
            if (scrollTarget == null) {
                scrollTarget = firstScroller(content);
            }
            if (scrollTarget == null) {
                scrollTarget = content;
            }
        }
    }

    /** 竖直拉动超过 touchSlop 且内容已到头时进入拖动状态 */
    private boolean tryStartDrag(MotionEvent ev) {
        if (state != STATE_NONE) {
            return false;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        View target = scrollTarget;
        if (dy > 0 && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
            state = STATE_PULL_DOWN;
        } else if (dy < 0 && enableLoadmore && target != null && !target.canScrollVertically(1)
                && (enableLoadmoreWhenContentNotFull || target.canScrollVertically(-1))) {
            state = STATE_PULL_UP;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        dragStartY = ev.getY() - offset / DRAG_RATE;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void release(boolean up) {
        if (up && state == STATE_PULL_DOWN && offset >= headerHeight) {
            startRefresh();
        } else if (up && state == STATE_PULL_UP && -offset >= headerHeight) {
            startLoadmore();
        } else {
            state = STATE_NONE;
            animateOffsetTo(0);
        }
    }

    /** 手指下方最内层的竖直滚动 View */
    private View findScrollTarget(View view, float rawX, float rawY) {
        if (view.getVisibility() != VISIBLE || !isUnder(view, rawX, rawY)) {
            return null;
        }
        if (isVerticalScroller(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findScrollTarget(group.getChildAt(i), rawX, rawY);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 内容里第一个竖直滚动 View（手指不在任何滚动 View 上时用它判断是否到头） */
    private View firstScroller(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (isVerticalScroller(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstScroller(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean isVerticalScroller(View view) {
        return view instanceof AbsListView || view instanceof RecyclerView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView
                || view.canScrollVertically(1) || view.canScrollVertically(-1);
    }

    private static boolean isUnder(View view, float rawX, float rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }
}
