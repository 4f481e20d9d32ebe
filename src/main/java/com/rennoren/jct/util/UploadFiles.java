/*
 * Wraps local image paths as OkHttp multipart request bodies for upload. Each method checks the
 * file size on disk against its own byte threshold. Above that threshold it substitutes the file
 * returned by ImageFactory.saveFile, and falls back to the original path if that throws
 * IOException. Every part is labeled image/png whatever the real format, and the form field name
 * differs between methods.
 */
package com.rennoren.jct.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFiles {


    /**
     * 单个文件转multipartBody
     */
    public static MultipartBody.Part fileToMultipartBody(String imgPath) {

        File file;
        Log.d("cd", new File(imgPath).length() + "=");
        // The single-file threshold is 100000 bytes. A missing path reports length 0 and is
        // wrapped without the ImageFactory step.
        if (new File(imgPath).length() > 100000) {
            try {
                file = ImageFactory.saveFile(imgPath);

            } catch (IOException e) {

                file = new File(imgPath);

                e.printStackTrace();

            }

        } else {
            file = new File(imgPath);
        }
        // The part carries the chosen file's name, so a replacement from ImageFactory.saveFile is
        // uploaded under its own name, not the original's.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    /**
     * 多个文件转multipartBody
     */
    public static MultipartBody fileToMultipartFile(List<String> imgPath) {

        // An empty list leaves the builder without parts, and OkHttp's build() throws
        // IllegalStateException in that case; the same holds for the list methods below.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String i : imgPath) {
            File file;
            Log.d("cd", new File(i).length() + "=");
            // This variant uses a 1000000-byte threshold and the field name "multipartFile".
            if (new File(i).length() > 1000000) {
                try {
                    file = ImageFactory.saveFile(i);
                } catch (IOException e) {
                    file = new File(i);
                    e.printStackTrace();
                }
            } else {
                file = new File(i);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("multipartFile", file.getName(), requestBody);
        }
        return builder.build();
    }

    /**
     * 多个文件转multipartBody
     */
    public static MultipartBody filesToMultipartBody(List<String> imgPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String i : imgPath) {
            File file;
            Log.d("cd", new File(i).length() + "=");
            // The threshold here is 512000000 bytes, so ordinary photos are sent unchanged.
            // filesToMultipartBodyNew below builds exactly the same body.
            if (new File(i).length() > 512000000) {
                try {
                    file = ImageFactory.saveFile(i);
                } catch (IOException e) {
                    file = new File(i);
                    e.printStackTrace();
                }
            } else {
                file = new File(i);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        return builder.build();
    }

    public static MultipartBody filesToMultipartBodyNew(List<String> imgPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String i : imgPath) {
            File file;
            Log.d("cd", new File(i).length() + "=");
            if (new File(i).length() > 512000000) {
                try {
                    file = ImageFactory.saveFile(i);
                } catch (IOException e) {
                    file = new File(i);
                    e.printStackTrace();
                }
            } else {
                file = new File(i);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        return builder.build();
    }
}
