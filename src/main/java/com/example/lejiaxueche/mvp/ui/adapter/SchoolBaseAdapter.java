/*
 * Lists training grounds, each with a picture, name, contact person, distance and an underlined,
 * tappable address. Tapping an address copies that ground's coordinates and address into adapter
 * fields and opens a bottom dialog listing the map apps detected at construction. Choosing an app
 * builds that app's navigation intent from the copied fields. These fields are shared state: each
 * tap overwrites them before the dialog reads them, and a single dialog instance serves every row.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class SchoolBaseAdapter extends BaseQuickAdapter<TrainFieldBean, BaseViewHolder> {
    private Activity context;
    private BottomDialog bottomDialog;
    /**
     * Holds the names of installed map apps in the order they were checked. A dialog position
     * indexes into this list, so the two must stay in step.
     */
    private ArrayList<String> stringList = new ArrayList<String>();
    /**
     * Set by the most recent address tap and read by doGuide; the value is 0.0 until the first
     * tap.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String desAddress;
    /**
     * Holds only the span built for the most recently bound row, because each bind replaces it.
     */
    private SpannableString mContent;

    public SchoolBaseAdapter(Activity context, @Nullable List<TrainFieldBean> data) {
        super(R.layout.item_school_field, data);
        this.context = context;
        // Routes clicks on the watch-place button to the adapter's child-click listener. The
        // address link is handled inside the adapter instead.
        addChildClickViewIds(R.id.btn_watch_place);
        // Runs once here, so a map app installed while this adapter lives is not offered until a
        // new adapter is created.
        getMaps();
    }

    private void getMaps() {
        // The contains() guards keep the list free of duplicates if this method runs again.
        if (CommonUtil.isInstalled(context, "com.baidu.BaiduMap") && !stringList.contains("百度地图")) {
            stringList.add("百度地图");
        }
        if (CommonUtil.isInstalled(context, "com.autonavi.minimap") && !stringList.contains("高德地图")) {
            stringList.add("高德地图");
        }
        if (CommonUtil.isInstalled(context, "com.tencent.map") && !stringList.contains("腾讯地图")) {
            stringList.add("腾讯地图");
        }
        // The dialog is built from the list as it stands now. An empty list still produces a
        // dialog, but goMap never shows it.
        bottomDialog = new BottomDialog(context, stringList, "", new BottomDialog.ItemClick() {
            @Override
            public void onItemClick(Dialog dialog, int position) {
                // Navigation starts before the dialog is dismissed. The dismissed dialog stays in
                // the field and is shown again on the next tap.
                doGuide(position);
                bottomDialog.dismiss();
            }
        }, true);
    }

    /**
     * Matches the chosen entry by its display name, so these labels must equal the ones added in
     * getMaps. Each branch embeds the stored latitude, longitude and address into that app's own
     * URI scheme and starts it from the activity.
     */
    private void doGuide(int position) {
        if (stringList.get(position).equals("百度地图")) {
            try {
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + latitude + "," + longitude + "|name:" + desAddress + "&mode=driving&" +
                        "region=" +
                        "&src=" + context.getResources().getString(R.string.app_name) + "#Intent;" +
                        "scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (stringList.get(position).equals("高德地图")) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + context.getResources().getString(R.string.app_name) +
                        "&poiname=" + desAddress + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (stringList.get(position).equals("腾讯地图")) {
            // This branch builds a plain ACTION_VIEW intent from Uri.parse, so there is no
            // URISyntaxException to catch, unlike the other two.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0" + "&to=" + desAddress + "&tocoord=" + latitude + "," + longitude + "&policy=1&referer=myapp"));
            context.startActivity(intent);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainFieldBean item) {
        ImageView iv_coachHead = helper.getView(R.id.iv_school_base);
        TextView address = helper.getView(R.id.tv_address);
        Glide.with(context)
                .load(item.getTrainGroundInfo().getPicture())
                .apply(CommonUtil.toRequestOptions(20))
                .into(iv_coachHead);
        helper.setText(R.id.tv_school_base_name, item.getTrainGroundInfo().getName());
        helper.setText(R.id.tv_contacter, item.getTrainGroundInfo().getContacter());
        helper.setText(R.id.tv_distance, item.getTrainGroundInfo().getDistance() + "km");
        String text = item.getTrainGroundInfo().getAddress();
        // The clickable span covers the whole address, from 0 to its length.
        mContent = new SpannableString(text);
        mContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Reads the coordinates from the bound item at tap time and stores them before
                // calling goMap. doGuide relies on this order when it reads the fields.
                latitude = item.getTrainGroundInfo().getLatitude();
                longitude = item.getTrainGroundInfo().getLongitude();
                desAddress = item.getTrainGroundInfo().getAddress();
                goMap();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the primary colour with an underline, replacing the default
                // link look.
                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        address.setText(mContent);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        address.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void goMap() {
        // When no supported map app is installed, a toast appears instead of an empty dialog.
        if (stringList.size() != 0) {
            bottomDialog.show();
        } else {
            ToastUtil.normal(context, "请检查您的手机是否安装地图软件!");
        }
    }


}
