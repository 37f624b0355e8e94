/*
 * LinearLayout that handles the divider, showDividers and dividerPadding attributes itself. While
 * measuring each child, it writes the divider's size into that child's leading margin, and onDraw
 * then paints the divider into that reserved gap, horizontally for a vertical layout and
 * vertically for a horizontal one. isDividerBeforeChild decides both the margins and the drawing,
 * so the two agree.
 */
package com.welmenix.bocaf.source.view.viewpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 用于兼容{@link LinearLayout}低于ICS的{@link android.R.attr#divider }属性。 该类计算LinearLayout
 * 项目之间正确的页边距以及渲染适当的划分。
 */
@SuppressLint("InlinedApi")
class IcsLinearLayout extends LinearLayout
{
    /** 不显示任何分割线 */
    private static final int SHOW_DIVIDER_NONE = 0x0;

    /** 显示在开头分割线 */
    private static final int SHOW_DIVIDER_BEGINNING = 0x1;

    /** 项目之间显示分割线 */
    private static final int SHOW_DIVIDER_MIDDLE = 0x2;

    // From LinearLayout
    private static final int[] ATTRS = new int[] { android.R.attr.divider, android.R.attr.showDividers,
            android.R.attr.dividerPadding };

    private Drawable divider;
    private int dividerWidth;
    private int dividerHeight;
    private int showDividers;
    private int dividerPadding;

    public IcsLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public IcsLinearLayout(Context context, int styleAttributeResId)
    {
        super(context);

        // The indices 0, 1 and 2 below follow the order of ATTRS (divider, showDividers,
        // dividerPadding), and styleAttributeResId supplies the default style.
        TypedArray a = context.obtainStyledAttributes(null, ATTRS, styleAttributeResId, 0);
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        showDividers = a.getInteger(1, SHOW_DIVIDER_NONE);
        a.recycle();
    }

    /**
     * 在项目之间设置绘图分割。
     */
    @Override
    public void setDividerDrawable(Drawable divider)
    {
        // Setting the same drawable again returns early, which avoids a needless relayout.
        if (divider == this.divider)
        {
            return;
        }
        this.divider = divider;
        if (divider != null)
        {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        }
        else
        {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // With no divider, the view skips onDraw; requestLayout is needed because the divider's
        // size feeds the child margins set while measuring.
        setWillNotDraw(divider == null);
        requestLayout();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed)
    {
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        // The margin is replaced, not added to, so any margin the child had on that side is lost
        // when a divider goes before it. In a vertical layout with a 2-pixel-high divider, for
        // example, the second child gets topMargin 2.
        if (isDividerBeforeChild(index))
        {
            if (orientation == VERTICAL)
            {
                params.topMargin = dividerHeight;
            }
            else
            {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();
        if (index == count - 1)
        {
            if (isDividerBeforeChild(count))
            {
                if (orientation == VERTICAL)
                {
                    params.bottomMargin = dividerHeight;
                }
                else
                {
                    params.rightMargin = dividerWidth;
                }
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (divider != null)
        {
            if (getOrientation() == VERTICAL)
            {
                drawHorizontalDividers(canvas);
            }
            else
            {
                drawVerticalDividers(canvas);
            }
        }
        super.onDraw(canvas);
    }

    private void drawHorizontalDividers(Canvas canvas)
    {
        final int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            // GONE children get no divider here, even when isDividerBeforeChild would return true
            // for their index.
            if (child != null && child.getVisibility() != GONE)
            {
                if (isDividerBeforeChild(i))
                {
                    final LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // The divider's top is the child's top minus the margin set while measuring,
                    // which places the divider in that gap.
                    drawHorizontalDividerAt(canvas, child.getTop() - params.topMargin);
                }
            }
        }
        if (isDividerBeforeChild(count))
        {
            final View child = getChildAt(count - 1);
            if (child == null)
            {
                drawHorizontalDividerAt(canvas, getHeight() - getPaddingBottom() - dividerHeight);
            }
            else
            {
                drawHorizontalDividerAt(canvas, child.getBottom());
            }
        }
    }

    private void drawVerticalDividers(Canvas canvas)
    {
        final int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE)
            {
                if (isDividerBeforeChild(i))
                {
                    final LayoutParams params = (LayoutParams) child.getLayoutParams();
                    drawVerticalDividerAt(canvas, child.getLeft() - params.leftMargin);
                }
            }
        }
        if (isDividerBeforeChild(count))
        {
            final View child = getChildAt(count - 1);
            if (child == null)
            {
                drawVerticalDividerAt(canvas, getWidth() - getPaddingRight() - dividerWidth);
            }
            else
            {
                drawVerticalDividerAt(canvas, child.getRight());
            }
        }
    }

    private void drawHorizontalDividerAt(Canvas canvas, int top)
    {
        // Spans the width inside the padding and dividerPadding: a width of 300, side padding of
        // 10 and dividerPadding of 5 give left 15 and right 285.
        divider.setBounds(getPaddingLeft() + dividerPadding, top,
                getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    private void drawVerticalDividerAt(Canvas canvas, int left)
    {
        // Vertical counterpart: the divider is dividerWidth wide and inset from top and bottom by
        // the padding plus dividerPadding.
        divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight()
                - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    private boolean isDividerBeforeChild(int index)
    {
        // Returns true only when the middle flag is set, index lies between 1 and count minus 1,
        // and some earlier child is not GONE. For example, with children A GONE, B visible and C
        // visible, index 1 gives false and index 2 gives true, so no divider precedes the first
        // visible child.
        if (index == 0 || index == getChildCount())
        {
            return false;
        }
        else if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0)
        {
            for (int i = index - 1; i >= 0; i--)
            {
                if (getChildAt(i).getVisibility() != GONE)
                {
                    return true;
                }
            }
        }
        return false;
    }
}
