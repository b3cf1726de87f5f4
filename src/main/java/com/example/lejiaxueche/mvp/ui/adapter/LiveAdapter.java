/*
 * Binds LiveBean rows with a title, a same-day time range and a Glide-loaded picture.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.LiveBean;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {


    private Context context;



    public LiveAdapter(Context context, List<LiveBean> sponsorBeanList) {
        super(R.layout.live_item_layout, sponsorBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        // The start and end strings must contain a space followed by a time part; index 1 takes
        // the text after the first space.
        String beginTime = item.getStartTimeStr().split(" ")[1];
        String endTime = item.getEndTimeStr().split(" ")[1];
        helper.setText(R.id.tv_title,item.getTitle());
        // Dropping the last three characters trims the seconds, e.g. "10:15:00" and "11:30:00"
        // give "时间:今天 10:15-11:30".
        helper.setText(R.id.tv_time,"时间:今天 "+beginTime.substring(0,beginTime.length()-3)+"-"+endTime.substring(0,endTime.length()-3));
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(context).load(item.getPicUrl()).into(imageView);
    }
}
