/*
 * Static helpers that decode, shrink, re-encode and save Android bitmaps, fetch images through a
 * URL connection, and delete a single file. The static picType chooses PNG (0) or JPEG (any other
 * value) for some compress calls. setPicType and getPicTypeByUrl write it, and compressImage and
 * comp read it, so changing it affects every later caller. getimage and comp pick an integer
 * sample size from the decoded bounds against a 480x800 box, then pass the decoded bitmap to
 * compressImage for a size-capped quality pass.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
	/**
	 * Static, so one value is shared by every instance and by the static methods; the ternaries
	 * treat 0 as PNG and anything else as JPEG.
	 */
	public static int picType=0;//0表示png 1表示jpg

	/**
	 * Returns a new instance on each call; its only state, picType, is static and shared.
	 */
	public static ImageUtils getIntance() {
		return new ImageUtils();
	}

	public void setPicType(int picType) {
		this.picType=picType;
	}

	/**
	 * 图片质量压缩方法
	 *
	 * @param image （根据Bitmap图片压缩）
	 * @return
	 */
	public static Bitmap compressImage(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(picType==0?Bitmap.CompressFormat.PNG:Bitmap.CompressFormat.JPEG, 80, baos);// 质量压缩方法，这里80表示80%，把压缩后的数据存放到baos中
		int options = 100;
		// Re-encodes as JPEG at quality 100, 90, 80 and so on while the buffer is over 500 KB by
		// integer division, so 500 KB plus up to 1023 bytes still counts as small enough. After
		// the pass at quality 0, options becomes -10 and the loop ends whatever the size.
		while (baos.toByteArray().length / 1024 > 500 && options >= 0) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		// The result is decoded from the compressed bytes, so any JPEG loss carries into it;
		// decodeStream yields null if the bytes cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	/**
	 * 图片按比例大小压缩方法
	 *
	 * @param context （根据路径获取图片并压缩）
	 * @param srcPath
	 * @return
	 */
	public static String compressionImage(Context context, String srcPath) {
		// The output file is named by a timestamp down to milliseconds, so two calls in the same
		// millisecond would produce the same path.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		sDateFormat.format(new Date());
		// The file goes under the package's external files directory, and its .jpg suffix matches
		// the JPEG encoding that saveBitmapFile uses.
		String picName = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
				+ AppUtils.getPackageName(context) + "/files/" + sDateFormat.format(new Date()) + ".jpg";
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// Sample size 1 decodes at full resolution, so the image is only re-encoded, not shrunk.
		newOpts.inSampleSize = 1;
//		decodeFile:根据路径获得图片并加载到内存
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		// If decoding fails, nothing is written but the path is still returned, so callers must
		// check that the file exists.
		if (bitmap != null) {
			saveBitmapFile(bitmap, picName);
		}
		return picName;
	}

	/**
	 * 保存方法
	 *
	 * @param bm
	 * @param picName
	 */
	public static File saveBitmapFile(Bitmap bm, String picName) {
		// Always encodes as JPEG at quality 75, whatever picType holds. An IOException is printed
		// and the File is still returned, so the returned File does not show that the write
		// succeeded.
		File f = new File(picName);
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(f));
			bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return f;
	}

	/**
	 * 从SD卡获取图片资源
	 *
	 * @param pathString
	 * @return
	 */

	public static Bitmap StringToBitmap(String pathString) {
		// With inJustDecodeBounds set, the first decode only fills outWidth and outHeight. The
		// second decode reuses the same options at default sampling and returns null if the path
		// cannot be decoded.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathString, options);

//Then later, when you want to display image
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(pathString, options);
		return bitmap;
	}

	/**
	 * 删除单个文件
	 *
	 * @param filePath    被删除文件的文件名
	 * @return 文件删除成功返回true,否则返回false
	 */
	public static boolean deleteSingleFile(Context context, String filePath) {
		// Returns true only when the path is an existing regular file and delete succeeds. A
		// missing path or a directory only logs, while a failed delete also shows a Toast, so this
		// must run on a thread with a Looper.
		File file = new File(filePath);

		// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
		if (file.exists() && file.isFile()) {
			if (file.delete()) {
				Log.e("--Method--", "删除单个文件" + filePath + "成功！");
				return true;
			} else {
				Log.e("--Method--", "删除文件" + filePath + "失败！");
				Toast.makeText(context, "删除单个文件" + filePath + "失败！", Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			Log.e("--Method--", "删除单个文件失败，" + filePath + "不存在！");
			return false;
		}
	}

	/**
	 * Opens the URL and decodes the whole stream into a Drawable, returning null on IOException.
	 * The stream is closed even if decoding throws. This is blocking network I/O, which Android
	 * rejects on the main thread.
	 */
	public static Drawable getDrawable(String url) {
		Drawable drawable = null;
		try {
			URLConnection conn = new URL(url).openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			try {
				drawable = Drawable.createFromStream(is, "background.jpg");
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Works like getDrawable but decodes to a Bitmap, returning null on IOException or undecodable
	 * data, and disconnects in finally when the connection is HTTP.
	 */
	public static Bitmap getBitMBitmap(String urlpath) {
		Bitmap map = null;
		URLConnection conn = null;
		try {
			URL url = new URL(urlpath);
			conn = url.openConnection();
			conn.connect();
			InputStream in;
			in = conn.getInputStream();
			try {
				map = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn instanceof HttpURLConnection) {
				((HttpURLConnection) conn).disconnect();
			}
		}
		return map;
	}

	/**
	 * @param pathString
	 * @return
	 */
	public Bitmap getimage(String pathString) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Because inJustDecodeBounds is set, this returns null and only fills outWidth and
		// outHeight for the ratio below.
		Bitmap bitmap = BitmapFactory.decodeFile(pathString, options);
		options.inJustDecodeBounds = false;
		int w = options.outWidth;
		int h = options.outHeight;
		float hh = 800f;// 这里设置高度为800f
		float ww = 480f;// 这里设置宽度为480f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// The longer side sets the ratio: a 2000x1000 image gives 2000/480 = 4.16, which truncates
		// to 4. A square image takes neither branch and stays at 1.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (options.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (options.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		options.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		bitmap = BitmapFactory.decodeFile(pathString, options);
		// 压缩好比例大小后再进行质量压缩
		return compressImage(bitmap);
	}

	/**
	 * 图片按比例大小压缩后再进行质量压缩
	 *
	 * @param bitmapOld 传入的图片
	 * @return 压缩后图片
	 */
	public Bitmap comp(Bitmap bitmapOld) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// This first encode, JPEG at full quality, only measures the size. Over 1024 KB the bitmap
		// is re-encoded at quality 50 in the picType format; PNG ignores the quality value.
		bitmapOld.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		if (bos.toByteArray().length / 1024 > 1024) {//碰到的图片质量太大，先压缩
			bos.reset();
			bitmapOld.compress(picType==0?Bitmap.CompressFormat.PNG:Bitmap.CompressFormat.JPEG, 50, bos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(bos.toByteArray());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Reads the bounds from the encoded bytes; this decode consumes isBm.
		BitmapFactory.decodeStream(isBm, null, options);
		options.inJustDecodeBounds = false;
		int w = options.outWidth;
		int h = options.outHeight;
		float hh = 800f;// 这里设置高度为800f
		float ww = 480f;// 这里设置宽度为480f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (options.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (options.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		options.inSampleSize = be;// 设置缩放比例
		// A fresh stream over the same bytes is needed because the bounds pass already read isBm
		// to its end.
		bitmapOld = BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, options);
		// compressImage may lower the quality further until the encoded size is at most 500 KB.
		bitmapOld = compressImage(bitmapOld);
		return bitmapOld;
	}

	/**
	 * 根据图片链接获取图片的格式
	 *
	 * @param url
	 */
	public void getPicTypeByUrl(String url) {
		// Null or empty input leaves picType unchanged.
		if (url == null) return;
		if (url.equals("")) return;
		String str[] = url.split("/");
		String imageName = "";
		if (str.length > 0) {
			imageName = str[str.length - 1];
		} else {
			imageName = str[0];
		}
		// The match uses the lowercased text after the last slash, with .png checked first;
		// a/Photo.JPG?x=1 sets 1, and a name with neither extension leaves picType unchanged.
		if (imageName.toLowerCase().contains(".png")) {
			picType = 0;
		} else if (imageName.toLowerCase().contains(".jpg") || imageName.toLowerCase().contains(".jpeg")) {
			picType = 1;
		}
	}
}
