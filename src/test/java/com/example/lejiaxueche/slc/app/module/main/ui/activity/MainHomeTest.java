package com.example.lejiaxueche.slc.app.module.main.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The MVVM home, with the user that the welcome screen hands it. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {
    @Rule
    public AppServer app = new AppServer();

    @Test
    public void theApplyTabListsTheServersSchools() {
        Utils.init(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setOpenId("ou_lina");
        user.setMsisdn("13912345678");
        GlobalDataVm.getInstance().userVmBox.userOf.set(user);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            texts.clear();
            collect(home.getWindow().getDecorView(), texts);
            return texts.contains("庐阳安顺驾校");
        });
        assertTrue(texts.contains("合肥乐驾驾校"));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
