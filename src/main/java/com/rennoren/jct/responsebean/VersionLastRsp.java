/*
 * Holds the latest-version record used for an app update. Through its @SerializedName annotations,
 * Gson maps capitalized JSON keys such as "VersionCode" onto these lower-case public fields.
 * Renaming a field keeps parsing working, but changing an annotation string breaks it.
 */
package com.rennoren.jct.responsebean;

import com.google.gson.annotations.SerializedName;

public class VersionLastRsp {
    @SerializedName("Code")
    public int code;
    @SerializedName("VersionCode")
    public int versionCode;
    @SerializedName("VersionName")
    public String versionName;
    @SerializedName("DownloadUrl")
    public String downloadUrl;
    @SerializedName("ModifyContent")
    public String modifyContent;
    @SerializedName("ApkMd5")
    public String apkMd5;
    /**
     * An int, so the largest size it can hold is 2147483647.
     */
    @SerializedName("ApkSize")
    public int apkSize;
    @SerializedName("UploadTime")
    public String uploadTime;
    @SerializedName("UpdateStatus")
    public int updateStatus;
}
