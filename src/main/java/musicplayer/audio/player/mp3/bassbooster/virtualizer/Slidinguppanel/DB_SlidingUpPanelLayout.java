/*
 * Lays out two children, content above and a sliding panel below, and places the panel by one
 * slideOffset from 0 (only panelHeight pixels showing) to 1 (raised by the full slide range).
 * setSlideOffset clamps the value, requests layout and tells the listener, and onLayout turns it
 * into the panel's top edge. onInterceptTouchEvent records where a gesture starts and takes it
 * over once a move from the panel passes the touch slop; onTouchEvent then follows the finger and
 * settles the panel on release.
 */
package musicplayer.audio.player.mp3.bassbooster.virtualizer.Slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two children: the main content, and a panel whose top panelHeight pixels show below it. The
 * panel is dragged (or tapped) up over the content and back down; the listener follows it.
 */
public class DB_SlidingUpPanelLayout extends ViewGroup {

    public interface SlideListener {
        void onPanelShown(View panel);

        void onPanelSlide(View panel, float slideOffset);

        void onPanelExpanded(View panel);

        void onPanelCollapsed(View panel);

        void onPanelAnchored(View panel);
    }

    public SlideListener listener;
    public int panelHeight;
    /**
     * 0 when collapsed, 1 when expanded.
     */
    public float slideOffset;
    /**
     * Pixels a finger must travel before a gesture counts as a drag rather than a tap.
     */
    public final int touchSlop;
    /**
     * Start point and offset of the current gesture, set on the down event in
     * onInterceptTouchEvent; onTouchEvent measures every move from them.
     */
    public float downY;
    public float downOffset;
    public boolean dragging;

    public DB_SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public DB_SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 64 dp in pixels, e.g. 128 at density 2.
        panelHeight = (int) (64 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideListener(SlideListener slideListener) {
        listener = slideListener;
    }

    public View getPanel() {
        return getChildAt(1);
    }

    public boolean isPanelExpanded() {
        // An exact comparison works because setSlideOffset clamps anything at or above 1 to
        // exactly 1f.
        return slideOffset == 1f;
    }

    public void expandPanel() {
        setSlideOffset(1f);
        // setSlideOffset has already sent onPanelSlide, so listeners hear the slide before the
        // expanded event.
        if (listener != null)
            listener.onPanelExpanded(getPanel());
    }

    public void collapsePanel() {
        setSlideOffset(0f);
        if (listener != null)
            listener.onPanelCollapsed(getPanel());
    }

    public void setSlideOffset(float offset) {
        slideOffset = Math.max(0f, Math.min(1f, offset));
        requestLayout();
        if (listener != null)
            listener.onPanelSlide(getPanel(), slideOffset);
    }

    /**
     * How far the panel travels between collapsed and expanded.
     */
    public int getSlideRange() {
        // At least 1, so the drag formula in onTouchEvent never divides by zero when the panel is
        // no taller than its peeking strip.
        return Math.max(1, getPanel().getMeasuredHeight() - panelHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - panelHeight), MeasureSpec.EXACTLY));
        View panel = getPanel();
        // A fixed height is used exactly, MATCH_PARENT takes the full height exactly, and
        // WRAP_CONTENT may use up to the full height.
        int panelSpec = panel.getLayoutParams().height >= 0
                ? MeasureSpec.makeMeasureSpec(panel.getLayoutParams().height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(height, panel.getLayoutParams().height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), panelSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        getChildAt(0).layout(0, 0, r - l, height - panelHeight);
        View panel = getPanel();
        // E.g. height 1000, panelHeight 160, panel 1000 tall: range 840, so offset 0.5 puts the
        // top at 840 - 420 = 420 and offset 1 puts it at 0.
        int top = height - panelHeight - (int) (slideOffset * getSlideRange());
        panel.layout(0, top, r - l, top + panel.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downOffset = slideOffset;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isOnPanel(downY)
                && Math.abs(ev.getY() - downY) > touchSlop) {
            dragging = true;
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture that starts above the panel is refused here, so its later events never
                // arrive.
                return isOnPanel(ev.getY());
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop)
                    dragging = true;
                if (dragging)
                    setSlideOffset(downOffset + (downY - ev.getY()) / getSlideRange());
                return true;
            case MotionEvent.ACTION_UP:
                // A drag settles on the nearer end; a tap on the panel opens or closes it.
                if (dragging ? slideOffset >= 0.5f : downOffset == 0f)
                    expandPanel();
                else
                    collapsePanel();
                dragging = false;
                return true;
            default:
                // On cancel the panel stays where it is, without settling.
                dragging = false;
                return true;
        }
    }

    public boolean isOnPanel(float y) {
        // Compares against the panel's current top, so the touchable region moves as the panel
        // slides.
        return y >= getPanel().getTop();
    }
}
