package com.example.lejiaxueche.app.data;

/**
 * App-wide values of the MVP screens.
 */
public class Constants {
    /**
     * The API host of the release build; an address without "api" in it is a test environment.
     */
    public static final String wmc_api = "https://api.drivingschool.example/";

    /**
     * What the last WeChat request was for, read when WeChat answers: 1 login (wallet
     * authorisation), 2 share from the recommend dialog, 3 mini-program share.
     */
    public static int loginOrShare = 0;

    // MMKV keys
    public static final String PRACTICEORDERIDLATEST = "practice_order_id_latest";
    public static final String FIRSTRUNPRACTICETIME = "first_run_practice_time";
}
