/*
 * Lays out selectable text tags that wrap onto new rows, built from a list of
 * HealthCheckSelectItem. setFlowLayout stores the list, and fillData turns each item into a
 * TextView whose color, background and selected state follow the item's select flag. A click flips
 * flags in that shared list and rebuilds every view. onMeasure packs the measured children left to
 * right into Line objects, and onLayout places the Line objects kept from the latest measure pass
 * one below another. getSelectText reads the same list back as a comma-joined key string.
 */
package com.dratemex.newdoctor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.HealthCheckSelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义流标签
 */
public class FlowLayout extends RelativeLayout {
    private int horizontalSpacing = dp2px(10);    //子控件的水平间距
    private int verticalSpacing = dp2px(10);    //子控件垂直间距
    /**
     * Filled by onMeasure and read by onLayout, so positions always come from the most recent
     * measure pass.
     */
    private List<Line> lines = new ArrayList<>();    //当前已有多少行
    private Line line;   //定义一个Line，记录当前新添加的子控件应该放入哪一行
    /**
     * Running width of the open row, including one horizontalSpacing after each child already
     * placed in it.
     */
    private int lineSize = 0;  //当前行的行宽
    private OtherListener mListener;
    private int textSize = sp2px(12);
    private int textColor = Color.BLACK;
    private int textSelectedColor = Color.BLACK;
    private int textFirstSelectedColor = Color.BLACK;

    private int backgroundResource = R.drawable.flowlayout_item_bg_selector;
    private int textPaddingH = dp2px(10);
    private int textPaddingV = dp2px(10);
    private int firstBackgroundResource = R.drawable.flowlayout_first_item_bg_selector;
    /**
     * When true, item 0 gets its own selected color and background and is mutually exclusive with
     * every other item on click.
     */
    private boolean firstDiffrent = false;


