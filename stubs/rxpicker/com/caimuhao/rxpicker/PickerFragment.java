/*
 * Stand-in for RxPicker (com.caimuhao.rxpicker, not served by any registry): the headless
 * fragment that starts the system picker and turns its result into image files.
 */
package com.caimuhao.rxpicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caimuhao.rxpicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PickerFragment extends Fragment {
    private static final int REQUEST_PICK = 0x5C;

    private PublishSubject<List<ImageItem>> result;

    Observable<List<ImageItem>> pick(boolean camera, boolean single) {
        result = PublishSubject.create();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        Intent chooser = Intent.createChooser(pick, null);
        if (camera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != REQUEST_PICK || result == null) {
            return;
        }
        PublishSubject<List<ImageItem>> subject = result;
        result = null;
        List<ImageItem> items = new ArrayList<>();
        try {
            if (resultCode == Activity.RESULT_OK && data != null) {
                collect(data, items);
            }
        } catch (IOException e) {
            subject.onError(e);
            return;
        }
        subject.onNext(items);
        subject.onComplete();
    }

    /** A content pick gives one uri or a clip of several; the camera gives a small bitmap. */
    private void collect(Intent data, List<ImageItem> items) throws IOException {
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                items.add(new ImageItem(copy(clip.getItemAt(i).getUri())));
            }
        } else if (data.getData() != null) {
            items.add(new ImageItem(copy(data.getData())));
        } else {
            Bundle extras = data.getExtras();
            // A capture intent without EXTRA_OUTPUT gives back only the small thumbnail bitmap
            // under "data", so a photo taken through this picker is saved at thumbnail size, not
            // as a full-size capture.
            Object photo = extras == null ? null : extras.get("data");
            if (photo instanceof Bitmap) {
                File file = newFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                items.add(new ImageItem(file.getPath()));
            }
        }
    }

    private String copy(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile();
        Context context = requireContext();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    private File newFile() {
        File dir = new File(requireContext().getCacheDir(), "rxpicker");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + dir.list().length + ".jpg");
    }
}
