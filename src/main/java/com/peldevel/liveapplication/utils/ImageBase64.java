/*
 * Converts between image files and Base64 text. generateImage decodes a Base64 string and writes
 * the resulting bytes to a file path, and getImageStr reads a file and encodes its bytes. The two
 * methods share no state, so they can be called in any order on one instance.
 */
package com.peldevel.liveapplication.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageBase64 {
	
	public  ImageBase64() {
	}

	/**
	 * Returns false for null input or when decoding or writing throws any exception; the exception
	 * is discarded, so callers see only the boolean.
	 */
	public  boolean generateImage(String imgStr,String filePath) {  //对字节数组字符串进行Base64解码并生成图片  
        if (imgStr == null) //图像数据为空  
            return false;  

        BASE64Decoder decoder = new BASE64Decoder();  
        try   
        {  
            //Base64解码  
            byte[] bytes = decoder.decodeBuffer(imgStr);
            for(int i=0;i<bytes.length;++i)  
            {  
                if(bytes[i]<0)  
                {//调整异常数据  
                    bytes[i]+=256;  
                }  
            }  
            //生成图片文件
            OutputStream out = new FileOutputStream(filePath);
            // The finally closes the stream even if write or flush throws; that exception still
            // reaches the outer catch, which returns false.
            try {
                out.write(bytes);
                out.flush();  
            } finally {
                out.close();  
            }
            return true;  
        }   
        catch (Exception e)   
        {  
            return false;  
        }  
    }  

    /**
     * Reads the whole file into one array before encoding; on an IOException it returns null.
     */
    public  String getImageStr(String imgFile)//将图片转换成Base64编码

    {//将图片文件转化为字节数组字符串，并对其进行Base64编码处理

        InputStream in = null;

        byte[] data = null;

        //读取图片字节数组

        try
        {
            in = new FileInputStream(imgFile);

            data = new byte[in.available()];

            in.read(data);

            in.close();

        }

        catch (IOException e)
        {

            e.printStackTrace();

            return null;

        }

        finally
        {
            // This close covers the case where the stream was opened but reading threw before the
            // close above ran.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //对字节数组Base64编码

        BASE64Encoder encoder = new BASE64Encoder();

        // The returned text can be passed back to generateImage to rebuild a file from the encoded
        // bytes.
        return encoder.encode(data);//返回Base64编码过的字节数组字符串

    }
	
}
