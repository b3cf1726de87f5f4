// Stand-in for the LiteAV super player's SuperPlayerModel: what to play (VOD app id and video id).
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public int appId;
    public SuperPlayerVideoId videoId;
}
