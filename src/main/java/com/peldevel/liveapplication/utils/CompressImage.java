/*
 * Loads an image file at reduced resolution, then re-encodes it as JPEG at falling quality while
 * the encoded size exceeds 1024 KB, and returns the decoded result. saveMyBitmap runs that
 * pipeline and writes the bitmap to a JPEG file.
 */
package com.peldevel.liveapplication.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressImage {
	public Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
//        开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, from which the sample size is computed.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath,newOpts);
         
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
      
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
      
        int be = 1;//be=1表示不缩放
        // The integer ratio of the longer side to 480 or 800 becomes inSampleSize. A 3000x2000
        // landscape gives 3000/480=6 and a 1080x1920 portrait gives 1920/800=2; a square image
        // matches neither branch and keeps 1.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据宽度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
//        重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath,newOpts);
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }
	/**
	 * <b>质量压缩图片 <b/>
	 */
	 private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();									
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法
        int options = 100;
        // The first pass in the loop re-encodes at quality 100 again, then at 90, 80 and so on,
        // one step per pass while the output exceeds 1024 KB.
        while ( baos.toByteArray().length / 1024>1024) {  //循环判断如果压缩后图片是否大于1024kb,大于继续压缩	
                baos.reset();//重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

	
	public void saveMyBitmap(String path){
		Bitmap mBitmap=getimage(path);
		// The file name places the bitmap's string form between a fixed prefix and the .jpg
		// suffix.
		File f = new File("/sdcard/exampleuser"+mBitmap+".jpg");
		try {
			f.createNewFile();
		} catch (IOException e) {
		 
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// The bitmap is written here at full quality, not at the quality the compression loop
		// reached.
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
