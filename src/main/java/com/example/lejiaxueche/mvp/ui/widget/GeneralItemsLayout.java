/*
 * A compound row view that inflates item_general into itself and shows an optional icon, a title
 * and a content text. Each constructor chains to the three-argument one, which calls init. init
 * finds the three child views first and then reads the styled attributes by index, passing each
 * value through its setter.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lejiaxueche.R;

public class GeneralItemsLayout extends LinearLayout {

    private TextView mTvTitle;

    /**
     * Last icon resource id given to setIcon; 0 when the attribute was absent.
     */
    private int generalItemIcon;// 代表个人信息项图标
    private String generalItemTitleName;// 代表个人信息项名称
    private String generalItemContentText;// 代表个人信息项内容
    private ImageView mIvIcon;
    private TextView mTvContent;

    public GeneralItemsLayout(Context context) {
        this(context,null);
    }

    public GeneralItemsLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GeneralItemsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     * @param context 关联上下文
     * @param attrs   属性
     */
    private void init(Context context, AttributeSet attrs) {
        //一定要传入ViewGroup，把孩子加入ViewGroup中
        final View view = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_general, this, true);
        mIvIcon = view.findViewById(R.id.item_icon);
        mTvTitle = view.findViewById(R.id.item_title);
        mTvContent = view.findViewById(R.id.item_content);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GeneralItemsLayout);
        // The styleable array is read by position: index 1 is the icon, 2 the title and 0 the
        // content. A missing icon yields 0.
        setIcon(typedArray.getResourceId(1, 0));
        setTitleName(typedArray.getString(2));
        setContentText(typedArray.getString(0));
        // Recycling must come after every attribute read, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();
    }

    /**
     * 设置图标
     * @param resId 图片id
     */
    private void setIcon(int resId) {
        this.generalItemIcon = resId;
        // A resource id of 0 means no icon, so the view is set to GONE and takes no space in the
        // row.
        if (resId == 0) {
            mIvIcon.setVisibility(GONE);
        } else {
            mIvIcon.setVisibility(View.VISIBLE);
        }
        mIvIcon.setImageResource(resId);
    }

    /**
     * 设置名称
     * @param titleName 标题名称
     */
    public void setTitleName(String titleName) {
        // Null or empty titles are skipped, so the text already in the layout stays and the field
        // keeps its previous value.
        if (!TextUtils.isEmpty(titleName)){
            this.generalItemTitleName = titleName;
            mTvTitle.setText(titleName);
        }
    }

    /**
     * 设置内容
     * @param contentText 具体内容
     */
    public void setContentText(String contentText) {
        // Same rule as the title: empty content leaves the current text and field unchanged.
        if (!TextUtils.isEmpty(contentText)) {
            this.generalItemContentText = contentText;
            mTvContent.setText(contentText);
        }
    }
}
