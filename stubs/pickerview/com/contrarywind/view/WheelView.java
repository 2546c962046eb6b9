// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview / com.contrarywind), which the registry does not serve.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text rows: the current item sits in the middle between two divider lines.
 * Dragging or flinging moves it, it always comes to rest on an item, and then the listener is told.
 */
public class WheelView extends View {
    /**
     * The wheel is measured at five rows here and draws its rows flat, whereas
     * Android-PickerView's wheel draws them curved, as on a drum, and takes its visible row count
     * from its options.
     */
    private static final int VISIBLE = 5, IDLE = 0, FLING = 1, SNAP = 2;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Scroller scroller;
    private final int touchSlop, minFling, maxFling;
    private final Runnable stepper = this::step;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true, isOptions;
    private int currentItem, itemHeight, mode = IDLE;
    private float offset, lastY, downY; // offset = position in pixels, item i rests at i * itemHeight
    private VelocityTracker tracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setStyle(0xFF2A2A2A, 0xFFA8A8A8, 0xFFD5D5D5, 18f);
    }

    /** Text colours of the centre row and the other rows, divider colour, and text size in sp. */
    public void setStyle(int centerColor, int outColor, int dividerColor, float textSizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        centerPaint.setColor(centerColor);
        centerPaint.setTextSize(px);
        outPaint.setColor(outColor);
        outPaint.setTextSize(px * 0.9f);
        dividerPaint.setColor(dividerColor);
        itemHeight = Math.max(1, (int) (px * 2.2f));
        offset = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item without telling the listener. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        removeCallbacks(stepper);
        mode = IDLE;
        currentItem = normalise(index);
        offset = currentItem * itemHeight;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setCurrentItem(currentItem);
    }

    /** Kept for the callers; one wheel is drawn the same either way. */
    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalise(int index) {
        int n = count();
        if (n == 0) return 0;
        return cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
    }

    private int maxOffset() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = (int) (centerPaint.getTextSize() * 5);
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(itemHeight * VISIBLE, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, cx = getWidth() / 2f, half = itemHeight / 2f;
        canvas.drawLine(0, cy - half, getWidth(), cy - half, dividerPaint);
        canvas.drawLine(0, cy + half, getWidth(), cy + half, dividerPaint);
        int n = count();
        if (n == 0) return;
        float pos = offset / itemHeight;
        int base = (int) Math.floor(pos);
        int rows = (int) Math.ceil(cy / itemHeight) + 1;
        for (int i = -rows; i <= rows; i++) {
            int index = base + i;
            if (cyclic) index = normalise(index);
            else if (index < 0 || index >= n) continue;
            float rowY = cy + (base + i - pos) * itemHeight;
            Paint p = Math.abs(rowY - cy) < half ? centerPaint : outPaint;
            // String.valueOf turns a null item into "null" and an Integer 5 into "5";
            // Android-PickerView's wheel shows an empty row for null, pads 0 to 9 to two digits
            // such as "05", and shows IPickerViewData items by getPickerViewText, which this stub
            // shows by toString.
            canvas.drawText(String.valueOf(adapter.getItem(index)), cx, rowY - (p.ascent() + p.descent()) / 2, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (count() == 0) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(stepper);
                mode = IDLE;
                lastY = downY = e.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - e.getY();
                if (!cyclic) offset = Math.max(0, Math.min(maxOffset(), offset));
                lastY = e.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000, maxFling);
                float vy = tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0, max = cyclic ? Integer.MAX_VALUE / 2 : maxOffset();
                if (Math.abs(vy) > minFling) {
                    mode = FLING;
                    scroller.fling(0, (int) offset, 0, (int) -vy, 0, 0, min, max);
                    postOnAnimation(stepper);
                } else if (Math.abs(e.getY() - downY) < touchSlop && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight); // tap on a row: go there
                    snapTo(Math.max(min, Math.min(max, Math.round(offset / itemHeight + steps) * itemHeight)));
                    performClick();
                } else {
                    snapTo(Math.round(offset / itemHeight) * itemHeight);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(e);
    }

    private void snapTo(int target) {
        mode = SNAP;
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
        removeCallbacks(stepper);
        postOnAnimation(stepper);
    }

    /** One animation frame of a fling or snap; then snaps, then settles and tells the listener. */
    private void step() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            postOnAnimation(stepper);
        } else if (mode == FLING) {
            snapTo(Math.round(offset / itemHeight) * itemHeight);
        } else if (mode == SNAP) {
            mode = IDLE;
            currentItem = normalise(Math.round(offset / itemHeight));
            offset = currentItem * itemHeight;
            invalidate();
            if (listener != null) listener.onItemSelected(currentItem);
        }
    }
}
