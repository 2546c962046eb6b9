/*
 * Immutable event carrying seconds watched, total seconds and the opening page's type, all as
 * strings.
 */
package com.luck.picture.lib.event;

/**
 * 美呗计划介绍视频看完返回：已播放秒数、总秒数、打开视频的页面
 */
public class PlanVideoEvent {
    public final String playedSec;
    public final String totalSec;
    public final String fromPageType;

    public PlanVideoEvent(String playedSec, String totalSec, String fromPageType) {
        this.playedSec = playedSec;
        this.totalSec = totalSec;
        this.fromPageType = fromPageType;
    }
}
