/*
 * Opens a location in an external map app by building an app-specific URI and starting an activity
 * for it. Each launcher first calls isAvilible, which scans the installed packages for an exact
 * package-name match. When the app is absent, two launchers show a long Toast and the third
 * returns silently. Coordinates arrive as a two-element array read as index 0 latitude and index 1
 * longitude, and only baiduGuide converts them before use.
 */
package com.rennoren.jct.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.rennoren.jct.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapUtils {

    /**
     * These exact package names are compared against installed packages by isAvilible, so any
     * difference in spelling or case makes the matching launcher treat the app as absent.
     */
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";
    public static final String TENCENT_PACKAGENAME = "com.tencent.map";

    /**
     * 通过百度地图URI API在百度地图APP中标注位置，未安装百度地图时提示用户。
     * 传入的坐标会先由GCJ-02转换为百度BD-09坐标。
     *
     * @param context 上下文
     * @param geo     “纬度，经度”，GCJ-02坐标
     * @param title   标注标题
     * @param content 标注内容
     */
    public static void baiduGuide(Context context, double[] geo, String title, String content) {
        // geo is rebound to the converted array, so every index read below uses the converted pair
        // rather than the caller's values.
        geo = GpsUtils.gcj02_To_Bd09(geo[0], geo[1]);

        if (isAvilible(context, BAIDU_PACKAGENAME)) {
            Intent intent = new Intent();
            // Title and content are percent-encoded so characters such as & or = inside them
            // cannot split the query; for example, a title of A&B is sent as A%26B.
            intent.setData(Uri.parse("baidumap://map/marker?" +
                    "location=" + geo[0] + "," + geo[1] +
                    "&title=" + Uri.encode(title) +
                    "&content=" + Uri.encode(content) +
                    "&traffic=on" +
                    "&src=" + context.getResources().getString(R.string.app_name)));
            context.startActivity(intent); //启动调用百度地图APP
        } else {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 在高德地图APP中显示位置，未安装高德地图时提示用户。
     *
     * @param context 上下文
     * @param geo     “纬度，经度”
     * @param poiName 位置名称
     */
    public static void gaodeGuide(Context context, double[] geo, String poiName) {
        if (isAvilible(context, GAODE_PACKAGENAME)) {
            try {
                // Intent.getIntent parses the string into a view intent that carries it as data. A
                // malformed string throws URISyntaxException, which is only printed, so nothing
                // opens and no Toast is shown.
                Intent intent =
                        Intent.getIntent("androidamap://viewMap?" +
                                "sourceApplication=" + context.getResources().getString(R.string.app_name) +
                                "&poiname=" + Uri.encode(poiName) +
                                "&lat=" + geo[0] +
                                "&lon=" + geo[1] +
                                "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 判断是否安装目标应用
     *
     * @param context     上下文
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Copies every package name into a list so contains can test it; a null result from
            // getInstalledPackages leaves the list empty, and the method returns false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 在腾讯地图APP中标注位置，未安装腾讯地图时不做处理
     *
     * @param context 上下文
     * @param geo 目标位置的纬度和经度
     * @param name 位置名称
     * @param address 位置大致的地址
     */
    public static void tencentGuide(Context context, double[] geo, String name, String address){
        // For geo {22.5, 114.0} and name Shop this builds
        // marker?marker=coord:22.5,114.0;title:Shop;addr:..., with the name and address
        // percent-encoded.
        StringBuffer stringBuffer = new StringBuffer()
                .append("marker?")
                .append("marker=coord:")
                .append(geo[0])
                .append(",")
                .append(geo[1])
                .append(";title:")
                .append(Uri.encode(name))
                .append(";addr:")
                .append(Uri.encode(address));

        // The referer parameter is joined to the marker fields with &. parseUri with flags 0 turns
        // the whole string into a view intent with this URI as data, and a parse failure is only
        // printed.
        String url = "qqmap://map/" + stringBuffer.toString() + "&referer=" + context.getResources().getString(R.string.app_name);
        if(isAvilible(context, TENCENT_PACKAGENAME)){
            try {
                context.startActivity(Intent.parseUri(url, 0));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

}
