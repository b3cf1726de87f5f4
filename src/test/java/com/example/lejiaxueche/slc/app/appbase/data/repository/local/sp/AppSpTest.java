package com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.lejiaxueche.app.storage.MmkvHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both start screens share the first-run flag: the guide shows once, whichever screen showed it. */
@RunWith(RobolectricTestRunner.class)
public class AppSpTest {

    @Test
    public void sharesTheFirstRunFlagWithTheMvpSplash() {
        assertTrue(AppSp.isFirstRun());
        MmkvHelper.getInstance().getMmkv().encode("FirstRun", false);
        assertFalse(AppSp.isFirstRun());

        MmkvHelper.getInstance().getMmkv().clearAll();
        AppSp.setFirstRun(false);
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("FirstRun", true));
    }
}
