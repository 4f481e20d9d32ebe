/*
 * Holds one video's id, title, cover URL and video URL as plain mutable strings. Each getter
 * returns its field exactly as the matching setter left it, or null before that setter is called,
 * and no method checks or changes a value.
 */
package com.rennoren.jct.video;

/**
 * 视频任务的视频: videoId is what a/userVideoTask/{videoId} reports as watched.
 */
public class TCVideoInfo {
    private String videoId;
    private String title;
    private String coverUrl;
    private String videoUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
