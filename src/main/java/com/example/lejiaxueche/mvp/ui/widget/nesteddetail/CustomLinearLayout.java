package com.example.lejiaxueche.mvp.ui.widget.nesteddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of a list that tells its measured height, with its position in the list, to a callback
 * each time it is measured (the comment list adds these up to size the page's comment block).
 */
public class CustomLinearLayout extends LinearLayout {

    private int index;
    private ItemMeasureCallBack callBack;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCallBack(ItemMeasureCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (callBack != null) {
            callBack.measureItem(index, getMeasuredHeight());
        }
    }

    public interface ItemMeasureCallBack {
        /**
         * @param index position of the row in the list
         * @param h     its measured height in pixels
         */
        void measureItem(int index, int h);
    }
}
