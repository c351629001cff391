/*
 * Static helpers used by the preloader for Android assets and the local file system: asset
 * existence checks and reads, directory creation, extension extraction and recursive deletion.
 * Init must run first, because the asset methods read through the stored Activity and its
 * AssetManager. The delete methods work together: delete sends files to deleteSingleFile and
 * directories to deleteDirectory, which recurses into subdirectories.
 */
package com.jaltemex.x5web.preload;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class FileUtil {

    private static Activity activity;
    private static AssetManager am;

    public static void Init(Activity activity){
        FileUtil.activity = activity;
        am = activity.getAssets();
    }

    /**
     * Appends separator after every element, including the last: join({"a","b"}, "/") gives
     * "a/b/", and an empty array gives the empty string.
     */
    public static String join(String[] paths,String separator) {
        String result="";
        for(int i=0;i<paths.length;i++) {
            result += paths[i] + (separator);
        }
        return result;
    }
    /**
     * 判断assets下文件是否存在
     */
    public static  boolean HasFile(String path){
        // An asset counts as present if it can be opened; it is closed at once, and any
        // IOException is taken to mean it is absent.
        try {
            am.open(path).close();
            return true;
        } catch (IOException e) {
            Log.e("FileUtil","FileUtil not find file path :" + path);
            return false;
        }
    }
    /**
     * 创建文件夹
     * @param path 地址
     * @return 创建是否成功
     */
    public static boolean  CreateDir(String path){
        File dir = new File(path);
        if (!dir.exists()) {//判断文件目录是否存在
            return dir.mkdirs();// mkdirs创建多级目录
        }
        // False is returned both when mkdirs fails and when the directory already exists, so false
        // alone does not mean an error.
        return false;
    }

    public static boolean createDirs(String Path){
        // Any dot in the path makes the last segment count as a file name and be dropped:
        // "/cache/img/a.png" splits into {"", "cache", "img", "a.png"} and rejoins as
        // "/cache/img/", whose directories are then created.
        if (Path.contains("."))
        {
           String[] params=Path.split(File.separator);
            Path=join(Arrays.copyOfRange(params,0,params.length-1),File.separator);
        }
        File dir = new File(Path);
        if (!dir.exists()) {//判断文件目录是否存在
            return dir.mkdirs();// mkdirs创建多级目录
        }
        return false;
    }

    public static String getFileType(String path)
    {
        // Takes the text from the last dot, then cuts any query string: "a/b.png?v=2" gives
        // ".png". A path with no dot, or whose only dot is at position 0, gives null.
        int index=path.lastIndexOf(".");
        if (index<1)
            return null;
        path=path.substring(index);
        index=path.indexOf("?");
        if(index>-1)
            path=path.substring(0,index);
        return path;
    }


    /**
     * 本地文件存储完整路径
     * @return 存储是否成功
     */
    private static boolean copyAssetsToSDData(String filename_sd, String filename_data) throws IOException {
        // Replaces filename_data with a byte copy of the asset filename_sd. An existing target is
        // deleted, its parent directories are created, and the asset is copied in 1 KB chunks; any
        // exception is logged and reported as false.
        File file_data = new File(filename_data);
        try {
            if (file_data.exists())
                file_data.delete();
            FileUtil.createDirs(filename_data);
            OutputStream myOutput = new FileOutputStream(filename_data);
            InputStream myInput = FileUtil.activity.getAssets().open(filename_sd);

            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            // read returns -1 at end of stream, and only positive lengths are written, so the loop
            // ends there.
            while (length > 0) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            myOutput.flush();
            myInput.close();
            myOutput.close();
            return true;
        } catch (Exception e) {
            Log.e("FileUtil","error " + e.getMessage());
            return false;
        }
    }

    /**
     * assets资源读取为字节流
     */
    public static byte[] ReadFile(String filename){
        byte [] buffer;
        // The buffer is sized from available() and filled by a single read; a missing asset or
        // read error yields null rather than an exception.
        try (InputStream in = activity.getAssets().open(filename)) {
            int lenght = in.available();
            buffer = new byte[lenght];
            in.read(buffer);
        } catch (IOException e) {
            Log.e("FileUtil","ReadFile error:" + filename);
            return  null;
        }
        return buffer;
    }

    /**
     * 删除文件夹和文件夹里的文件
     * @param filePath 要删除的文件夹的所在位置
     * @return 是否成功
     */
    public static boolean delete(String filePath) {
        File file = new File(filePath);
        // A missing path is logged and returns false before any type check.
        if (!file.exists()) {
            Log.e("FileUtil","删除文件失败:" + filePath + "不存在！");
            return false;
        } else {
            if (file.isFile()) {    // 为文件时调用删除文件方法
                return deleteSingleFile(filePath);
            } else {    // 为目录时调用删除目录方法
                 return deleteDirectory(filePath);
            }
        }
    }

    /**
     * 删除单个文件
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true,否则返回false
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            }
            else {
                Log.e("FileUtil","删除单个文件" + filePath + "失败！");
                return false;
            }
        }
        else {
            Log.e("FileUtil","删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    /**
     * 删除目录及目录下的文件
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            Log.e("FileUtil","删除目录失败：" + filePath + "不存在！");
            return false;
        }
        // flag holds the result of the last child deletion; the loop stops at the first failure,
        // leaving the remaining children and this directory in place.
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            // 删除子目录
            else if (files[i].isDirectory()) {
                // Subdirectories are emptied by recursion before this directory's own delete,
                // since File.delete fails on a non-empty directory.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            Log.e("FileUtil","删除目录失败！");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            Log.e("--Method--","Copy_Delete.deleteDirectory: 删除目录" + filePath + "成功！");
            return true;
        } else {
            Log.e("FileUtil","删除目录："+filePath+"失败！");
            return false;
        }
    }
}
