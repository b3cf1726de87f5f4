// Stand-in for the LiteAV super player's SuperPlayerVideoId: a VOD file id and its play signature.
package com.tencent.liteav.demo.play;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
