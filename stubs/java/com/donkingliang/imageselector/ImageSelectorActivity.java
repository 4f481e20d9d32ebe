// Stand-in for ImageSelector (com.donkingliang.imageselector, not served by any registry): the
// picker screen. It has no view of its own: it asks the host's image picker (ACTION_GET_CONTENT,
// offered with the camera when useCamera is set), copies what comes back into the app's cache so the
// caller gets file paths, and answers with ImageSelector.SELECT_RESULT and IS_CAMERA_IMAGE.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_USE_CAMERA = "use_camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECTED = "selected";

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the host's picker is open: its answer is still to come.
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(EXTRA_SINGLE, false));
        if (getIntent().getBooleanExtra(EXTRA_USE_CAMERA, false)) {
            Intent chooser = Intent.createChooser(pick, "选择图片");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            pick = chooser;
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            result.addAll(selected);
        }
        int before = result.size();
        boolean isCameraImage = false;
        if (resultCode == RESULT_OK && data != null) {
            try {
                List<Uri> uris = new ArrayList<>();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                File dir = new File(getCacheDir(), "imageselector");
                dir.mkdirs();
                long stamp = System.currentTimeMillis();
                for (Uri uri : uris) {
                    File file = new File(dir, stamp + "_" + result.size() + ".jpg");
                    try (InputStream in = getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    result.add(file.getPath());
                }
                // The camera, asked without an output file, answers with its picture in "data".
                Bitmap photo = data.getParcelableExtra("data");
                // Without an output file the camera app hands back only a small thumbnail in
                // "data", so a camera image here is that reduced picture, whereas the library has
                // the camera write the full photo to a file.
                if (uris.isEmpty() && photo != null) {
                    File file = new File(dir, stamp + "_camera.jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    result.add(file.getPath());
                    isCameraImage = true;
                }
            } catch (IOException e) {
                result.subList(before, result.size()).clear();
            }
        }
        // A max of 0 or less, which is also the default when setMaxSelectCount was never called,
        // keeps no image here, whereas the library takes it as no limit.
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECT_COUNT, 0);
        if (result.size() > max) {
            result.subList(max, result.size()).clear();
        }
        if (result.size() > before) {
            setResult(RESULT_OK, new Intent()
                    .putStringArrayListExtra(ImageSelector.SELECT_RESULT, result)
                    .putExtra(ImageSelector.IS_CAMERA_IMAGE, isCameraImage));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