    private List<HealthCheckSelectItem> mList;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getIndex returns positions within the FlowLayoutAttrs array, so the case numbers below
        // are those positions; only attributes actually set are visited.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs, defStyleAttr, 0);
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);

            switch (attr) {
                case 0://水平间距
                    horizontalSpacing = a.getDimensionPixelSize(attr, dp2px(10));
                    break;
                case 1://垂直间距
                    verticalSpacing = a.getDimensionPixelSize(attr, dp2px(10));
                    break;
                case 2://字体大小
                    textSize = a.getDimensionPixelSize(attr, sp2px(15));
                    break;
                case 3:// 字体颜色（未选中）
                    textColor = a.getColor(attr, Color.BLACK);
                    break;
                case 4// 字体颜色（选中）
                        :
                    textSelectedColor = a.getColor(attr, Color.BLACK);
                    break;
                case 5// 背景
                        :
                    backgroundResource = a.getResourceId(attr, R.drawable.flowlayout_item_bg_selector);
                    break;
                case 6// padding 水平
                        :
                    textPaddingH = a.getDimensionPixelSize(attr, dp2px(7));
                    break;
                case 7// padding 垂直
                        :
                    textPaddingV = a.getDimensionPixelSize(attr, dp2px(7));
                    break;
                case 8:// 字体颜色（第一个选中）
                    textFirstSelectedColor = a.getColor(attr, Color.BLACK);
                    break;
                case 9://第一个背景
                    firstBackgroundResource = a.getResourceId(attr, R.drawable.flowlayout_first_item_bg_selector);
                    break;
                case 10:
                    firstDiffrent = a.getBoolean(attr, false);
                    break;
                default:
                    break;
            }
        }

        // The TypedArray must be recycled once it has been read; the values already copied into
        // fields stay valid.
        a.recycle();

    }

    /**
     * 根据父容器传过来的宽和高的规则进行测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 现在是要得到当前自定义控件能塞下的最大宽和高
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();//减去左右的内边距
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();//减去上下的内边距

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);


        // Clears the rows from the previous pass so that repeated measure calls do not pile up
        // duplicate rows.
        restoreLine();
        // 遍历所有的子view，当前有哪些子view
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            // 可以利用子view，调用自己的测量功能
            int widthSpec = MeasureSpec.makeMeasureSpec(selfWidth, (widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode));
            int heightSpec = MeasureSpec.makeMeasureSpec(selfHeight, (heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));
            childView.measure(widthSpec, heightSpec);

            if (line == null) {
                // 如果为空，则增加一行
                line = new Line();
            }

            int childMeasuredW = childView.getMeasuredWidth();
            // The child's width is added before the fit test, so the test checks whether the row
            // including this child stays within selfWidth.
            lineSize += childMeasuredW;

            // Example with selfWidth 300, spacing 30 and widths 100, 120, 90: 100 fits (lineSize
            // becomes 130), 250 fits (280), 370 overflows, so 90 starts row two with lineSize 120.
            if (lineSize <= selfWidth) {
                line.addChild(childView);
                lineSize += horizontalSpacing;
            } else {
                // newLine resets lineSize to 0, so this child's width has to be added again for
                // the new row.
                newLine();
                line.addChild(childView);
                lineSize += childView.getMeasuredWidth();
                lineSize += horizontalSpacing;
            }

        }

        // 将最后一个元素的尺寸计入
        if (line != null) {
            // newLine only stores the row it closes, so the row that is still open is appended
            // here.
            if (!lines.contains(line)) {
                lines.add(line);
            }
        }

        // 当前自定义控件的最终测量结果
        int resultHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            resultHeight += lines.get(i).getHeight();
        }
        // Spacing is counted only between rows. restoreLine always leaves one row, so with no
        // children the height is just the vertical padding.
        resultHeight += verticalSpacing * (lines.size() - 1) + getPaddingBottom() + getPaddingTop();

        // The width is taken from the spec as it is, while the height is clamped against the spec
        // by resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(resultHeight, heightMeasureSpec));

    }


    /**
     * 记录行的重置
     */
    private void restoreLine() {
        lines.clear();
        line = new Line();
        lineSize = 0;
    }


    /**
     * 记录新的一行
     */
    private void newLine() {

        if (line != null) {
            lines.add(line);
        }
        line = new Line();
        lineSize = 0;
    }


    /**
     * 指定所有子view的摆放位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout first places the children by its own rules, and the loop below then moves
        // each of them to its flow position.
        super.onLayout(changed, l, t, r, b);

        int curTop = getPaddingTop();
        int curLeft = getPaddingLeft();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layout(curLeft, curTop);

            curTop += line.getHeight() + verticalSpacing;
        }
    }

    /**
     * 流式布局管理
     */
    class Line {

        // 子view的集合
        private List<View> children = new ArrayList<>();
        /**
         * Starts at 0 and only grows, so an empty row adds no height.
         */
        int height;//  当前行的最大高度

        public void addChild(View child) {
            children.add(child);

            // 更新当前行的最大高度
            if (height < child.getMeasuredHeight()) {
                height = child.getMeasuredHeight();
            }
        }

        /**
         * 摆放当前line中的view
         *
         * @param curLeft
         * @param curTop
         */
        public void layout(int curLeft, int curTop) {

            int selfWidth = FlowLayout.this.getMeasuredWidth();
            int childLeft = FlowLayout.this.getPaddingLeft();
            int childRight = FlowLayout.this.getPaddingRight();

            // 遍历所有子view，进行一个一个的摆放, 把当前这一行中的所有的child都进行摆放
            for (int i = 0; i < children.size(); i++) {
                View child = children.get(i);
                child.layout(curLeft, curTop, curLeft + child.getMeasuredWidth(), curTop + child.getMeasuredHeight());
                // Advances by the same width plus spacing that onMeasure counted, so the placement
                // matches the row breaks.
                curLeft += child.getMeasuredWidth() + horizontalSpacing;

            }
        }

        /**
         * 返回当前行的最大高度
         *
         * @return
         */
        public int getHeight() {
            return height;
        }

        public int getChildCount() {
            return children.size();
        }
    }

    /**
     * 设置数据
     */
    public void setFlowLayout(List<HealthCheckSelectItem> list) {
        mList = list;
        // Replaces all existing child views. The list is kept by reference, and later clicks
        // change its items directly.
        fillData();
    }

    public void setOtherListener(OtherListener listener) {
        mListener = listener;
    }

    public interface OtherListener {
        void openOrClose(boolean checkOther);
    }

    /**
     * When true, clicks leave every item's state unchanged.
     */
    private boolean forbin = false;//禁止选择改变状态

    public void setForbin(boolean forbin) {
        this.forbin = forbin;
    }

    /**
     * Requires a non-empty list set through setFlowLayout; an empty list makes get(-1) throw.
     */
    public boolean selectLastOne() {
        return mList.get(mList.size() - 1).isSelect();
    }


    private void fillData() {
        removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            // Copied into a final local so the click listener can use this index later.
            final int position = i;
            HealthCheckSelectItem selectItem = mList.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(selectItem.getName());
            // textSize is already in pixels, so PX units stop it from being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            if (i == 0) {
                textView.setTextColor(selectItem.isSelect() ? (firstDiffrent ? textFirstSelectedColor : textSelectedColor) : textColor);
            } else {
                textView.setTextColor(selectItem.isSelect() ? textSelectedColor : textColor);
            }

            textView.setGravity(Gravity.CENTER);
            textView.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
            // The selected state drives the selector backgrounds so that they match the item's
            // flag.
            textView.setSelected(selectItem.isSelect());

            if (i == 0) {
                textView.setBackgroundResource(firstDiffrent ? firstBackgroundResource : backgroundResource);
            } else {
                textView.setBackgroundResource(backgroundResource);
            }

            // WRAP_CONTENT lets each tag measure to its text plus padding in onMeasure.
            addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (forbin) {
                        return;
                    }
                    HealthCheckSelectItem selectItem = mList.get(position);
                    // In exclusive mode, toggling item 0 clears every other item, and toggling any
                    // other item clears item 0.
                    if (firstDiffrent) {
                        if (position == 0) {
                            selectItem.setSelect(!selectItem.isSelect());
                            for (int i = 1; i < mList.size(); i++) {
                                mList.get(i).setSelect(false);
                            }
                        } else {
                            selectItem.setSelect(!selectItem.isSelect());
                            mList.get(0).setSelect(false);
                        }
                        if (mListener != null) {
                            // Clicking item 0 can clear the last item, so both positions report
                            // the last item's current state.
                            if ((position == 0 || position == mList.size() - 1)) {
                                mListener.openOrClose(mList.get(mList.size() - 1).isSelect());
                            }
                        }
                    } else {
                        selectItem.setSelect(!selectItem.isSelect());
                        if (mListener != null) {
                            if (position == mList.size() - 1) {
                                mListener.openOrClose(mList.get(mList.size() - 1).isSelect());
                            }
                        }
                    }
                    // Rebuilds all tags from the changed list so that colors and backgrounds
                    // follow the new flags.
                    fillData();
                }
            });
        }
    }


    /**
     * Example: if the items with keys "a" and "c" are selected, the buffer holds ",a,c" and "a,c"
     * is returned. With nothing selected the result is "". Keys come out in list order.
     */
    public String getSelectText() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            HealthCheckSelectItem selectItem = mList.get(i);
            if (selectItem.isSelect()) {
                sb.append("," + selectItem.getKey());
            }
        }
        String result = sb.toString();
        // Drops the comma that comes before the first key.
        if (!TextUtils.isEmpty(result) && result.substring(0, 1).equals(",")) {
            return result.substring(1, result.length());
        }
        return result;
    }

    private int dp2px(float dp) {
        // The cast truncates toward zero, so a fractional pixel result is rounded down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
