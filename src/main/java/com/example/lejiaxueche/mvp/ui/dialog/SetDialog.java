/*
 * Bottom sheet for the quiz settings: a day/night theme picker and three on/off switches whose
 * states are kept in MMKV. Once onCreate has inflated the layout, initViewStyle binds the views
 * and wires a click handler to each control. It then sets each switch from its stored value, so
 * the sheet reopens showing what the user last chose. Day and night taps go straight to AppUiMode.
 * Switch taps write a boolean under one fixed key per switch, which other code can read back with
 * the same key.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.ui.widget.AppUiMode;
import com.example.lejiaxueche.mvp.ui.widget.SwitchView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SetDialog extends BottomPopupView {

    /**
     * Each switch maps to one MMKV key: top to correct_to_next, middle to answer_skill, bottom to
     * answer_sound_effect.
     */
    private SwitchView switchViewTop;
    private SwitchView switchViewMid;
    private SwitchView switchViewBottom;

    private LinearLayout llDay;
    private LinearLayout llNight;
    private ImageView ivDay;
    private ImageView ivNight;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_set_dialog;
    }

    public SetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViewStyle();
    }

    /**
     * Must run after super.onCreate() has inflated layout_set_dialog, since every findViewById
     * here looks inside that layout.
     */
    private void initViewStyle() {
        switchViewTop = findViewById(R.id.switch_top);
        switchViewMid = findViewById(R.id.switch_mid);
        switchViewBottom = findViewById(R.id.switch_bottom);
        llDay = findViewById(R.id.ll_day);
        llNight = findViewById(R.id.ll_night);
        ivDay = findViewById(R.id.iv_day);
        ivNight = findViewById(R.id.iv_night);

        // Glide fetches the two theme preview pictures over the network and sets them
        // asynchronously, so the image views can stay empty until each download finishes.
        Glide.with(getContext()).load("http://api.driving.example/static/pictures/my/lw/day.png").into(ivDay);
        Glide.with(getContext()).load("http://api.driving.example/static/pictures/my/lw/night.png").into(ivNight);

        ivDay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              AppUiMode.setNight(false);
            }
        });
        ivNight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
             AppUiMode.setNight(true);
            }
        });
        switchViewTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored value is whatever isOpened() reports when this listener runs, so the
                // key follows the switch's state at click time.
                if (switchViewTop.isOpened()) {
                    MmkvHelper.getInstance().getMmkv().encode("correct_to_next", true);
                } else {
                    MmkvHelper.getInstance().getMmkv().encode("correct_to_next", false);
                }
            }
        });
        switchViewMid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchViewMid.isOpened()) {
                    MmkvHelper.getInstance().getMmkv().encode("answer_skill", true);
                } else {
                    MmkvHelper.getInstance().getMmkv().encode("answer_skill", false);
                }
            }
        });
        switchViewBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchViewBottom.isOpened()) {
                    MmkvHelper.getInstance().getMmkv().encode("answer_sound_effect", true);
                } else {
                    MmkvHelper.getInstance().getMmkv().encode("answer_sound_effect", false);
                }
            }
        });

        // Restores the saved states. The defaults differ, so on a first launch with no stored keys
        // the top switch starts on and the middle and bottom switches start off.
        boolean isNextTrue = MmkvHelper.getInstance().getMmkv().decodeBool("correct_to_next", true);
        if (isNextTrue) {
            switchViewTop.setOpened(true);
        } else {
            switchViewTop.setOpened(false);
        }

        boolean isSkillTrue = MmkvHelper.getInstance().getMmkv().decodeBool("answer_skill", false);
        if (isSkillTrue) {
            switchViewMid.setOpened(true);
        } else {
            switchViewMid.setOpened(false);
        }

        boolean isEffectTrue = MmkvHelper.getInstance().getMmkv().decodeBool("answer_sound_effect", false);
        if (isEffectTrue) {
            switchViewBottom.setOpened(true);
        } else {
            switchViewBottom.setOpened(false);
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 40% of the window height, truncated to int; for a 2000 px window that
        // is 800 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .4f);
    }


}
