package com.example.lejiaxueche.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.tencent.mmkv.MMKV;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** What the practice screens' tests share: a logged-in user, WeChat on the device, rows, dialogs. */
final class PracticeScreens {
    static final String OPENID = "ou_zhangwei_a";
    static final String PHONE = "13800138000";

    private PracticeScreens() {
    }

    /** The keys the login screen sets for a logged-in user; with WeChat installed, as paying needs. */
    static void login() {
        MMKV mmkv = MmkvHelper.getInstance().getMmkv();
        mmkv.encode("login_success", true);
        mmkv.encode("login_phone_no", PHONE);
        mmkv.encode("open_id", OPENID);
        mmkv.encode("nick_name", "张伟");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(wechat);
    }

    /** The row at the position once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        AppServer.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view with the id in the dialog shown last. */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** Confirms the picker shown last (its "确认"), taking what its wheels show. */
    static void confirmPicker() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "确认", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Waits for the toast with the text (a plain toast or the app's coloured one). */
    static void waitForToast(String text) {
        AppServer.waitFor(() -> ShadowToast.getLatestToast() != null
                && text.equals(textOf(ShadowToast.getLatestToast().getView(), ShadowToast.getTextOfLatestToast())));
    }

    private static String textOf(View view, String plain) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textOf(((ViewGroup) view).getChildAt(i), null);
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return plain;
    }
}
