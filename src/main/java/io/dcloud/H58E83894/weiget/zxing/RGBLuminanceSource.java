/*
 * Converts an Android bitmap, or an image file decoded from a path, into the 8-bit greyscale array
 * that ZXing's LuminanceSource reads. The whole image is converted once in the constructor, so
 * getRow and getMatrix only copy or hand out that array.
 */
package io.dcloud.H58E83894.weiget.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.LuminanceSource;

public final class RGBLuminanceSource extends LuminanceSource {

  private final byte[] luminances;

  /**
   * loadBitmap throws IllegalArgumentException when the file cannot be decoded, before any
   * conversion starts.
   */
  public RGBLuminanceSource(String path)  {
    this(loadBitmap(path));
  }

  public RGBLuminanceSource(Bitmap bitmap) {
    super(bitmap.getWidth(), bitmap.getHeight());
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    int[] pixels = new int[width * height];
    // The stride equals the width, so pixel (x, y) lands at y * width + x, the same layout
    // luminances uses.
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

    // Convert the entire image to a greyscale array up front.
    luminances = new byte[width * height];
    for (int y = 0; y < height; y++) {
      int offset = y * width;
      for (int x = 0; x < width; x++) {
        int pixel = pixels[offset + x];
        int r = (pixel >> 16) & 0xff;
        int g = (pixel >> 8) & 0xff;
        int b = pixel & 0xff;
        if (r == g && g == b) {
          // Image is already greyscale, so pick any channel.
          luminances[offset + x] = (byte) r;
        } else {
          // Calculate luminance cheaply, favoring green.
          luminances[offset + x] = (byte) ((r + g + g + b) >> 2);
        }
      }
    }
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    if (y < 0 || y >= getHeight()) {
      throw new IllegalArgumentException("Requested row is outside the image: " + y);
    }
    int width = getWidth();
    // The caller's buffer is reused only if it is long enough; otherwise a new row is allocated
    // and returned.
    if (row == null || row.length < width) {
      row = new byte[width];
    }
    System.arraycopy(luminances, y  * width, row, 0, width);
    return row;
  }

  @Override
  public byte[] getMatrix() {
    // This returns the internal array itself, so writes into it change what every later getRow
    // returns.
    return luminances;
  }

  private static Bitmap loadBitmap(String path) {
    Bitmap map=BitmapFactory.decodeFile(path);
    if(map==null){
      throw new IllegalArgumentException("Couldn't load bitmap from " + path);
    }else{
      return map;
    }
  }

}
