/*
 * A RelativeLayout that inflates item_simple_table and shows one of two sections. One is a
 * description row with four description texts and an image. The other is a content area with a
 * title, content text and four answer-option rows. Boolean attribute 7 picks which section is
 * visible, and the other is hidden. setTopicData numbers a question and shows or hides the option
 * rows by its type. The text setters ignore null or empty input, so text from the layout survives.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;

public class GenerateTableLayout extends RelativeLayout {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView textDesc1;
    private TextView textDesc2;
    private TextView textDesc3;
    private TextView textDesc4;
    private ImageView imageView;
    private LinearLayout llDesc;
    private LinearLayout ll_content;
    private LinearLayout ll_option_a;
    private LinearLayout ll_option_b;
    private LinearLayout ll_option_c;
    private LinearLayout ll_option_d;
    private TextView tv_option_a_content;
    private TextView tv_option_b_content;
    private TextView tv_option_c_content;
    private TextView tv_option_d_content;

    /**
     * Read from attribute 0 during init, defaulting to 12 when absent.
     */
    private float contentTextSize;
    private int gravity;
    /**
     * Set from attribute 6 before setContentGravity runs, because that method reads it.
     */
    private boolean isShowInCenter;

    /**
     * Gives callers direct access to the content TextView to restyle or change it.
     */
    public TextView getmTvContent() {
        return mTvContent;
    }

    /**
     * @param context 关联上下文
     */
    public GenerateTableLayout(Context context) {
        this(context, null);
    }

    public GenerateTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context      关联上下文
     * @param attrs        属性
     * @param defStyleAttr 样式属性
     */
    public GenerateTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     *
     * @param attrs   属性
     * @param context 关联上下文
     */
    private void init(Context context, AttributeSet attrs) {
        //一定要传入ViewGroup，把孩子加入ViewGroup中
        final View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_simple_table, this, true);
        // The views must be found before the attributes are applied, since the setters below write
        // into them.
        initView(view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenerateTableLayout);

        // The same attribute (index 7, default false) is read for both lines, so exactly one
        // section is visible. With the default, the content area shows and the description row is
        // hidden.
        llDesc.setVisibility(typedArray.getBoolean(7, false) ? VISIBLE : GONE);
        ll_content.setVisibility(typedArray.getBoolean(7, false) ? GONE : VISIBLE);
        setTitleName(typedArray.getString(8));
        setContentText(typedArray.getString(5));

        isShowInCenter = typedArray.getBoolean(6, false);
        setContentGravity();

        // getDimension returns pixels when the attribute is set; otherwise the default of 12 is
        // returned as is.
        contentTextSize = typedArray.getDimension(0, 12);
        typedArray.recycle();
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.item_content);


        textDesc1 = view.findViewById(R.id.tv_desc1);
        textDesc2 = view.findViewById(R.id.tv_desc2);
        textDesc3 = view.findViewById(R.id.tv_desc3);
        textDesc4 = view.findViewById(R.id.tv_desc4);
        imageView = view.findViewById(R.id.iv_image);
        llDesc = view.findViewById(R.id.ll_desc);
        ll_content = view.findViewById(R.id.ll_content);

        ll_option_a = view.findViewById(R.id.ll_option_a);
        ll_option_b = view.findViewById(R.id.ll_option_b);
        ll_option_c = view.findViewById(R.id.ll_option_c);
        ll_option_d = view.findViewById(R.id.ll_option_d);

        tv_option_a_content = view.findViewById(R.id.tv_option_a_content);
        tv_option_b_content = view.findViewById(R.id.tv_option_b_content);
        tv_option_c_content = view.findViewById(R.id.tv_option_c_content);
        tv_option_d_content = view.findViewById(R.id.tv_option_d_content);
    }

    public void setTopicData(int i, TopicItemDetail topicItemDetail) {
        // The index and content are joined with a dot, e.g. i = 3 and content "X" give "3.X".
        mTvContent.setText(i + "." + topicItemDetail.getContent());

        // TextUtils.equals is null-safe. Only the exact type "0" hides all four option rows. Any
        // other value, including null, shows them and fills in the four option texts.
        if (TextUtils.equals(topicItemDetail.getType(), "0")) {
            ll_option_a.setVisibility(GONE);
            ll_option_b.setVisibility(GONE);
            ll_option_c.setVisibility(GONE);
            ll_option_d.setVisibility(GONE);
        } else {
            ll_option_a.setVisibility(VISIBLE);
            ll_option_b.setVisibility(VISIBLE);
            ll_option_c.setVisibility(VISIBLE);
            ll_option_d.setVisibility(VISIBLE);

            tv_option_a_content.setText(topicItemDetail.getSelect_a());
            tv_option_b_content.setText(topicItemDetail.getSelect_b());
            tv_option_c_content.setText(topicItemDetail.getSelect_c());
            tv_option_d_content.setText(topicItemDetail.getSelect_d());
        }
    }

    /**
     * 设置内容居中
     */
    public void setContentGravity() {
        if (isShowInCenter) {
            // When centering is on, new wrap-content LinearLayout params replace the content
            // view's params. Horizontal and vertical centering are OR-ed into one gravity. When it
            // is off, the existing params stay.
            final LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rp.gravity = Gravity.CENTER_HORIZONTAL;
            rp.gravity |= Gravity.CENTER_VERTICAL;
            mTvContent.setLayoutParams(rp);
        }
    }

    /**
     * 设置内容字体大小
     *
     * @param contentTextSize 尺寸
     */
    public void setContentTextSize(float contentTextSize) {
        // TextView.setTextSize(float) treats the value as scaled pixels (sp).
        mTvContent.setTextSize(contentTextSize);
    }

    /**
     * 设置内容
     *
     * @param contentText 内容
     */
    public void setContentText(String contentText) {
        if (!TextUtils.isEmpty(contentText)) {
            mTvContent.setText(contentText);
        }
    }

    /**
     * The name goes into the first description text; empty input keeps the current text.
     */
    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            textDesc1.setText(name);
        }
    }

    /**
     * The sex goes into the second description text; empty input is ignored.
     */
    public void setSex(String sex) {
        if (!TextUtils.isEmpty(sex)) {
            textDesc2.setText(sex);
        }
    }

    /**
     * Writes into the fourth description text, despite the parameter name; empty input is ignored.
     */
    public void setSubject(String sex) {
        if (!TextUtils.isEmpty(sex)) {
            textDesc4.setText(sex);
        }
    }

    /**
     * 设置名称
     *
     * @param titleName 标题
     */
    private void setTitleName(String titleName) {
        if (!TextUtils.isEmpty(titleName)) {
            mTvTitle.setText(titleName);
        }
    }
}
