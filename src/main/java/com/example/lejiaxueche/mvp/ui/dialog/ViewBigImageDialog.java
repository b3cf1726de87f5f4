/*
 * Shows a single image, loaded by Glide from the given URL into the dialog's image view, and
 * closes when its root view is tapped.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;

public class ViewBigImageDialog extends Dialog {

    private Context context;
    private String url;
    private ImageView imageView;
    private RelativeLayout rootView;

    public ViewBigImageDialog(@NonNull Context context,String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_big_image);
        initView();
    }

    private void initView(){
        imageView = findViewById(R.id.iv_big_image);
        rootView = findViewById(R.id.rootView);
        // Glide.with(context) ties the load to that context; the window keeps its default size
        // because no layout params are set.
        Glide.with(context).load(url).into(imageView);
        rootView.setOnClickListener(v -> {
            dismiss();
        });
    }
}
