package com.example.lejiaxueche.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.app.storage.MmkvHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** What the practice screens' tests share: a logged-in user, WeChat on the device (not one the SDK can hand a payment to), rows, dialogs. */
final class PracticeScreens {
    static final String OPENID = "ou_zhangwei_a";
    static final String PHONE = "13800138000";

    private PracticeScreens() {
    }

    /** The keys the login screen sets for a logged-in user; with WeChat installed, as paying needs. */
    static void login() {
        Utils.init(RuntimeEnvironment.getApplication());
        Student.logIn(OPENID, PHONE);
        MmkvHelper.getInstance().getMmkv().encode("nick_name", "张伟");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The row at the position once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        AppServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view with the id in the dialog shown last. */
    static void clickInDialog(int id) {
        ShadowLooper.idleMainLooper();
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
}
